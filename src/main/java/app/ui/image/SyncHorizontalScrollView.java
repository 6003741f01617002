/*
 * A horizontal scroll view that sends its scroll position to the helper's box as a secondary
 * offset, converted from pixels to dimension units through the helper's viewport. It applies a
 * shared intercept policy only while it can scroll. Fill-viewport stretches narrow content to the
 * view's width.
 */
package app.ui.image;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.ui2.PullSwipeHandler;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SyncHorizontalScrollView extends HorizontalScrollView {
    @NotNull
    public final ViewGroupInteractionHelper<?, ?> helper;

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // The policy is applied only when the content can move in at least one direction;
        // otherwise touches get the default handling alone.
        if (canScrollHorizontally(1) || canScrollHorizontally(-1)) {
            TouchInterceptHelper.applyInterceptPolicy(this, motionEvent, true);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onScrollChanged(int i, int i2, int i3, int i4) {
        PullSwipeHandler pullSwipeHandler = this.helper.box;
        // With no box attached, scroll changes are not reported.
        if (pullSwipeHandler != null) {
            pullSwipeHandler.setSecondaryOffset(this.helper.viewport.pixelsToDimen(i));
        }
    }

    public SyncHorizontalScrollView(@NotNull Context context, @NotNull ViewGroupInteractionHelper<?, ?> viewGroupInteractionHelper) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroupInteractionHelper, "helper");
        this.helper = viewGroupInteractionHelper;
        setFillViewport(true);
    }
}
