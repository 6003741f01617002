/*
 * Keeps geofences and beacons per property code, each as a map keyed by a string id, with a getter
 * and setter for each kind; deleteAll does nothing but forward to clearAll.
 */
package app.dialog;

import property.PropertyCode;

import com.calreren.sdk.location.beacons.JGOBeacon;
import com.calreren.sdk.location.fences.JGOFence;

import java.util.HashMap;
import java.util.Map;

public interface GeoStore {
    Map<String, JGOFence> getFences(PropertyCode propertyCode);
    /**
     * Accepts a map of any JGOFence subtype, while beacons are read and written as HashMap both
     * ways.
     */
    void setFences(PropertyCode propertyCode, Map<String, ? extends JGOFence> fences);
    HashMap<String, JGOBeacon> getBeacons(PropertyCode propertyCode);
    void setBeacons(PropertyCode propertyCode, HashMap<String, JGOBeacon> beacons);
    void clearAll();

    /** Drops the fences and beacons of every property (the clear-data name). */
    default void deleteAll() {
        clearAll();
    }
}
