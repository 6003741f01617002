/*
 * Decodes the variables reply; every field has a default, so a missing key gives false or null.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Reply of POST {base}/v2/variables with vars=["name",..] (JGONetworkQueue.makeVariablesRequest;
 * read by JGOVariableMonitor): `{"success":true,"data":{"names":[..],"values":{name:any}}}`.
 */
@Serializable
data class JGOVariablesModel(
    val success: Boolean = false,
    val data: Data? = null,
) {
    /**
     * OptIn is needed for JsonNames, which lets the names list also be read from a variableNames
     * key.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class Data(
        /** Names the server has no value for. */
        @JsonNames("variableNames")
        val names: List<String>? = null,
        /** Values by variable name. */
        val values: Map<String, JGOValueModel>? = null,
        val errors: List<String>? = null,
    )
}
