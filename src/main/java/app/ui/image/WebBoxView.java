/*
 * Wraps a JGOWebView as the view of a web box. setDestination passes the load target straight to
 * that view.
 */
package app.ui.image;

import android.content.Context;

import com.calreren.sdk.android.ui.view.JGOWebView;

import app.box.form.WebviewBox;
import app.ui.DisplayScale;
import app.ui2.ControlBoxWrapper;
import app.ui2.ControlTarget;

/**
 * The view of a web view box: a JGOWebView that loads the box's destination and hands page
 * messages and navigation to the bound box.
 */
public final class WebBoxView extends BoxViewWrapper<ControlBoxWrapper, JGOWebView> implements ControlTarget {
    public WebBoxView(Context context, DisplayScale viewport, ControlBoxWrapper box) {
        super(box, new JGOWebView(context), viewport);
        this.innerView.setListener(box);
    }

    @Override
    public void bindBox(ControlBoxWrapper box) {
        // The listener is set again here, as in the constructor, so after super.bindBox it points
        // at the newly bound box.
        super.bindBox(box);
        this.innerView.setListener(box);
    }

    public void setDestination(WebviewBox.Destination destination) {
        this.innerView.setDestination(destination);
    }
}
