package app.dialog;

import shared.kit.core.settings.PersistentStore;

/**
 * Combines settings access with session and app settings, and adds name, extra data and the debug flag.
 */
public interface SettingsEditor extends SettingsAccessor, SessionState, AppSettings, PersistentStore {
  void setName(String name);
  void setExtraData(String extraData);
  boolean getJpDebug();
  void setJpDebug(boolean jpDebug);
  void markPaused();
  void saveAll();
  String getBeaconRegions();
  String getName();

  /** Writes the settings out now (the activity's pause). */
  default void flush() {
    saveAll();
  }

  /** Notes the moment the content was paused. */
  default void pause() {
    markPaused();
  }
}
