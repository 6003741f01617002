package com.calreren.sdk.infra

/**
 * Lazy log message for view destruction, built only when the line is logged.
 */
private data object ViewDestroyedLogMessage : () -> String {
    override fun invoke(): String = "onViewDestroyed()"
}
