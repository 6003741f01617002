/*
 * Provides a per-installation device id. It is read from AppSettings on first use; when none is
 * stored, the Platform creates one and it is saved back. The id is then cached in memory, along
 * with a cached six-character suffix of it.
 */
package app.runtime;

import app.dialog.AppSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdentity {
  public static final Companion Companion = new Companion(null);

  public final Platform platform;
  public final AppSettings settings;

  /**
   * Both caches start null and are filled lazily under the instance lock; deviceIdSuffix re-enters
   * that lock when it calls loadDeviceId.
   */
  public String deviceId;
  public String deviceIdSuffix;

  public DeviceIdentity(Platform platform, AppSettings settings) {
    Intrinsics.checkNotNullParameter(platform, "platform");
    Intrinsics.checkNotNullParameter(settings, "settings");
    this.platform = platform;
    this.settings = settings;
  }

  /** Last six characters of the device id, or an empty string if the id is shorter. */
  public final synchronized String deviceIdSuffix() {
    String scoped = deviceIdSuffix;
    if (scoped == null) {
      String raw = loadDeviceId();
      // A short id is not cached, so every call returns "" and goes back to loadDeviceId; a
      // 36-character id yields its characters at indices 30 to 35.
      if (raw.length() < 6) {
        return "";
      }
      int idx = raw.length() - 6;
      String value = raw.substring(idx);
      Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).substring(startIndex)");
      this.deviceIdSuffix = value;
      return value;
    }
    return scoped;
  }

  /** Reads the saved device id, creating and saving a new one when none is stored. */
  public final synchronized String loadDeviceId() {
    String scoped = deviceId;
    // An empty string counts as missing, both in memory and in settings.
    boolean empty = scoped == null || scoped.length() == 0;
    if (empty) {
      String saved = this.settings.getUuid();
      this.deviceId = saved;
      boolean savedEmpty = saved == null || saved.length() == 0;
      if (savedEmpty) {
        String created = this.deviceId = this.platform.createDeviceId();
        this.settings.setUuid(created);
      }
    }
    String result = this.deviceId;
    Intrinsics.checkNotNull(result);
    return result;
  }

  /** The device id, as loadDeviceId. */
  public final String get() {
    return loadDeviceId();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
