/*
 * Answers a data request from web content with a script string. buildSetDataScript compares the
 * requested type, ignoring case, against the SDK data type names. It fetches the matching value
 * from the property manager, device identity or settings, and writes a set-data call whose
 * single-quoted argument is a JSON object keyed by the type. Every inserted string passes through
 * escapeForScript.
 */
package app.runtime;

import app.dialog.AppSettings;
import app.dialog.SettingsAccessor;
import com.calreren.sdk.JGOSDKDataType;
import com.calreren.sdk.property.JGOPropertyManager;
import kotlin.text.StringsKt;
import location.LocationFix;

public final class DataRequestBuilder {
    public final JGOPropertyManager propertyManager;
    public final DeviceIdentity uuidProvider;
    public final AppSettings settings;
    /**
     * In the container, settings and serverSettings are the same settings object, given under two
     * types.
     */
    public final SettingsAccessor serverSettings;

    public DataRequestBuilder(JGOPropertyManager propertyManager, DeviceIdentity uuid, AppSettings settings, SettingsAccessor serverSettings) {
        this.propertyManager = propertyManager;
        this.uuidProvider = uuid;
        this.settings = settings;
        this.serverSettings = serverSettings;
    }

    // Builds the setCalrerenData('{...}') script answering a data request of the given type.
    public final String buildSetDataScript(String requestedDataType) {
        // The prefix opens the key's quote; the key itself is appended after the branches, because
        // the player-info branch renames it.
        StringBuilder strbuf = new StringBuilder().append("setJoingoData('{\"requested_data_type\":\"").append(escapeForScript(requestedDataType)).append("\", \"");
        String responseString;
        // Branches are tried in order with a case-insensitive match, and the first equal name
        // wins; a type matching none leaves the value empty.
        if (StringsKt.equals(requestedDataType, JGOSDKDataType.API_KEY.getJsonName(), true)) {
            StringBuilder value = new StringBuilder("\"");
            value.append(escapeForScript(this.propertyManager.getActiveProperty().getApiKey()));
            value.append("\"");
            responseString = value.toString();
        } else if (StringsKt.equals(requestedDataType, JGOSDKDataType.DEVICE_TOKEN.getJsonName(), true)) {
            StringBuilder value = new StringBuilder("\"");
            value.append(escapeForScript(this.uuidProvider.loadDeviceId()));
            value.append("\"");
            responseString = value.toString();
        } else if (StringsKt.equals(requestedDataType, JGOSDKDataType.LOCATION.getJsonName(), true)) {
            // Coordinates are appended as latitude,longitude inside one quoted string without
            // escaping; values printing as 1.5 and 2.25 give "1.5,2.25".
            LocationFix loc = this.settings.getLastLocation();
            if (loc != null) {
                StringBuilder value = new StringBuilder("\"");
                value.append(loc.latitude);
                value.append(",");
                value.append(loc.longitude);
                value.append("\"");
                responseString = value.toString();
                // When the fix has a path string, a second member "location-extra" follows the
                // value, escaped like the rest.
                String extra = loc.toPathStringOrNull();
                if (extra != null) {
                    responseString = (responseString + ", \"location-extra\": \"") + escapeForScript(extra) + "\"";
                }
            } else {
                // With no fix the value is an empty string, and an "error" member is added after
                // it.
                responseString = "\"\", \"error\":\"no location data available\"";
            }
        } else if (StringsKt.equals(requestedDataType, JGOSDKDataType.PLAYER_INFO.getJsonName(), true)) {
            // empty stays true for a null or zero-length id, so both take the error branch.
            boolean empty = true;
            CharSequence playerId = this.serverSettings.getPatronId();
            if (playerId != null) {
                if (playerId.length() != 0) {
                    empty = false;
                }
            }
            if (empty) {
                responseString = "\"\", \"error\":\"no playerid available\"";
            } else {
                StringBuilder value = new StringBuilder("\"");
                value.append(escapeForScript(this.serverSettings.getPatronId()));
                value.append("\"");
                responseString = value.toString();
            }
            // player info is answered under the "playerid" key
            requestedDataType = "playerid";
        }
        else if (StringsKt.equals(requestedDataType,JGOSDKDataType.SESSION_KEY.getJsonName(),true)) {
            boolean empty = true;
            CharSequence sessionKey = this.serverSettings.getSessionKey();
            if (sessionKey != null) {
                if (sessionKey.length() != 0) {
                    empty = false;
                }
            }
            if (empty) {
                responseString = "\"\", \"error\":\"no session key available\"";
            } else {
            StringBuilder value = new StringBuilder("\"");
            value.append(escapeForScript(this.serverSettings.getSessionKey()));
            value.append("\"");
            responseString = value.toString();
            }
        }else {
            responseString = "";
        }
        strbuf.append(escapeForScript(requestedDataType));
        strbuf.append("\":");
        strbuf.append(responseString);
        strbuf.append("}')");
        return strbuf.toString();
    }

    // Encodes a value for a JSON string held inside a single-quoted script string literal.
    private static String escapeForScript(Object value) {
        // String.valueOf turns a null value into the text "null".
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only ASCII letters and digits and the listed punctuation pass through; quotes,
            // backslashes, control characters and non-ASCII characters are all escaped.
            if ((c < 128 && Character.isLetterOrDigit(c)) || " -_.,:/@+=".indexOf(c) >= 0) {
                out.append(c);
            } else {
                out.append(String.format("\\\\u%04x", (int) c));
            }
        }
        return out.toString();
    }
}
