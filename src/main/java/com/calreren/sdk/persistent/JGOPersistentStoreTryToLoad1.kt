/*
 * Builds the log text for a failed load only when invoked, with the filename in single quotes
 * followed by the exception message. For example, a.json gives Couldn't load 'a.json', error: and
 * then the message, and a null message appears as null.
 */
package com.calreren.sdk.persistent

class JGOPersistentStoreTryToLoad1(private val filename: String, private val e: JGOPersistentStore.IOException) : () -> String {
    override fun invoke(): String = buildString {
        append("Couldn't load ")
        append('\'')
        append(filename)
        append('\'')
        append(", error: ")
        append(e.message)
    }
}
