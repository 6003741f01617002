package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook SDK's share dialog. The SDK needs Facebook's servers and app, so it
 * cannot be used here. show() keeps the content (see lastShown) and answers the registered
 * callback at once as a user who cancels, unless a test has called succeedNext or failNext, which
 * decide the next share only.
 */
public final class ShareDialog {
    private static ShareLinkContent lastShown;
    private static Sharer.Result nextResult;
    private static FacebookException nextError;

    private FacebookCallback<? super Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<? super Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        lastShown = content;
        Sharer.Result result = nextResult;
        FacebookException error = nextError;
        nextResult = null;
        nextError = null;
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onSuccess(result);
        } else if (error != null) {
            callback.onError(error);
        } else {
            callback.onCancel();
        }
    }

    /** For tests: the next share succeeds with this result. */
    public static void succeedNext(Sharer.Result result) {
        nextResult = result;
        nextError = null;
    }

    /** For tests: the next share fails with this error. */
    public static void failNext(FacebookException error) {
        nextError = error;
        nextResult = null;
    }

    /** For tests: the content of the last share shown, or null; reset() clears it. */
    public static ShareLinkContent lastShown() {
        return lastShown;
    }

    /** For tests: forgets the last share and any scripted outcome. */
    public static void reset() {
        lastShown = null;
        nextResult = null;
        nextError = null;
    }
}
