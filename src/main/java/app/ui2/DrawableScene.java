package app.ui2;

import app.box.form.BarcodeBox;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for a barcode box.
 */
public final class DrawableScene extends BoxViewModel  {
    public final BarcodeBox barcodeBox;

    public DrawableScene(BarcodeBox box) {
        super(box, null);

        Intrinsics.checkNotNullParameter(box, "box");
        this.barcodeBox = box;
    }
}
