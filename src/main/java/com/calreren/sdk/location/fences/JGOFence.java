package com.calreren.sdk.location.fences;

import java.io.Serializable;

import kotlin.text.StringsKt;

/**
 * Base representation of a geofence.
 * Each geofence provides additional properties that are specific to how the subclass defines the fence.
 */
abstract public class JGOFence implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final class Companion {
        private Companion() {}
    }

    public static final Companion Companion = new Companion();

    /**
     * Status values are stored in the status field and compared by updateFenceStatus, so changing
     * them alters event detection.
     */
    public static final int FENCE_STATUS_UNKNOWN = 0;
    public static final int FENCE_STATUS_INSIDE = 1;
    public static final int FENCE_STATUS_OUTSIDE = 2;
    public static final int FENCE_STATUS_INSIDE_ENCLOSING_CIRCLE = 3;

    public static final int FENCE_EVENT_NONE = 0;
    public static final int FENCE_EVENT_ENTER = 1;
    public static final int FENCE_EVENT_EXIT = 2;

    public static final int FENCE_TYPE_CIRCLE = 0;
    public static final int FENCE_TYPE_POLYGON = 1;
    public static final int FENCE_TYPE_BEACON = 2;

    /** The identifier for this fence. */
    public int fenceId;

    public String trigger;

    public int ttl;

    /** name of the fence - can be null **/
    public String label;

    public boolean isUpdated;

    /** flag to indicate that the fence is valid **/
    public boolean isValid;

    public int hardLimit;

    /** the distance from the current position to this fence */
    public double distanceToCurrentLocation;

    /** the type of fence, one of the FENCE_TYPE_* values **/
    public int type;

    /** one of the FENCE_STATUS_* values **/
    public int status = FENCE_STATUS_UNKNOWN;

    /** Stores the new status and returns the resulting FENCE_EVENT_* value. */
    public final int updateFenceStatus(int newStatus) {
        // Only transitions produce events: UNKNOWN or OUTSIDE to INSIDE gives ENTER, INSIDE to
        // OUTSIDE gives EXIT, and UNKNOWN to OUTSIDE gives NONE.
        int ret = FENCE_EVENT_NONE;
        if (newStatus == FENCE_STATUS_INSIDE) {
            if (status != FENCE_STATUS_INSIDE) {
                ret = FENCE_EVENT_ENTER;
            }
        } else if (newStatus == FENCE_STATUS_OUTSIDE) {
            if (status == FENCE_STATUS_INSIDE) {
                ret = FENCE_EVENT_EXIT;
            }
        }
        // Any other status, such as INSIDE_ENCLOSING_CIRCLE, gives NONE but is still stored, so a
        // later INSIDE reports ENTER.
        status = newStatus;
        return ret;
    }

    /**
     * Two JGOFence objects are considered equal if and only if the following attributes match:
     * type, fenceId, ttl, hardLimit and label (ignoring case)
     * @param other the object to test for equality.
     * @returns true if the JGOFence objects properties are equal, othrwise false
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof JGOFence))
            return false;

        JGOFence fence = (JGOFence)other;
        // Label is compared ignoring case and may be null on either side; status, trigger, isValid
        // and distance do not affect equality.
        return (this.type == fence.type &&
                this.fenceId == fence.fenceId &&
                this.ttl == fence.ttl &&
                this.hardLimit == fence.hardLimit &&
                StringsKt.equals(this.label, fence.label, true));
    }

    @Override
    public String toString() {
        String statusString;
        // The case numbers match the FENCE_STATUS_* constants and must be kept in step with them.
        switch (status) {
            case 0:
                statusString = "unknown";
                break;
            case 1:
                statusString = "inside";
                break;
            case 2:
                statusString = "outside";
                break;
            case 3:
                statusString = "inside circle";
                break;
            default:
                statusString = "unrecognized(" + status + ")";
        }
        return "fence: label=" + label + ", status=" + statusString;
    }

}
