/*
 * A message supplier that always returns the fixed text "onViewResumed()".
 */
package com.calreren.sdk.infra

internal data object ViewResumedLogMessage : () -> String {
    override fun invoke(): String = "onViewResumed()"
}
