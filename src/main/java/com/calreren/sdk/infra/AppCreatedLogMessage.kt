/*
 * A message supplier that always returns the fixed log text "init()".
 */
package com.calreren.sdk.infra

private data object AppCreatedLogMessage : () -> String {
    override fun invoke(): String = "init()"
}
