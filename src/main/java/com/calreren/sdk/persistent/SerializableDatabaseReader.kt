package com.calreren.sdk.persistent

import com.calreren.sdk.parsers.JGOJsonSerialization
import kotlinx.serialization.KSerializer

/**
 * Decodes a value from JSON with the given serializer
 */
internal class SerializableDatabaseReader<T>(private val serializer: KSerializer<T>) : KeyValueReader<T>  {
    /**
     * The key is ignored; malformed JSON or a type mismatch makes decodeFromString throw rather
     * than return null.
     */
    override fun invoke(key: String, json: String): T {
        return JGOJsonSerialization.json.decodeFromString(serializer, json)
    }
}
