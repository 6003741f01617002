/*
 * Holds the fixed settings of one property: its code and API key, plus an optional SMS keyword,
 * URL scheme, splash colours and theme, and feature flags. The config-map constructor parses a
 * string-keyed map through the static helpers and calls the main constructor directly. The
 * code-and-key constructor goes through the mask bridge, which swaps defaults into the optional
 * arguments before calling the main constructor. The main constructor fills remaining gaps: a null
 * or blank SMS keyword or scheme becomes the property code, and missing splash colours get fixed
 * hex defaults. The getters only read final fields, and isTest compares the code with a literal.
 */
package com.calreren.sdk.property;

import com.calreren.sdk.ui.StatusBarTheme;

import property.PropertyCode;
import app.data.convert.Color2;
import app.shared.text.outline.StringBuilders;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JGOProperty {
    public final String propName;
    public final PropertyCode propertyCode;
    public final String apiKey;
    public final String smsKeyword;
    public final boolean previewApp;
    public final String websiteUrl;
    public final String fbAppId;
    public final Color2 splashLoaderBar;
    public final Color2 splashLoaderBackground;
    public final String navigationBarColor;
    public final StatusBarTheme splashStatusBarTheme;
    public final boolean beaconEnabled;
    public final boolean usbEnabled;
    public final String scheme;

    // Default-argument bridge: every set bit in mask replaces the matching argument with its default.
    public JGOProperty(PropertyCode propertyCode, String apiKey, String smsKeyword, boolean previewApp, String websiteUrl, String fbAppId, Color2 splashLoaderBar, Color2 splashLoaderBackground, String navigationBarColor, StatusBarTheme splashStatusBarTheme, boolean supportBeacon, boolean supportUSB, String propName, String scheme, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are never tested, so propertyCode and apiKey always pass through unchanged.
        // Bit 4 stands for smsKeyword, and each following bit doubles in argument order up to 8192
        // for scheme.
        this(propertyCode, apiKey, (mask & 4) != 0 ? null : smsKeyword, (mask & 8) != 0 ? false : previewApp, (mask & 16) != 0 ? null : websiteUrl, (mask & 32) != 0 ? null : fbAppId, (mask & 64) != 0 ? null : splashLoaderBar, (mask & 128) != 0 ? null : splashLoaderBackground, (mask & 256) != 0 ? null : navigationBarColor, (mask & 512) != 0 ? null : splashStatusBarTheme, (mask & 1024) != 0 ? false : supportBeacon, (mask & 2048) == 0 ? supportUSB : false, (mask & 4096) != 0 ? null : propName, (mask & 8192) != 0 ? null : scheme);
    }

    /**
     * Reads the keys overrideSmsKeyword, isPreviewApp, websiteUrl, fbAppId, splashLoaderBar,
     * splashLoaderBackground, navigationBarColor, splashStatusBarTheme, supportBeacon, supportUSB,
     * propName and scheme, plus apiKey. A missing optional key yields null or false. Arguments run
     * left to right, so a null propCode throws before the config map is touched.
     */
    public JGOProperty(String propCode, Map<String, String> config) {
        this(new PropertyCode(requireCode(propCode, "propCode")), requireApiKey(config), config.get("overrideSmsKeyword"), parseFlag(config.get("isPreviewApp")), config.get("websiteUrl"), config.get("fbAppId"), parseColorOrDefault(config.get("splashLoaderBar"), "#0067c0"),
                parseColor(config.get("splashLoaderBackground")), config.get("navigationBarColor"), parseTheme(config.get("splashStatusBarTheme")), parseFlag(config.get("supportBeacon")), parseFlag(config.get("supportUSB")), config.get("propName"), config.get("scheme"));
    }

    public JGOProperty(String propertyCode, String apiKey) {
        // 16380 is 4+8+...+8192, the sum of every optional bit, so each optional argument takes
        // its default; the nulls and falses written here are ignored.
        this(new PropertyCode(requireCode(propertyCode, "propertyCode")), requireCode(apiKey, "apiKey"), null, false, null, null, null, null, null, null, false, false, null, null, 16380, null);
    }

    public JGOProperty(PropertyCode propertyCode, String apiKey, String smsKeyword, boolean previewApp, String websiteUrl, String fbAppId, Color2 splashLoaderBar, Color2 splashLoaderBackground, String navigationBarColor, StatusBarTheme splashStatusBarTheme, boolean supportBeacon, boolean supportUSB, String propName, String scheme) {
        String keyword;
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.propertyCode = propertyCode;
        this.apiKey = apiKey;
        this.previewApp = previewApp;
        this.websiteUrl = websiteUrl;
        this.fbAppId = fbAppId;
        this.navigationBarColor = navigationBarColor;
        this.splashStatusBarTheme = splashStatusBarTheme;
        this.beaconEnabled = supportBeacon;
        this.usbEnabled = supportUSB;
        this.propName = propName;
        // Only a non-blank API key lets construction finish. A key of only spaces falls through to
        // the IllegalArgumentException at the end, and a null key already failed the check above.
        boolean valid = false;
        if (!StringsKt.isBlank(this.apiKey)) {
            valid = true;
        }
        if (valid) {
            // A null or blank keyword falls back to the property code's code field; for example a
            // keyword of spaces on code abc yields abc.
            if (smsKeyword != null) {
                if (StringsKt.isBlank(smsKeyword)) {
                    smsKeyword = null;
                }
                if (smsKeyword == null) {
                    smsKeyword = this.propertyCode.code;
                }
                keyword = smsKeyword;
            } else {
                keyword = this.propertyCode.code;
            }
            this.smsKeyword = keyword;
            // The scheme uses the same fallback: null or blank gives the property code.
            if (scheme != null) {
                if (StringsKt.isBlank(scheme)) {
                    scheme = null;
                }
                if (scheme == null) {
                    scheme = this.propertyCode.code;
                }
                this.scheme = scheme;
            } else {
                this.scheme = this.propertyCode.code;
            }
            // Missing colours get fixed defaults; the bar's default is the same hex the config
            // constructor passes.
            this.splashLoaderBar = splashLoaderBar == null ? new Color2("#0067c0") : splashLoaderBar;
            this.splashLoaderBackground = splashLoaderBackground == null ? new Color2("#939393") : splashLoaderBackground;
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }
    
    /**
     * Throws through Kotlin's parameter check when code is null, naming property in the message;
     * otherwise returns code unchanged.
     */
    private static String requireCode(String code, String property) {
        Intrinsics.checkNotNullParameter(code, property);
        return code;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getFbAppId() {
        return this.fbAppId;
    }

    public final String getNavigationBarColor() {
        return this.navigationBarColor;
    }

    public final String getPropName() {
        return this.propName;
    }

    public final PropertyCode getPropertyCode() {
        return this.propertyCode;
    }

    public final String getPropertyWebsiteUrl() {
        return this.websiteUrl;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final String getSmsKeyword() {
        return this.smsKeyword;
    }

    public final Color2 getSplashLoaderBackground() {
        return this.splashLoaderBackground;
    }

    public final Color2 getSplashLoaderBar() {
        return this.splashLoaderBar;
    }

    public final StatusBarTheme getSplashStatusBarTheme() {
        return this.splashStatusBarTheme;
    }

    public final boolean getSupportBeacon() {
        return this.beaconEnabled;
    }

    public final boolean getSupportUSB() {
        return this.usbEnabled;
    }

    public final boolean isPreviewApp() {
        return this.previewApp;
    }

    /**
     * True only for a code exactly equal to test, letter case included.
     */
    public final boolean isTest() {
        return Intrinsics.areEqual("test", this.propertyCode.code);
    }

    public final boolean supportBeacon() {
        return this.beaconEnabled;
    }

    public final boolean supportUSB() {
        return this.usbEnabled;
    }

    @Override
    public String toString() {
        // Includes only the code, preview flag, website URL and fbAppId; the API key is not
        // printed.
        StringBuilder append = StringBuilders.create("property(").append(this.propertyCode).append(") isPreviewApp=").append(this.previewApp).append(", websiteURL=").append(this.websiteUrl).append(" fbAppId=");
        append.append(this.fbAppId);
        return append.toString();
    }

    /**
     * A missing apiKey entry throws here. A present but blank value passes this method and fails
     * the requirement in the main constructor instead.
     */
    private static String requireApiKey(Map<String, String> configuration) {
        Intrinsics.checkNotNullParameter(configuration, "config");
        String apiKey = configuration.get("apiKey");
        if (apiKey != null) {
            return apiKey;
        }
        throw new IllegalArgumentException("API key must not be blank");
    }

    private static boolean parseFlag(String value) {
        // Null gives false. Otherwise Boolean.parseBoolean decides, which is true only for the
        // word true in any letter case, so yes or 1 count as false.
        return value != null && Boolean.parseBoolean(value);
    }

    private static Color2 parseColor(String value) {
        return Color2.Companion.parse(value);
    }

    private static Color2 parseColorOrDefault(String value, String fallbackHex) {
        // When parse yields null, a new colour built from fallbackHex is used instead.
        Color2 parsed = parseColor(value);
        return parsed != null ? parsed : new Color2(fallbackHex);
    }

    private static StatusBarTheme parseTheme(String value) {
        // A null value gives null without the lookup.
        return value != null ? StatusBarTheme.Companion.fromNameOrNull(value) : null;
    }
}
