/*
 * Sets a prepared MediaPlayer's left and right volume to 1 when the scene layout's audio is
 * enabled and to 0 otherwise, which mutes playback without stopping it.
 */
package app.ui.image;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RootContainerLayout sceneLayout;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        float f;
        if (this.sceneLayout.audio.isAudioEnabled()) {
            f = 1.0f;
        } else {
            f = 0.0f;
        }
        mediaPlayer.setVolume(f, f);
    }

    public MediaPreparedListener(RootContainerLayout rootContainerLayout, String str) {
        this.sceneLayout = rootContainerLayout;
    }
}
