/*
 * Handles geofence transitions delivered by Google Play services geofencing. It reads the
 * GeofencingEvent from the intent and logs a summary of it. For enter or exit transitions it
 * updates the SDK's current location and each affected fence's stored status. Circle fences switch
 * directly between inside and outside, but a polygon enter only counts when the triggering point
 * lies inside the polygon itself. Each real status change goes to container.fencesTrigger with a
 * log string and a shared extras map, and fences are saved once after the loop if any changed.
 */
package com.calreren.sdk.location.fences

import android.annotation.SuppressLint
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.JobIntentService
import androidx.core.util.TimeUtils
import app.runtime.AppContainer
import app.runtime.SdkDelegate
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.calreren.sdk.geometry.JGOPoint
import com.calreren.sdk.report.JGOReportEventType
import util.ext.extraInfo
import util.ext.report
import util.ext.reportDebug
import util.ext.serialize
import util.ext.update
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each enqueued intent reaches onHandleWork on a JobIntentService background thread; fence status
 * lives in container.geofences, not in this class.
 */
class JGOFenceTransitionsJobIntentService : JobIntentService() {
    companion object {
        private val TAG = JGOFenceTransitionsJobIntentService::class.java.simpleName

        /**
         * Resolved again on every access, so each use goes through
         * SdkDelegate.Companion.container() rather than a cached reference.
         */
        private val container: AppContainer get() = SdkDelegate.Companion.container()

        /**
         * TimeUtils.formatDuration is restricted to the androidx library group, hence the lint
         * suppression.
         */
        @SuppressLint("RestrictedApi")
        fun formatElapsedTime(nanos: Long): String {
            return StringBuilder().apply {
                // Integer division truncates to whole milliseconds, e.g. 2,750,000,000 ns becomes
                // 2750 ms before formatting.
                val millis = nanos / 1000000L
                TimeUtils.formatDuration(millis, this)
            }.toString()
        }
    }

    override fun onHandleWork(intent: Intent) {
        // fromIntent gives null when the intent holds no geofencing data; such work ends here
        // before any log output.
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        container.logger.debug(TAG) { "onHandleIntent()" }
        // Uses the boot-relative clock, the same base as the location elapsedRealtimeNanos values
        // compared below.
        container.logger.info(TAG) { "....now.et=" + formatElapsedTime(SystemClock.elapsedRealtimeNanos()) }
        container.logger.info(TAG) { "...intent= $intent" }
        container.logger.info(TAG) {
            "..." + StringBuilder().apply {
                append("GeoFenceEvent(transition=")
                append(when (geofencingEvent.geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER -> "enter"
                    Geofence.GEOFENCE_TRANSITION_EXIT -> "exit"
                    Geofence.GEOFENCE_TRANSITION_DWELL -> "dwell"
                    else -> "<unknown>"
                })
                append(" fences=[")
                var first = true
                // Each requestId is looked up in the SDK's own fence store so the log shows label,
                // id and type; a null list prints as empty brackets.
                geofencingEvent.triggeringGeofences?.forEach { e ->
                    val fence =
                        container.geofences.getFence(e.requestId)
                    // The comma separator goes before every entry except the first.
                    if (first) first = false else append(", ")
                    if (fence != null) {
                        append(String.format("%s(%d) ", fence.label, fence.fenceId))
                        when (fence.type) {
                            JGOFence.FENCE_TYPE_CIRCLE -> append("circle")
                            JGOFence.FENCE_TYPE_POLYGON -> append("poly")
                            JGOFence.FENCE_TYPE_BEACON -> append("beacon")
                            else -> append(String.format("<unknown %d>", fence.type))
                        }
                    } else {
                        // A requestId with no stored fence is still listed, so mismatches between
                        // registered and stored fences show in the log.
                        append(String.format("<couldn't find fence(%s)>", e.requestId))
                    }
                }
                append("]), trigger={")
                append(geofencingEvent.triggeringLocation?.run {
                    // Age of the fix in whole seconds, truncated: an age of 59.9 s gives 59.
                    val delta = (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000000000
                    val locale = Locale.US
                    // The now value is wall-clock time and ts is the location's own time field;
                    // each is printed next to its elapsed-realtime form.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                    val nowStr = formatElapsedTime(SystemClock.elapsedRealtimeNanos())
                    val tsStr = formatElapsedTime(elapsedRealtimeNanos)
                    String.format(locale,
                        "now=%s(%s), ts=%s(%s) delta=%d loc=%f,%f(%f)",
                        sdf.format(System.currentTimeMillis()),
                        nowStr,
                        sdf.format(time),
                        tsStr,
                        delta,
                        latitude,
                        longitude,
                        accuracy
                    )
                } ?: "null")
                append("}")
            }.toString()
        }

        // Checked after the summary log so failed events are still logged; any error code ends
        // processing with no fence change.
        if (geofencingEvent.hasError()) {
            val errorMessage = when (geofencingEvent.errorCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> "Geofence not available"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> "Too many geofences"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> "Too many pending intents"
                else -> "Geofence unknown error"
            }
            container.logger.error(TAG) { errorMessage }
            return
        }

        // Dwell and unknown transitions get only the summary log above.
        val geofenceTransition = geofencingEvent.geofenceTransition
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
            || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            // only lock when there is a real transition
            synchronized(this) {
                val triggerLocation = geofencingEvent.triggeringLocation
                val now = SystemClock.elapsedRealtimeNanos()
                // Staleness test in whole seconds: an age of 60.8 s truncates to 60 and is kept,
                // while 61.2 s gives 61 and the timestamp is replaced.
                if ((now - triggerLocation.elapsedRealtimeNanos) / 1000000000 > 60) {
                    //if the timestamp is more than 60 seconds old, use now
                    container.reports.report(JGOReportEventType.ERROR,
                        String.format("reported time is %d seconds ago, using now()\n",
                            (SystemClock.elapsedRealtimeNanos() - triggerLocation.elapsedRealtimeNanos) / 1000000000))

                    // Overwrites the timestamp on the event's own Location object, so
                    // updateLocation and later reads of it see the current time.
                    triggerLocation.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                }
                // The location manager receives the trigger location before any fence is
                // evaluated.
                SdkDelegate.Companion.instance().locationManager.updateLocation(triggerLocation)
                val latStr = triggerLocation.latitude
                val lngStr = triggerLocation.longitude
                // Serialized once and reused in both log strings and the extras map.
                val locExtra = triggerLocation.extraInfo().serialize()

                val locationLog = StringBuilder()
                    .append("latitude=").append(latStr).append(" ; ")
                    .append("longitude=").append(lngStr).append(" ; ")
                    .append("location-extra=").append(locExtra).append(" ; ")
                    .toString()

                val triggeringGeofences = geofencingEvent.triggeringGeofences
                val fenceLog = StringBuilder().apply {
                    if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER)
                        append("enter(")
                    else if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT)
                        append("exit(")
                    append(latStr).append(',').append(lngStr).append(',').append(locExtra)
                    append("):")
                    // Every requestId is followed by a comma, e.g. "a,b,".
                    for (fence in triggeringGeofences) append(fence.requestId).append(',')
                }.toString()

                container.reports.reportDebug(JGOReportEventType.DEBUG_FENCE_INFO,
                    fenceLog)

                // One map instance is shared by every fence handled in this event and handed to
                // each trigger call.
                val extras = HashMap<String, String>()
                extras["location"] = "$latStr,$lngStr"
                extras["location-extra"] = locExtra
                var anyFenceChanged = false
                for (triggeringGeofence in geofencingEvent.triggeringGeofences) {
                    val fence = container.geofences.getFence(triggeringGeofence.requestId)
                    // Fences missing from the store (null type) and types other than circle or
                    // polygon, such as beacons, hit the continue and never mark a change.
                    val changed = when (fence?.type) {
                        JGOFence.FENCE_TYPE_CIRCLE ->
                            handleCircleFence(fence as JGOCircleFence,
                                geofencingEvent,
                                extras,
                                locationLog)
                        JGOFence.FENCE_TYPE_POLYGON ->
                            handlePolygonFence(fence as JGOPolygonFence,
                                geofencingEvent,
                                extras,
                                locationLog)
                        else -> continue
                    }
                    // Accumulates whether any handler altered a fence status during this event.
                    anyFenceChanged = anyFenceChanged || changed
                }

                // Persisted once per event, and only when at least one status changed.
                if (anyFenceChanged) container.geofences.saveFences()

                // Runs for every enter or exit event, whether or not any fence changed.
                container.geofences.apply {
                    inFences.update(insideFenceIds, true)
                }
            }
        }
    }


    /**
     * Moves a circle fence to inside on enter or to outside on exit and fires the matching
     * trigger. It returns false with no side effects when the fence already has the target status,
     * which drops repeated transitions. On exit, any status other than outside counts as a change.
     */
    fun handleCircleFence(
        fence: JGOCircleFence,
        geofencingEvent: GeofencingEvent,
        map: HashMap<String, String>,
        curLocationLog: String) : Boolean {

        val enter = geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
        val eventLog = StringBuilder()
        if(enter) {
            if(fence.status == JGOFence.FENCE_STATUS_INSIDE) return false
            fence.status = JGOFence.FENCE_STATUS_INSIDE
            eventLog
                .append(curLocationLog)
                .append("fence_id=").append(fence.fenceId).append(" ; ")
                .append("event=fence_enter")

            // Status is set before the trigger is called, so the trigger sees the new state.
            container.fencesTrigger.enterFence(fence,
                eventLog.toString(),
                map)
        } else {
            if(fence.status == JGOFence.FENCE_STATUS_OUTSIDE) return false
            fence.status = JGOFence.FENCE_STATUS_OUTSIDE
            eventLog
                .append(curLocationLog)
                .append("fence_id=").append(fence.fenceId).append(" ; ")
                .append("event=fence_exit")

            container.fencesTrigger.exitFence(fence,
                eventLog.toString(),
                map)
        }
        return true
    }

    /**
     * Ignores an enter if the fence is already inside or inside its enclosing circle. When the
     * triggering point is within the polygon, the fence becomes inside and the enter trigger
     * fires. Otherwise it only becomes inside the enclosing circle and a debug report is sent,
     * with no trigger. An exit from either inside status fires the exit trigger.
     */
    fun handlePolygonFence(
        fence: JGOPolygonFence,
        geofencingEvent: GeofencingEvent,
        map: HashMap<String, String>,
        curLocationLog: String) : Boolean {

        val enter = geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
        val eventLog = StringBuilder()
        if(enter) {
            // enter poly
            if(fence.status == JGOFence.FENCE_STATUS_INSIDE ||
                fence.status == JGOFence.FENCE_STATUS_INSIDE_ENCLOSING_CIRCLE) return false
            //only trigger enter if it's really in the polygon
            val triggerLocation = geofencingEvent.triggeringLocation
            val triggeringPoint =
                fromLatLng(triggerLocation.latitude, triggerLocation.longitude)
            // An enter at a point outside the polygon takes the else branch. After that, further
            // enter events return false at the check above, so the fence reaches inside only after
            // an exit first.
            if(fence.polygon.contains(triggeringPoint)) {
                fence.status = JGOFence.FENCE_STATUS_INSIDE
                eventLog
                    .append(curLocationLog)
                    .append("fence_id=").append(fence.fenceId).append(" ; ")
                    .append("event=fence_enter")

                container.fencesTrigger.enterFence(fence,
                    eventLog.toString(),
                    map)

            } else {
                // This intermediate status lets the exit branch below still treat the fence as not
                // outside.
                fence.status = JGOFence.FENCE_STATUS_INSIDE_ENCLOSING_CIRCLE
                val log = StringBuilder()
                log.append("enter enclosed circle of Poly= ")
                    .append(fence.fenceId)
                    .append(",")
                    .append(fence.label)
                    .append(",")
                    .append(curLocationLog)

                container.reports.reportDebug(
                    JGOReportEventType.DEBUG_FENCE_INFO,
                    log.toString())
            }
        } else {
            // exit poly
            if(fence.status == JGOFence.FENCE_STATUS_OUTSIDE) return false
            // An exit from the enclosing-circle status also reaches exitFence here.
            fence.status = JGOFence.FENCE_STATUS_OUTSIDE

            eventLog
                .append(curLocationLog)
                .append("fence_id=").append(fence.fenceId).append(" ; ")
                .append("event=fence_exit")

            container.fencesTrigger.exitFence(fence,
                eventLog.toString(),
                map)
        }
        // Reached only after the status was changed, so the caller saves fences for polygon
        // transitions as well as circle changes.
        return true
    }
}
