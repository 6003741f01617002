package com.otaliastudios.cameraview.size;

/**
 * Stand-in for the camera view library's frame size (the library needs a camera device, which
 * cannot run here; see CameraView).
 */
public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The library's Size has equals and hashCode by width and height; this stub has neither, so
     * two sizes of 640x480 compare unequal here.
     */
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
