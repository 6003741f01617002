/*
 * Shows a PagerScene's children as the pages of a ViewPager2, one page per child, each built by
 * LayoutUtils into a full-size FrameLayout. Page selections made by the user are reported back to
 * the box's pagerBox. The box can also move the pager through setIndex. The box's transition picks
 * a fade transformer, vertical orientation or the default horizontal slide, and it is read once in
 * init.
 */
package app.ui.image

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.DisplayScale
import app.ui2.BoxViewModel
import app.ui2.IndexedScene
import app.ui2.PagerScene
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.box.JGOPagerBox

class PagerLayoutView(context: Context, viewport: DisplayScale, box: PagerScene) :
    ScrollBoxView<PagerScene, ViewPager2>(ViewPager2(context), box, interactionHelper = ViewGroupInteractionHelper.disabledEnabler, viewport),
    IndexedScene {

    init {
        // Fires both for swipes and for changes made through setIndex.
        view.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(i: Int) {
                this@PagerLayoutView.box.pagerBox.onPageSelected(i)
            }
        })

        when (box.transition) {
            JGOPagerBox.Transition.FADE -> view.setPageTransformer(PageTransformer())
            JGOPagerBox.Transition.SLIDE_HORIZONTAL -> {
                // do nothing
            }
            JGOPagerBox.Transition.SLIDE_VERTICAL -> view.orientation = ViewPager2.ORIENTATION_VERTICAL
        }
    }

    /**
     * Assigning currentItem uses ViewPager2's default smooth scroll to the page.
     */
    override fun setIndex(index: Int) {
        view.currentItem = index
    }

    override fun bindBox(box: PagerScene) {
        super.bindBox(box)
        // Each bind installs a new adapter, so every page is rebuilt from the new box's children.
        view.adapter = PagerAdapter(box.children, viewport)
    }

    class PagerAdapter(
                       val items: List<BoxViewModel>,
                       val viewport: DisplayScale) : RecyclerView.Adapter<PagerAdapter.PagerPageHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: PagerPageHolder, position: Int) {
            val container = holder.itemView as ViewGroup
            // Holders are recycled between positions, so the previous page's layout is removed
            // first. Without this, pages would stack inside one container.
            container.removeAllViews()
            val item = items[position]
            LayoutUtils.createAndAddLayout(item, container, viewport, -1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerPageHolder {
            return PagerPageHolder(parent.context)
        }

        /**
         * ViewPager2 requires its pages to fill the pager, hence MATCH_PARENT on both axes.
         */
        class PagerPageHolder(context: Context) : RecyclerView.ViewHolder(FrameLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    class PageTransformer : ViewPager2.PageTransformer {
        /**
         * A translation of width × -position cancels the pager's own scroll, so pages stay in
         * place and cross-fade. At position 0.5 the page has alpha 0.5 and is shifted by
         * -0.5·width. At -0.3 it is fully opaque and shifted by 0.3·width. Beyond ±1 it is hidden.
         */
        override fun transformPage(view: View, position: Float) {
            val width = view.width

            when {
                position < -1 -> {
                    view.alpha = 0f
                }
                position <= 0 -> {
                    view.alpha = 1f
                    view.translationX = width * -position
                }
                position <= 1 -> {
                    view.alpha = 1 - position
                    view.translationX = width * -position
                }
                else -> {
                    view.alpha = 0f
                }
            }
        }
    }
}
