package com.calreren.sdk.persistent

/**
 * A lambda for reading a Long value from its string form
 */
internal object LongDatabaseReader : KeyValueReader<Long> by { _, json -> json.toLong() }
