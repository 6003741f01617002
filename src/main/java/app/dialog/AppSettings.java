package app.dialog;

import location.LocationFix;

/**
 * Settings are read and written through implementations, and this contract carries no persistence
 * rules of its own.
 */
public interface AppSettings {
    boolean isAnalyticsEnabled();

    void setDarkMode(boolean darkMode);

    void setLanguageCode(String languageCode);

    void setUserName(String userName);

    void setVolume(float volume);

    void setSoundEnabled(boolean isSoundEnabled);

    boolean isEnabled();

    void setEnabled(boolean value);

    void setVisible(boolean value);

    void resetDefaults();

    String getLocale();

    boolean isReady();

    boolean isOnline();

    void setOnline(boolean value);

    boolean isSignedIn();

    float getVolume();

    boolean isMuted();

    String getUserName();

    LocationFix getPermissionState();
    /**
     * The LocationFix passed here is the same type that getPermissionState returns.
     */
    boolean supportsFeature(LocationFix fix);
}
