package app.box.form;

import app.ui2.BoxViewModel;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;

/** Base class for boxes without a layout of their own. */
public abstract class BaseBox
        extends JGOBox {

    /**
     * Because createLayout returns null, subclasses have no view of their own.
     */
    public BaseBox(final BoxParameters<? extends JGOAbstractBoxModel> params) {
        super(params);
    }

    @Override
    public BoxViewModel createLayout() {
        return null;
    }
}
