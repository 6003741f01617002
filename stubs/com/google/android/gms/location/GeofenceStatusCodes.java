package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/*
 * Stand-in for Play services' geofencing status codes (the location library needs the device's
 * Play services, absent under Robolectric). ERROR and the generic codes come from the real
 * CommonStatusCodes in play-services-basement.
 */
public final class GeofenceStatusCodes extends CommonStatusCodes {
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;
    public static final int GEOFENCE_TOO_MANY_GEOFENCES = 1001;
    public static final int GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002;

    private GeofenceStatusCodes() {}

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case GEOFENCE_NOT_AVAILABLE: return "GEOFENCE_NOT_AVAILABLE";
            case GEOFENCE_TOO_MANY_GEOFENCES: return "GEOFENCE_TOO_MANY_GEOFENCES";
            case GEOFENCE_TOO_MANY_PENDING_INTENTS: return "GEOFENCE_TOO_MANY_PENDING_INTENTS";
            default: return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
