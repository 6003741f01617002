/*
 * Declares getters and setters for app-wide settings: session keys, preview keys and last JSON,
 * the patron id, server, site and secure-connection choice, longpoll timing, debug and
 * force-upgrade values, and nextRequestId.
 */
package app.dialog;

import property.PropertyCode;

public interface SettingsAccessor {
  String getPreviewApiKey();

  String getForceUpgradeMinimumVersion();

  boolean isDebug();

  boolean setSessionKey(String sessionKey);

  String getPreviewConsoleKey();

  String getPatronId();

  String getPreviewLastJson();

  String getServerResetKey();

  String getSessionKey();

  float getLongpollDelay();

  String getShortSessionKey();

  float getLongpollThreshold();

  long nextRequestId();

  boolean getJpSecureConnection();

  String getJpServer();

  PropertyCode getJpSite();

  void setPreviewApiKey(String apiKey);

  void setPatronId(String patronId);

  void setPreviewLastJson(String json);

  void setPreviewConsoleKey(String consoleKey);

  void setServerResetKey(String serverResetKey);

  void setForceUpgradeMinimumVersion(String version);

  /**
   * Both longpoll values are set in one call; they are read back separately through
   * getLongpollDelay and getLongpollThreshold.
   */
  void setLongpoll(float delay, float threshold);

  void setJpServer(String jpServer);

  void setDebugEnabled(boolean debugEnabled);

  void setForceUpgradeRequired(boolean required);

  void setJpSecureConnection(boolean secure);

  /**
   * Sets the property code that getJpSite() later returns.
   */
  void setJpSite(PropertyCode jpSite);

  void resetServerFlags();

  void clearSessionKey();

  /** Forgets the session the server gave, as on logout. */
  default void clear() {
    // Only the session key is cleared; the patron id and every other setting stay.
    clearSessionKey();
  }

  /** Sets the signed-in user (the patron id); null on logout. */
  default void setUser(String patronId) {
    setPatronId(patronId);
  }
}
