/*
 * Decodes the submit reply; every field has a default, so a missing key decodes to false or null
 * instead of failing.
 */
package com.calreren.sdk.network.models

import app.serial.JsonObjectSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonObject

/**
 * Reply of POST {base}/v2/submit (JGONetworkQueue.makeSubmitRequest; read by JGOFormSubmitter):
 * `{"success":true,"data":{"variableNames":[..],"values":{name:any},"errors":[..]},"settings":{..}}`.
 * An empty body gives JGOSubmitModel() (success false).
 */
@Serializable
data class JGOSubmitModel(
    val success: Boolean = false,
    val data: Data? = null,
    /** Server settings handed to serverSettings.update; an object or a string holding one. */
    @Serializable(with = JsonObjectSerializer::class)
    val settings: JsonObject? = null,
) {
    /**
     * OptIn is needed for JsonNames, which lets the variable list also be read from a names key;
     * with Json's default settings both spellings are accepted, and single entries may be null.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class Data(
        /** Variables the submit cleared (their holders are reset). */
        @JsonNames("names")
        val variableNames: List<String?>? = null,
        /** New values by variable name. */
        val values: Map<String, JGOValueModel>? = null,
        /** Error texts; the first non-blank one is shown when success is false. */
        val errors: List<String>? = null,
    )
}
