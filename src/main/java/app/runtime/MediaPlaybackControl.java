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
}
