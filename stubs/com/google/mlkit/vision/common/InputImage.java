package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Stand-in for ML Kit's input image (ML Kit's recognizers need Google's models and services, which
 * cannot run here; see TextRecognizerImpl). It keeps what it is built from and checks the
 * arguments; the stand-in recognizer does not read its pixels.
 */
public final class InputImage {
    public static final int IMAGE_FORMAT_BITMAP = -1;
    public static final int IMAGE_FORMAT_NV21 = ImageFormat.NV21;
    public static final int IMAGE_FORMAT_YV12 = ImageFormat.YV12;

    private final Object source;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final int format;

    private InputImage(Object source, int width, int height, int rotationDegrees, int format) {
        if (source == null) throw new NullPointerException("Please provide a valid image");
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180 && rotationDegrees != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        this.source = source;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    /**
     * ML Kit's InputImage can also be built from a byte array or a file path; this stub has only
     * these three factories.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees, IMAGE_FORMAT_BITMAP);
    }

    /** A camera image, JPEG or YUV_420_888; rotation is applied by the reader, as for the others. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image == null) throw new NullPointerException("Please provide a valid image");
        int format = image.getFormat();
        if (format != ImageFormat.JPEG && format != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only JPEG and YUV_420_888 are supported now");
        }
        return new InputImage(image, image.getWidth(), image.getHeight(), rotationDegrees, format);
    }

    /** Raw NV21 or YV12 pixels. */
    public static InputImage fromByteBuffer(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        if (format != IMAGE_FORMAT_NV21 && format != IMAGE_FORMAT_YV12) {
            throw new IllegalArgumentException("Only NV21 and YV12 are supported now");
        }
        return new InputImage(buffer, width, height, rotationDegrees, format);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getFormat() {
        return format;
    }
}
