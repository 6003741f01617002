package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import java.util.Map;
import java.util.WeakHashMap;

/*
 * Stand-in for Play services' LocationServices, the entry to the location clients. Play services
 * needs the device, which Robolectric lacks, so the clients are the stand-ins in this package.
 * On the device the geofences and subscriptions live in Play services, not in a client, so the
 * fused and geofencing clients here are one per application (a new Application, as each
 * Robolectric test gets, starts clean).
 */
public final class LocationServices {
    private static final Map<Context, FusedLocationProviderClient> FUSED = new WeakHashMap<>();
    private static final Map<Context, GeofencingClient> GEOFENCING = new WeakHashMap<>();

    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        Context app = appOf(context);
        synchronized (FUSED) {
            FusedLocationProviderClient client = FUSED.get(app);
            if (client == null) {
                client = new FusedLocationProviderClient(app);
                FUSED.put(app, client);
            }
            return client;
        }
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        Context app = appOf(context);
        synchronized (GEOFENCING) {
            GeofencingClient client = GEOFENCING.get(app);
            if (client == null) {
                client = new GeofencingClient(app);
                GEOFENCING.put(app, client);
            }
            return client;
        }
    }

    /**
     * Play services also offers this method for a plain Context; this stub takes only an Activity.
     */
    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }

    /** The device's master location switch (on before API 28 when any provider is enabled). */
    static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        if (Build.VERSION.SDK_INT >= 28) return lm.isLocationEnabled();
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    static android.location.Location lastKnownLocation(Context context) {
        return getFusedLocationProviderClient(context).lastKnown();
    }

    private static Context appOf(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
