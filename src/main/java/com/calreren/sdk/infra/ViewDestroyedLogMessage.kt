/*
 * A message supplier that always returns the fixed text "onViewDestroyed()".
 */
package com.calreren.sdk.infra

internal data object ViewDestroyedLogMessage : () -> String {
    override fun invoke(): String = "onViewDestroyed()"
}
