package com.calreren.sdk.persistent

/**
 * Builds the text for a failed save, Couldn't save followed by the filename in single quotes, with
 * no error detail.
 */
class JGOPersistentStoreTryToSave1(private val filename: String) : () -> String {
    override fun invoke(): String = buildString {
        append("Couldn't save ")
        append('\'')
        append(filename)
        append('\'')
    }
}
