/*
 * Tracks the posted ids per tag in a map guarded by the instance lock, so posts and cancels from
 * several threads see one consistent record.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager

/**
 * Before API 23 the system does not list the notifications still showing, so the ids posted under
 * each tag are remembered here and cancelled before the next one with that tag is posted.
 */
class CachingNotificationWrapper(private val manager: NotificationManager) : NotificationWrapper {
    private val postedIds = HashMap<String, MutableSet<Int>>()

    @Synchronized
    override fun post(tag: String, id: Int, notify: Notification) {
        val ids = postedIds.getOrPut(tag) { mutableSetOf() }
        // Example: with ids {3, 5} recorded, posting 5 cancels 3, and the set then becomes {5}.
        ids.filter { it != id }.forEach { manager.cancel(tag, it) }
        ids.clear()
        manager.notify(tag, id, notify)
        ids.add(id)
    }

    @Synchronized
    override fun cancelAll(tag: String) {
        postedIds.remove(tag)?.forEach { manager.cancel(tag, it) }
    }
}
