package com.calreren.sdk.persistent

/** Reads a stored value back from its string form; the key is the entry's key. */
typealias KeyValueReader<T> = (key: String, json: String) -> T

/** Writes a value to the string form that is stored under the key. */
typealias KeyValueConverter<T> = (key: String, obj: T) -> String
