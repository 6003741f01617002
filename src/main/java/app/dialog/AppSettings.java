/*
 * Declares the app-wide settings contract as paired getters and setters: boolean prompt flags for
 * Bluetooth, camera, location and push, a uuid and push token, a saved brightness float and a
 * location-services status. A read-only Bluetooth status sits beside them, and a last location fix
 * is read by getLastLocation, written through updateLocation (which reports a boolean) and cleared
 * with clearLocation.
 */
package app.dialog;

import location.LocationFix;

public interface AppSettings {
    boolean getPromptServiceBluetooth();

    void setPromptServiceBluetooth(boolean value);

    void setUuid(String uuid);

    void setPushToken(String pushToken);

    void setOrigBrightness(float brightness);

    void setPromptServiceCamera(boolean value);

    boolean getPromptServiceLocation();

    void setLocationServicesStatus(boolean enabled);

    void setPromptServicePush(boolean value);

    void clearLocation();

    String getPushToken();

    boolean getPromptServiceCamera();

    boolean getBluetoothStatus();

    void setPromptServiceLocation(boolean value);

    boolean getLocationServicesStatus();

    float getOrigBrightness();

    boolean getPromptServicePush();

    String getUuid();

    LocationFix getLastLocation();
    /**
     * The LocationFix passed here is the same type that getLastLocation returns.
     */
    boolean updateLocation(LocationFix location);
}
