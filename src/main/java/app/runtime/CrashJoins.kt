/*
 * Adds the two calls the crash handler expects, as extensions that delegate to existing settings
 * and time members.
 */
package app.runtime

import app.data.convert.TimeProvider
import app.dialog.SettingsEditor

// The forms in which the crash handler calls members that exist under other names.

/**
 * A crash ends the session as a pause does: the pause time is taken and every setting saved, so
 * the next start measures the session timeout from the crash.
 */
fun SettingsEditor.onAppCrash() {
    // The pause mark is set before saveAll, so the saved settings include it.
    markPaused()
    saveAll()
}

/** The crash goes on to the previous handler unless the process is already shutting down. */
fun TimeProvider.shouldForwardCrash(): Boolean = !isValid()
