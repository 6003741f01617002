/*
 * Registers itself as an app-cycle listener when the observed acceptor is delivered, then follows
 * the app's view lifecycle. Once all views stop, it sets an elapsed-realtime alarm fifteen minutes
 * ahead, and each alarm sets the next while the flag still says the app is in the background. A
 * started view or cleared app data cancels the pending alarm.
 */
package app.platform

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.data.convert.Acceptor
import app.runtime.BaseAppCycleListener
import com.calreren.sdk.android.JGOAlarmReceiver
import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.util.Observer

/**
 * Keeps an alarm set while the app's views are all stopped, so the app gets a turn now and then in
 * the background; JGOAlarmReceiver hands each alarm to [onAlarm], which sets the next one. A view
 * starting again cancels it.
 */
class AppAlarmScheduler(private val appContext: Application) :
    BaseAppCycleListener(), Observer<Acceptor<JGOAppCycleListener>> {

    /**
     * Volatile, so a write made in a lifecycle callback is seen by onAlarm even when onAlarm runs
     * on another thread.
     */
    @Volatile
    private var inBackground = false

    override fun observe(data: Acceptor<JGOAppCycleListener>) {
        data.accept(this)
    }

    override fun onAllViewsStopped() {
        inBackground = true
        schedule()
    }

    override fun onViewStarted() {
        inBackground = false
        cancel()
    }

    override fun onClearAppData() {
        cancel()
    }

    /** Sets the next alarm while the app is still in the background. */
    fun onAlarm() {
        if (inBackground) {
            schedule()
        }
    }

    private fun schedule() {
        // With no alarm service the call does nothing.
        val alarms = appContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // ELAPSED_REALTIME does not wake the device, and set replaces any alarm that has an equal
        // PendingIntent rather than adding a second one.
        alarms.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + INTERVAL_MS,
            pendingIntent()
        )
    }

    private fun cancel() {
        val alarms = appContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        alarms.cancel(pendingIntent())
    }

    /**
     * Built the same way every time (same request code, same receiver intent), so the
     * PendingIntent that cancel passes matches the one schedule set.
     */
    private fun pendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        appContext,
        REQUEST_CODE,
        Intent(appContext, JGOAlarmReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    companion object {
        private const val REQUEST_CODE = 4711
        private const val INTERVAL_MS = AlarmManager.INTERVAL_FIFTEEN_MINUTES
    }
}
