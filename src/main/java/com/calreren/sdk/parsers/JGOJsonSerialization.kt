package com.calreren.sdk.parsers

import app.serial.toJsonObject
import app.serial.toValueList
import app.serial.toValueMap
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.models.JGOBoxModels
import com.calreren.sdk.network.models.JGOSceneModel
import com.calreren.sdk.network.models.JGOSceneResponseModel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

class JGOJsonSerialization(private val logger: JGOLogger) {
    fun parseArray(text: String?): List<*>? {
        // Null, empty or whitespace-only input returns null without parsing.
        if (text.isNullOrBlank()) {
            return null
        } else {
            return try {
                json.decodeFromString(JsonArray.serializer(), text).toValueList()
            } catch (ex: Throwable) {
                logger.report(ex)
                null
            }
        }
    }

    fun parseObject(text: String?): Map<String, Any?>? {
        if (text.isNullOrBlank()) {
            return null
        } else {
            return try {
                json.decodeFromString(JsonObject.serializer(), text).toValueMap()
            } catch (ex: Throwable) {
                logger.report(ex)
                null
            }
        }
    }

    fun decodeSceneModel(obj: JsonObject): JGOSceneModel {
        try {
            return json.decodeFromJsonElement(JGOSceneModel.serializer(), obj)
        } catch (ex: Throwable) {
            // Every decoding failure is rethrown as IllegalArgumentException, with the cause kept.
            throw IllegalArgumentException(ex)
        }
    }

    fun decodeSceneResponse(text: String?): JGOSceneResponseModel? {
        if (text.isNullOrBlank()) {
            return null
        }
        // Unlike parseArray and parseObject, decode errors here are not caught and reach the
        // caller.
        return json.decodeFromString(JGOSceneResponseModel.serializer(), text)
    }

    fun encodeJson(map: Map<String, Any?>): String {
        return json.encodeToString(JsonObject.serializer(), map.toJsonObject())
    }

    /** Decodes [string] with the shared Json (the reply models of JGONetworkQueue). */
    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T =
        json.decodeFromString(deserializer, string)

    /** Encodes [value] with the shared Json. */
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String =
        json.encodeToString(serializer, value)

    companion object {
        /**
         * The one Json of the SDK: unknown keys are skipped, lenient input is accepted, and
         * boxes are polymorphic on "type" (JGOBoxModels). A box is written with its own "type"
         * only (no separate class discriminator).
         */
        @OptIn(ExperimentalSerializationApi::class)
        @JvmField
        val json: Json = Json {
            // Fields the models do not declare are skipped instead of failing the decode.
            ignoreUnknownKeys = true
            // Lenient parsing also accepts input strict JSON rejects, such as unquoted strings.
            isLenient = true
            serializersModule = JGOBoxModels.serializersModule
            classDiscriminatorMode = ClassDiscriminatorMode.NONE
        }
    }
}
