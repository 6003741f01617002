/*
 * A message supplier that always returns the fixed text "onViewStopped()".
 */
package com.calreren.sdk.infra

internal data object ViewStoppedLogMessage : () -> String {
    override fun invoke(): String = "onViewStopped()"
}
