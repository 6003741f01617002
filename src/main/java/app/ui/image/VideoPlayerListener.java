/*
 * Forwards ExoPlayer events to a JGOVideoView. It sets the view's manuallyPaused flag when
 * playback starts and, on each player state change, tells the view's listener whether playback is
 * active.
 */
package app.ui.image;

import com.google.android.exoplayer2.Player;
import com.calreren.sdk.android.ui.view.JGOVideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoPlayerListener implements Player.EventListener {
    public final JGOVideoView videoView;

    public VideoPlayerListener(JGOVideoView videoView) {
        this.videoView = videoView;
    }

    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            this.videoView.manuallyPaused = true;
        }
    }

    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Function1<Boolean, Unit> listener = this.videoView.getListener();
        if (listener != null) {
            // States 2 and 3 are buffering and ready. For example, ready with playWhenReady false
            // and pausedByVisibility false reports false.
            listener.invoke(Boolean.valueOf((playbackState == 2 || playbackState == 3) && (playWhenReady || this.videoView.pausedByVisibility)));
        }
    }
}
