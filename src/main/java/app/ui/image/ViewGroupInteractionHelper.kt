/*
 * Builds the scroller chain around a box's content group and keeps the link from that chain to the
 * current view model. The constructor picks the direction once through the enabler, nests the
 * content in scrollers and perhaps a pull-to-refresh layout, tags the views with itself, and binds
 * the first box. bindBox and release later swap or drop the model that gets offsets, swipes and
 * pull releases. The companion walks view trees to release helpers and to switch input off or on.
 */
package app.ui.image

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.DisplayScale
import app.ui2.BoxViewModel
import app.ui2.PullSwipeHandler
import com.calreren.sdk.R
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOBoxType

/**
 * Scroll, pull and swipe handling of a box's content group. The enabler decides once, when the
 * view is built, whether the group scrolls; the group is then put in a vertical scroller, a
 * horizontal one, or both; a box with a pull child gets all that in a pull-to-refresh layout, whose
 * release runs the pull child's action (outerView is what the parent gets). The scrollers report their offsets
 * to the bound view model, and the helper is set as a tag (R.id.tag_view_group_interaction_helper)
 * so nested scrollers can ask its handler before taking a gesture.
 */
class ViewGroupInteractionHelper<BoxT : BoxViewModel, ViewT : ViewGroup>(
    @JvmField val view: ViewT,
    box: BoxT,
    @JvmField val enabler: ScrollEnabler,
    @JvmField val viewport: DisplayScale
) {
    /** The bound view model as the taker of scroll offsets; null when it takes none, or released. */
    @JvmField var box: PullSwipeHandler? = null

    /** The pull and swipe handler that nested scrollers consult. */
    @JvmField var handler: PullSwipeHandler? = null

    /** How the content scrolls, fixed when the view is built. */
    @JvmField val scrollDirection: JGOBox.ScrollDirection = enabler.scrollDirection(box.box)

    /** The view the parent gets: the content group itself, or the scroller (or pull layout) holding it. */
    @JvmField val outerView: View

    /** The pull-to-refresh layout around the content, when the box has a pull child. */
    @JvmField var pullLayout: PullToRefreshLayout? = null

    /**
     * Runs after the property initializers above, so pullLayout starts null and keeps what this
     * block assigns. bindBox at the end then finds the pull layout and gives it the listener.
     */
    init {
        val context = view.context
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        // NONE uses the content group itself, which then becomes the outer view when there is no
        // pull child.
        val scroller = when (scrollDirection) {
            JGOBox.ScrollDirection.NONE -> view
            JGOBox.ScrollDirection.VERTICAL -> HelperScrollView(context, this).apply {
                // Full width and wrapped height let the content grow taller than the scroller,
                // which is the part it scrolls through; the horizontal case swaps the two.
                addView(view, FrameLayout.LayoutParams(match, wrap))
            }
            JGOBox.ScrollDirection.HORIZONTAL -> SyncHorizontalScrollView(context, this).apply {
                addView(view, FrameLayout.LayoutParams(wrap, match))
            }
            // AUTO nests a horizontal scroller in a vertical one with the content wrapped both
            // ways, so it scrolls in either direction. Inside apply, this is the vertical
            // scroller, hence the qualified helper.
            JGOBox.ScrollDirection.AUTO -> HelperScrollView(context, this).apply {
                val horizontal = SyncHorizontalScrollView(context, this@ViewGroupInteractionHelper)
                horizontal.addView(view, FrameLayout.LayoutParams(wrap, wrap))
                // The inner scroller is tagged too, so a lookup from any layer of the chain finds
                // this helper.
                horizontal.setTag(R.id.tag_view_group_interaction_helper, this@ViewGroupInteractionHelper)
                addView(horizontal, FrameLayout.LayoutParams(match, wrap))
            }
        }
        // Only direct children are checked for a pull box; the pull layout then wraps the whole
        // scroller chain and becomes the outer view.
        outerView = if (box.box.childBoxes.any { it.boxType == JGOBoxType.PULL }) {
            PullToRefreshLayout(context).also {
                it.addView(scroller, ViewGroup.LayoutParams(match, match))
                pullLayout = it
            }
        } else {
            scroller
        }
        // Tagging both ends lets of() find the helper from the content group or from the view the
        // parent holds.
        view.setTag(R.id.tag_view_group_interaction_helper, this)
        outerView.setTag(R.id.tag_view_group_interaction_helper, this)
        bindBox(box)
    }

    /** Binds a (new) view model; scroll offsets and gestures go to it from now on. */
    fun bindBox(box: BoxT) {
        // A model that is not a PullSwipeHandler clears both fields and the pull listener, so
        // nothing reports to it.
        val handler = box as? PullSwipeHandler
        this.box = handler
        this.handler = handler
        pullLayout?.listener = handler
    }

    /** Drops the bound model, so a released view no longer writes offsets or answers gestures. */
    fun release() {
        // Calling it again changes nothing, so helpers found on several layers of one chain can
        // each be released.
        box = null
        handler = null
        pullLayout?.listener = null
    }

    /** Decides in which direction a box's content scrolls. */
    fun interface ScrollEnabler {
        fun scrollDirection(box: JGOBox): JGOBox.ScrollDirection
    }

    companion object {
        /** Never scrolls (pagers and lists scroll by themselves; includes do not). */
        @JvmField
        val disabledEnabler = ScrollEnabler { JGOBox.ScrollDirection.NONE }

        /** Scrolls vertically whenever the box scrolls at all (linear replicators). */
        @JvmField
        val vertical_enabler = ScrollEnabler { box ->
            if (box.resolveScrollDirection() == JGOBox.ScrollDirection.NONE) {
                JGOBox.ScrollDirection.NONE
            } else {
                // Any other direction, HORIZONTAL or AUTO included, becomes VERTICAL.
                JGOBox.ScrollDirection.VERTICAL
            }
        }

        /** Scrolls as the box says. */
        @JvmField
        val autoEnabler = ScrollEnabler { box -> box.resolveScrollDirection() }

        /** The helper set on a view, if any. */
        @JvmStatic
        fun of(view: View): ViewGroupInteractionHelper<*, *>? =
            view.getTag(R.id.tag_view_group_interaction_helper) as? ViewGroupInteractionHelper<*, *>

        /** Readies a group whose children are about to be rebuilt: the old children are released. */
        @JvmStatic
        fun prepare(group: ViewGroup) {
            // Same as releaseChildren; the group's own helper stays bound.
            releaseChildren(group)
        }

        /**
         * Releases the helpers of every view group below this one, so views that are being
         * dropped stop reporting to their models.
         */
        @JvmStatic
        fun releaseChildren(group: ViewGroup) {
            // Recurses through every child view group, so a group with no helper is still searched
            // below.
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is ViewGroup) {
                    of(child)?.release()
                    releaseChildren(child)
                }
            }
        }

        /**
         * Stops a group and everything in it from taking input (touch, clicks and focus), e.g. the
         * outgoing scene while a switch runs.
         */
        @JvmStatic
        fun disableInteraction(group: ViewGroup) {
            // Focus is blocked before it is cleared, so it cannot move to another view inside the
            // group.
            group.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            group.clearFocus()
            setEnabledTree(group, false)
        }

        /**
         * Returns a group to its fresh state after its scene is gone: children released, input
         * enabled again.
         */
        @JvmStatic
        fun resetViewGroup(group: ViewGroup) {
            releaseChildren(group)
            setEnabledTree(group, true)
            // Focus handling returns to the ViewGroup default last, after the tree is enabled
            // again.
            group.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }

        private fun setEnabledTree(view: View, enabled: Boolean) {
            // Every view in the tree is set, not just the group, since disabling a parent does not
            // disable its children.
            view.isEnabled = enabled
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    setEnabledTree(view.getChildAt(i), enabled)
                }
            }
        }
    }
}
