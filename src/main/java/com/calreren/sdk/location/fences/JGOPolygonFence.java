/*
 * Polygon geofence: getFenceEventForLocation tests a lat/lon point against the polygon and passes
 * INSIDE or OUTSIDE to the inherited updateFenceStatus, which turns the change into an event.
 */
package com.calreren.sdk.location.fences;

import com.calreren.sdk.geometry.JGOPoint;
import com.calreren.sdk.geometry.JGOPolygon;

import kotlin.jvm.internal.Intrinsics;

/**
 * A geofence shaped as a polygon.
 * When the user moves outside or into the polygon, the matching fence event is reported.
 */
public final class JGOPolygonFence extends JGOFence {
    private static final long serialVersionUID = 1L;

    public static final class Companion {
        private Companion() {}
    }

    public static final JGOPolygonFence.Companion Companion = new JGOPolygonFence.Companion();

    public final JGOPolygon polygon;

    public JGOPolygonFence(JGOPolygon polygon) {
        super();
        this.polygon = polygon;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof JGOPolygonFence)) {
            return false;
        }

        // The base fields (type, id, ttl, hard limit, case-insensitive label) must match as well;
        // status, trigger and validity are not compared.
        if (!super.equals(other)) {
            return false;
        }

        JGOPolygonFence fence = (JGOPolygonFence)other;
        return Intrinsics.areEqual(this.polygon, fence.polygon);
    }

    /**
     * Changes status, so two calls with the same inside point give ENTER then NONE; a first
     * reading from UNKNOWN gives ENTER if inside but NONE if outside.
     */
    public final int getFenceEventForLocation(double currentLatitude, double currentLongitude) {
        int newStatus;

        JGOPoint point = JGOPoint.Companion.fromLatLon(currentLatitude, currentLongitude);
        if (polygon.contains(point)) {
            newStatus = FENCE_STATUS_INSIDE;
        } else {
            newStatus = FENCE_STATUS_OUTSIDE;
        }

        return super.updateFenceStatus(newStatus);
    }
}
