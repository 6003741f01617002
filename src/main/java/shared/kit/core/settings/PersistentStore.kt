/*
 * Gives the debug settings dialog its own names for the stored settings. Each default method
 * forwards to a jp-prefixed accessor or session call of SettingsAccessor and SessionState. An
 * implementer supplies only setJpDebug and the inherited members.
 */
package shared.kit.core.settings

import app.dialog.SessionState
import app.dialog.SettingsAccessor
import property.PropertyCode

/**
 * The stored settings as the debug settings dialog reads and edits them: server, app id, secure
 * connection, debug flag and property, on top of the settings editor's own names.
 */
interface PersistentStore : SettingsAccessor, SessionState {
    /**
     * The one abstract member; setFlag reaches the debug flag only through it.
     */
    fun setJpDebug(jpDebug: Boolean)

    fun server(): String? = jpServer

    fun setServer(server: String?) = setJpServer(server)

    /** The app id as a number, when it is one. */
    fun appIdNumber(): Int? = getAppId()?.toIntOrNull()

    /** The app id the dialog entered, as the startup request sends it. */
    fun setAppId(appId: Int?) = setAppId(appId?.toString())

    /**
     * Returns the stored text as is. appIdNumber reads the same text as a number, so "42" gives 42
     * and "4a" gives null, and setAppId(42) stores "42".
     */
    fun appId(): String? = getAppId()

    fun isSecure(): Boolean = jpSecureConnection

    fun setSecure(secure: Boolean) = setJpSecureConnection(secure)

    fun propertyCode(): PropertyCode? = jpSite

    fun setPropertyCode(propertyCode: PropertyCode?) = setJpSite(propertyCode)

    /** The debug flag the dialog switches (jp_debug). */
    fun setFlag(isDebugOn: Boolean) = setJpDebug(isDebugOn)

    /** The flags the server set: forced upgrade and server debug. */
    fun resetFlags() = resetServerFlags()

    /** Forgets the session and its navigation when the app's data is cleared. */
    fun clearNote() = clearSession()

    /** Forgets the session key the old server gave when the server changes. */
    fun clearServerSettings() = clearSessionKey()
}
