package app.runtime;

/**
 * Playback controller for a piece of media.
 */
public interface MediaPlaybackControl {

    /**
     * Gets the duration of the media.
     */
    int getDuration();

    /**
     * Sets the volume for the media.
     * @param volume the volume scalar
     */
    void setVolume(float volume);

    /**
     * The volume of the current media.
     */
    float getVolume();

    /**
     * Check if the current media is playing.
     */
    boolean isPlaying();

    /**
     * Check if the current media is paused.
     */
    boolean isPaused();

    // The display behind this interface (AndroidDisplay) answers the members above with its
    // status bar height (duration), orientation (paused), form factor (playing) and screen
    // brightness (volume); these are the names its callers read them by.

    /** The status bar height in dp. */
    default int statusBarHeight() {
        return getDuration();
    }

    /** The status bar height in dp, as the main activity reads it. */
    default int getActivityStatusBarHeightInDp() {
        return getDuration();
    }

    default boolean isLandscape() {
        return isPaused();
    }

    default boolean isTablet() {
        return isPlaying();
    }

    /** The screen brightness, 0 to 1. */
    default float getBrightness() {
        return getVolume();
    }

    default void setBrightness(float brightness) {
        setVolume(brightness);
    }
}
