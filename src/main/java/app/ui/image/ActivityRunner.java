/*
 * Runnable that, when run, passes the activity given at construction to
 * KeyboardUtilsKt.hideKeyboard, so the call can go anywhere a Runnable is accepted.
 */
package app.ui.image;

import android.app.Activity;

import app.ui.KeyboardUtilsKt;

public final class ActivityRunner implements Runnable {
    public final Activity activity;

    @Override
    public final void run() {
        KeyboardUtilsKt.hideKeyboard(this.activity);
    }

    public ActivityRunner(Activity activity) {
        super();
        this.activity = activity;
    }

}
