package common.extensions

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Plain values of a JSON tree: strings, Long (whole numbers) or Double, Boolean, null, and lists
 * and maps of them.
 */
fun JsonElement.toValue(): Any? = when (this) {
    is JsonNull -> null
    is JsonObject -> toValueMap()
    is JsonArray -> toValueList()
    is JsonPrimitive -> when {
        isString -> content
        else -> booleanOrNull ?: longOrNull ?: doubleOrNull ?: content
    }
}

fun JsonArray.toValueList(): List<Any?> = map { it.toValue() }

fun JsonObject.toValueMap(): Map<String, Any?> = mapValues { (_, value) -> value.toValue() }

/**
 * The reverse of [toValueMap]: maps, lists, numbers, booleans and null keep their JSON form, and
 * any other value is written as its text.
 */
fun Map<String, Any?>.toJsonObject(): JsonObject = JsonObject(mapValues { (_, value) -> value.toJsonElement() })

fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is Map<*, *> -> JsonObject(entries.associate { (key, value) -> key.toString() to value.toJsonElement() })
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    is Array<*> -> JsonArray(map { it.toJsonElement() })
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    else -> JsonPrimitive(toString())
}
