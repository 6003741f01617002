/*
 * Gives the layout code two names each for the same two operations on ViewBinder. A view model is
 * accepted only when isSameLayout holds, and it is always bound through updateBox, whichever name
 * is called.
 */
package app.ui.image;

import android.view.View;

import app.ui.DisplayScale;
import app.ui2.BoxViewModel;

/**
 * The box view base every box view extends (ViewBinder holds its body), with the names the layout
 * code calls: canBind/canReuse ask isSameLayout, bind/rebind go to updateBox.
 */
public abstract class BoxViewWrapper<BoxT extends BoxViewModel, ViewT extends View> extends ViewBinder<BoxT, ViewT> {
    /**
     * Used when the parent gets a different view from the inner one; ScrollBoxView passes its
     * scroller or pull layout here.
     */
    public BoxViewWrapper(BoxT initialViewModel, ViewT innerView, View viewToAddToParent, DisplayScale viewport) {
        super(initialViewModel, innerView, viewToAddToParent, viewport);
    }

    public BoxViewWrapper(BoxT box, ViewT innerView, DisplayScale viewport) {
        super(box, innerView, viewport);
    }

    public final boolean canBind(BoxViewModel box) {
        return isSameLayout(box);
    }

    public final boolean canReuse(BoxViewModel box) {
        return isSameLayout(box);
    }

    public final void bind(BoxViewModel box) {
        updateBox(box);
    }

    public final void rebind(BoxViewModel box) {
        updateBox(box);
    }
}
