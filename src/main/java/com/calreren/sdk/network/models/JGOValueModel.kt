/*
 * Holds one JSON value as a plain Kotlin value and serializes it by going through JsonElement in
 * both directions, so a JSON value of any shape, null included, can be held.
 */
package com.calreren.sdk.network.models

import app.serial.toJsonElement
import app.serial.toPlainValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * The value an attribute (or a variable) can hold: any JSON value, kept as a plain value
 * (null, String, Boolean, Int/Long/Double, List, Map; see app.serial.JsonValues).
 *
 * The companion is the serializer: Java passes `JGOValueModel.Companion` wherever a
 * KSerializer<JGOValueModel> is needed. It reads and writes JSON only.
 */
@Serializable(with = JGOValueModel.Companion::class)
data class JGOValueModel(@JvmField val value: Any?) {

    companion object : KSerializer<JGOValueModel> {
        /**
         * The descriptor reuses JsonElement's shape under this class's own serial name, matching
         * the way values are read and written.
         */
        override val descriptor: SerialDescriptor =
            SerialDescriptor("com.calreren.sdk.network.models.JGOValueModel", JsonElement.serializer().descriptor)

        /**
         * Decoding reads the whole element first and then converts it with toPlainValue; encoding
         * converts back with toJsonElement.
         */
        override fun deserialize(decoder: Decoder): JGOValueModel =
            JGOValueModel(decoder.decodeSerializableValue(JsonElement.serializer()).toPlainValue())

        override fun serialize(encoder: Encoder, value: JGOValueModel) =
            encoder.encodeSerializableValue(JsonElement.serializer(), value.value.toJsonElement())
    }
}
