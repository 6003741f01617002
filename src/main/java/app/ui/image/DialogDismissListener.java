/*
 * Bridges a dialog's dismiss callback to a coroutine: when the dialog is dismissed, the stored
 * continuation is resumed with Unit, so the suspended caller waiting on the dialog carries on.
 */
package app.ui.image;

import android.content.DialogInterface;

import kotlin.Result;
import kotlin.Unit;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final kotlinx.coroutines.CancellableContinuation dismissContinuation;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dismissContinuation.resumeWith(Unit.INSTANCE);
    }

    public DialogDismissListener(ScaledVideoView scaledVideoView, kotlinx.coroutines.CancellableContinuation continuation) {
        this.dismissContinuation = continuation;
    }
}
