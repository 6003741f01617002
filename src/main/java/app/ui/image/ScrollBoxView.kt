/*
 * Binds a box whose content is a view group that a ViewGroupInteractionHelper may wrap in
 * scrollers or a pull layout. The helper's outer view is what the parent receives, while child
 * views go into the inner group. Each bind passes the new box to the base, then the helper, then
 * the swipe handler.
 */
package app.ui.image

import android.view.ViewGroup
import app.ui.DisplayScale
import app.ui2.BoxViewModel
import app.ui2.PullSwipeHandler

/**
 * Box view whose content is a view group that may scroll. The interaction helper decides, through
 * the enabler, whether the content goes into a vertical or horizontal scroller (that scroller is
 * then the view added to the parent) and routes scroll offsets and touch interception to the box.
 */
abstract class ScrollBoxView<BoxT : BoxViewModel, ViewT : ViewGroup> @JvmOverloads constructor(
    view: ViewT,
    box: BoxT,
    interactionHelper: ViewGroupInteractionHelper.ScrollEnabler,
    viewport: DisplayScale,
    helper: ViewGroupInteractionHelper<BoxT, ViewT> =
        ViewGroupInteractionHelper(view, box, interactionHelper, viewport),
) : BoxViewWrapper<BoxT, ViewT>(box, view, helper.outerView, viewport) {
    /** The content group, inside any scroller; child views are added to it. */
    @JvmField
    val view: ViewT = view

    /**
     * Another name for view.
     */
    val containerView: ViewT
        get() = view

    @JvmField
    val interactionHelper: ViewGroupInteractionHelper<BoxT, ViewT> = helper

    init {
        attachSwipeHandler(box)
    }

    override fun bindBox(box: BoxT) {
        super.bindBox(box)
        interactionHelper.bindBox(box)
        // Reattached on each bind, so swipes report to the new box, or to none when it takes no
        // swipes.
        attachSwipeHandler(box)
    }

    /** A swipe-aware content group reports its swipes to the bound box, when the box takes them. */
    private fun attachSwipeHandler(box: BoxT) {
        (view as? SwipeTouchHandler.SwipeTouchHost)?.swipeTouchHandler?.handler = box as? PullSwipeHandler
    }
}
