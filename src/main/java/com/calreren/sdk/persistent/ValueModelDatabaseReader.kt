package com.calreren.sdk.persistent

import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.parsers.JGOJsonSerialization

/**
 * A lambda for reading a ValueModel from JSON
 */
internal object ValueModelDatabaseReader : KeyValueReader<JGOValueModel> by { key, json ->
    JGOJsonSerialization.json.decodeFromString(JGOValueModel.serializer(), json)
}
