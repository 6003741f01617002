/*
 * Copies values from a JSON settings object into the settings accessor, one setter per recognised
 * key. The private helpers treat a missing key, a non-primitive and a JSON null alike, as absent.
 */
package app.dialog

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.floatOrNull

/**
 * Applies the settings a server reply carries (a submit reply's "settings" object), by the names
 * the settings are stored under. Keys the reply leaves out keep their values; null does nothing.
 */
fun SettingsAccessor.update(settings: JsonObject?) {
    if (settings == null) return
    settings.stringOrNull("session_key")?.let { setSessionKey(it) }
    settings.stringOrNull("server_reset_key")?.let { setServerResetKey(it) }
    settings.stringOrNull("force_upgrade_minimum_version")?.let { setForceUpgradeMinimumVersion(it) }
    // A value that is not a JSON boolean, such as the string "yes", is skipped rather than stored.
    settings.primitive("force_upgrade_required")?.booleanOrNull?.let { setForceUpgradeRequired(it) }
    settings.primitive("jp_debug")?.booleanOrNull?.let { setDebugEnabled(it) }
    val delay = settings.primitive("longpoll_delay")?.floatOrNull
    val threshold = settings.primitive("longpoll_threshold")?.floatOrNull
    // The two longpoll values are always set together, so a reply that carries only one of them
    // keeps the stored other. For example, delay 2 alone gives setLongpoll(2, longpollThreshold).
    if (delay != null || threshold != null) {
        setLongpoll(delay ?: longpollDelay, threshold ?: longpollThreshold)
    }
}

private fun JsonObject.primitive(key: String): JsonPrimitive? =
    (get(key) as? JsonPrimitive)?.takeUnless { it is JsonNull }

/**
 * content gives the text of any primitive, so a number such as 5 comes back as "5".
 */
private fun JsonObject.stringOrNull(key: String): String? = primitive(key)?.content
