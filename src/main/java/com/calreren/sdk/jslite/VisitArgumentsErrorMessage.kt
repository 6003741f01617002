/*
 * Lazily formats an argument error as a caret, the function's name and the exception's message.
 */
package com.calreren.sdk.jslite

import com.calreren.sdk.parsers.JGOJsFunction

class VisitArgumentsErrorMessage(
    private val func: Any,
    private val e: IllegalArgumentException
) : () -> String {
    override fun invoke(): String = "^${(func as JGOJsFunction).name}: ${e.message}"
}
