/*
 * Describes the device, OS and host-app facts that shared code reads, as plain getters plus
 * default methods. Each default method forwards one alternative name to a getter without changing
 * the value, so an implementation supplies only the abstract getters, and overriding a getter
 * changes both of its names.
 */
package app.runtime;

import com.calreren.sdk.network.JGONetworkInfo;

/**
 * What the shared code reads about the device, the operating system and the host app. Kotlin
 * callers use both the property and the call forms (appVersion and appVersion()), so both are
 * here; the short forms return the same values as the getters.
 */
public interface Platform {
    /** The platform's name, "Android". */
    String getName();

    String getAppPackageName();

    /** A device id built from the device (an MD5 hash), or a random one when none can be read. */
    String getDeviceId();

    String getOsVersion();

    String getSdkVersion();

    String getSdkVersionFull();

    /**
     * Of the three SDK version forms, this one backs version(), and getSdkVersionFull backs
     * getBuildVersion().
     */
    String getSdkVersionName();

    String getModel();

    /** "Brand:X/Model:Y/OS:30/Release:11". */
    String getDeviceInfo();

    boolean isEmulator();

    /** The host app's version name, or null when the package manager does not know it. */
    String getAppVersion();

    /** The host app's version code. */
    String getBuildNumber();

    /** The host app's label. */
    String appName();

    /** True when the host app is a debuggable build. */
    boolean isDebug();

    /** True when the app runs in a test harness. */
    boolean isTest();

    /** True when the device has a camera to scan cards with. */
    boolean isCardScanSupported();

    /** "operator/countryIso/operatorCode", or empty without a telephony operator. */
    String carrierInfo();

    String macAddress();

    /** The last connectivity snapshot, or null before the first one arrived. */
    JGONetworkInfo networkInfo();

    /** A new device id; the caller saves it. */
    default String createDeviceId() {
        // The default only forwards to getDeviceId, so whether the result differs from one call to
        // the next depends on that getter.
        return getDeviceId();
    }

    default String appVersion() {
        return getAppVersion();
    }

    /** The SDK's version, the one scripts compare against. */
    default String version() {
        return getSdkVersionName();
    }

    default String getOsName() {
        return getName();
    }

    default String getDeviceModel() {
        return getModel();
    }

    /** The operating system's version. */
    default String getPlatformVersion() {
        return getOsVersion();
    }

    /** The SDK's full build version. */
    default String getBuildVersion() {
        return getSdkVersionFull();
    }
}
