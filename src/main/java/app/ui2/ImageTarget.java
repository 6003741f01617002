package app.ui2;

import com.calreren.sdk.box.JGOImageSize;

/**
 * View that plays media or shows an image with these settings.
 */
public interface ImageTarget extends ViewTarget {
    void setAutoplay(boolean autoplay);

    void setControls(boolean controls);

    void setImageSize(JGOImageSize imageSize);

    void setLoop(boolean loop);

    void setSource(String source);

    void setVolume(float volume);
}
