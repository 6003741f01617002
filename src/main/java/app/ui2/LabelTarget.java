/*
 * A view that receives a web-view box's destination through setDestination.
 */
package app.ui2;

import app.box.form.WebviewBox;

public interface LabelTarget extends ViewTarget {
    void setDestination(WebviewBox.Destination destination);
}
