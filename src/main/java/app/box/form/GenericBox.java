/*
 * Box whose layout is a scrollable scene built around the box itself; its constructor passes the
 * parameters straight to the base box.
 */
package app.box.form;

import app.ui2.BoxViewModel;
import app.ui2.ScrollableBoxScene;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;

public final class GenericBox
        extends JGOBox {

    public GenericBox(BoxParameters<? extends JGOAbstractBoxModel> params) {
        super(params);
    }

    @Override
    public BoxViewModel createLayout() {
        return new ScrollableBoxScene(this);
    }
}
