package com.calreren.sdk.persistent

import com.calreren.sdk.parsers.JGOJsonSerialization
import kotlinx.serialization.KSerializer

/**
 * Decodes a value from JSON with the given serializer
 */
internal class SerializableDatabaseReader(private val serializer: KSerializer<Any>) : KeyValueReader<Any>  {
    /**
     * The key is ignored; malformed JSON or a type mismatch makes decodeFromString throw rather
     * than return null.
     */
    override fun invoke(key: String, json: String): Any {
        return JGOJsonSerialization.json.decodeFromString(serializer, json)
    }
}
