package com.calreren.sdk.persistent

import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.parsers.JGOJsonSerialization
import app.serial.toJsonElement
import kotlinx.serialization.json.JsonElement

/**
 * A lambda for writing a ValueModel as JSON
 */
internal object ValueModelDatabaseWriter : KeyValueConverter<JGOValueModel> by { key, obj ->
    JGOJsonSerialization.json.encodeToString(JsonElement.serializer(), obj.value.toJsonElement())
}
