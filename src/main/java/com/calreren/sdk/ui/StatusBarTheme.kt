package com.calreren.sdk.ui

/**
 * Whether the status bar shows light or dark content.
 */
enum class StatusBarTheme {
    LIGHT,
    DARK;

    companion object {
        /** The theme named case-insensitively ("light", "dark"), or null for any other name. */
        fun fromNameOrNull(name: String?): StatusBarTheme? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
