/*
 * Media-player setters for autoplay, controls, scaling, looping, source and volume, on top of the
 * common view setters; each default method only forwards to one of them, e.g. setLoop to
 * setLooping.
 */
package app.ui2;

import com.calreren.sdk.box.JGOImageSize;

public interface ImageTarget extends ViewTarget {
    void setAutoplay(boolean autoplay);

    void setControllerVisible(boolean controls);

    void setScaleMode(JGOImageSize imageSize);

    void setLooping(boolean loop);

    void loadSource(String source);

    void setVolume(float volume);

    // The names the video binding calls.

    default void setShowControls(boolean controls) {
        setControllerVisible(controls);
    }

    default void setGravity(JGOImageSize imageSize) {
        setScaleMode(imageSize);
    }

    default void setLoop(boolean loop) {
        setLooping(loop);
    }

    default void setSource(String source) {
        loadSource(source);
    }
}
