/*
 * Keeps one fused-location subscription that follows app visibility and location permission, and
 * turns each fix into saved state, reports and geofence checks. Lifecycle callbacks and permission
 * changes from the init block choose between requestForegroundUpdates and
 * requestBackgroundUpdates. Each of these first tears down the previous subscription and its
 * HandlerThread through stopLocationUpdates. Fixes arrive on that thread in locationCallback and
 * go through processLocation into saveCurrentLocationIfNewer, which drops any fix not strictly
 * newer than lastLocation before persisting, reporting and publishing it; geofences are updated
 * only after that. The state field records which subscription is live, and it also sets the
 * foreground flag on logged locations.
 */
package com.calreren.sdk.android

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.os.HandlerThread
import app.platform.LocationSuccessListener
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.dialog.SettingsEditor
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.infra.JGOAppPermissions
import com.calreren.sdk.infra.JGOAppPermissionsInteractor
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.fences.JGOGeofences
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import util.ext.addListener
import util.ext.logException
import util.ext.observe
import util.ext.toLocationFix
import util.ext.assignValue
import util.ext.getOrCreateVariable
import util.ext.info
import util.ext.logLocation
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class JGOLocationManager(
    private val logger: JGOLogger,
    lifecycleEvents: AppCycleObservable,
    private val settings: SettingsEditor,
    app: Application,
    private val permissions: JGOAppPermissions,
    private val appPermissionsInteractor: JGOAppPermissionsInteractor,
    private val geofences: JGOGeofences,
    private val reports: JGOReports,
    private val variableRepository: JGOVariableRepository
) {
    /**
     * Which subscription is registered; INACTIVE after stopLocationUpdates, or when permission
     * does not allow the requested mode.
     */
    enum class State {
        REQUESTING_FOREGROUND_UPDATES,
        REQUESTING_BACKGROUND_UPDATES,
        INACTIVE
    }
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(app)
    private var state = State.INACTIVE
    /**
     * Guards requestLastLocation so its one-shot query is issued only on the first call.
     */
    private var locationRequested: Boolean = false
    /**
     * Looper thread that receives callbacks for the current subscription; each new request
     * replaces it, and stopLocationUpdates quits it.
     */
    private var locationThread: HandlerThread? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result can batch several fixes, handled in list order; each one passes the
            // newer-than check separately, so one older than an already saved fix is dropped.
            for (location in locationResult.getLocations()) {
                processLocation(location)
            }

            // After the batch, the client's cached last location is also handed to
            // LocationSuccessListener.
            fusedLocationClient.lastLocation
                .addOnSuccessListener(LocationSuccessListener(this@JGOLocationManager))
        }
    }

    /**
     * Most recent accepted fix, compared by elapsedRealtimeNanos; kept in memory even when
     * settings declines to persist it.
     */
    private var lastLocation: Location? = null

    /**
     * True between onContentResumed and onAllViewsStopped; the permission observer uses it to
     * prefer foreground over background updates.
     */
    private var contentResumed = false

    init {
        // Only LOCATION changes matter. Example: with content resumed and foreground access,
        // foreground updates start; in the background with ALWAYS, background updates start;
        // otherwise updates stop and state becomes INACTIVE.
        observe(appPermissionsInteractor.permissions) { permission: JGOAppPermission ->
            if (permission == JGOAppPermission.LOCATION) {
                val accessLevel = permissions.accessLevel
                if (contentResumed && accessLevel.includesForegroundAccess) {
                    requestForegroundUpdates()
                } else if (accessLevel == JGOAppPermissions.AccessLevel.ALWAYS) {
                    requestBackgroundUpdates()
                } else {
                    stopLocationUpdates()
                }
            }
        }

        // Visibility drives the mode: once every view stops, the slower background request takes
        // over; when content resumes, the high-accuracy foreground request takes over.
        addListener(lifecycleEvents, object: BaseAppCycleListener() {
            override fun onAllViewsStopped() {
                contentResumed = false
                requestBackgroundUpdates()
            }

            override fun onContentResumed() {
                contentResumed = true
                requestForegroundUpdates()
            }
        })
    }

    @SuppressLint("MissingPermission")
    private fun requestBackgroundUpdates() = synchronized(this) {
        // Makes repeated lifecycle or permission events a no-op instead of restarting the
        // subscription and its thread.
        if (state == State.REQUESTING_BACKGROUND_UPDATES) return@synchronized

        // Removes any foreground subscription first; without ALWAYS access the method ends here
        // with state INACTIVE, so foreground-only permission never yields background tracking.
        stopLocationUpdates()

        if (permissions.accessLevel == JGOAppPermissions.AccessLevel.ALWAYS) {
            requestLastLocation()

            logger.debug(TAG) { "Requesting background updates" }
            state = State.REQUESTING_BACKGROUND_UPDATES

            // Nominally every 5 minutes, at most once a minute, at balanced power.
            val locationRequest = LocationRequest()
            locationRequest.interval = BackgroundSlowTime.inWholeMilliseconds
            locationRequest.fastestInterval = BackgroundFastestTime.inWholeMilliseconds
            locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

            try {
                // A new thread per subscription keeps callbacks off the main thread; it is stored
                // before registering so stopLocationUpdates can quit it.
                val handlerThread = HandlerThread("networkBGLocThread")
                handlerThread.start()
                locationThread = handlerThread
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    handlerThread.looper
                )
            } catch (e: SecurityException) {
                // Permission can change between the access-level check and this call; the
                // exception is logged and not rethrown.
                logException(e)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestForegroundUpdates() = synchronized(this) {
        // Same guard as the background path, keyed on the foreground state.
        if (state == State.REQUESTING_FOREGROUND_UPDATES) return@synchronized

        stopLocationUpdates()

        val accessLevel = permissions.accessLevel
        // Unlike the background path, any level that includes foreground access is enough here.
        if (accessLevel.includesForegroundAccess) {
            requestLastLocation()
            state = State.REQUESTING_FOREGROUND_UPDATES
            logger.debug(TAG) { "Requesting foreground updates" }

            val locationRequest = LocationRequest()
            // Every 90 seconds, at most every 30, at high accuracy.
            locationRequest.interval = ForegroundSlowTime.inWholeMilliseconds
            locationRequest.fastestInterval = ForegroundFastestTime.inWholeMilliseconds
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            try {
                val handlerThread = HandlerThread("networkFGLocThread")
                handlerThread.start()
                locationThread = handlerThread
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    handlerThread.looper
                )
            } catch (e: SecurityException) {
                logException(e)
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    fun requestLastLocation() {
        if (locationRequested) {
            return
        }
        locationRequested = true
        // The result goes to LocationSuccessListener, which is given this manager.
        fusedLocationClient.lastLocation.addOnSuccessListener(LocationSuccessListener(this))
    }

    @Synchronized
    fun saveCurrentLocationIfNewer(location: Location): Boolean {
        val saved = lastLocation
        // Uses the monotonic elapsedRealtimeNanos, so wall-clock changes cannot reorder fixes; an
        // equal timestamp is not newer, so saved 5000 and incoming 5000 returns false.
        if (saved != null
            && saved.elapsedRealtimeNanos >= location.elapsedRealtimeNanos) {
            logger.verbose(TAG) { "ignoring location update at ${location.elapsedRealtimeNanos} because it isn't newer than current ${saved.elapsedRealtimeNanos}" }
            return false
        }

        val fix = toLocationFix(location)
        logger.verbose(TAG) { "saveCurrentLocation($fix)" }

        // Set before persisting, so later fixes are compared against this one even if
        // settings.updateLocation rejects it.
        lastLocation = location

        // False means the persisted location is newer; this is only reported, and the method still
        // returns true.
        if (!settings.updateLocation(fix)) {
            reports.info(
                eventType = JGOReportEventType.DEBUG_LOCATION_INFO,
                details = "new location is OLDER than the saved location, so we didn't persist it"
            )
        }

        reports.logLocation(
            location = fix,
            isForeground = (state == State.REQUESTING_FOREGROUND_UPDATES)
        )

        // Publishes the fix as an object variable with propagate set, creating it with a null
        // initial value on first use; timestamp is stored multiplied by 1000.
        variableRepository.getOrCreateVariable(
            "last_location_fix",
            type = JGOVariableValueType.ObjectType.instance,
            initialValue = null
        ).assignValue(
            value = mapOf(
                "latitude" to fix.latitude,
                "longitude" to fix.longitude,
                "accuracy" to fix.accuracy,
                "timestamp" to (fix.timestamp * 1000)
            ),
            propagate = true
        )

        return true
    }

    fun processLocation(location: Location) {
        // Geofences only see accepted fixes; a stale or duplicate fix stops here.
        if (!saveCurrentLocationIfNewer(location)) {
            return
        }

        val fix = toLocationFix(location)
        geofences.handleLocationUpdate(fix)
    }

    /** A fix from elsewhere (a geofence transition), handled like one from the location client. */
    fun updateLocation(location: Location) = processLocation(location)

    @Synchronized
    fun stopLocationUpdates() {
        // Called at the start of each request method even when nothing is registered;
        // locationThread is then null and nothing is quit.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        // quitSafely lets messages already due on the looper be delivered before it ends.
        locationThread?.quitSafely()
        locationThread = null
        state = State.INACTIVE
    }

    companion object {
        private val BackgroundSlowTime = 5.minutes
        private val BackgroundFastestTime = 1.minutes
        private val ForegroundSlowTime= 90.seconds
        private val ForegroundFastestTime = 30.seconds
        private const val TAG = "JGOLocationManager"
    }
}
