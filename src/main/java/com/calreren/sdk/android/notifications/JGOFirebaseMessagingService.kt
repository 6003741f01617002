/*
 * Forwards Firebase push callbacks to the SDK.
 */
package com.calreren.sdk.android.notifications

import app.runtime.SdkDelegate
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** The app's messaging service: each message and each new token goes to the SDK's push handler. */
class JGOFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Both callbacks look up SdkDelegate.getInstance, which JGOSDKDelegate sets when the
     * Application starts. A new token goes to onNewToken2.
     */
    override fun onMessageReceived(message: RemoteMessage) =
        SdkDelegate.getInstance().firebaseMessaging.onMessageReceived(message)

    override fun onNewToken(token: String) =
        SdkDelegate.getInstance().firebaseMessaging.onNewToken2(token)
}
