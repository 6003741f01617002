/*
 * Parses the statusBarTheme name ignoring letter case, so "Dark" gives DARK while "dim" or null
 * gives null.
 */
package com.calreren.sdk.ui

/**
 * Colour of the status bar icons over a scene: the startup reply's and a scene's
 * "statusBarTheme" ("light" or "dark"), read by app.serial.StatusBarThemeSerializer.
 */
enum class StatusBarTheme {
    LIGHT,
    DARK;

    companion object {
        /** The theme whose name matches [name] in any letter case; null for null or any other name. */
        fun fromNameOrNull(name: String?): StatusBarTheme? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
