package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (ExoPlayer is not served here). It decodes nothing:
 * it keeps the prepared media source, the play-when-ready flag, the playback state, repeat mode,
 * scaling mode and volume, and tells its listeners about state changes as the real player does.
 * A prepared source counts as ready at once.
 */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private int videoScalingMode = C.VIDEO_SCALING_MODE_DEFAULT;
    private float volume = 1f;
    private boolean released;
    private boolean lastIsPlaying;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(EventListener listener) {
        if (!released && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** Takes the source to play; the stand-in is ready as soon as it has one. */
    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    /** The source given to the last prepare, or null after a reset stop. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /** The URI of the prepared source, or null. */
    public Uri getCurrentUri() {
        return mediaSource == null ? null : mediaSource.getUri();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // The mode is only stored: nothing plays to its end here, so no repeat ever happens and
        // the state never reaches STATE_ENDED, unlike in ExoPlayer.
        this.repeatMode = repeatMode;
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    public void setVideoScalingMode(int videoScalingMode) {
        // The mode is only stored: with no video renderer it has no visible effect, whereas
        // ExoPlayer passes it to its video renderers.
        this.videoScalingMode = videoScalingMode;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    /** Stops playback; with reset the prepared source is dropped as well. */
    @Override
    public void stop(boolean reset) {
        if (reset) {
            mediaSource = null;
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop(true);
        playWhenReady = false;
        released = true;
        listeners.clear();
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        boolean isPlaying = isPlaying();
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        if (isPlaying != lastIsPlaying) {
            lastIsPlaying = isPlaying;
            for (EventListener listener : new ArrayList<>(listeners)) {
                listener.onIsPlayingChanged(isPlaying);
            }
        }
    }
}
