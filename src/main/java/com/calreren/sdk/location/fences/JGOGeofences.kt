/*
 * Keeps the downloaded circle, polygon and beacon fences in memory, registers the nearest ones
 * with the device fence store, and fires enter and exit triggers when a fix crosses a fence.
 * parseFences merges a server response into the fences map and then calls
 * registerClosestGeofences; handleLocationUpdate calls it too, before checking each fence against
 * the fix. The map is replaced whole rather than edited, and fence objects that did not change are
 * carried over, so their status survives a refresh. The permission handler and
 * handleLocationUpdate lock on this instance while they read or change fence status. Device store
 * work runs through executor.launchInBackground, and parseFences, removeDownloadedFences, the
 * permission handler and a crossing in handleLocationUpdate each emit fencesChanged.
 */
package com.calreren.sdk.location.fences

import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import location.LocationFix
import beacon.BeaconManager
import fence.FenceStore
import app.dialog.AppSettings
import app.dialog.GeoStore
import app.data.convert.EventFlow
import app.data.convert.GeoMath
import app.data.convert.TimeProvider
import runtime.SceneVariable
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.geometry.JGOCircle
import com.calreren.sdk.geometry.JGOPoint
import com.calreren.sdk.geometry.JGOPolygon
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.infra.JGOAppPermissions
import com.calreren.sdk.infra.JGOAppPermissionsInteractor
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.beacons.JGOBeacon
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.JGOFencesTrigger
import com.calreren.sdk.network.JGONetworkHeaders
import com.calreren.sdk.network.models.JGOFencesModel
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import util.ext.createEnvironmentVariable
import util.ext.emit
import util.ext.subscribe

/**
 * lifecycleEvents and networkHeaders are used only in init, so they are not kept as properties.
 */
class JGOGeofences(
    lifecycleEvents: AppCycleObservable,
    private val fencesTrigger: JGOFencesTrigger,
    private val propertyManager: JGOPropertyManager,
    private val beaconRepository: BeaconManager,
    private val settings: AppSettings,
    private val reports: JGOReports,
    private val logger: JGOLogger,
    networkHeaders: JGONetworkHeaders,
    val fenceDatabase: GeoStore,
    private val deviceGeofences: FenceStore,
    private val threads: TimeProvider,
    private val appPermissions: JGOAppPermissions,
    private val appPermissionsInteractor: JGOAppPermissionsInteractor,
    private val executor: JGOExecutor,
    private val variableRepository: JGOVariableRepository
) {
    /**
     * Carries no data; subscribers re-read fences or statuses when it fires.
     */
    val fencesChanged = EventFlow<Unit>()
    /**
     * Only setFences and parseFences assign this, and each time they assign a new map. Code that
     * holds the old map keeps a stable snapshot.
     */
    var fences: Map<String, JGOFence> = emptyMap()
        private set
    /**
     * Overwritten by every handleLocationUpdate call, so it reflects only the latest fix.
     */
    var hasFenceXing = false
    var isInsideAnyFence = false
    /**
     * The fix used by the last registration, which the throttle in registerClosestGeofences
     * compares against. Losing location permission sets it back to null, so the next registration
     * is not throttled.
     */
    var lastLocation: LocationFix? = null
    /**
     * Distance to the nearest circle or enclosing circle, as returned by distanceToCircle_meters.
     * It stays at Double.MAX_VALUE when the last fix had no circle or polygon to measure.
     */
    var closestFenceDistance = Double.MAX_VALUE

    /** The property manager, under the name the persistent store loader reads. */
    val propertyProvider: JGOPropertyManager get() = propertyManager

    val reporter: JGOReports get() = reports

    init {
        // The lambda runs each time the provider is called, so the header shows the statuses at
        // that moment. With no inside fences the value is an empty string; with two it is, for
        // example, "a,b".
        networkHeaders.headerProviders.add {
            val insideFences = getInsideFenceIds()
            mapOf("x-calreren-in-fences" to insideFences.joinToString(","))
        }

        // Only LOCATION events are handled. Every other permission is ignored.
        appPermissionsInteractor.permissions.subscribe {
            if (it == JGOAppPermission.LOCATION) {
                if (appPermissions.hasPermission(JGOAppPermission.LOCATION)) {
                    registerClosestGeofences()
                } else {
                    // Locks on this instance, the same lock handleLocationUpdate uses, so statuses
                    // are not reset in the middle of a location check.
                    synchronized(this) {
                        logger.verbose(tag = Tag) { "handleLocationDisabled()" }
                        lastLocation = null
                        executor.launchInBackground {
                            deviceGeofences.clear()
                        }
                        val reason = "location_disabled"
                        val info = hashMapOf("reason" to reason)
                        // Each fence still marked inside gets a synthetic exit carrying
                        // reason=location_disabled, so the server does not keep it as entered.
                        fences.values.forEach { fence ->
                            if (fence.status == JGOFence.FENCE_STATUS_INSIDE) {
                                fence.status = JGOFence.FENCE_STATUS_UNKNOWN

                                val transitionName = fence.fenceId
                                val body =
                                    "fence_id=$transitionName ; event=fence_exit"

                                fencesTrigger.exitFence(fence, body, info)
                            }
                        }
                        fencesChanged.emit(Unit)
                    }
                    // Runs after the exit triggers because it empties the map; reversed, there
                    // would be no inside fences left to send exits for.
                    removeDownloadedFences()
                }
            }
        }

        lifecycleEvents.subscribe(object : BaseAppCycleListener() {
            // Clearing app data also drops the in-memory fences. The device store is not touched
            // here.
            override fun onClearAppData() {
                removeDownloadedFences()
            }
        })
    }

    fun getInFencesVariable(): SceneVariable<*> {
        // An existing in_fences variable is reused only if its value type is an object. Otherwise
        // a new one is created with an empty list.
        val value = variableRepository.findVariable("in_fences")
            ?.takeIf { it.valueType == JGOVariableValueType.ObjectType.instance }
        if (value != null) { return value }

        return variableRepository.createEnvironmentVariable(
            name = "in_fences",
            valueType = JGOVariableValueType.ObjectType.instance,
            value = listOf<Int>()
        )
    }
    /**
     * A null or empty id returns null without a map lookup.
     */
    fun getFence(fenceId: String?) = if (!fenceId.isNullOrEmpty()) fences[fenceId] else null
    /**
     * The id order follows the map's iteration order.
     */
    fun getInsideFenceIds() = fences.values.filter { it.status == JGOFence.FENCE_STATUS_INSIDE }.map { it.fenceId }

    fun parseFences(response: JGOFencesModel) {
        logger.debug(tag = Tag) { "parseFences(circles=${response.circles?.count()}, polygons=${response.polygons?.count()}, beacons=${response.beacons?.count()})" }

        // Each fence starts marked invalid. Only the ones that appear again in the response are
        // marked valid below. Entries that stay invalid are dropped before the map is swapped in.
        fences.forEach { (_, fenceObject) ->
            fenceObject.isValid = false
        }

        // Changes go into a copy, so readers of fences keep seeing the old map until the swap
        // below.
        var fencesCopy = fences.toMutableMap()
        val jgoCircles = response.circles
        // A response with no circle list clears the device geofences. The circles already held in
        // fences stay invalid and are dropped below.
        if (jgoCircles == null) {
            executor.launchInBackground { deviceGeofences.clear() }
        } else {
            jgoCircles.forEach { circle ->
                circle.center ?: return@forEach

                val radiusInMiles = circle.radius
                val circleGeofence = JGOCircleFence(JGOCircle(
                    fromLatLng(
                        latInDegrees = circle.center.latitude,
                        lngInDegrees = circle.center.longitude
                    ),
                    radiusInMiles
                ))

                circleGeofence.status = JGOFence.FENCE_STATUS_UNKNOWN
                circleGeofence.type = JGOFence.FENCE_TYPE_CIRCLE
                circleGeofence.fenceId = circle.id
                circleGeofence.label = circle.label
                circleGeofence.trigger = circle.trigger
                circleGeofence.ttl = circle.ttl

                // An incoming fence that equals the held fence of the same type keeps the held
                // object and its current status. A new or changed fence replaces it and starts as
                // UNKNOWN with isUpdated set.
                val existingGeofence = fencesCopy[circleGeofence.fenceId.toString()]
                if (existingGeofence != null &&
                    existingGeofence.type == JGOFence.FENCE_TYPE_CIRCLE &&
                    circleGeofence == existingGeofence
                ) {
                    existingGeofence.isValid = true
                    return@forEach // don't recreate
                }

                circleGeofence.isUpdated = true
                circleGeofence.isValid = true
                fencesCopy[circleGeofence.fenceId.toString()] = circleGeofence
            }
        }

        response.polygons?.forEach { polygon ->

            val points = mutableListOf<JGOPoint>()
            // A polygon with no point list still becomes a fence, built from an empty point list.
            polygon.points?.forEach { point ->
                points.add(
                    fromLatLng(
                        latInDegrees = point.latitude,
                        lngInDegrees = point.longitude
                    )
                )
            }

            val polyGeofence = JGOPolygonFence(JGOPolygon(ArrayList(points)))
            polyGeofence.status = JGOFence.FENCE_STATUS_UNKNOWN
            polyGeofence.type = JGOFence.FENCE_TYPE_POLYGON
            polyGeofence.fenceId = polygon.id
            polyGeofence.label = polygon.label
            polyGeofence.trigger = polygon.trigger
            polyGeofence.ttl = polygon.ttl

            reports.info(
                JGOReportEventType.DEBUG_LOCATION_INFO,
                "enclosing circle for ${polyGeofence.label}: ${polyGeofence.polygon.smallestEnclosingCircle}")

            val existingGeofence = fencesCopy[polyGeofence.fenceId.toString()]
            if (existingGeofence != null &&
                existingGeofence.type == JGOFence.FENCE_TYPE_POLYGON &&
                polyGeofence == existingGeofence
            ) {
                existingGeofence.isValid = true
                return@forEach // don't recreate
            }

            polyGeofence.isUpdated = true
            polyGeofence.isValid = true
            fencesCopy[polyGeofence.fenceId.toString()] = polyGeofence
        }

        // Example: held fences A and B, response with A unchanged and C new. A is re-validated, C
        // is added, and B is still invalid, so the result is {A, C}.
        fencesCopy = fencesCopy.filterValues { it.isValid }.toMutableMap()
        fences = fencesCopy
        fencesChanged.emit(Unit)

        reports.info(
            JGOReportEventType.DEBUG_FENCE_INFO,
            "#fences: ${jgoCircles?.count() ?: 0} circles / ${response.polygons?.count() ?: 0} polys")

        // Runs after the swap, so it works from the new map. The throttle there can still skip the
        // registration.
        registerClosestGeofences()

        // Beacons are synced only when the active property supports them and the response has a
        // beacon list. A missing list leaves the current beacons as they are.
        if (propertyManager.activeProperty.supportBeacon()) {
            beaconRepository.apply {
                response.beacons?.let { beaconModels ->
                    beacons.forEach { (_, beacon) ->
                        beacon.isValid = false
                    }

                    // beacons that were replaced or are no longer present
                    val mutRemovedSet = mutableListOf<JGOBeacon>()
                    var newBeaconsCount = 0
                    beaconModels.forEach { beaconModel ->
                        val newBeacon = JGOBeacon()
                        newBeacon.status = JGOFence.FENCE_STATUS_UNKNOWN
                        newBeacon.type = JGOFence.FENCE_TYPE_BEACON
                        newBeacon.fenceId = beaconModel.id
                        newBeacon.label = beaconModel.label
                        newBeacon.trigger = beaconModel.trigger
                        newBeacon.ttl = beaconModel.ttl
                        newBeacon.major = beaconModel.major
                        newBeacon.minor = beaconModel.minor
                        newBeacon.uuid = beaconModel.uuid
                        beaconModel.position?.let { latLng ->
                            newBeacon.position = fromLatLng(
                                latInDegrees = latLng.latitude,
                                lngInDegrees = latLng.longitude
                            )
                        }

                        // A beacon whose identifier is null finds no existing entry and is stored
                        // under the null key, so such beacons overwrite one another there.
                        val identifier = newBeacon.jgoBeaconIdentifier
                        val existingBeacon = identifier?.let { beacons[it] }
                        if (existingBeacon != null) {
                            if (newBeacon == existingBeacon) {
                                existingBeacon.isValid = true
                                return@forEach
                            }
                            // The replaced beacon is listed as removed. Its successor counts as
                            // new, the same as a first-seen beacon.
                            mutRemovedSet.add(existingBeacon)
                            newBeacon.isUpdated = true
                            newBeacon.isValid = true
                            beacons[identifier] = newBeacon
                        } else {
                            newBeacon.isValid = true
                            beacons[identifier] = newBeacon
                        }
                        // Unchanged beacons return early and are not counted. Example: one
                        // unchanged, one changed and one new beacon give a count of 2, and the
                        // removed list holds the changed beacon's old object.
                        newBeaconsCount += 1
                    }

                    // remove beacons that were not in the response
                    val forRemoval = mutableListOf<String?>()
                    beacons.forEach { (identifier, beacon) ->
                        if (!beacon.isValid) {
                            forRemoval.add(identifier)
                            mutRemovedSet.add(beacon)
                        }
                    }
                    // Keys are collected first and removed afterwards, so the map is not changed
                    // while it is being iterated.
                    forRemoval.forEach { identifier ->
                        beacons.remove(identifier)
                    }

                    // Fires on every beacon sync, even when nothing changed.
                    beaconsChanged.emit(Unit)

                    // The addition event is sent only when something was added or replaced. When
                    // beacons were only removed, just beaconsChanged fires.
                    if (newBeaconsCount > 0) {
                        // notify beacon fence change
                        beaconEvents.emit(
                            BeaconManager.BeaconAdditionEvent(mutRemovedSet)
                        )
                    }
                }
            }
        }
    }

    fun registerClosestGeofences() {
        val currentFences = fences
        if (currentFences.isEmpty()) {
            logger.debug(tag = Tag) { "registerClosestGeofences(): No fences" }
            return
        }

        val prevLocation = lastLocation
        val currentLocation = settings.getLastLocation()
        // Two nulls are equal, so the null-location branch below is reached only after a fix was
        // recorded and the settings store now returns none.
        if (currentLocation == prevLocation) { return }
        if (prevLocation != null && currentLocation != null) {
            // throttle registerClosestGeofences() such that we don't
            // call it more than once every 5 seconds
            val timeElapsed = currentLocation.timestamp - prevLocation.timestamp
            val milesTraveled = GeoMath.distanceMiles(
                prevLocation.toJGOPoint(),
                currentLocation.toJGOPoint()
            )
            logger.debug(tag = Tag) { "registerClosestGeofences(): It's been $timeElapsed seconds and we traveled $milesTraveled miles since last register" }
            // Both limits must be met before re-registering. Example: 10 units of time but 2 miles
            // returns here, and so does 3 units with 20 miles.
            if (timeElapsed < 5) {
                logger.warn(tag = Tag) { "registerClosestGeofences(): Haven't waited long enough to re-register ($timeElapsed seconds)" }
                return
            } else if (milesTraveled < 5) {
                logger.warn(tag = Tag) { "registerClosestGeofences(): Haven't moved far enough to re-register ($milesTraveled miles)" }
                return
            }
        }

        val sortedFences = mutableListOf<JGOFence>()

        // Without a fix nothing is measured: circles come first in map order, then polygons that
        // have an enclosing circle, with no distance sort.
        if (currentLocation == null) {
            // Add all the circles first
            sortedFences += currentFences.values.filter { it.type == JGOFence.FENCE_TYPE_CIRCLE }

            // Add all the polygons with an enclosing circle
            sortedFences += currentFences.values
                .filter { it.type == JGOFence.FENCE_TYPE_POLYGON }
                .map { it as JGOPolygonFence }
                .filter { it.polygon.smallestEnclosingCircle != null }
        } else {
            val locationPoint = currentLocation.toJGOPoint()
            val distances = hashMapOf<JGOFence, Double>()
            // Only circles and polygons with an enclosing circle get a distance. Every other
            // fence, such as a polygon without that circle, is left out of the registration.
            currentFences.values.forEach { fence ->
                val distance = when(fence.type) {
                    JGOFence.FENCE_TYPE_CIRCLE -> {
                        locationPoint.distanceToCircle_meters(
                            (fence as JGOCircleFence).circle)
                    }
                    JGOFence.FENCE_TYPE_POLYGON -> {
                        (fence as JGOPolygonFence).polygon.smallestEnclosingCircle?.run {
                            locationPoint.distanceToCircle_meters(this)
                        } ?: Double.NaN
                    }
                    else -> Double.NaN
                }
                if (!distance.isNaN()) {
                    fence.distanceToCurrentLocation = distance
                    distances[fence] = distance
                }
            }

            // sort the fences by distance
            sortedFences += distances.entries.sortedBy { it.value }.map { it.key }
        }

        // Then only attach the maximum available
        val maxFences = deviceGeofences.count()
        // Example: 30 sorted fences and a count of 20 gives closest 0 to 19 and farthest 20 to 29.
        // A count of 0 gives an empty closest list, and the store is cleared. Both lists are views
        // over sortedFences, which is not changed after this point.
        val closestFences = sortedFences.subList(0, maxFences.coerceAtMost(sortedFences.size))
        val farthestFences = sortedFences.subList(closestFences.size, sortedFences.size)

        logger.debug(tag = Tag) { "registerClosestGeofences(): found closest ${closestFences.size} of ${sortedFences.size} fences, location=$currentLocation" }
        // Saved before the background work, so a failed registration is still throttled against
        // this fix.
        lastLocation = currentLocation

        reports.info(JGOReportEventType.DEBUG_LOCATION_INFO, "closest fences: $closestFences")

        executor.launchInBackground {
            if (closestFences.isEmpty()) {
                deviceGeofences.clear()
            } else {
                // If removing the far fences fails, the error is logged and the closest fences are
                // still added.
                if (farthestFences.isNotEmpty()) {
                    try {
                        logger.info(tag = Tag) { "registerClosestGeofences(): removing ${farthestFences.size} farthest fences" }
                        deviceGeofences.removeFences(farthestFences)
                    } catch (e: Throwable) {
                        logger.error(e)
                    }
                }
                try {
                    logger.info(tag = Tag) { "registerClosestGeofences(): registering ${closestFences.size} closest fences..." }
                    deviceGeofences.addFences(closestFences)
                    logger.info(tag = Tag) { "registerClosestGeofences(): ${closestFences.size} fences added" }
                } catch (e: JGOGeofenceLimitExceededException) {
                    logger.debug(tag = Tag) { "registerClosestGeofences(): geofence limit exceeded, removing all and registering again" }
                    try {
                        deviceGeofences.clear()
                        logger.warn(tag = Tag) { "registerClosestGeofences(): All existing fences unregistered, registering ${closestFences.size} closest fences..." }
                        deviceGeofences.addFences(closestFences)
                        logger.info(tag = Tag) { "registerClosestGeofences(): ${closestFences.size} fences registered" }
                    } catch (e: Throwable) {
                        logger.error(e)
                    }
                } catch (e: JGOGeofencingDisabledException) {
                    logger.info(tag = Tag) { e.message ?: "Couldn't registered fences, geofencing disabled" }
                } catch (e: Throwable) {
                    logger.error(e)
                }
            }
        }
    }

    fun removeDownloadedFences() {
        logger.debug(tag = Tag) { "removeAllFences()" }
        setFences(hashMapOf())
        fencesChanged.emit(Unit)
    }

    fun saveFences() {
        fenceDatabase.setFences(propertyManager.activePropertyCode, fences)
    }

    fun setFences(fences: Map<String, JGOFence>) {
        if (fences.isEmpty()) {
            reports.info(
                JGOReportEventType.DEBUG_FENCE_INFO,
                "has NO fences")
        }
        this.fences = fences.toMap()
    }

    /**
     * A new, saved fix: the nearest fences are registered again (throttled there) and every circle
     * and polygon is checked against the fix. A crossing fires the same enter or exit trigger a
     * device transition would, so the status and the server stay in step.
     */
    fun handleLocationUpdate(location: LocationFix) {
        // Runs outside the lock and reads its fix from settings, not from the location argument.
        registerClosestGeofences()

        var evalCount = 0
        var crossed = false
        synchronized(this) {
            val point = location.toJGOPoint()
            val latitude = location.latitude.toDouble()
            val longitude = location.longitude.toDouble()
            var inside = false
            var closest = Double.MAX_VALUE
            // Only circles and polygons are checked and counted in evalCount. Other fence types
            // are skipped.
            fences.values.forEach { fence ->
                val event = when (fence) {
                    is JGOCircleFence -> {
                        closest = minOf(closest, point.distanceToCircle_meters(fence.circle))
                        fence.getFenceEventForLocation(latitude, longitude)
                    }
                    is JGOPolygonFence -> {
                        // A polygon without an enclosing circle does not change closest, but it is
                        // still checked for a crossing.
                        fence.polygon.smallestEnclosingCircle?.let {
                            closest = minOf(closest, point.distanceToCircle_meters(it))
                        }
                        fence.getFenceEventForLocation(latitude, longitude)
                    }
                    else -> return@forEach
                }
                evalCount += 1
                // Status is read after getFenceEventForLocation runs, so it reflects whatever that
                // call left.
                if (fence.status == JGOFence.FENCE_STATUS_INSIDE) inside = true
                if (event == JGOFence.FENCE_EVENT_NONE) return@forEach

                crossed = true
                // Example: a fix at 48.0, 2.0 entering fence abc gives the body "latitude=48.0 ;
                // longitude=2.0 ; fence_id=abc ; event=fence_enter".
                val info = hashMapOf("location" to "$latitude,$longitude")
                val body = "latitude=$latitude ; longitude=$longitude ; fence_id=${fence.fenceId} ; "
                // Any event that is neither NONE nor ENTER is sent as an exit.
                if (event == JGOFence.FENCE_EVENT_ENTER) {
                    fencesTrigger.enterFence(fence, body + "event=fence_enter", info)
                } else {
                    fencesTrigger.exitFence(fence, body + "event=fence_exit", info)
                }
            }
            hasFenceXing = crossed
            isInsideAnyFence = inside
            closestFenceDistance = closest
        }
        // The message is built only when the logger invokes it.
        logger.debug(Tag, null, HandleLocationUpdate1(this, location, evalCount))

        // Saving, the in_fences variable update and fencesChanged happen only when a fence was
        // crossed. A fix with no crossing changes only the three summary fields.
        if (crossed) {
            saveFences()
            getInFencesVariable().assignValue(getInsideFenceIds(), true)
            fencesChanged.emit(Unit)
        }
    }

    /**
     * Reads isInsideAnyFence and hasFenceXing from the instance when invoked, not when built, so a
     * later call can show newer values.
     */
    private class HandleLocationUpdate1(
        private val geofences: JGOGeofences,
        private val location: LocationFix,
        private val evalCount: Int
    ): () -> String {
        override fun invoke(): String = "handleLocationUpdate($location); isInsideAnyFence= ${geofences.isInsideAnyFence}, hasFenceXing= ${geofences.hasFenceXing}, evalCount= $evalCount"
    }

    companion object {
        /**
         * The tag passed to every logger call in this class.
         */
        private const val Tag = "JGOGeofences"
    }
}
