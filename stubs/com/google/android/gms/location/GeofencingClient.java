package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Stand-in for Play services' GeofencingClient. The real one hands geofences to the device's
 * Play services, which Robolectric lacks; this one keeps them itself, per application (see
 * LocationServices), each with the PendingIntent it was added with.
 *
 * Transitions reach the app the way the device sends them: the registered PendingIntent is sent
 * with a fill-in intent that GeofencingEvent.fromIntent reads back. They come from
 *  - fixes handed to the stand-in FusedLocationProviderClient (enter/exit against each circle,
 *    the first fix after adding obeying the request's initial trigger),
 *  - the last known fix when geofences are added (initial trigger),
 *  - deliverTransition, for a test or launcher that names the transition and ids itself.
 * Tasks are the real play-services-tasks ones, complete when returned.
 * Limits as documented for the device: 100 geofences and 5 PendingIntents per app.
 */
public class GeofencingClient {
    static final int MAX_GEOFENCES = 100;
    static final int MAX_PENDING_INTENTS = 5;

    private static final class Registration {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        final long expiresAt; // elapsedRealtime millis, or -1 for never
        Boolean inside; // null until a fix has been seen

        Registration(Geofence geofence, PendingIntent pendingIntent, int initialTrigger, long expiresAt) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
            this.expiresAt = expiresAt;
        }
    }

    /** One intent to send: a transition of some geofence ids to one PendingIntent. */
    private static final class Delivery {
        final PendingIntent pendingIntent;
        final int transition;
        final List<String> ids = new ArrayList<>();

        Delivery(PendingIntent pendingIntent, int transition) {
            this.pendingIntent = pendingIntent;
            this.transition = transition;
        }
    }

    private final Context context;
    private final Map<String, Registration> registrations = new LinkedHashMap<>();

    GeofencingClient(Context context) {
        this.context = context;
    }

    /**
     * Registers the request's geofences with the PendingIntent (a geofence with an id already
     * registered replaces it). Needs ACCESS_FINE_LOCATION (SecurityException otherwise); fails
     * with GEOFENCE_NOT_AVAILABLE while location is off, and with the TOO_MANY codes past the
     * limits, registering nothing.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Geofencing needs ACCESS_FINE_LOCATION");
        }
        if (request == null || pendingIntent == null) {
            throw new IllegalArgumentException("request and pendingIntent must not be null");
        }
        if (!LocationServices.isLocationEnabled(context)) {
            return failure(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE);
        }
        Location last = LocationServices.lastKnownLocation(context);
        List<Delivery> deliveries = new ArrayList<>();
        synchronized (this) {
            pruneExpired();
            Set<String> ids = new HashSet<>(registrations.keySet());
            Set<PendingIntent> intents = new HashSet<>();
            for (Registration r : registrations.values()) intents.add(r.pendingIntent);
            for (Geofence g : request.getGeofences()) ids.add(g.getRequestId());
            intents.add(pendingIntent);
            if (ids.size() > MAX_GEOFENCES) {
                return failure(GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES);
            }
            if (intents.size() > MAX_PENDING_INTENTS) {
                return failure(GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS);
            }
            long now = SystemClock.elapsedRealtime();
            List<Registration> added = new ArrayList<>();
            for (Geofence g : request.getGeofences()) {
                long duration = g.getExpirationDuration();
                Registration r = new Registration(g, pendingIntent, request.getInitialTrigger(),
                        duration < 0 ? -1 : now + duration);
                registrations.put(g.getRequestId(), r);
                added.add(r);
            }
            if (last != null) {
                for (Registration r : added) evaluate(r, last, deliveries);
            }
        }
        send(deliveries, last);
        return Tasks.forResult(null);
    }

    /** Removes the geofences with these ids; unknown ids are ignored. */
    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (this) {
            for (String id : requestIds) registrations.remove(id);
        }
        return Tasks.forResult(null);
    }

    /** Removes every geofence added with this PendingIntent. */
    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (this) {
            Iterator<Registration> it = registrations.values().iterator();
            while (it.hasNext()) {
                if (it.next().pendingIntent.equals(pendingIntent)) it.remove();
            }
        }
        return Tasks.forResult(null);
    }

    // ---- stand-in side: what a test or launcher reads and drives ----

    /** The geofences registered now, in the order they were added. */
    public synchronized List<Geofence> getRegisteredGeofences() {
        pruneExpired();
        List<Geofence> list = new ArrayList<>();
        for (Registration r : registrations.values()) list.add(r.geofence);
        return list;
    }

    /** The PendingIntent a geofence was added with, or null when it is not registered. */
    public synchronized PendingIntent getPendingIntent(String requestId) {
        pruneExpired();
        Registration r = registrations.get(requestId);
        return r == null ? null : r.pendingIntent;
    }

    /**
     * Sends a transition of the named registered geofences, as the device would: one fill-in
     * intent (GeofencingEvent.createIntent) per PendingIntent they were added with. Ids not
     * registered are skipped. Returns the ids delivered.
     */
    public List<String> deliverTransition(int transition, Location location, String... requestIds) {
        List<Delivery> deliveries = new ArrayList<>();
        List<String> delivered = new ArrayList<>();
        synchronized (this) {
            pruneExpired();
            for (String id : Arrays.asList(requestIds)) {
                Registration r = registrations.get(id);
                if (r == null) continue;
                add(deliveries, r.pendingIntent, transition, id);
                delivered.add(id);
            }
        }
        send(deliveries, location);
        return delivered;
    }

    /** A new fix from the fused client: enter/exit of each registered circle. */
    void onLocation(Location location) {
        List<Delivery> deliveries = new ArrayList<>();
        synchronized (this) {
            pruneExpired();
            for (Registration r : registrations.values()) evaluate(r, location, deliveries);
        }
        send(deliveries, location);
    }

    /**
     * Only ENTER or EXIT can come out of here. Unlike Play services, this stub never fires
     * GEOFENCE_TRANSITION_DWELL, even when a geofence's transition types include it.
     */
    private void evaluate(Registration r, Location location, List<Delivery> deliveries) {
        boolean inside = r.geofence.contains(location.getLatitude(), location.getLongitude());
        Boolean before = r.inside;
        r.inside = inside;
        int transition;
        if (before == null) {
            // First fix since the geofence was added: only the request's initial trigger fires.
            if (inside && (r.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                transition = Geofence.GEOFENCE_TRANSITION_ENTER;
            } else if (!inside && (r.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                transition = Geofence.GEOFENCE_TRANSITION_EXIT;
            } else {
                return;
            }
        } else if (before == inside) {
            return;
        } else {
            transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
        }
        if ((r.geofence.getTransitionTypes() & transition) == 0) return;
        add(deliveries, r.pendingIntent, transition, r.geofence.getRequestId());
    }

    private static void add(List<Delivery> deliveries, PendingIntent pendingIntent, int transition, String id) {
        for (Delivery d : deliveries) {
            if (d.transition == transition && d.pendingIntent.equals(pendingIntent)) {
                d.ids.add(id);
                return;
            }
        }
        Delivery d = new Delivery(pendingIntent, transition);
        d.ids.add(id);
        deliveries.add(d);
    }

    /** Sends each delivery; a cancelled PendingIntent loses its geofences, as on the device. */
    private void send(List<Delivery> deliveries, Location location) {
        for (Delivery d : deliveries) {
            try {
                d.pendingIntent.send(context, 0, GeofencingEvent.createIntent(d.transition, location, d.ids));
            } catch (PendingIntent.CanceledException e) {
                removeGeofences(d.pendingIntent);
            }
        }
    }

    private void pruneExpired() {
        long now = SystemClock.elapsedRealtime();
        Iterator<Registration> it = registrations.values().iterator();
        while (it.hasNext()) {
            Registration r = it.next();
            if (r.expiresAt >= 0 && now >= r.expiresAt) it.remove();
        }
    }

    private static Task<Void> failure(int statusCode) {
        return Tasks.forException(new ApiException(
                new Status(statusCode, GeofenceStatusCodes.getStatusCodeString(statusCode))));
    }
}
