package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook SDK's share dialog. The SDK needs Facebook's servers and app, so it
 * cannot be used here. show() keeps the content (see lastShown) and answers the registered
 * callback at once as a user who cancels.
 */
public final class ShareDialog {
    private static ShareLinkContent lastShown;

    private FacebookCallback<? super Sharer.Result> callback;

    /**
     * The activity is ignored and nothing is launched, unlike the SDK, which opens its share
     * dialog or web share from it.
     */
    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<? super Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        lastShown = content;
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** For tests: the content of the last share shown, or null; reset() clears it. */
    public static ShareLinkContent lastShown() {
        return lastShown;
    }

    /** For tests: forgets the last share. */
    public static void reset() {
        lastShown = null;
    }
}
