/*
 * Holds the shared objects that beacon code works with: the fence store, which also keeps beacons,
 * the property manager, a map of beacons keyed by String, and two event flows. The constructor
 * rejects null arguments through Kotlin's null checks, the logger included. It then builds new,
 * empty flows and an empty map, so each manager starts with no beacons. The getters return the
 * very same store, manager and flow objects, so every caller shares them.
 */
package beacon;

import app.data.convert.EventFlow;
import app.dialog.GeoStore;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.location.beacons.JGOBeacon;
import com.calreren.sdk.property.JGOPropertyManager;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconManager {
  public static final Companion Companion = new Companion(null);
  public final GeoStore fenceDatabase;
  public final JGOPropertyManager propertyManager;
  public final EventFlow<Unit> fenceEvents;
  public final EventFlow<BeaconAdditionEvent> beaconEvents;
  /**
   * Not final and public, so outside code may put a different map in place; it starts empty.
   */
  public HashMap<String, JGOBeacon> beacons;

  public BeaconManager(
      GeoStore fenceDatabase, JGOLogger logger, JGOPropertyManager propertyManager) {
    Intrinsics.checkNotNullParameter(fenceDatabase, "fenceDatabase");
    Intrinsics.checkNotNullParameter(logger, "logger");
    Intrinsics.checkNotNullParameter(propertyManager, "propertyManager");
    this.fenceDatabase = fenceDatabase;
    this.propertyManager = propertyManager;
    // Carries only Unit, so listeners learn that something changed but not what.
    this.fenceEvents = new EventFlow<>();
    this.beaconEvents = new EventFlow<>();
    this.beacons = new HashMap<>();
  }

  /** Where the beacons are stored (the fence store, which keeps beacons per property too). */
  public final GeoStore getBeaconDatabase() {
    return fenceDatabase;
  }

  public final JGOPropertyManager getPropertyProvider() {
    return propertyManager;
  }

  /** Published whenever the stored beacons change (the same flow as fenceEvents). */
  public final EventFlow<Unit> getBeaconsChanged() {
    return fenceEvents;
  }

  /**
   * Wraps the list of obsolete beacons. Equality and hashCode both come from that list, so two
   * events with equal lists compare equal, and a list changed after construction changes the
   * event's hash.
   */
  public static final class BeaconAdditionEvent {
    public final List<JGOBeacon> obsoleteBeacons;

    public BeaconAdditionEvent(List<JGOBeacon> obsoleteBeacons) {
      Intrinsics.checkNotNullParameter(obsoleteBeacons, "obsoleteBeacons");
      this.obsoleteBeacons = obsoleteBeacons;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }

      if (other instanceof BeaconAdditionEvent) {
        BeaconAdditionEvent event = (BeaconAdditionEvent)other;
        if (Intrinsics.areEqual(this.obsoleteBeacons, event.obsoleteBeacons)) {
          return true;
        }
      }

      return false;
    }

    @Override
    public int hashCode() {
      return this.obsoleteBeacons.hashCode();
    }

    @Override
    public String toString() {
      return "BeaconAdditionEvent(obsoleteBeacons=" + this.obsoleteBeacons + ')';
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
