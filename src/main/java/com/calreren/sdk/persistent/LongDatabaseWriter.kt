package com.calreren.sdk.persistent

/**
 * A lambda for writing a Long value as its string form
 */
internal object LongDatabaseWriter : KeyValueConverter<Long> by { _, obj -> obj.toString() }
