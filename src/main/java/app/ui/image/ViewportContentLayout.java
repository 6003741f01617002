/*
 * Container box that shows a scrollable box scene inside a new SwipeFrameLayout, using the
 * helper's autoEnabler scroll setting and the given display scale.
 */
package app.ui.image;

import android.content.Context;

import app.ui2.ScrollableBoxScene;
import app.ui.DisplayScale;

public final class ViewportContentLayout extends ContainerBox<ScrollableBoxScene, SwipeFrameLayout> {
    public ViewportContentLayout(Context context, DisplayScale viewport, ScrollableBoxScene box) {
        super(new SwipeFrameLayout(context), box, ViewGroupInteractionHelper.autoEnabler, viewport);
    }
}
