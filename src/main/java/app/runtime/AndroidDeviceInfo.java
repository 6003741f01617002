/*
 * Supplies the Platform facts about the running Android app and device. The fixed SDK strings and
 * the Build values are captured once in the constructor. Package info, label, debug flag, test
 * harness and camera support are read from the Application on each call. getDeviceId derives a
 * per-app hashed identifier and has two fallbacks. The carrier, MAC and network values come from
 * the connectivity field, which stays null until something assigns it.
 */
package app.runtime;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import app.scene.NetworkConfig;
import com.calreren.sdk.android.JGOAndroidNetworkConnectivity;
import com.calreren.sdk.network.JGONetworkInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import kotlin.text.StringsKt;

public final class AndroidDeviceInfo implements Platform {
    public static final DeviceInfoFactory Companion = new DeviceInfoFactory(null);

    public final Application appContext;

    @Override
    public String getAppPackageName() {
        String packageName = this.appContext.getPackageName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "appContext.packageName");
        return packageName;
    }

    @Override
    public String getDeviceId() {
        // First choice is the identifier from the SDK's connectivity helper; a null or blank value
        // falls through to the Android ID path below.
        String fingerprint = JGOAndroidNetworkConnectivity.Companion.getDeviceIdentifier(this.appContext);
        String androidId = null;
        String suffix;

        boolean hasFingerprint = false;
        Locale locale;

        if (fingerprint != null) {
            CharSequence charSequence = (CharSequence) fingerprint;
            if (!StringsKt.isBlank(charSequence)) {
                hasFingerprint = true;
            }
            if (hasFingerprint) {
                locale = Locale.US;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                // Lowercasing with Locale.US keeps the text the same whatever the device language.
                // Appending the package name gives each app on the same device a different id.
                suffix = fingerprint.toLowerCase(locale);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suffix, "(this as java.lang.String).toLowerCase(locale)");
                fingerprint = suffix + this.appContext.getPackageName();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fingerprint, "origStr");

                MessageDigest digest;
                try {
                    // A missing algorithm is rethrown as an unchecked RuntimeException, so callers
                    // never see a checked exception.
                    digest = MessageDigest.getInstance("MD5");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digest, "java.security.MessageDigest.getInstance(\"MD5\")");
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }

                byte[] bytes = fingerprint.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                digest.update(bytes);
                // An MD5 digest is 16 bytes, so the result is always 32 lowercase hex characters.
                byte[] hashBytes = digest.digest();
                StringBuilder builder = new StringBuilder();
                int length = hashBytes.length;

                for (int index = 0; index < length; ++index) {
                    byte b = hashBytes[index];
                    // b & 255 turns the signed byte into 0..255 before formatting, and %02x pads
                    // it to two digits: byte -1 becomes "ff" and byte 10 becomes "0a".
                    String hexStr = String.format(Locale.US, "%02x", Arrays.copyOf(new Object[]{Integer.valueOf(b & 255)}, 1));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hexStr, "java.lang.String.format(locale, format, *args)");
                    builder.append(hexStr);
                }

                suffix = builder.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suffix, "hexString.toString()");
                return suffix;
            }
        }

        // Second choice is the secure Android ID; with no content resolver it stays null and the
        // code falls through to the random id.
        ContentResolver contentResolver = this.appContext.getContentResolver();

        if (contentResolver != null) {
            androidId = Settings.Secure.getString(contentResolver, "android_id");
        }

        // One fixed Android ID value is treated like a missing one and rejected along with null.
        boolean validAndroidId = androidId != null && !"9774d56d682e549c".equals(androidId);

        if (!validAndroidId) {
            // Last resort is a fresh random UUID, so without either source each call returns a
            // different id and callers cannot rely on it staying the same.
            UUID uuid = UUID.randomUUID();
            fingerprint = uuid.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fingerprint, "UUID.randomUUID().toString()");
            return fingerprint;
        } else {
            // The package name is appended to the Android ID without lowercasing and hashed as in
            // the first branch, which gives a 32-character hex id.
            fingerprint = androidId + this.appContext.getPackageName();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fingerprint, "origStr");

            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digest, "java.security.MessageDigest.getInstance(\"MD5\")");
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            }

            byte[] bytes = fingerprint.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            digest.update(bytes);
            byte[] hashBytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            int length = hashBytes.length;

            for (int index = 0; index < length; ++index) {
                byte b = hashBytes[index];
                String hexStr = String.format(Locale.US, "%02x", Arrays.copyOf(new Object[]{Integer.valueOf(b & 255)}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hexStr, "java.lang.String.format(locale, format, *args)");
                builder.append(hexStr);
            }

            suffix = builder.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suffix, "hexString.toString()");
            return suffix;
        }
    }

    @Override
    public String getOsVersion() {
        return this.osVersion;
    }

    @Override
    public String getSdkVersionFull() {
        return this.sdkVersionFull;
    }

    @Override
    public String getSdkVersionName() {
        return this.sdkVersionName;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public String getDeviceInfo() {
        return this.deviceDescription;
    }

    @Override
    public boolean isEmulator() {
        // Returns false unconditionally; no emulator check is made.
        return false;
    }

    public final String osVersion;
    public final String model;
    public final String platformName;
    public final String sdkVersion;
    public final String sdkVersionFull;
    public final String sdkVersionName;
    public final String deviceDescription;

    /**
     * Captures the model, the OS release and the fixed SDK strings once. The description joins
     * brand, model, API level and release, for example Brand:b/Model:m/OS:30/Release:11.
     */
    public AndroidDeviceInfo(Application appContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
        this.platformName = "Android";
        this.sdkVersionFull = "3.2.210423";
        this.sdkVersion = "3.2";
        this.sdkVersionName = "3.2.0";
        this.model = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        StringBuilder builder = new StringBuilder();
        builder.append("Brand:");
        builder.append(Build.BRAND);
        builder.append("/Model:");
        builder.append(this.model);
        builder.append("/OS:");
        builder.append(Build.VERSION.SDK_INT);
        builder.append("/Release:");
        builder.append(this.osVersion);
        this.deviceDescription = builder.toString();
    }

    @Override
    public String getName() {
        return this.platformName;
    }

    @Override
    public String getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * The connectivity source for carrier, MAC address and network details; AppComponent sets it
     * once it has built the connectivity monitor. Until then those values are empty.
     */
    public NetworkConfig connectivity;

    @Override
    public String getAppVersion() {
        // Returns null when the package lookup fails.
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : null;
    }

    @Override
    public String getBuildNumber() {
        PackageInfo info = packageInfo();
        // versionCode is turned into text; a failed lookup gives an empty string rather than null,
        // unlike getAppVersion.
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    @Override
    public String appName() {
        // String.valueOf turns the CharSequence label from the package manager into a String.
        return String.valueOf(this.appContext.getApplicationInfo().loadLabel(this.appContext.getPackageManager()));
    }

    @Override
    public boolean isDebug() {
        // Tests the debuggable bit of the installed application's flags, so the answer comes from
        // the build, not from code.
        return (this.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isTest() {
        // Static system query, so the application context plays no part in the answer.
        return ActivityManager.isRunningInTestHarness();
    }

    @Override
    public boolean isCardScanSupported() {
        // True when the device declares any camera at all.
        return this.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    @Override
    public String carrierInfo() {
        // The field is read once into a local, so a reassignment cannot change it between the null
        // check and the call. With no config, or a null value, the result is an empty string.
        NetworkConfig config = this.connectivity;
        String info = config != null ? config.getBaseUrl() : null;
        return info != null ? info : "";
    }

    @Override
    public String macAddress() {
        NetworkConfig config = this.connectivity;
        // Unlike carrierInfo, this returns null when no config is set.
        return config != null ? config.getUserAgent() : null;
    }

    @Override
    public JGONetworkInfo networkInfo() {
        NetworkConfig config = this.connectivity;
        return config != null ? config.getNetworkInfo() : null;
    }

    /**
     * Flags 0 requests only the basic package info; a NameNotFoundException becomes null, which
     * both version getters handle.
     */
    private PackageInfo packageInfo() {
        try {
            return this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static final class DeviceInfoFactory {
        /**
         * The marker argument is ignored and the class holds no state.
         */
        public DeviceInfoFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
