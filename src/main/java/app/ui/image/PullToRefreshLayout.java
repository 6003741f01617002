/*
 * Wraps the swipe-to-refresh layout so a pull gesture goes to a PullSwipeHandler instead of
 * leaving a spinner showing. The layout is its own refresh listener and its own child-scroll
 * callback. onRefresh hides the indicator at once and calls onPullRelease only when the handler
 * reports an active pull. canChildScrollUp searches every descendant for a ScrollView that can
 * still scroll up; if one is found, the pull is left to that view.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui2.PullSwipeHandler;

import kotlin.jvm.internal.Intrinsics;

public final class PullToRefreshLayout
    extends SwipeRefreshLayout
    implements SwipeRefreshLayout.OnRefreshListener,
               SwipeRefreshLayout.OnChildScrollUpCallback {

    public static final Companion Companion = new Companion();
    public static final String[] REFRESH_COLORS;
    public PullSwipeHandler listener;

    public PullToRefreshLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.setOnRefreshListener((OnRefreshListener) this);
        this.setOnChildScrollUpCallback((OnChildScrollUpCallback) this);
        String[] colors = REFRESH_COLORS;
        // Exactly four entries are read. Color.parseColor throws IllegalArgumentException on a
        // malformed string, so each entry must be a valid color string.
        int[] refreshcolors = new int[] {
            Color.parseColor(colors[0]),
            Color.parseColor(colors[1]),
            Color.parseColor(colors[2]),
            Color.parseColor(colors[3])};

        this.setColorSchemeColors(refreshcolors);
    }

    @Override
    public void onRefresh() {
        // Cleared first, so the indicator goes off even when no handler is set or no pull is
        // active.
        this.setRefreshing(false);
        PullSwipeHandler handler = this.listener;
        if (handler != null)
            if (handler.isPullActive()) {
                handler = this.listener;
                if (handler != null)

                    handler.onPullRelease();
            }

    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // Returning true stops the layout from starting a refresh while some nested scroll view is
        // not yet at its top.
        return Companion.hasScrollableChild((ViewGroup) this);
    }

    public final PullSwipeHandler getListener() {
        return this.listener;
    }

    public final void setListener(PullSwipeHandler listener) {
        this.listener = listener;
    }

    static {

        REFRESH_COLORS = new String[] {
            "#6a6a6a", "#505050", "#373737", "#1d1d1d"};

    }

    public static final class Companion {

        public final boolean hasScrollableChild(ViewGroup vg) {
            if (vg.getChildCount() > 0) {
                int i = 0;

                // Depth-first search. A ScrollView that cannot scroll up is still searched, since
                // it is also a ViewGroup. A group with no children returns false.
                for (int childCount = vg.getChildCount();
                     i < childCount; ++i) {
                    View child = vg.getChildAt(i);
                    Intrinsics.checkNotNullExpressionValue(child, "vg.getChildAt(i)");
                    if (child instanceof ScrollView) {
                        // Direction -1 asks whether the view can scroll up.
                        if (child.canScrollVertically(-1))
                            return true;
                    }
                    if ((child instanceof ViewGroup)) {
                        if (this.hasScrollableChild((ViewGroup)child))
                            return true;
                    }
                }
            }

            return false;
        }

        private Companion() {}
    }
}
