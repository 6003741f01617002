package com.calreren.sdk.location.fences;

import com.calreren.sdk.geometry.JGOCircle;
import com.calreren.sdk.geometry.JGOPoint;

import kotlin.jvm.internal.Intrinsics;

/**
 * A geofence shaped as a circle.
 * When the user moves outside or into the circle, the matching fence event is reported.
 */
public final class JGOCircleFence extends JGOFence {
    private static final long serialVersionUID = 1L;

    public static final class Companion {
        private Companion() {}
    }

    public static final JGOCircleFence.Companion Companion = new JGOCircleFence.Companion();

    public final JGOCircle circle;

    /**
     * The circle is stored as given and is used unchecked by getFenceEventForLocation.
     */
    public JGOCircleFence(JGOCircle circle) {
        super();
        this.circle = circle;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof JGOCircleFence)) {
            return false;
        }

        if (!super.equals(other)) {
            return false;
        }

        JGOCircleFence fence = (JGOCircleFence)other;
        // Fences with equal base fields but different circles are unequal; the cast is valid
        // because of the type check above.
        return Intrinsics.areEqual(this.circle, fence.circle);
    }

    /**
     * Updates the fence's status for a location and returns the resulting fence event.
     * @param currentLatitude the current geolocation's latitude.
     * @param currentLongitude the current geolocation's longitude.
     * @returns an int representing the fence event.  Will be either
     * - JGOFence.FENCE_EVENT_ENTER    if the current geolocation has moved into the circle
     * - JGOFence.FENCE_EVENT_EXIT     if the current geolocation has moved out of the circle
     * - JGOFence.FENCE_EVENT_NONE     otherwise
     */
    public final int getFenceEventForLocation(double currentLatitude, double currentLongitude) {
        int newStatus;

        JGOPoint point = JGOPoint.Companion.fromLatLon(currentLatitude, currentLongitude);
        if (circle.contains(point)) {
            newStatus = FENCE_STATUS_INSIDE;
        } else {
            newStatus = FENCE_STATUS_OUTSIDE;
        }

        // The previous status is overwritten here, so calling this twice for the same inside
        // location yields ENTER once, then NONE.
        return super.updateFenceStatus(newStatus);
    }
}
