/*
 * A message supplier that always returns the fixed text "onViewStarted()".
 */
package com.calreren.sdk.infra

internal data object ViewStartedLogMessage : () -> String {
    override fun invoke(): String = "onViewStarted()"
}
