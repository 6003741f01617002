package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's login manager. The SDK needs Facebook's servers and app, so it
 * cannot be used here. A login keeps the permissions asked for (see lastReadPermissions) and
 * answers the registered callback, if any, at once as a user who cancels.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private List<String> lastReadPermissions;
    private FacebookCallback<? super LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        lastReadPermissions = Collections.unmodifiableList(new ArrayList<>(permissions));
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** The callback that hears how each login ends. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<? super LoginResult> callback) {
        // The callback manager is ignored, and the callback is answered from the login call
        // itself, whereas the SDK delivers the result through the manager's onActivityResult.
        this.callback = callback;
    }

    /** For tests: the read permissions of the last login, or null; reset() clears them. */
    public static List<String> lastReadPermissions() {
        return INSTANCE.lastReadPermissions;
    }

    /** For tests: forgets the last login and the callback. */
    public static void reset() {
        INSTANCE.lastReadPermissions = null;
        INSTANCE.callback = null;
    }
}
