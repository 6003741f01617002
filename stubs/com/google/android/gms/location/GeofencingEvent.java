package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/*
 * Stand-in for Play services' GeofencingEvent, read back from the intent a geofence transition
 * delivers to the app's receiver. Play services needs the device, absent under Robolectric, so the
 * intent is this stand-in's own: plain extras written by createIntent / createErrorIntent (used by
 * the stand-in GeofencingClient, and open to a test or launcher) and read by fromIntent.
 */
public final class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.standin.TRANSITION";
    static final String EXTRA_REQUEST_IDS = "com.google.android.gms.location.standin.REQUEST_IDS";
    static final String EXTRA_LOCATION = "com.google.android.gms.location.standin.LOCATION";
    static final String EXTRA_ERROR_CODE = "com.google.android.gms.location.standin.ERROR_CODE";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences,
                            Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /** The event an intent carries, or null when it carries neither a transition nor an error. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) return null;
        int error = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        if (error != -1) {
            return new GeofencingEvent(error, -1, null, null);
        }
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        if (transition == -1) return null;
        List<Geofence> geofences = new ArrayList<>();
        String[] ids = intent.getStringArrayExtra(EXTRA_REQUEST_IDS);
        if (ids != null) {
            for (String id : ids) geofences.add(Geofence.ofId(id));
        }
        Location location = intent.getParcelableExtra(EXTRA_LOCATION);
        return new GeofencingEvent(-1, transition, Collections.unmodifiableList(geofences), location);
    }

    /**
     * Builds the intent of a transition (Geofence.GEOFENCE_TRANSITION_*) of the given geofence
     * ids, seen at the given location; used as the fill-in of a registered PendingIntent.
     */
    public static Intent createIntent(int transition, Location location, String... requestIds) {
        return createIntent(transition, location, Arrays.asList(requestIds));
    }

    public static Intent createIntent(int transition, Location location, List<String> requestIds) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TRANSITION, transition);
        intent.putExtra(EXTRA_REQUEST_IDS, requestIds.toArray(new String[0]));
        // A copy: the receiver may adjust the fix it reads back.
        if (location != null) intent.putExtra(EXTRA_LOCATION, new Location(location));
        return intent;
    }

    /** Builds the intent of a failed event, with a GeofenceStatusCodes code. */
    public static Intent createErrorIntent(int errorCode) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        return intent;
    }

    public boolean hasError() { return errorCode != -1; }

    public int getErrorCode() { return errorCode; }

    /** A Geofence.GEOFENCE_TRANSITION_* value, or -1 for an error event. */
    public int getGeofenceTransition() { return transition; }

    /** The geofences (request ids only) that fired, or null for an error event. */
    public List<Geofence> getTriggeringGeofences() { return triggeringGeofences; }

    /** The fix that fired the transition, or null for an error event or when none was given. */
    public Location getTriggeringLocation() { return triggeringLocation; }
}
