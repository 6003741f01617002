package com.calreren.sdk

/**
 * An SDK event with an optional data payload.
 * @param type name of the event
 * @param data passed along with the event
 */
data class JGOSDKEvent(
    val type: String,
    val data: String? = null,
)
