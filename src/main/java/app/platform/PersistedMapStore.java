/*
 * Implements both the geo store and the value-map store over one JGOPersistentStore, keeping three
 * named files per property code: fences, beacons and scroll positions. Every read goes through
 * read, which reports and absorbs a ClassNotFoundException or unchecked failure. The getter then
 * copies only the entries whose value has the expected type into a fresh map, so callers always
 * get a non-null map. Writes hand the store a copy of the caller's map. All public methods
 * synchronize on this instance, so reads and writes through this object never interleave.
 */
package app.platform;

import app.dialog.GeoStore;
import app.dialog.ValueMapStore;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.location.beacons.JGOBeacon;
import com.calreren.sdk.location.fences.JGOFence;
import com.calreren.sdk.persistent.JGOPersistentStore;

import property.PropertyCode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the fences, the beacons and the scroll positions of each property in the file store, one
 * file per property and kind. A file that cannot be read counts as empty (and is reported).
 */
public final class PersistedMapStore implements GeoStore, ValueMapStore {
    /**
     * These strings are the file names under each property, so data stored earlier is found only
     * under the same names.
     */
    static final String FENCES = "fences";
    static final String BEACONS = "beacons";
    static final String SCROLL_POSITIONS = "scroll_positions";

    public final JGOPersistentStore files;
    public final JGOLogger logger;

    public PersistedMapStore(JGOPersistentStore files, JGOLogger logger) {
        this.files = files;
        this.logger = logger;
    }

    /**
     * Returns null on a caught failure; every caller treats null as an empty map.
     */
    private Map<String, Serializable> read(PropertyCode propertyCode, String filename) {
        try {
            return files.load(propertyCode, filename);
        } catch (ClassNotFoundException | RuntimeException e) {
            logger.report(e, JGOLogger.ReportedError.Severity.ERROR);
            return null;
        }
    }

    @Override
    public synchronized Map<String, JGOFence> getFences(PropertyCode propertyCode) {
        Map<String, JGOFence> result = new LinkedHashMap<>();
        Map<String, Serializable> stored = read(propertyCode, FENCES);
        if (stored != null) {
            for (Map.Entry<String, Serializable> entry : stored.entrySet()) {
                // Entries of any other type are dropped without a report; for example, a String
                // stored under "home" is skipped.
                if (entry.getValue() instanceof JGOFence) {
                    result.put(entry.getKey(), (JGOFence) entry.getValue());
                }
            }
        }
        return result;
    }

    @Override
    public synchronized void setFences(PropertyCode propertyCode, Map<String, ? extends JGOFence> fences) {
        // The copy keeps the caller's order and detaches the stored map from later changes the
        // caller makes to its own map.
        files.put(propertyCode, FENCES, new LinkedHashMap<String, JGOFence>(fences));
    }

    @Override
    public synchronized HashMap<String, JGOBeacon> getBeacons(PropertyCode propertyCode) {
        // A plain HashMap, matching the interface's return type, so beacon order is not kept.
        HashMap<String, JGOBeacon> result = new HashMap<>();
        Map<String, Serializable> stored = read(propertyCode, BEACONS);
        if (stored != null) {
            for (Map.Entry<String, Serializable> entry : stored.entrySet()) {
                if (entry.getValue() instanceof JGOBeacon) {
                    result.put(entry.getKey(), (JGOBeacon) entry.getValue());
                }
            }
        }
        return result;
    }

    @Override
    public synchronized void setBeacons(PropertyCode propertyCode, HashMap<String, JGOBeacon> beacons) {
        files.put(propertyCode, BEACONS, new HashMap<String, JGOBeacon>(beacons));
    }

    /** Drops the fences and beacons of every property. */
    @Override
    public synchronized void clearAll() {
        // Scroll positions stay; deleteAll is the call that also removes them.
        files.remove(FENCES);
        files.remove(BEACONS);
    }

    @Override
    public synchronized void put(PropertyCode propertyCode, Map<String, double[]> value) {
        files.put(propertyCode, SCROLL_POSITIONS, new LinkedHashMap<String, double[]>(value));
    }

    @Override
    public synchronized Map<String, double[]> get(PropertyCode propertyCode) {
        Map<String, double[]> result = new LinkedHashMap<>();
        Map<String, Serializable> stored = read(propertyCode, SCROLL_POSITIONS);
        if (stored != null) {
            for (Map.Entry<String, Serializable> entry : stored.entrySet()) {
                if (entry.getValue() instanceof double[]) {
                    result.put(entry.getKey(), (double[]) entry.getValue());
                }
            }
        }
        return result;
    }

    /** Clearing the app's data empties the whole store: fences, beacons and scroll positions. */
    @Override
    public synchronized void deleteAll() {
        // clear is called on this same instance. Both methods are synchronized and the monitor is
        // reentrant, so the nested call does not block.
        clearAll();
        clear();
    }

    /** Drops the scroll positions of every property. */
    @Override
    public synchronized void clear() {
        files.remove(SCROLL_POSITIONS);
    }
}
