package com.google.android.gms.location;

/*
 * Stand-in for Play services' LocationSettingsResponse: the successful answer of the stand-in
 * SettingsClient (Play services needs the device, absent under Robolectric). The app only checks
 * that it arrives, so it carries nothing.
 */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {}
}
