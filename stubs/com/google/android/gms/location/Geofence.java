package com.google.android.gms.location;

/*
 * Stand-in for Play services' Geofence: a circular region with a request id, as the app's fence
 * code builds it. Play services needs the device's Google services, which Robolectric lacks, so
 * the location API is written here from its callers (JGOAndroidDeviceGeofences,
 * JGOFenceTransitionsJobIntentService). The getters past getRequestId let a test read back what
 * was registered.
 */
public final class Geofence {
    /**
     * Play services declares Geofence as an interface, not a class. Here it is a final class, so
     * code that implements Geofence or mocks it as an interface will not compile or run against
     * this stub.
     */
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final int GEOFENCE_TRANSITION_DWELL = 4;
    public static final long NEVER_EXPIRE = -1L;

    private final String requestId;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final long expirationDuration;
    private final int transitionTypes;
    private final int notificationResponsiveness;

    Geofence(String requestId, double latitude, double longitude, float radius,
             long expirationDuration, int transitionTypes, int notificationResponsiveness) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationDuration = expirationDuration;
        this.transitionTypes = transitionTypes;
        this.notificationResponsiveness = notificationResponsiveness;
    }

    /** A geofence known only by its id, as a transition intent carries it. */
    static Geofence ofId(String requestId) {
        return new Geofence(requestId, Double.NaN, Double.NaN, 0f, NEVER_EXPIRE, 0, 0);
    }

    public String getRequestId() { return requestId; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public long getExpirationDuration() { return expirationDuration; }
    public int getTransitionTypes() { return transitionTypes; }
    public int getNotificationResponsiveness() { return notificationResponsiveness; }

    /** Whether a point lies within the circle (great-circle distance up to the radius). */
    boolean contains(double lat, double lon) {
        float[] result = new float[1];
        android.location.Location.distanceBetween(latitude, longitude, lat, lon, result);
        return result[0] <= radius;
    }

    @Override
    public String toString() {
        return "Geofence(" + requestId + " @" + latitude + "," + longitude + " r=" + radius
                + " transitions=" + transitionTypes + ")";
    }

    public static final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private boolean regionSet;
        private long expirationDuration = NEVER_EXPIRE;
        private int transitionTypes;
        private int notificationResponsiveness;

        public Builder() {}

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.regionSet = true;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setNotificationResponsiveness(int millis) {
            if (millis < 0) throw new IllegalArgumentException("Notification responsiveness must be >= 0: " + millis);
            this.notificationResponsiveness = millis;
            return this;
        }

        /** Fails on a missing id, region or transition type, or a radius that is not positive. */
        public Geofence build() {
            if (requestId == null) throw new IllegalArgumentException("Request id not set.");
            if (!regionSet) throw new IllegalArgumentException("Geofence region not set.");
            if (!(radius > 0f)) throw new IllegalArgumentException("Invalid radius: " + radius);
            if (transitionTypes == 0) throw new IllegalArgumentException("Transition types not set.");
            if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
                throw new IllegalArgumentException("Invalid region: " + latitude + "," + longitude);
            }
            return new Geofence(requestId, latitude, longitude, radius, expirationDuration,
                    transitionTypes, notificationResponsiveness);
        }
    }
}
