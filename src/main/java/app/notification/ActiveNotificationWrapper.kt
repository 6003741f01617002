/*
 * Posts through NotificationManager and uses its list of active notifications to leave only the
 * newest notification showing per tag.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * From API 23 the system lists the notifications still showing, so the ones with the same tag are
 * found there and cancelled before the new one is posted.
 */
@RequiresApi(Build.VERSION_CODES.M)
class ActiveNotificationWrapper(private val manager: NotificationManager) : NotificationWrapper {
    override fun post(tag: String, id: Int, notify: Notification) {
        manager.activeNotifications
            .filter { it.tag == tag && it.id != id }
            .forEach { manager.cancel(it.tag, it.id) }
        manager.notify(tag, id, notify)
    }

    override fun cancelAll(tag: String) {
        manager.activeNotifications
            .filter { it.tag == tag }
            .forEach { manager.cancel(it.tag, it.id) }
    }
}
