/*
 * View contract for showing a barcode in a color; setBarcode forwards to showBarcode unchanged.
 */
package app.ui2;

import com.calreren.sdk.box.JGOBarcodeFormat;

import app.data.convert.Color2;

public interface BarcodeScene extends ViewTarget {
    void showBarcode(JGOBarcodeFormat format, String message);

    void setColor2(Color2 color);

    default void setBarcode(JGOBarcodeFormat format, String message) {
        showBarcode(format, message);
    }
}
