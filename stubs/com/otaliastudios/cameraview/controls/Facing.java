package com.otaliastudios.cameraview.controls;

/**
 * Stand-in for the camera view library's camera choice (the library needs a camera device, which
 * cannot run here; see CameraView).
 */
public enum Facing {
    BACK,
    FRONT
}
