package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service base class. Firebase needs Google's servers, so
 * nothing delivers messages here by itself: the host (a test or launcher) starts the app's
 * subclass as the manifest declares it and calls onMessageReceived / onNewToken on it, as the
 * messaging library would.
 */
public abstract class FirebaseMessagingService extends Service {
    /** A data message arrived for this app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The registration token for this app instance changed. */
    public void onNewToken(String token) {
    }

    /** Messages are handed over by calls, never through binding. */
    @Override
    public IBinder onBind(Intent intent) {
        // Firebase's service returns its own binder here; this stub returns null.
        return null;
    }
}
