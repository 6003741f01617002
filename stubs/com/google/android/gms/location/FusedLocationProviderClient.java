package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for Play services' FusedLocationProviderClient. The real one takes fixes from the
 * device's Play services, which Robolectric lacks; this one keeps the requested updates (request,
 * callback, looper) and the last known fix, per application (see LocationServices), and is handed
 * fixes through deliverLocations / setLastLocation. Delivered fixes also drive the stand-in
 * GeofencingClient's enter/exit transitions. Tasks are the real play-services-tasks ones,
 * complete when returned. Calls need ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION.
 */
public class FusedLocationProviderClient {
    private static final class Subscription {
        final LocationRequest request;
        final Handler handler;

        Subscription(LocationRequest request, Handler handler) {
            this.request = request;
            this.handler = handler;
        }
    }

    private final Context context;
    private final Map<LocationCallback, Subscription> subscriptions = new LinkedHashMap<>();
    private Location lastLocation;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The last known fix (a copy), or null when none is known or location is off. */
    public Task<Location> getLastLocation() {
        checkPermission();
        Location last = LocationServices.isLocationEnabled(context) ? lastKnown() : null;
        return Tasks.forResult(last == null ? null : new Location(last));
    }

    /**
     * Subscribes the callback (replacing its earlier request) to fixes, called on the looper, or
     * on the calling thread's looper when it is null.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission();
        if (request == null || callback == null) {
            throw new IllegalArgumentException("request and callback must not be null");
        }
        if (looper == null) looper = Looper.myLooper();
        if (looper == null) throw new IllegalStateException("Calling thread has no Looper");
        synchronized (this) {
            subscriptions.put(callback, new Subscription(request, new Handler(looper)));
        }
        return Tasks.forResult(null);
    }

    /** Unsubscribes the callback; unknown callbacks are ignored. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (this) {
            subscriptions.remove(callback);
        }
        return Tasks.forResult(null);
    }

    // ---- stand-in side: what a test or launcher reads and drives ----

    /** The request a callback is subscribed with, or null when it is not subscribed. */
    public synchronized LocationRequest getRequest(LocationCallback callback) {
        Subscription s = subscriptions.get(callback);
        return s == null ? null : s.request;
    }

    /** The subscribed callbacks, in the order they subscribed. */
    public synchronized List<LocationCallback> getCallbacks() {
        return Collections.unmodifiableList(new ArrayList<>(subscriptions.keySet()));
    }

    /** Sets the last known fix without delivering it to anyone. */
    public synchronized void setLastLocation(Location location) {
        lastLocation = location == null ? null : new Location(location);
    }

    /**
     * Hands fixes (oldest first) to the device: the newest becomes the last known fix, every
     * subscribed callback gets them as one LocationResult posted to its looper, and the
     * geofencing client checks each for transitions. Nothing happens while location is off.
     */
    public void deliverLocations(Location... locations) {
        // Unlike the device, delivery here ignores each request's interval, priority and
        // displacement, which are only stored. Every subscriber gets every delivered fix at once.
        if (locations.length == 0 || !LocationServices.isLocationEnabled(context)) return;
        List<Subscription> targets;
        final List<LocationCallback> callbacks;
        synchronized (this) {
            lastLocation = new Location(locations[locations.length - 1]);
            targets = new ArrayList<>(subscriptions.values());
            callbacks = new ArrayList<>(subscriptions.keySet());
        }
        for (int i = 0; i < targets.size(); i++) {
            final LocationCallback callback = callbacks.get(i);
            List<Location> copies = new ArrayList<>();
            for (Location l : locations) copies.add(new Location(l));
            final LocationResult result = LocationResult.create(copies);
            targets.get(i).handler.post(new Runnable() {
                @Override
                public void run() {
                    // A callback removed since the post is not called.
                    synchronized (FusedLocationProviderClient.this) {
                        if (!subscriptions.containsKey(callback)) return;
                    }
                    callback.onLocationResult(result);
                }
            });
        }
        GeofencingClient geofencing = LocationServices.getGeofencingClient(context);
        for (Location l : Arrays.asList(locations)) geofencing.onLocation(l);
    }

    synchronized Location lastKnown() {
        return lastLocation;
    }

    private void checkPermission() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Location updates need ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }
}
