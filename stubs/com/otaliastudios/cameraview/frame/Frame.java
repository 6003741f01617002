package com.otaliastudios.cameraview.frame;

import com.otaliastudios.cameraview.size.Size;

/**
 * Stand-in for the camera view library's preview frame (the library needs a camera device, which
 * cannot run here; see CameraView). A frame holds the data handed to CameraView.deliverFrame: an
 * NV21 byte[] or an android.media.Image. It is valid only while the frame processors run; after
 * that it is released and every getter throws.
 */
public final class Frame {
    private Object data;
    private final long time;
    private final int rotationToUser;
    private final Size size;
    private final int format;

    public Frame(Object data, long time, int rotationToUser, Size size, int format) {
        if (data == null) throw new IllegalArgumentException("A frame needs data");
        this.data = data;
        this.time = time;
        this.rotationToUser = rotationToUser;
        this.size = size;
        this.format = format;
    }

    private synchronized void ensureHasContent() {
        if (data == null) throw new IllegalStateException("Frame was released; it can't be read");
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getData() {
        ensureHasContent();
        return (T) data;
    }

    public synchronized Class<?> getDataClass() {
        ensureHasContent();
        return data.getClass();
    }

    /** Capture time, milliseconds. */
    public long getTime() {
        ensureHasContent();
        return time;
    }

    /** Degrees clockwise that turn the frame upright for the user: 0, 90, 180 or 270. */
    public int getRotationToUser() {
        ensureHasContent();
        return rotationToUser;
    }

    public Size getSize() {
        ensureHasContent();
        return size;
    }

    /** An android.graphics.ImageFormat constant, e.g. NV21 (17). */
    public int getFormat() {
        ensureHasContent();
        return format;
    }

    /**
     * The library also has freeze, which copies a frame for use after release; this stub has none,
     * so a processor must copy what it needs before it returns.
     */
    public synchronized void release() {
        data = null;
    }
}
