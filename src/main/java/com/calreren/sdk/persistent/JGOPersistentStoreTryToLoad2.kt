package com.calreren.sdk.persistent

/**
 * Builds the same load-failure text for any Throwable, only when invoked; a null message is
 * written as null.
 */
class JGOPersistentStoreTryToLoad2(private val filename: String, private val e: Throwable) : () -> String {
    override fun invoke(): String = buildString {
        append("Couldn't load ")
        append('\'')
        append(filename)
        append('\'')
        append(", error: ")
        append(e.message)
    }
}
