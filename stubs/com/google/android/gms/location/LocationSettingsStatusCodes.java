package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/*
 * Stand-in for Play services' location-settings status codes (Play services needs the device,
 * absent under Robolectric). RESOLUTION_REQUIRED comes from the real CommonStatusCodes in
 * play-services-basement.
 */
public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {}
}
