/*
 * A message supplier that always returns the fixed text "onViewPaused()".
 */
package com.calreren.sdk.infra

internal data object ViewPausedLogMessage : () -> String {
    override fun invoke(): String = "onViewPaused()"
}
