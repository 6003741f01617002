/*
 * Keeps scrolling ancestors from taking over a touch gesture that a nested scroller should handle.
 * On down, move and scroll events, it walks every ancestor ViewGroup up to the root and asks
 * matching ones not to intercept.
 */
package app.ui.image;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.calreren.sdk.R;

import app.ui2.PullSwipeHandler;

import kotlin.jvm.internal.Intrinsics;

public final class TouchInterceptHelper {
    public static final void applyInterceptPolicy(View view, MotionEvent motionEvent, boolean isHorizontalScroller) {
        ViewGroup viewGroup;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "event");

        int actionMasked = motionEvent.getAction();
        // 0, 2 and 8 are ACTION_DOWN, ACTION_MOVE and ACTION_SCROLL. Other events, such as up or
        // cancel, leave the ancestors alone.
        if (actionMasked == 0 ||
            actionMasked == 2 ||
            actionMasked == 8) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }

            for (viewGroup = (ViewGroup) parent; viewGroup != null; viewGroup = (ViewGroup) parent) {
                // A vertical scroller blocks only ScrollView ancestors. A horizontal one blocks
                // HorizontalScrollView ancestors, skips ScrollView ones, and lets any other
                // container decide through its helper.
                if (isHorizontalScroller || !(viewGroup instanceof ScrollView)) {
                    if (isHorizontalScroller) {
                        if (viewGroup instanceof HorizontalScrollView) {
                            viewGroup.requestDisallowInterceptTouchEvent(true);
                        } else if (!(viewGroup instanceof ScrollView)) {
                            // Other containers decide through the helper attached as a tag
                            ViewGroupInteractionHelper helper = (ViewGroupInteractionHelper) viewGroup.getTag(R.id.tag_view_group_interaction_helper);
                            // With no helper tag, no handler, or a handler that returns false,
                            // that container stays free to intercept.
                            if (helper != null) {
                                PullSwipeHandler handler = helper.handler;
                                if (handler != null && handler.shouldDisallowIntercept()) {
                                    viewGroup.requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        }
                    }
                } else {
                    viewGroup.requestDisallowInterceptTouchEvent(true);
                }
                // The walk continues past a blocked ancestor, so every matching level up to the
                // root is handled.
                parent = viewGroup.getParent();
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }
            }
        }

    }
}
