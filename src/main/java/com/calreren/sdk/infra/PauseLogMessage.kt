/*
 * A message supplier that always returns the fixed log text "pauseAcme()".
 */
package com.calreren.sdk.infra

internal data object PauseLogMessage : () -> String {
    override fun invoke(): String = "pauseAcme()"
}
