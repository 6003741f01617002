/*
 * Shows a ReplicatorBoxScene in a RecyclerView: header boxes first, then one item per replicant.
 * setLayout picks the scroll axis, and updateReplicas replaces the adapter with a new one built
 * from the given lists. A scroll listener adds up the scroll distance and reports it to the
 * interaction helper's box as primary (vertical) and secondary (horizontal) offsets.
 */
package app.ui.image

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DisplayScale
import app.ui2.BoxViewModel
import app.ui2.ReplicatorBoxScene
import app.ui2.ReplicatorScene
import app.ui2.SceneIncludeBox
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.box.JGOReplicatorBox
import com.calreren.sdk.box.JGOSceneId

class RecyclerLayoutView(context: Context, viewport: DisplayScale, box: ReplicatorBoxScene) :
    ScrollBoxView<ReplicatorBoxScene, RecyclerView>(
        RecyclerView(context),
        box,
        ViewGroupInteractionHelper.disabledEnabler,
        viewport
    ),
    ReplicatorScene {

    /**
     * Each call installs a new, non-reversed LinearLayoutManager.
     */
    override fun setLayout(layout: JGOReplicatorBox.ReplicationLayout) {
        val orientation = when (layout) {
            JGOReplicatorBox.ReplicationLayout.REPLAYOUT_HORIZONTAL -> RecyclerView.HORIZONTAL
            JGOReplicatorBox.ReplicationLayout.REPLAYOUT_VERTICAL -> RecyclerView.VERTICAL
            // A custom layout scrolls vertically, as in the linear replicator layout.
            JGOReplicatorBox.ReplicationLayout.REPLAYOUT_CUSTOM -> RecyclerView.VERTICAL
        }
        view.layoutManager = LinearLayoutManager(view.context, orientation, false)
    }

    override fun updateReplicas(template: BoxViewModel?, replicants: List<BoxViewModel>, otherChildren: List<BoxViewModel>) {
        // The current children are released before the adapter is replaced. A null template throws
        // here.
        ViewGroupInteractionHelper.releaseChildren(view)
        view.adapter = ReplicaAdapter(template!!, replicants, otherChildren, viewport)
    }

    init {
        // These are running pixel totals kept since the view was created, and replacing the
        // adapter does not reset them. For example, vertical scrolls of 30 and then -10 leave y at
        // 20, which is converted by pixelsToDimen before it is reported.
        var x = 0
        var y = 0
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                x += dx
                y += dy
                interactionHelper.box?.setSecondaryOffset(viewport.pixelsToDimen(x.toFloat()))
                interactionHelper.box?.setPrimaryOffset(viewport.pixelsToDimen(y.toFloat()))
            }
        })
    }

    inner class ReplicaAdapter(
        val template: BoxViewModel,
        val replicants: List<BoxViewModel>,
        val headers: List<BoxViewModel>,
        val viewport: DisplayScale
    ) : RecyclerView.Adapter<ReplicaHolder>() {
        /**
         * Gives each distinct scene template id its own view type. It belongs to one adapter and
         * starts empty.
         */
        private val viewTypes = mutableMapOf<JGOSceneId, Int>()

        /**
         * With 2 headers and 5 replicants there are 7 items: positions 0–1 are headers and 2–6 are
         * replicants 0–4.
         */
        override fun getItemCount(): Int = headers.size + replicants.size

        override fun getItemViewType(position: Int): Int {
            // Each header has its own view type, equal to its position, so its holder is built
            // from that header box.
            if (position < headers.size) return position

            val replicant = replicants[position - headers.size]
            if (replicant is SceneIncludeBox) {
                val include = replicant.include
                val sceneId = include?.templateId
                if (sceneId != null) {
                    // With 2 headers, replicants without a template id get type 2. Each new id
                    // gets 3, 4 and so on, in the order first seen.
                    return viewTypes.getOrPut(sceneId) { headers.size + 1 + viewTypes.size }
                }
            }

            return headers.size
        }

        override fun onBindViewHolder(holder: ReplicaHolder, position: Int) {
            // Header holders are not rebound, because their content comes only from the header box
            // used in onCreateViewHolder.
            if (position < headers.size) return
            val replicant = replicants[position - headers.size]
            holder.layout.bind(replicant)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplicaHolder {
            // Every non-header type is built from the template, including the per-scene types, and
            // is then bound to its replicant.
            val layoutBox = if (viewType < headers.size) headers[viewType] else template
            return ReplicaHolder(LayoutUtils.createLayout(layoutBox, parent, viewport))
        }
    }

    class ReplicaHolder(val layout: BoxViewWrapper<*, *>) : RecyclerView.ViewHolder(layout.view)

    companion object
}
