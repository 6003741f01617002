/*
 * Builds the text onMessage(message) only when invoked.
 */
package com.calreren.sdk.box

private class WebviewOnMessageMessage(
    private val message: String
): () -> String {
    override fun invoke() = "onMessage($message)"
}
