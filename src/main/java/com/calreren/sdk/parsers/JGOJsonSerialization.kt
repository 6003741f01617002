/*
 * Wraps a single shared kotlinx Json that is lenient, ignores unknown keys and picks box model
 * classes through a polymorphic lookup. The instance methods decode text into plain value lists or
 * maps, scene models and scene responses, and encode maps or typed values back to text. Each
 * decoder handles failure differently: parseArray and parseObject report to the logger and return
 * null, parseScene rethrows as IllegalArgumentException, and parseSceneResponse and decode let the
 * library exception reach the caller. Null or blank text gives null wherever the parameter is
 * nullable.
 */
package com.calreren.sdk.parsers

import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.network.models.JGOActionBoxModel
import com.calreren.sdk.network.models.JGOAnnulusBoxModel
import com.calreren.sdk.network.models.JGOBarcodeBoxModel
import com.calreren.sdk.network.models.JGOFlexBoxModel
import com.calreren.sdk.network.models.JGOFormFieldBoxModel
import com.calreren.sdk.network.models.JGOGradientBoxModel
import com.calreren.sdk.network.models.JGOImageBoxModel
import com.calreren.sdk.network.models.JGOIncludeBoxModel
import com.calreren.sdk.network.models.JGOLayoutBoxModel
import com.calreren.sdk.network.models.JGOPagerBoxModel
import com.calreren.sdk.network.models.JGOReplicatorBoxModel
import com.calreren.sdk.network.models.JGOSceneModel
import com.calreren.sdk.network.models.JGOSceneResponseModel
import com.calreren.sdk.network.models.JGOSwipeBoxModel
import com.calreren.sdk.network.models.JGOTextBoxModel
import com.calreren.sdk.network.models.JGOTimerBoxModel
import com.calreren.sdk.network.models.JGOVideoBoxModel
import com.calreren.sdk.network.models.JGOWebviewBoxModel
import app.serial.BoxTypeSerializer
import app.serial.toJsonObject
import app.serial.toValueList
import app.serial.toValueMap
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

class JGOJsonSerialization(private val logger: JGOLogger) {
    /**
     * Null or blank input returns null without logging; any decode error, including valid JSON
     * whose top level is not an array, is reported and also yields null.
     */
    fun parseArray(json: String?): List<*>? {
        if (json.isNullOrBlank()) {
            return null
        } else {
            return try {
                JGOJsonSerialization.json.decodeFromString(JsonArray.serializer(), json).toValueList()
            } catch (ex: Throwable) {
                logger.report(ex)
                null
            }
        }
    }

    /**
     * Mirrors parseArray for objects, so a top-level array or a scalar fails decoding and returns
     * null after being reported.
     */
    fun parseObject(json: String?): Map<String, Any?>? {
        if (json.isNullOrBlank()) {
            return null
        } else {
            return try {
                JGOJsonSerialization.json.decodeFromString(JsonObject.serializer(), json).toValueMap()
            } catch (ex: Throwable) {
                logger.report(ex)
                null
            }
        }
    }

    /**
     * No logging here; every decode failure is wrapped as the cause of an
     * IllegalArgumentException, so callers catch one exception type.
     */
    fun parseScene(json: JsonObject): JGOSceneModel {
        try {
            return JGOJsonSerialization.json.decodeFromJsonElement(JGOSceneModel.serializer(), json)
        } catch (ex: Throwable) {
            throw IllegalArgumentException(ex)
        }
    }

    /**
     * Only null or blank text is turned into null; a malformed body throws the serialization
     * exception straight to the caller.
     */
    fun parseSceneResponse(json: String?): JGOSceneResponseModel? {
        if (json.isNullOrBlank()) {
            return null
        }
        return JGOJsonSerialization.json.decodeFromString(JGOSceneResponseModel.serializer(), json)
    }

    /**
     * The map is first turned into a JsonObject by toJsonObject, so it can only hold values that
     * conversion accepts.
     */
    fun encodeJson(map: Map<String, Any?>): String {
        return JGOJsonSerialization.json.encodeToString(JsonObject.serializer(), map.toJsonObject())
    }

    /** Decodes [string] with the shared Json (the reply models of JGONetworkQueue). */
    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T =
        JGOJsonSerialization.json.decodeFromString(deserializer, string)

    /** Logs a text that was to be a JSON object but is not (a web view's report). */
    fun logInvalid(json: String?) {
        // A null argument appears as the text null in the message because of string templating.
        logger.warn("JGOJsonSerialization") { "Invalid JSON object: $json" }
    }

    /** Encodes [value] with the shared Json. */
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String =
        JGOJsonSerialization.json.encodeToString(serializer, value)

    companion object {
        // No box subclasses are registered, so every JGOAbstractBoxModel is decoded through the
        // default lookup below, which receives the discriminator string.
        private val serializersModule = SerializersModule {
            polymorphic(JGOAbstractBoxModel::class) {
                default {
                    // exhaustive over all box types
                    when (BoxTypeSerializer.parse(it)) {
                        JGOBoxType.BOX -> JGOLayoutBoxModel.serializer()
                        JGOBoxType.INCLUDE -> JGOIncludeBoxModel.serializer()
                        JGOBoxType.TEXT -> JGOTextBoxModel.serializer()
                        JGOBoxType.IMAGE -> JGOImageBoxModel.serializer()
                        JGOBoxType.VIDEO -> JGOVideoBoxModel.serializer()
                        JGOBoxType.GRADIENT -> JGOGradientBoxModel.serializer()
                        JGOBoxType.REPLICATOR -> JGOReplicatorBoxModel.serializer()
                        JGOBoxType.SWIPE -> JGOSwipeBoxModel.serializer()
                        JGOBoxType.ANNULUS -> JGOAnnulusBoxModel.serializer()
                        JGOBoxType.HIDDENFIELD,
                        JGOBoxType.TEXTFIELD,
                        JGOBoxType.TEXTAREA,
                        JGOBoxType.SUBMITBUTTON -> JGOFormFieldBoxModel.serializer()
                        JGOBoxType.PULL,
                        JGOBoxType.SHAKE,
                        JGOBoxType.HW_BTN -> JGOActionBoxModel.serializer()
                        JGOBoxType.WEBVIEW -> JGOWebviewBoxModel.serializer()
                        JGOBoxType.TIMER -> JGOTimerBoxModel.serializer()
                        JGOBoxType.FLEX -> JGOFlexBoxModel.serializer()
                        JGOBoxType.PAGER -> JGOPagerBoxModel.serializer()
                        JGOBoxType.BARCODE -> JGOBarcodeBoxModel.serializer()
                    }
                }
            }
        }
        // JvmField exposes the instance as a static field to Java callers instead of a getter.
        @JvmField
        val json = Json {
            // Fields the models do not declare are skipped instead of failing, and lenient parsing
            // accepts loosely formatted input such as unquoted strings.
            ignoreUnknownKeys = true
            isLenient = true
            serializersModule = JGOJsonSerialization.serializersModule
        }

        /** The same [json] format, by the name the scene cache uses. */
        @JvmField
        val jsonFormat = json
    }
}
