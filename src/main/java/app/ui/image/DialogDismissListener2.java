/*
 * Dismisses the held dialog when the media player it is registered on reports that playback has
 * completed.
 */
package app.ui.image;

import android.app.Dialog;
import android.media.MediaPlayer;

public final class DialogDismissListener2 implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        this.dialog.dismiss();
    }

    public DialogDismissListener2(final Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    public final Dialog dialog;
}
