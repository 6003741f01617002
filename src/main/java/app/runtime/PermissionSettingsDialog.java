/*
 * Runnable that, when run, shows a Material dialog asking the user to enable the camera
 * permission. The neutral button opens this app's details page in system settings, and the
 * negative button only dismisses the dialog. The dialog is built on the stored activity, so run it
 * only while that activity can still show a window.
 */
package app.runtime;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class PermissionSettingsDialog implements Runnable {
    public final Activity activity;

    public PermissionSettingsDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new MaterialAlertDialogBuilder(this.activity)
                .setMessage("Please enable the Camera permission in app settings.")
                .setNeutralButton("APP SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // A "package" URI carrying this app's package name selects this app's own
                        // settings page.
                        PermissionSettingsDialog.this.activity.startActivity(
                                new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                        .setData(Uri.fromParts("package",
                                                PermissionSettingsDialog.this.activity.getPackageName(),
                                                null))
                                        .addFlags(268468224));
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();
    }
}
