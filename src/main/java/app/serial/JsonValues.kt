/*
 * Converts kotlinx JSON elements to plain Kotlin values and back, keeping object key order through
 * LinkedHashMap. It also exposes a decoder's Json settings so nested JSON strings parse the same
 * way. Java callers reach these functions on the JsonValues class.
 */
@file:JvmName("JsonValues")

package app.serial

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/*
 * Plain values <-> JSON elements, for attribute values (JGOValueModel), actions and the startup
 * strings that carry JSON.
 *
 * Plain values are: null, String, Boolean, Int (whole numbers that fit), Long (other whole
 * numbers), Double (any other number), List<Any?> (arrays) and Map<String, Any?> (objects, in
 * the order they were read).
 */

/** The JSON element as a plain value (see above). */
fun JsonElement.toPlainValue(): Any? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> when {
        // Quoted text stays a String even when it reads "true" or "12"; only unquoted literals are
        // tried as Boolean, then as a number, then kept as text.
        isString -> content
        else -> booleanOrNull ?: numberOrNull() ?: content
    }
    is JsonArray -> toValueList()
    is JsonObject -> toValueMap()
}

/**
 * Picks the narrowest type: "12" gives Int 12, "3000000000" gives Long, "12345678901234567890"
 * overflows Long and gives Double, and "1.5" or "1e3" give Double; null when the content is no
 * number.
 */
private fun JsonPrimitive.numberOrNull(): Number? {
    val whole = content.none { it == '.' || it == 'e' || it == 'E' }
    return if (whole) intOrNull ?: longOrNull ?: doubleOrNull else doubleOrNull
}

fun JsonArray.toValueList(): List<Any?> = map { it.toPlainValue() }

fun JsonObject.toValueMap(): Map<String, Any?> =
    entries.associateTo(LinkedHashMap(size)) { (key, value) -> key to value.toPlainValue() }

/**
 * A plain value as a JSON element. Any other object is written as its toString(), and a
 * JsonElement is kept as it is.
 */
fun Any?.toJsonElement(): JsonElement = when (this) {
    // A JsonElement is returned before the Map and Iterable tests, since JsonObject and JsonArray
    // are themselves a Map and a List. Map keys go through toString, so two keys with equal text
    // keep the later value.
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associateTo(LinkedHashMap(size)) { (key, value) -> key.toString() to value.toJsonElement() })
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    is Array<*> -> JsonArray(map { it.toJsonElement() })
    else -> JsonPrimitive(toString())
}

fun List<*>.toJsonArray(): JsonArray = JsonArray(map { it.toJsonElement() })

fun Map<String, *>.toJsonObject(): JsonObject =
    JsonObject(entries.associateTo(LinkedHashMap(size)) { (key, value) -> key to value.toJsonElement() })

/**
 * The Json format behind a decoder, for the serializers that read JSON carried inside a JSON
 * string (startup audios/videos/globals): the inner text is parsed with the caller's settings.
 * These serializers read JSON only.
 */
fun Decoder.json(): Json = (this as? JsonDecoder)?.json
    ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${this::class}")
