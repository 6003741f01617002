/*
 * Maps the data-type names that scripts send to enum values, matching the names without regard to
 * case.
 */
package com.calreren.sdk

/**
 * The kinds of data a scene's script may ask the host app for ("jgo_get_data"), by the name the
 * request carries in requested_data_type. UNKNOWN stands for any other name.
 */
enum class JGOSDKDataType(val jsonName: String) {
    UNKNOWN(""),
    API_KEY("apikey"),
    DEVICE_TOKEN("devicetoken"),
    LOCATION("location"),
    PLAYER_INFO("playerinfo"),
    SESSION_KEY("sessionkey");

    /**
     * UNKNOWN is left out of the search, so it can only come from the fallback. For example,
     * "DeviceToken" gives DEVICE_TOKEN and null gives UNKNOWN.
     */
    companion object {
        /** The type with this name, ignoring case; UNKNOWN for null or any other name. */
        fun fromJsonName(name: String?): JGOSDKDataType =
            entries.firstOrNull { it != UNKNOWN && it.jsonName.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
