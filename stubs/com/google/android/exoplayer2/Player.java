package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's Player interface (ExoPlayer is not served here): the repeat modes,
 * playback states and listener callbacks the SDK's video view uses.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    boolean isPlaying();

    int getRepeatMode();

    void setRepeatMode(int repeatMode);

    void stop(boolean reset);

    void release();

    /** Player events; every callback has an empty default. */
    interface EventListener {
        /**
         * Only these two callbacks exist here; ExoPlayer's listener also has timeline, error,
         * repeat-mode and other callbacks.
         */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }
}
