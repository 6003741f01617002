package com.calreren.sdk.persistent

import com.calreren.sdk.parsers.JGOJsonSerialization
import kotlinx.serialization.KSerializer

/**
 * Encodes a value to JSON with the given serializer
 */
internal class SerializableDatabaseWriter<T>(private val serializer: KSerializer<T>) : KeyValueConverter<T>  {
    /**
     * The key is ignored; output depends only on obj and the serializer, so the value must match
     * the type the serializer was built for.
     */
    override fun invoke(key: String, obj: T): String {
        return JGOJsonSerialization.json.encodeToString(this.serializer, obj)
    }
}
