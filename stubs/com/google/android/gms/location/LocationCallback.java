package com.google.android.gms.location;

/*
 * Stand-in for Play services' LocationCallback: what JGOLocationManager subclasses to receive
 * batches of fixes from the stand-in FusedLocationProviderClient (Play services needs the device,
 * absent under Robolectric).
 */
public abstract class LocationCallback {
    public LocationCallback() {}

    /** Called on the looper given to requestLocationUpdates with each batch of fixes. */
    public void onLocationResult(LocationResult result) {}
}
