/*
 * Enumerates the barcode symbologies, each paired with the lowercase, hyphenated string that
 * stands for it in JSON, which getJsonValue returns.
 */
package com.calreren.sdk.box;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum JGOBarcodeFormat {
    QR("qr"),
    CODE_39("code-39"),
    CODE_93("code-93"),
    CODE_128("code-128"),
    UPC_A("upc-a"),
    UPC_E("upc-e"),
    ITF("itf"),
    EAN_8("ean-8"),
    EAN_13("ean-13"),
    PDF_417("pdf-417"),
    CODABAR("codabar"),
    DATA_MATRIX("data-matrix"),
    AZTEC("aztec");

    /**
     * The value of the format as it appears in json.
     */
    public final String getJsonValue() {
        return this.jsonValue;
    }

    /**
     * Set once per constant by the constructor; for example CODE_128 holds "code-128" and
     * DATA_MATRIX holds "data-matrix".
     */
    private final String jsonValue;

    private JGOBarcodeFormat(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    /**
     * A companion class
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
    
    public static final Companion Companion = new Companion(null);
}
