/*
 * Declares the two notification calls, post and cancel by tag, so that callers need not know how
 * the showing notifications are found.
 */
package app.notification

import android.app.Notification

/**
 * Posts the app's notifications. A notification posted with the tag of one still showing (the same
 * scene and content) replaces it, so a scene is announced once at a time.
 */
interface NotificationWrapper {
    fun post(tag: String, id: Int, notify: Notification)

    /** Removes every notification still showing under [tag]. */
    fun cancelAll(tag: String)
}
