/*
 * A frame container that lets its own SwipeTouchHandler take part in touch dispatch. When the
 * handler claims an event during interception, the gesture is taken away from the children. When
 * the handler consumes an event in onTouchEvent, FrameLayout's handling is skipped. Unlike the
 * flexbox variant, this class can be subclassed.
 */
package app.ui.image;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public class SwipeFrameLayout extends FrameLayout implements SwipeTouchHandler.SwipeTouchHost {
    @NotNull
    public final SwipeTouchHandler swipeTouchHandler;

    @Override
    @NotNull
    public SwipeTouchHandler getSwipeTouchHandler() {
        return this.swipeTouchHandler;
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent motionEvent) {
        boolean z;
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        boolean shouldInterceptTouch = getSwipeTouchHandler().shouldInterceptTouch(motionEvent);
        if (shouldInterceptTouch) {
            z = true;
        } else {
            z = super.onInterceptTouchEvent(motionEvent);
        }
        return z;
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        boolean z;
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Returning true keeps this view receiving the rest of the gesture.
        boolean handleTouch = getSwipeTouchHandler().handleTouch(motionEvent);
        if (handleTouch) {
            z = true;
        } else {
            z = super.onTouchEvent(motionEvent);
        }
        return z;
    }

    public SwipeFrameLayout(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.swipeTouchHandler = new SwipeTouchHandler();
    }
}
