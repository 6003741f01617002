/*
 * Shows a barcode box as a bitmap. showBarcode, setBarcode and setColor2 each store their value
 * and call render. render encodes the message with ZXing, paints set modules in the colour and the
 * rest transparent, and shows the bitmap unsmoothed. Missing or empty input, or content the format
 * rejects, clears the image.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calreren.sdk.box.JGOBarcodeFormat;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import app.data.convert.Color2;
import app.ui.DisplayScale;
import app.ui2.BarcodeScene;
import app.ui2.DrawableScene;

/**
 * The view of a barcode box: the box's data encoded (ZXing) in its format, drawn in the box's
 * colour on a transparent ground and scaled to fit without smoothing. Data the format cannot
 * encode shows nothing.
 */
public final class BarcodeBox extends BoxViewWrapper<DrawableScene, ImageView> implements BarcodeScene {
    private JGOBarcodeFormat format;
    private String message;
    /**
     * Black until setColor2 is called.
     */
    private int color = Color.BLACK;

    public BarcodeBox(Context context, DisplayScale viewport, DrawableScene box) {
        super(box, new ImageView(context), viewport);
        // FIT_CENTER scales the small bitmap up to the view, keeping its aspect ratio.
        this.innerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void showBarcode(JGOBarcodeFormat format, String message) {
        this.format = format;
        this.message = message;
        render();
    }

    /** Same as {@link #showBarcode}, under the name the barcode bindings use. */
    public void setBarcode(JGOBarcodeFormat format, String message) {
        showBarcode(format, message);
    }

    public void setColor2(Color2 color) {
        this.color = color.getArgb();
        render();
    }

    private void render() {
        // Both a format and a message are needed; until then, or when the message is empty, the
        // view shows nothing.
        if (format == null || message == null || message.isEmpty()) {
            this.innerView.setImageDrawable(null);
            return;
        }
        BitMatrix matrix;
        try {
            // A width and height of 0 ask for no particular size, so the bitmap holds the matrix
            // as returned and the ImageView does the scaling.
            matrix = new MultiFormatWriter().encode(message, toZxing(format), 0, 0);
        } catch (WriterException | IllegalArgumentException e) {
            this.innerView.setImageDrawable(null);
            return;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major: module (x, y) sits at y * width + x, so (3, 2) in a 21-wide matrix is index
        // 45.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.TRANSPARENT;
            }
        }
        // ARGB_8888 keeps the transparent ground and any alpha in the colour.
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(this.innerView.getResources(), bitmap);
        // Modules stay sharp when scaled up.
        drawable.setFilterBitmap(false);
        this.innerView.setImageDrawable(drawable);
    }

    /**
     * Maps each named format one to one; any other value becomes QR_CODE. render rules out null
     * before calling it.
     */
    private static BarcodeFormat toZxing(JGOBarcodeFormat format) {
        switch (format) {
            case CODE_39:
                return BarcodeFormat.CODE_39;
            case CODE_93:
                return BarcodeFormat.CODE_93;
            case CODE_128:
                return BarcodeFormat.CODE_128;
            case UPC_A:
                return BarcodeFormat.UPC_A;
            case UPC_E:
                return BarcodeFormat.UPC_E;
            case ITF:
                return BarcodeFormat.ITF;
            case EAN_8:
                return BarcodeFormat.EAN_8;
            case EAN_13:
                return BarcodeFormat.EAN_13;
            case PDF_417:
                return BarcodeFormat.PDF_417;
            case CODABAR:
                return BarcodeFormat.CODABAR;
            case DATA_MATRIX:
                return BarcodeFormat.DATA_MATRIX;
            case AZTEC:
                return BarcodeFormat.AZTEC;
            default:
                return BarcodeFormat.QR_CODE;
        }
    }
}
