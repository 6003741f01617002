package com.google.android.gms.location;

/*
 * Stand-in for Play services' LocationRequest: interval, fastest interval and priority of a
 * location subscription, as JGOLocationManager and JGOAndroidSystemSettings set them. Play
 * services needs the device, absent under Robolectric. The setters return nothing, so Kotlin
 * callers can assign them as properties (locationRequest.interval = ...).
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 60L * 60L * 1000L;
    private long fastestInterval = interval / 6;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest() {}

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() { return interval; }

    public void setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("Invalid interval: " + millis);
        interval = millis;
    }

    public long getFastestInterval() { return fastestInterval; }

    public void setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("Invalid fastest interval: " + millis);
        fastestInterval = millis;
    }

    public int getPriority() { return priority; }

    /** Only the two priorities the app uses are known here; any other value is refused. */
    public void setPriority(int priority) {
        // Play services also accepts its low-power, no-power and passive priorities, which this
        // stub refuses with IllegalArgumentException.
        if (priority != PRIORITY_HIGH_ACCURACY && priority != PRIORITY_BALANCED_POWER_ACCURACY) {
            throw new IllegalArgumentException("Invalid priority: " + priority);
        }
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "LocationRequest(priority=" + priority + ", interval=" + interval
                + ", fastestInterval=" + fastestInterval + ")";
    }
}
