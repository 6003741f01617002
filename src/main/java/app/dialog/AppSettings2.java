/*
 * Keeps an in-memory copy of app settings for whichever property the property manager reports as
 * active, backed by one preference store per property. Most getters call loadPrefs first.
 * loadPrefs compares the active property code with the one held in currentPrefs; on first use or a
 * mismatch it opens that property's store and rereads every cached field, so switching property
 * swaps the whole cache at once. Many setters write one key through saveValue and also set the
 * field, most inside a lock on this object. Others change only the field and leave persistence to
 * saveAll, which copies the cached fields back into the store they were loaded from. Location
 * values are written as a group by saveLocation.
 */
package app.dialog;

import app.data.convert.Base64Codec;
import location.LocationFix;
import property.PropertyCode;
import app.runtime.TimeSource;
import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.ui.StatusBarTheme;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Implements SettingsEditor over public fields that act as the cache. loadPrefs fills them, and
 * setters or saveAll push them back. synchronized(this) blocks guard the reload and many of the
 * writes, so a reload and a write on this object do not interleave.
 */
public final class AppSettings2 implements SettingsEditor {
    public JGOContentId startContentId;
    public JGOSceneId homeTemplateId;
    public JGOContentId homeContentId;
    public String previewApiKey;
    public String previewLastJson;
    public String previewConsoleKey;
    public JGOSceneId pushSceneId;
    public JGOContentId pushContentId;
    public String pushSmsKeyword;
    public String gaPropertyId;
    public boolean promptServiceLocation;
    public boolean promptServicePush;
    public boolean promptServiceCamera;
    public boolean promptServiceBluetooth;
    public String beaconRegions;
    /**
     * Set only through setOrigBrightness or a reload. It is stored under orig_brightness by
     * saveAll, and is zero when the store has no value.
     */
    public float origBrightness;
    public String wiEmailUsername;
    public int wiLastNotification;
    public boolean riversHasSentFloodlights;
    public String extraData;
    public String name;
    public String sessionKey;
    public String pushToken;
    public String uuid;
    /**
     * Holds the property code and store that the cached fields came from. It is null until the
     * first loadPrefs, and it is compared with the active property on every loadPrefs to decide
     * whether to reload.
     */
    public PropertyPrefs currentPrefs;
    public PropertyCode jpSite;
    public String jpServer;
    public boolean jpDebug;
    public boolean debugEnabled;
    public boolean forceUpgradeRequired;
    public String forceUpgradeMinimumVersion;
    public String patronId;
    public String serverResetKey;
    public String versionInstalled;
    public String sceneStack;
    /**
     * Holds the value of timeSource.elapsedRealtime() captured by markPaused. clearWhenPaused and
     * clearSession reset it to zero, and it is also zero after a reload from a store without
     * when_paused.
     */
    public long whenPaused;
    /**
     * Counter handed out by nextRequestId. Each increment is persisted immediately under
     * request_id.
     */
    public long requestId;
    public int returnTimeoutId;
    public boolean returnTimeoutShouldResetWebview;
    public StatusBarTheme statusBarTheme;
    public String contentProperty;
    public String appId;
    /**
     * Null means no override. loadPrefs maps both a missing value and a stored zero to null.
     */
    public Integer overrideAppId;
    public JGOSceneId startTemplateId;
    public final TimeSource timeSource;
    public final JGOPropertyManager propertyManager;
    public final PreferenceStoreFactory prefsProvider;
    public final Base64Codec base64;
    public final boolean debugBuild;
    public boolean wasConnected;
    public boolean jpSecureConnection;
    /**
     * Last accepted fix. updateLocation replaces it only with a fix that has a larger timestamp.
     * getLastLocation treats a timestamp of zero or less as no fix at all.
     */
    public LocationFix location;
    public boolean locationServicesStatus;
    public boolean bluetoothStatus;
    /**
     * Both long-poll values are set together through setLongpoll. The defaults of 30 and 2 are
     * used when the store lacks them.
     */
    public float longpollThreshold;
    public float longpollDelay;
    /**
     * -1 is the starting value and also the fallback loadPrefs uses when in_beacon_id is missing.
     */
    public int inBeaconId;

    public AppSettings2(TimeSource timeSource, JGOPropertyManager propertyManager, PreferenceStoreFactory prefsProvider, Base64Codec base64, boolean debugBuild) {
        this.timeSource = timeSource;
        this.propertyManager = propertyManager;
        this.prefsProvider = prefsProvider;
        this.base64 = base64;
        this.debugBuild = debugBuild;
        // Apart from location, these starting values match the fallbacks loadPrefs uses for
        // missing keys (true, 30, 2 and -1). So a field read before the first load agrees with one
        // loaded from an empty store.
        this.wasConnected = true;
        this.jpSecureConnection = true;
        this.location = LocationFix.UNKNOWN_FIX;
        this.locationServicesStatus = true;
        this.bluetoothStatus = true;
        this.longpollThreshold = 30.0f;
        this.longpollDelay = 2.0f;
        this.inBeaconId = -1;
    }

    /**
     * Like most getters here, it calls loadPrefs before reading the field. The value returned
     * therefore belongs to the property that is active at the moment of the call, after any reload
     * that a property switch requires.
     */
    @Override // app.dialog.SettingsEditor
    public String getContentProperty() {
        loadPrefs();
        return this.contentProperty;
    }

    /**
     * Returns the field without loadPrefs, and loadPrefs never reads prompt_service_bluetooth. The
     * result is therefore what setPromptServiceBluetooth last set on this instance, or false
     * initially.
     */
    @Override // app.dialog.SettingsEditor
    public boolean getPromptServiceBluetooth() {
        return this.promptServiceBluetooth;
    }

    @Override // app.dialog.SettingsEditor
    public boolean updateLocation(LocationFix location) {
        this.locationServicesStatus = true;
        // Only a newer fix replaces the stored one.
        if (location.timestamp <= this.location.timestamp) {
            return false;
        }
        this.location = location;
        saveLocation();
        return true;
    }

    @Override // app.dialog.SettingsEditor
    public void setUuid(String uuid) {
        synchronized (this) {
            saveValue("uuid", new PropertyValue.StringValue(uuid));
            this.uuid = uuid;
        }
    }

    @Override // app.dialog.SettingsEditor
    public void setJpDebug(boolean jpDebug) {
        this.jpDebug = jpDebug;
    }

    @Override // app.dialog.SettingsEditor
    public JGOContentId getHomeContentId() {
        loadPrefs();
        return this.homeContentId;
    }

    @Override // app.dialog.SettingsEditor
    public long nextRequestId() {
        long current;
        synchronized (this) {
            loadPrefs();
            current = this.requestId;
            long next = 1L + current;
            saveValue("request_id", new PropertyValue.LongValue(next));
            this.requestId = next;
        }
        return current;
    }

    @Override // app.dialog.SettingsEditor
    public void setPromptServicePush(boolean value) {
        synchronized (this) {
            saveValue("prompt_service_push", new PropertyValue.BooleanValue(value));
            this.promptServicePush = value;
        }
    }

    @Override // app.dialog.SettingsEditor
    public void setPromptServiceCamera(boolean value) {
        synchronized (this) {
            saveValue("prompt_service_camera", new PropertyValue.BooleanValue(value));
            this.promptServiceCamera = value;
        }
    }

    @Override // app.dialog.SettingsEditor
    public LocationFix getLastLocation() {
        loadPrefs();
        LocationFix fix = this.location;
        // A fix without a timestamp means no location is known.
        if (fix.timestamp > 0L) {
            return fix;
        }
        return null;
    }

    @Override // app.dialog.SettingsEditor
    public boolean getJpDebug() {
        loadPrefs();
        return this.jpDebug;
    }

    @Override // app.dialog.SettingsEditor
    public void saveAll() {
        synchronized (this) {
            // A LinkedHashMap keeps the keys in insertion order. If a key is put twice, the later
            // value replaces the earlier one.
            Map map = new LinkedHashMap<>();
            map.put("server_reset_key", new PropertyValue.StringValue(this.serverResetKey));
            map.put("force_upgrade_minimum_version", new PropertyValue.StringValue(this.forceUpgradeMinimumVersion));
            map.put("x-calreren-patron-id", new PropertyValue.StringValue(this.patronId));
            map.put("debug_enabled", new PropertyValue.BooleanValue(this.debugEnabled));
            map.put("force_upgrade_required", new PropertyValue.BooleanValue(this.forceUpgradeRequired));
            map.put("version_installed", new PropertyValue.StringValue(this.versionInstalled));
            map.put("when_paused", new PropertyValue.LongValue(this.whenPaused));
            map.put("request_id", new PropertyValue.LongValue(this.requestId));
            map.put("content_property", new PropertyValue.StringValue(this.contentProperty));
            map.put("appId", new PropertyValue.StringValue(this.appId));
            map.put("overrideAppId", new PropertyValue.IntValue(this.overrideAppId));
            JGOSceneId homeTemplate = this.homeTemplateId;
            map.put("homeTemplateId", new PropertyValue.StringValue(homeTemplate != null ? homeTemplate.value : null));
            JGOContentId homeContent = this.homeContentId;
            map.put("homeContentId", new PropertyValue.StringValue(homeContent != null ? homeContent.value : null));
            StatusBarTheme theme = this.statusBarTheme;
            map.put("statusBarTheme", new PropertyValue.StringValue(theme != null ? theme.name() : null));
            JGOSceneId startTemplate = this.startTemplateId;
            map.put("startTemplateId", new PropertyValue.StringValue(startTemplate != null ? startTemplate.value : null));
            JGOContentId startContent = this.startContentId;
            map.put("startContentId", new PropertyValue.StringValue(startContent != null ? startContent.value : null));
            map.put("preview_apikey", new PropertyValue.StringValue(this.previewApiKey));
            map.put("preview_consoleKey", new PropertyValue.StringValue(this.previewConsoleKey));
            map.put("preview_lastjson", new PropertyValue.StringValue(this.previewLastJson));
            map.put("name", new PropertyValue.StringValue(this.name));
            map.put("session_key", new PropertyValue.StringValue(this.sessionKey));
            map.put("push_token", new PropertyValue.StringValue(this.pushToken));
            map.put("uuid", new PropertyValue.StringValue(this.uuid));
            map.put("was_connected", new PropertyValue.BooleanValue(this.wasConnected));
            // The site is stored as its code string. loadPrefs turns it back into a PropertyCode,
            // falling back to the active property when the string is missing or blank.
            PropertyCode site = this.jpSite;
            map.put("jp_site", new PropertyValue.StringValue(site != null ? site.code : null));
            map.put("jp_server", new PropertyValue.StringValue(this.jpServer));
            map.put("jp_secure_connection", new PropertyValue.BooleanValue(this.jpSecureConnection));
            map.put("jp_debug", new PropertyValue.BooleanValue(this.jpDebug));
            map.put("ga_propertyId", new PropertyValue.StringValue(this.gaPropertyId));
            map.put("longpoll_threshold", new PropertyValue.FloatValue(this.longpollThreshold));
            map.put("longpoll_delay", new PropertyValue.FloatValue(this.longpollDelay));
            map.put("wi_email_username", new PropertyValue.StringValue(this.wiEmailUsername));
            map.put("prompt_service_camera", new PropertyValue.BooleanValue(this.promptServiceCamera));
            map.put("prompt_service_push", new PropertyValue.BooleanValue(this.promptServicePush));
            map.put("prompt_service_location", new PropertyValue.BooleanValue(this.promptServiceLocation));
            map.put("beacon_regions", new PropertyValue.StringValue(this.beaconRegions));
            map.put("in_beacon_id", new PropertyValue.IntValue(this.inBeaconId));
            // The fix is flattened into the same keys that saveLocation writes, plus the two
            // strings derived from the fix.
            map.put("gps_latitude", new PropertyValue.FloatValue(this.location.latitude));
            map.put("gps_longtiude", new PropertyValue.FloatValue(this.location.longitude));
            map.put("gps_altitude", new PropertyValue.FloatValue(this.location.altitude));
            map.put("gps_accuracy", new PropertyValue.FloatValue(this.location.accuracy));
            map.put("gps_speed", new PropertyValue.FloatValue(this.location.speed));
            map.put("gps_bearing", new PropertyValue.FloatValue(this.location.bearing));
            map.put("gps_timestamp", new PropertyValue.LongValue(this.location.timestamp));
            map.put("gps_provider", new PropertyValue.StringValue(this.location.provider));
            map.put("location_string", new PropertyValue.StringValue(this.location.toLatLngStringOrNull()));
            map.put("location_extra", new PropertyValue.StringValue(this.location.toPathStringOrNull()));
            map.put("location_services_status", new PropertyValue.BooleanValue(this.locationServicesStatus));
            map.put("bluetooth_status", new PropertyValue.BooleanValue(this.bluetoothStatus));
            map.put("orig_brightness", new PropertyValue.FloatValue(this.origBrightness));
            map.put("wi_email_username", new PropertyValue.StringValue(this.wiEmailUsername));
            map.put("wi_last_notification", new PropertyValue.IntValue(this.wiLastNotification));
            map.put("rivers_has_sent_floodlights", new PropertyValue.BooleanValue(this.riversHasSentFloodlights));
            map.put("extra_data", new PropertyValue.StringValue(this.extraData));
            map.put("scene_stack", new PropertyValue.StringValue(this.sceneStack));
            // The cached fields are written to the store they were loaded from, held in currentPrefs.
            PropertyPrefs loaded = this.currentPrefs;
            // Before the first load currentPrefs is null. In that case the store for the property
            // active at this moment is used instead.
            PreferenceStore target = loaded != null ? loaded.prefs : this.prefsProvider.forProperty(this.propertyManager.getActivePropertyCode());
            target.putAll(map);
        }
    }

    @Override // app.dialog.SettingsEditor
    public void setPreviewConsoleKey(String consoleKey) {
        synchronized (this) {
            saveValue("preview_consoleKey", new PropertyValue.StringValue(consoleKey));
            this.previewConsoleKey = consoleKey;
        }
    }

    @Override // app.dialog.SettingsEditor
    public float getOrigBrightness() {
        return this.origBrightness;
    }

    @Override // app.dialog.SettingsEditor
    public boolean getReturnTimeoutShouldResetWebview() {
        loadPrefs();
        return this.returnTimeoutShouldResetWebview;
    }

    @Override // app.dialog.SettingsEditor
    public String getForceUpgradeMinimumVersion() {
        loadPrefs();
        return this.forceUpgradeMinimumVersion;
    }

    @Override // app.dialog.SettingsEditor
    public void setStatusBarTheme(StatusBarTheme theme) {
        this.statusBarTheme = theme;
        saveValue("statusBarTheme", new PropertyValue.StringValue(theme != null ? theme.name() : null));
    }

    @Override // app.dialog.SettingsEditor
    public float getLongpollThreshold() {
        loadPrefs();
        return this.longpollThreshold;
    }

    @Override // app.dialog.SettingsEditor
    public void setReturnTimeoutShouldResetWebview(boolean value) {
        synchronized (this) {
            saveValue("returnTimeoutShouldResetWebview", new PropertyValue.BooleanValue(value));
            this.returnTimeoutShouldResetWebview = value;
        }
    }

    @Override // app.dialog.SettingsEditor
    public String getPreviewLastJson() {
        loadPrefs();
        return this.previewLastJson;
    }

    @Override // app.dialog.SettingsEditor
    public boolean setSessionKey(String sessionKey) {
        // StringsKt.equals with ignoreCase false compares case-sensitively and treats two nulls as
        // equal. Setting the same key again therefore returns false and skips the store write.
        boolean changed = !StringsKt.equals(this.sessionKey, sessionKey, false);
        // The field is assigned after loadPrefs runs, so a reload caused by a property change
        // cannot overwrite it, and the new key is written to the active property's store.
        if (changed) {
            PreferenceStore prefs = loadPrefs().prefs;
            prefs.putAll(MapsKt.mapOf(new Pair<>("session_key", new PropertyValue.StringValue(sessionKey))));
        }
        this.sessionKey = sessionKey;
        return changed;
    }

    @Override // app.dialog.SettingsEditor
    public void markPaused() {
        this.whenPaused = this.timeSource.elapsedRealtime();
    }

    @Override // app.dialog.SettingsEditor
    public String getServerResetKey() {
        loadPrefs();
        return this.serverResetKey;
    }

    @Override // app.dialog.SettingsEditor
    public boolean getPromptServicePush() {
        return this.promptServicePush;
    }

    @Override // app.dialog.SettingsEditor
    public void setSceneStack(String sceneStack) {
        this.sceneStack = sceneStack;
    }

    @Override // app.dialog.SettingsEditor
    public void clearLocation() {
        synchronized (this) {
            this.location = LocationFix.UNKNOWN_FIX;
            this.locationServicesStatus = false;
            saveLocation();
        }
    }

    @Override // app.dialog.SettingsEditor
    public void setAppId(String appId) {
        synchronized (this) {
            saveValue("appId", new PropertyValue.StringValue(appId));
            this.appId = appId;
        }
    }

    /**
     * Writes one key to the active property's store as a single-entry map. Because loadPrefs runs
     * here, a pending property switch reloads all fields before the write. This is why callers
     * assign their own field after calling this.
     */
    public final void saveValue(String key, PropertyValue value) {
        Map map = MapsKt.mapOf(new Pair<>(key, value));
        loadPrefs().prefs.putAll(map);
    }

    @Override // app.dialog.SettingsEditor
    public float getLongpollDelay() {
        loadPrefs();
        return this.longpollDelay;
    }

    /** Returns the preferences of the active property, reloading every cached value when the property changed. */
    public final PropertyPrefs loadPrefs() {
        PropertyPrefs current;
        synchronized (this) {
            PropertyCode activePropertyCode = this.propertyManager.getActivePropertyCode();
            current = this.currentPrefs;
            // Reloads on the first call, when there is no cache yet, or when the active property
            // code differs from the cached one. Otherwise the cached pair is returned with no
            // store access. The pair is returned whether or not a reload happened.
            if (current == null || !Intrinsics.areEqual(current.property, activePropertyCode)) {
                PreferenceStore prefs = this.prefsProvider.forProperty(activePropertyCode);
                this.serverResetKey = prefs.getString("server_reset_key");
                this.patronId = prefs.getString("x-calreren-patron-id");
                this.forceUpgradeMinimumVersion = prefs.getString("force_upgrade_minimum_version");
                Boolean debugEnabledValue = prefs.getBoolean("debug_enabled");
                // Missing boolean and number keys fall back to fixed defaults. Most booleans
                // default to false, while was_connected, jp_secure_connection,
                // location_services_status and bluetooth_status default to true, and jp_debug
                // follows debugBuild.
                this.debugEnabled = debugEnabledValue != null ? debugEnabledValue.booleanValue() : false;
                Boolean forceUpgradeValue = prefs.getBoolean("force_upgrade_required");
                this.forceUpgradeRequired = forceUpgradeValue != null ? forceUpgradeValue.booleanValue() : false;
                this.versionInstalled = prefs.getString("version_installed");
                this.sceneStack = prefs.getString("scene_stack");
                Integer returnTimeoutValue = prefs.getInt("returnTimeoutId");
                this.returnTimeoutId = returnTimeoutValue != null ? returnTimeoutValue.intValue() : 0;
                Boolean resetWebviewValue = prefs.getBoolean("returnTimeoutShouldResetWebview");
                this.returnTimeoutShouldResetWebview = resetWebviewValue != null ? resetWebviewValue.booleanValue() : false;
                Long whenPausedValue = prefs.getLong("when_paused");
                this.whenPaused = whenPausedValue != null ? whenPausedValue.longValue() : 0L;
                this.contentProperty = prefs.getString("content_property");
                this.appId = prefs.getString("appId");
                Integer overrideAppIdValue = prefs.getInt("overrideAppId");
                // A stored zero means no override.
                this.overrideAppId = overrideAppIdValue == null || overrideAppIdValue.intValue() == 0 ? null : overrideAppIdValue;
                JGOSceneId.Companion sceneIds = JGOSceneId.Companion;
                this.startTemplateId = sceneIds.parseOrNull(prefs.getString("startTemplateId"));
                JGOContentId.Companion contentIds = JGOContentId.Companion;
                this.startContentId = contentIds.parseOrNull(prefs.getString("startContentId"));
                this.homeTemplateId = sceneIds.parseOrNull(prefs.getString("homeTemplateId"));
                this.homeContentId = contentIds.parseOrNull(prefs.getString("homeContentId"));
                Long requestIdValue = prefs.getLong("request_id");
                this.requestId = requestIdValue != null ? requestIdValue.longValue() : 0L;
                this.statusBarTheme = StatusBarTheme.Companion.fromNameOrNull(prefs.getString("statusBarTheme"));
                this.previewApiKey = prefs.getString("preview_apikey");
                this.previewConsoleKey = prefs.getString("preview_consoleKey");
                this.previewLastJson = prefs.getString("preview_lastjson");
                this.name = prefs.getString("name");
                this.sessionKey = prefs.getString("session_key");
                String biometricStoredData = prefs.getString("biometric_stored_data");
                if (biometricStoredData != null) {
                    this.base64.decode(biometricStoredData);
                }
                String biometricStoredIv = prefs.getString("biometric_stored_iv");
                if (biometricStoredIv != null) {
                    this.base64.decode(biometricStoredIv);
                }
                String emailUsername = prefs.getString("wi_email_username");
                // For these keys a missing string becomes an empty string instead of null. After a
                // reload, getUuid, getPushToken and getJpServer return "" for a store that never
                // held them.
                this.wiEmailUsername = emailUsername == null ? "" : emailUsername;
                String pushTokenValue = prefs.getString("push_token");
                this.pushToken = pushTokenValue == null ? "" : pushTokenValue;
                String uuidValue = prefs.getString("uuid");
                this.uuid = uuidValue == null ? "" : uuidValue;
                Boolean wasConnectedValue = prefs.getBoolean("was_connected");
                this.wasConnected = wasConnectedValue != null ? wasConnectedValue.booleanValue() : true;
                String jpServerValue = prefs.getString("jp_server");
                this.jpServer = jpServerValue == null ? "" : jpServerValue;
                String jpSiteValue = prefs.getString("jp_site");
                PropertyCode site;
                // A stored site that is missing or blank falls back to the active property code.
                // For example, "  " gives the active code, while "abc" gives new
                // PropertyCode("abc").
                if (jpSiteValue != null) {
                    String nonBlankSite = null;
                    if (!StringsKt.isBlank(jpSiteValue)) {
                        nonBlankSite = jpSiteValue;
                    }
                    if (nonBlankSite != null) {
                        site = new PropertyCode(nonBlankSite);
                    } else {
                        site = this.propertyManager.getActivePropertyCode();
                    }
                } else {
                    site = this.propertyManager.getActivePropertyCode();
                }
                this.jpSite = site;
                // In debug builds the stored site also becomes the active property, provided the
                // manager knows it. The cache is still tagged with activePropertyCode read at the
                // top, not with the site. So if this switch changes the active code, the next
                // loadPrefs sees a mismatch and reloads from that property's store.
                if (this.debugBuild && site != null) {
                    JGOProperty property = this.propertyManager.getProperty(site);
                    if (property != null) {
                        this.propertyManager.setActiveProperty(property);
                    }
                }
                Boolean secureValue = prefs.getBoolean("jp_secure_connection");
                this.jpSecureConnection = secureValue != null ? secureValue.booleanValue() : true;
                Boolean jpDebugValue = prefs.getBoolean("jp_debug");
                // Unlike the other booleans, the fallback here is the build flag rather than a
                // constant.
                this.jpDebug = jpDebugValue != null ? jpDebugValue.booleanValue() : this.debugBuild;
                this.gaPropertyId = prefs.getString("ga_propertyId");
                Float delayValue = prefs.getFloat("longpoll_delay");
                this.longpollDelay = delayValue != null ? delayValue.floatValue() : 2.0f;
                Float thresholdValue = prefs.getFloat("longpoll_threshold");
                this.longpollThreshold = thresholdValue != null ? thresholdValue.floatValue() : 30.0f;
                Boolean cameraValue = prefs.getBoolean("prompt_service_camera");
                this.promptServiceCamera = cameraValue != null ? cameraValue.booleanValue() : false;
                Boolean pushValue = prefs.getBoolean("prompt_service_push");
                this.promptServicePush = pushValue != null ? pushValue.booleanValue() : false;
                Boolean locationValue = prefs.getBoolean("prompt_service_location");
                this.promptServiceLocation = locationValue != null ? locationValue.booleanValue() : false;
                this.beaconRegions = prefs.getString("beacon_regions");
                Integer beaconIdValue = prefs.getInt("in_beacon_id");
                this.inBeaconId = beaconIdValue != null ? beaconIdValue.intValue() : -1;
                Float brightnessValue = prefs.getFloat("orig_brightness");
                this.origBrightness = brightnessValue != null ? brightnessValue.floatValue() : 0.0f;
                Float latitudeValue = prefs.getFloat("gps_latitude");
                // Each location measurement falls back to -1000 and the timestamp falls back to 0.
                // A store with no location therefore yields a fix that getLastLocation reports as
                // null.
                float latitude = latitudeValue != null ? latitudeValue.floatValue() : -1000.0f;
                Float longitudeValue = prefs.getFloat("gps_longtiude");
                float longitude = longitudeValue != null ? longitudeValue.floatValue() : -1000.0f;
                Float altitudeValue = prefs.getFloat("gps_altitude");
                float altitude = altitudeValue != null ? altitudeValue.floatValue() : -1000.0f;
                Float bearingValue = prefs.getFloat("gps_bearing");
                float bearing = bearingValue != null ? bearingValue.floatValue() : -1000.0f;
                Float speedValue = prefs.getFloat("gps_speed");
                float speed = speedValue != null ? speedValue.floatValue() : -1000.0f;
                Float accuracyValue = prefs.getFloat("gps_accuracy");
                float accuracy = accuracyValue != null ? accuracyValue.floatValue() : -1000.0f;
                Long timestampValue = prefs.getLong("gps_timestamp");
                long timestamp = timestampValue != null ? timestampValue.longValue() : 0L;
                String provider = prefs.getString("gps_provider");
                // The constructor takes latitude, longitude, altitude, accuracy, bearing, speed,
                // timestamp and provider, in that order. This differs from the order the values
                // are read above, so keep the argument positions in step when editing.
                this.location = new LocationFix(latitude, longitude, altitude, accuracy, bearing, speed, timestamp, provider);
                Boolean locationStatusValue = prefs.getBoolean("location_services_status");
                this.locationServicesStatus = locationStatusValue != null ? locationStatusValue.booleanValue() : true;
                Boolean bluetoothValue = prefs.getBoolean("bluetooth_status");
                this.bluetoothStatus = bluetoothValue != null ? bluetoothValue.booleanValue() : true;
                String emailUsernameAgain = prefs.getString("wi_email_username");
                this.wiEmailUsername = emailUsernameAgain == null ? "" : emailUsernameAgain;
                Integer lastNotificationValue = prefs.getInt("wi_last_notification");
                this.wiLastNotification = lastNotificationValue != null ? lastNotificationValue.intValue() : 0;
                Boolean floodlightsValue = prefs.getBoolean("rivers_has_sent_floodlights");
                this.riversHasSentFloodlights = floodlightsValue != null ? floodlightsValue.booleanValue() : false;
                this.extraData = prefs.getString("extra_data");
                // The pair is recorded last. If a read fails partway through, currentPrefs keeps
                // its old value and the next call attempts the reload again.
                current = new PropertyPrefs(activePropertyCode, prefs);
                this.currentPrefs = current;
            }
        }
        return current;
    }

    @Override // app.dialog.SettingsEditor
    public void setJpSite(PropertyCode jpSite) {
        this.jpSite = jpSite;
    }

    /**
     * Writes the fix and the services status as eleven keys in a single putAll, using the key
     * names loadPrefs reads. The values are captured into pairs before loadPrefs runs, so the fix
     * saved is the one in memory at the call, even if loadPrefs then reloads the fields.
     * location_string and location_extra are rebuilt from the fix on each save; loadPrefs does not
     * read them back.
     */
    public final void saveLocation() {
        synchronized (this) {
            Pair[] pairs = new Pair[11];
            pairs[0] = new Pair<>("gps_latitude", new PropertyValue.FloatValue(this.location.latitude));
            pairs[1] = new Pair<>("gps_longtiude", new PropertyValue.FloatValue(this.location.longitude));
            pairs[2] = new Pair<>("gps_altitude", new PropertyValue.FloatValue(this.location.altitude));
            pairs[3] = new Pair<>("gps_speed", new PropertyValue.FloatValue(this.location.speed));
            pairs[4] = new Pair<>("gps_bearing", new PropertyValue.FloatValue(this.location.bearing));
            pairs[5] = new Pair<>("gps_accuracy", new PropertyValue.FloatValue(this.location.accuracy));
            pairs[6] = new Pair<>("gps_timestamp", new PropertyValue.LongValue(this.location.timestamp));
            pairs[7] = new Pair<>("gps_provider", new PropertyValue.StringValue(this.location.provider));
            pairs[8] = new Pair<>("location_string", new PropertyValue.StringValue(this.location.toLatLngStringOrNull()));
            pairs[9] = new Pair<>("location_extra", new PropertyValue.StringValue(this.location.toPathStringOrNull()));
            pairs[10] = new Pair<>("location_services_status", new PropertyValue.BooleanValue(this.locationServicesStatus));
            Map map = MapsKt.mapOf(pairs);
            loadPrefs().prefs.putAll(map);
        }
    }

    @Override // app.dialog.SettingsEditor
    public String getUuid() {
        loadPrefs();
        return this.uuid;
    }

    @Override // app.dialog.SettingsEditor
    public String getPreviewApiKey() {
        loadPrefs();
        return this.previewApiKey;
    }

    @Override // app.dialog.SettingsEditor
    public boolean getPromptServiceLocation() {
        return this.promptServiceLocation;
    }

    @Override // app.dialog.SettingsEditor
    public String getPatronId() {
        loadPrefs();
        String patronId = this.patronId;
        return patronId == null ? "" : patronId;
    }

    @Override // app.dialog.SettingsEditor
    public void setStartTemplateId(JGOSceneId sceneId) {
        synchronized (this) {
            saveValue("startTemplateId", new PropertyValue.StringValue(sceneId != null ? sceneId.value : null));
            this.startTemplateId = sceneId;
        }
    }

    @Override // app.dialog.SettingsEditor
    public String getPreviewConsoleKey() {
        loadPrefs();
        return this.previewConsoleKey;
    }

    @Override // app.dialog.SettingsEditor
    public void setJpServer(String jpServer) {
        this.jpServer = jpServer;
    }

    @Override // app.dialog.SettingsEditor
    public void setPatronId(String patronId) {
        synchronized (this) {
            saveValue("x-calreren-patron-id", new PropertyValue.StringValue(patronId));
            this.patronId = patronId;
        }
    }

    @Override // app.dialog.SettingsEditor
    public void setForceUpgradeRequired(boolean required) {
        this.forceUpgradeRequired = required;
    }

    @Override // app.dialog.SettingsEditor
    public void setPushToken(String pushToken) {
        synchronized (this) {
            saveValue("push_token", new PropertyValue.StringValue(pushToken));
            this.pushToken = pushToken;
        }
    }

    @Override // app.dialog.SettingsEditor
    public String getAppId() {
        loadPrefs();
        return this.appId;
    }

    @Override // app.dialog.SettingsEditor
    public void setName(String name) {
        synchronized (this) {
            saveValue("name", new PropertyValue.StringValue(name));
            this.name = name;
        }
    }

    @Override // app.dialog.SettingsEditor
    public PropertyCode getJpSite() {
        loadPrefs();
        return this.jpSite;
    }

    @Override // app.dialog.SettingsEditor
    public String getSceneStack() {
        loadPrefs();
        return this.sceneStack;
    }

    @Override // app.dialog.SettingsEditor
    public void setExtraData(String extraData) {
        synchronized (this) {
            saveValue("extra_data", new PropertyValue.StringValue(extraData));
            this.extraData = extraData;
        }
    }

    @Override // app.dialog.SettingsEditor
    public long getWhenPaused() {
        loadPrefs();
        return this.whenPaused;
    }

    @Override // app.dialog.SettingsEditor
    public boolean homeDiffers(JGOSceneId sceneId, JGOContentId contentId) {
        if (!Intrinsics.areEqual(this.homeTemplateId, sceneId) || !Intrinsics.areEqual(this.homeContentId, contentId)) {
            return true;
        }
        return false;
    }

    @Override // app.dialog.SettingsEditor
    public void resetServerFlags() {
        this.forceUpgradeMinimumVersion = null;
        this.forceUpgradeRequired = false;
        this.debugEnabled = false;
    }

    @Override // app.dialog.SettingsEditor
    public String getJpServer() {
        loadPrefs();
        return this.jpServer;
    }

    @Override // app.dialog.SettingsEditor
    public JGOSceneId getStartTemplateId() {
        loadPrefs();
        return this.startTemplateId;
    }

    @Override // app.dialog.SettingsEditor
    public StatusBarTheme getStatusBarTheme() {
        loadPrefs();
        return this.statusBarTheme;
    }

    @Override // app.dialog.SettingsEditor
    public boolean getLocationServicesStatus() {
        loadPrefs();
        return this.locationServicesStatus;
    }

    @Override // app.dialog.SettingsEditor
    public void setForceUpgradeMinimumVersion(String version) {
        this.forceUpgradeMinimumVersion = version;
    }

    @Override // app.dialog.SettingsEditor
    public void setLocationServicesStatus(boolean enabled) {
        if (this.locationServicesStatus == enabled) {
            return;
        }
        this.locationServicesStatus = enabled;
        saveValue("location_services_status", new PropertyValue.BooleanValue(enabled));
    }

    @Override // app.dialog.SettingsEditor
    public String getSessionKey() {
        loadPrefs();
        return this.sessionKey;
    }

    @Override // app.dialog.SettingsEditor
    public boolean getPromptServiceCamera() {
        return this.promptServiceCamera;
    }

    @Override // app.dialog.SettingsEditor
    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    @Override // app.dialog.SettingsEditor
    public void setPreviewLastJson(String json) {
        synchronized (this) {
            saveValue("preview_lastjson", new PropertyValue.StringValue(json));
            this.previewLastJson = json;
        }
    }

    @Override // app.dialog.SettingsEditor
    public boolean startDiffers(JGOSceneId sceneId, JGOContentId contentId) {
        if (!Intrinsics.areEqual(this.startTemplateId, sceneId) || !Intrinsics.areEqual(this.startContentId, contentId)) {
            return true;
        }
        return false;
    }

    @Override // app.dialog.SettingsEditor
    public String getShortSessionKey() {
        String substring;
        loadPrefs();
        String str = this.sessionKey;
        if (str != null) {
            if (str.length() > 6) {
                substring = str.substring(0, 6);
            } else {
                substring = str;
            }
            return substring;
        }
        return "";
    }

    @Override // app.dialog.SettingsEditor
    public boolean isDebug() {
        loadPrefs();
        return this.debugEnabled | this.jpDebug;
    }

    @Override // app.dialog.SettingsEditor
    public void clearSession() {
        this.sessionKey = null;
        this.sceneStack = null;
        this.whenPaused = 0L;
        this.contentProperty = null;
        this.homeTemplateId = null;
        this.homeContentId = null;
        this.startContentId = null;
        this.startTemplateId = null;
        this.pushSceneId = null;
        this.pushContentId = null;
        this.pushSmsKeyword = null;
    }

    @Override // app.dialog.SettingsEditor
    public void setPromptServiceLocation(boolean value) {
        synchronized (this) {
            saveValue("prompt_service_location", new PropertyValue.BooleanValue(value));
            this.promptServiceLocation = value;
        }
    }

    @Override // app.dialog.SettingsEditor
    public String getName() {
        loadPrefs();
        return this.name;
    }

    @Override // app.dialog.SettingsEditor
    public void setLongpoll(float delay, float threshold) {
        synchronized (this) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("longpoll_threshold", new PropertyValue.FloatValue(threshold));
            pairs[1] = new Pair<>("longpoll_delay", new PropertyValue.FloatValue(delay));
            Map map = MapsKt.mapOf(pairs);
            loadPrefs().prefs.putAll(map);
            this.longpollDelay = delay;
            this.longpollThreshold = threshold;
        }
    }

    @Override // app.dialog.SettingsEditor
    public void setServerResetKey(String serverResetKey) {
        this.serverResetKey = serverResetKey;
    }

    @Override // app.dialog.SettingsEditor
    public void setOrigBrightness(float brightness) {
        this.origBrightness = brightness;
    }

    @Override // app.dialog.SettingsEditor
    public String getExtraData() {
        loadPrefs();
        return this.extraData;
    }

    @Override // app.dialog.SettingsEditor
    public String getPushSmsKeyword() {
        return this.pushSmsKeyword;
    }

    @Override // app.dialog.SettingsEditor
    public void clearWhenPaused() {
        this.whenPaused = 0L;
    }

    @Override // app.dialog.SettingsEditor
    public Integer getOverrideAppId() {
        loadPrefs();
        return this.overrideAppId;
    }

    @Override // app.dialog.SettingsEditor
    public void setPushTarget(JGOSceneId sceneId, JGOContentId contentId, String smsKeyword) {
        synchronized (this) {
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair<>("push_sceneId", new PropertyValue.StringValue(sceneId != null ? sceneId.value : null));
            pairs[1] = new Pair<>("push_contentId", new PropertyValue.StringValue(contentId != null ? contentId.value : null));
            pairs[2] = new Pair<>("push_smsKeyword", new PropertyValue.StringValue(smsKeyword));
            Map map = MapsKt.mapOf(pairs);
            loadPrefs().prefs.putAll(map);
            this.pushSceneId = sceneId;
            this.pushContentId = contentId;
            this.pushSmsKeyword = smsKeyword;
        }
    }

    @Override // app.dialog.SettingsEditor
    public JGOContentId getPushContentId() {
        return this.pushContentId;
    }

    @Override // app.dialog.SettingsEditor
    public void setHomeTemplateId(JGOSceneId sceneId) {
        synchronized (this) {
            saveValue("homeTemplateId", new PropertyValue.StringValue(sceneId != null ? sceneId.value : null));
            this.homeTemplateId = sceneId;
        }
    }

    @Override // app.dialog.SettingsEditor
    public void setContentProperty(String contentProperty) {
        synchronized (this) {
            saveValue("content_property", new PropertyValue.StringValue(contentProperty));
            this.contentProperty = contentProperty;
        }
    }

    @Override // app.dialog.SettingsEditor
    public int getInBeaconId() {
        // Returns the field without loadPrefs. It is -1 until a reload finds in_beacon_id.
        return this.inBeaconId;
    }

    @Override // app.dialog.SettingsEditor
    public void setHomeContentId(JGOContentId contentId) {
        synchronized (this) {
            saveValue("homeContentId", new PropertyValue.StringValue(contentId != null ? contentId.value : null));
            this.homeContentId = contentId;
        }
    }

    @Override // app.dialog.SettingsEditor
    public void setJpSecureConnection(boolean secure) {
        this.jpSecureConnection = secure;
    }

    @Override // app.dialog.SettingsEditor
    public void clearSessionKey() {
        synchronized (this) {
            saveValue("session_key", new PropertyValue.StringValue(null));
            this.sessionKey = null;
        }
    }

    @Override // app.dialog.SettingsEditor
    public String getPushToken() {
        loadPrefs();
        return this.pushToken;
    }

    @Override // app.dialog.SettingsEditor
    public void setPreviewApiKey(String apiKey) {
        synchronized (this) {
            saveValue("preview_apikey", new PropertyValue.StringValue(apiKey));
            this.previewApiKey = apiKey;
        }
    }

    @Override // app.dialog.SettingsEditor
    public JGOSceneId getHomeTemplateId() {
        loadPrefs();
        return this.homeTemplateId;
    }

    @Override // app.dialog.SettingsEditor
    public String getBeaconRegions() {
        // Returns the field without loadPrefs. The value is filled only by a reload, since no
        // setter for it is defined here.
        return this.beaconRegions;
    }

    @Override // app.dialog.SettingsEditor
    public void setReturnTimeoutId(int timeoutId) {
        synchronized (this) {
            saveValue("returnTimeoutId", new PropertyValue.IntValue(timeoutId));
            this.returnTimeoutId = timeoutId;
        }
    }

    @Override // app.dialog.SettingsEditor
    public boolean getBluetoothStatus() {
        loadPrefs();
        return this.bluetoothStatus;
    }

    @Override // app.dialog.SettingsEditor
    public void setPromptServiceBluetooth(boolean value) {
        saveValue("prompt_service_bluetooth", new PropertyValue.BooleanValue(value));
        this.promptServiceBluetooth = value;
    }

    @Override // app.dialog.SettingsEditor
    public void setStartContentId(JGOContentId contentId) {
        synchronized (this) {
            saveValue("startContentId", new PropertyValue.StringValue(contentId != null ? contentId.value : null));
            this.startContentId = contentId;
        }
    }

    @Override // app.dialog.SettingsEditor
    public int getReturnTimeoutId() {
        loadPrefs();
        return this.returnTimeoutId;
    }

    @Override // app.dialog.SettingsEditor
    public void setOverrideAppId(Integer overrideAppId) {
        synchronized (this) {
            saveValue("overrideAppId", new PropertyValue.IntValue(overrideAppId));
            this.overrideAppId = overrideAppId;
        }
    }

    @Override // app.dialog.SettingsEditor
    public boolean getJpSecureConnection() {
        loadPrefs();
        return this.jpSecureConnection;
    }

    @Override // app.dialog.SettingsEditor
    public JGOSceneId getPushSceneId() {
        return this.pushSceneId;
    }

    @Override // app.dialog.SettingsEditor
    public JGOContentId getStartContentId() {
        loadPrefs();
        return this.startContentId;
    }

    /**
     * Pairs a property code with the store opened for it. loadPrefs compares property with the
     * active code to tell whether the cached fields are current, and callers write through prefs.
     */
    public static final class PropertyPrefs {
        public final PropertyCode property;
        public final PreferenceStore prefs;

        public PropertyPrefs(PropertyCode property, PreferenceStore prefs) {
            this.property = property;
            this.prefs = prefs;
        }
    }
}
