/*
 * Extension members give the fence code one id name for circles, polygons and beacons, build
 * points from degrees, and read the geofence holder's in-fences variable and inside ids.
 */
package com.calreren.sdk.location.fences

import com.calreren.sdk.geometry.JGOPoint
import com.calreren.sdk.network.models.JGOFencesModel
import runtime.SceneVariable

// The forms in which the fence code reads members that exist under other names.

val JGOFencesModel.Circle.id: Int get() = fenceId

val JGOFencesModel.Polygon.id: Int get() = fenceId

val JGOFencesModel.Beacon.id: Int get() = fenceId

/** The point at the given latitude and longitude in degrees. */
fun fromLatLng(latInDegrees: Double, lngInDegrees: Double): JGOPoint =
    JGOPoint().also {
        // Both fields are set on a fresh point with no range check, so values outside ±90 and ±180
        // are kept as given.
        it.latitude = latInDegrees
        it.longitude = lngInDegrees
    }

/** The "in_fences" variable, holding the ids of the fences the device is inside. */
val JGOGeofences.inFences: SceneVariable<*> get() = getInFencesVariable()

val JGOGeofences.insideFenceIds: List<Int> get() = getInsideFenceIds()
