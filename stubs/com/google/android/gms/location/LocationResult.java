package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Stand-in for Play services' LocationResult: the batch of fixes handed to a LocationCallback by
 * the stand-in FusedLocationProviderClient (Play services needs the device, absent under
 * Robolectric). Oldest fix first.
 */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations == null ? Collections.<Location>emptyList() : locations);
    }

    public List<Location> getLocations() { return locations; }
}
