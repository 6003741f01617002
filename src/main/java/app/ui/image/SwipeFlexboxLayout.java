/*
 * A flexbox container that lets its own SwipeTouchHandler take part in touch dispatch. When the
 * handler claims an event during interception, the gesture is taken away from the child views.
 * When the handler consumes an event in onTouchEvent, FlexboxLayout's own handling is skipped.
 * Otherwise events go through FlexboxLayout as usual.
 */
package app.ui.image;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.flexbox.FlexboxLayout;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SwipeFlexboxLayout extends FlexboxLayout implements SwipeTouchHandler.SwipeTouchHost {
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
        // Returning true sends this event and the rest of the gesture to onTouchEvent, and the
        // child receives a cancel.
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
        boolean handleTouch = getSwipeTouchHandler().handleTouch(motionEvent);
        if (handleTouch) {
            z = true;
        } else {
            z = super.onTouchEvent(motionEvent);
        }
        return z;
    }

    public SwipeFlexboxLayout(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.swipeTouchHandler = new SwipeTouchHandler();
    }
}
