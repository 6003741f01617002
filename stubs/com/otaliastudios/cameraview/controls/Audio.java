package com.otaliastudios.cameraview.controls;

/**
 * Stand-in for the camera view library's audio setting (the library needs a camera device, which
 * cannot run here; see CameraView). The stand-in records no audio either way.
 */
public enum Audio {
    /**
     * The library also has MONO and STEREO; this stub has only OFF and ON.
     */
    OFF,
    ON
}
