package app.ui2;

import app.box.form.BarcodeBox;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for a barcode box.
 */
public final class DrawableScene extends BoxViewModel  {
    /** The box this view model shows, typed for its view bindings. */
    public final BarcodeBox typedBox;
    public final BarcodeBox barcodeBox;

    public DrawableScene(BarcodeBox box) {
        super(box, null);
        this.typedBox = box;

        Intrinsics.checkNotNullParameter(box, "box");
        this.barcodeBox = box;
    }
}
