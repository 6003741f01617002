package app.ui.image

import android.view.View
import android.view.ViewGroup
import app.ui.DisplayScale
import app.ui2.BoxViewModel
import app.ui2.PullSwipeHandler
import com.calreren.sdk.R
import com.calreren.sdk.box.JGOBox

/**
 * Scroll, pull and swipe state of a box's view group. The helper is set as the group's tag
 * (R.id.tag_view_group_interaction_helper) so nested scrollers can ask the group's handler before
 * stealing a gesture; the scrollers report their offsets to the bound view model.
 */
class ViewGroupInteractionHelper<BoxT, ViewT : ViewGroup>(
    @JvmField val view: ViewT,
    @JvmField val viewport: DisplayScale,
    @JvmField val enabler: ScrollEnabler
) where BoxT : BoxViewModel, BoxT : PullSwipeHandler {
    /** The bound view model; it takes the scroll offsets. Null until bound and after release. */
    @JvmField var box: BoxT? = null

    /** The pull and swipe handler that nested scrollers consult. */
    @JvmField var handler: PullSwipeHandler? = null

    init {
        view.setTag(R.id.tag_view_group_interaction_helper, this)
    }

    /** Binds the view model and returns the direction the group scrolls in for it. */
    fun bind(model: BoxT): JGOBox.ScrollDirection {
        box = model
        handler = model
        view.setTag(R.id.tag_view_group_interaction_helper, this)
        return enabler.scrollDirection(model.box)
    }

    /** Drops the bound model, so a released view no longer writes offsets or answers gestures. */
    fun release() {
        box = null
        handler = null
    }

    /** Decides in which direction a box's group scrolls. */
    fun interface ScrollEnabler {
        fun scrollDirection(box: JGOBox): JGOBox.ScrollDirection
    }

    companion object {
        /** Never scrolls (pagers, lists that scroll themselves, includes). */
        @JvmField
        val disabledEnabler = ScrollEnabler { JGOBox.ScrollDirection.NONE }

        /** Scrolls vertically whenever the box scrolls at all (linear replicators). */
        @JvmField
        val vertical_enabler = ScrollEnabler { box ->
            if (box.resolveScrollDirection() == JGOBox.ScrollDirection.NONE) {
                JGOBox.ScrollDirection.NONE
            } else {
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
            releaseChildren(group)
        }

        /**
         * Releases the helpers of every view group below this one, so views that are being
         * dropped stop reporting to their models.
         */
        @JvmStatic
        fun releaseChildren(group: ViewGroup) {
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
            of(group)?.release()
            setEnabledTree(group, true)
            group.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }

        private fun setEnabledTree(view: View, enabled: Boolean) {
            view.isEnabled = enabled
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    setEnabledTree(view.getChildAt(i), enabled)
                }
            }
        }
    }
}
