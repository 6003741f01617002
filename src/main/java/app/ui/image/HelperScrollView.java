/*
 * A vertical ScrollView that stretches its content to fill the viewport and applies the shared
 * touch-intercept policy only while it has room to scroll. It also reports each scroll position to
 * the helper's swipe handler.
 */
package app.ui.image;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.ui2.PullSwipeHandler;
import kotlin.jvm.internal.Intrinsics;

public final class HelperScrollView extends ScrollView {

    public final ViewGroupInteractionHelper<?, ?> helper;

    public HelperScrollView(Context context, ViewGroupInteractionHelper<?, ?> helper) {
        super(context);
        this.helper = helper;
        setFillViewport(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Direction 1 checks downward and -1 checks upward. Content that fits entirely gets only
        // the default interception.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            TouchInterceptHelper.applyInterceptPolicy(this, ev, false);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        ViewGroupInteractionHelper<?, ?> helper = this.helper;
        PullSwipeHandler swipeHandler = helper.box;
        // If the helper has no swipe handler, scroll changes are not reported.
        if (swipeHandler != null) {
            // Report the vertical scroll position in layout units.
            swipeHandler.setPrimaryOffset(helper.viewport.pixelsToDimen(top));
        }
    }
}
