package com.otaliastudios.cameraview.frame;

/**
 * Stand-in for the camera view library's frame callback (the library needs a camera device, which
 * cannot run here; see CameraView). Called on a worker thread, once per frame.
 */
public interface FrameProcessor {
    void process(Frame frame);
}
