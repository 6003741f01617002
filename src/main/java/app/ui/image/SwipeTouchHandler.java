/*
 * Decides from raw touches whether a container owns a horizontal swipe and, on release, which
 * action runs. Both entry points share downX, downY and swiping. shouldInterceptTouch watches
 * gestures the children are handling, handleTouch watches those that reach the container, and
 * either may set swiping for the other to finish.
 */
package app.ui.image;

import android.view.MotionEvent;

import app.ui2.PullSwipeHandler;

/**
 * Horizontal swipe detection for a container: once a drag is clearly horizontal and the bound box
 * has an active swipe child, the container takes the gesture; on release a swipe far enough to the
 * left fires the box's release (left-swipe) action, and one to the right its cancel (right-swipe)
 * action.
 */
public final class SwipeTouchHandler {
    /** A view that routes its touch events through a SwipeTouchHandler. */
    public interface SwipeTouchHost {
        SwipeTouchHandler getSwipeTouchHandler();
    }

    /** Pixels a drag must travel before it counts as a swipe. */
    public static final float TOUCH_SLOP = 24f;
    /** Pixels a swipe must travel for its action to fire on release. */
    public static final float SWIPE_DISTANCE = 3 * TOUCH_SLOP;

    /** The box's swipe callbacks; with none, touches pass through untouched. */
    public PullSwipeHandler handler;

    private float downX;
    private float downY;
    private boolean swiping;

    /**
     * Called from onInterceptTouchEvent: true takes the rest of the gesture from the children.
     */
    public boolean shouldInterceptTouch(MotionEvent event) {
        PullSwipeHandler handler = this.handler;
        // With no handler or no active swipe child, nothing is taken and a half-started swipe is
        // forgotten.
        if (handler == null || !handler.isSwipeActive()) {
            swiping = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                // A drag counts only when mostly sideways. From a down at (100, 100), a move to
                // (130, 110) gives dx 30, over the slop and over dy 10, so the gesture is taken; a
                // move to (130, 140) is not.
                if (dx > TOUCH_SLOP && dx > dy) {
                    swiping = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
            default:
                break;
        }
        return swiping;
    }

    /**
     * Called from onTouchEvent: true when the event belonged to a swipe and was consumed.
     */
    public boolean handleTouch(MotionEvent event) {
        PullSwipeHandler handler = this.handler;
        if (handler == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down that reaches the container itself (no child took it) may start a swipe.
                downX = event.getX();
                downY = event.getY();
                // Claiming the down only with an active swipe child lets the container receive the
                // moves that follow.
                return handler.isSwipeActive();
            case MotionEvent.ACTION_MOVE:
                if (!swiping && handler.isSwipeActive()) {
                    float dx = Math.abs(event.getX() - downX);
                    float dy = Math.abs(event.getY() - downY);
                    swiping = dx > TOUCH_SLOP && dx > dy;
                }
                return swiping;
            case MotionEvent.ACTION_UP:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                // Only horizontal travel counts. A release 80 px left of the down gives -80, at or
                // past -72, so the release action runs; 50 px either way runs neither but still
                // consumes the up.
                float distance = event.getX() - downX;
                if (distance <= -SWIPE_DISTANCE) {
                    handler.onSwipeRelease();
                } else if (distance >= SWIPE_DISTANCE) {
                    handler.onSwipeCancel();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel consumes the event only if it ended a swipe.
                boolean wasSwiping = swiping;
                swiping = false;
                return wasSwiping;
            default:
                return swiping;
        }
    }
}
