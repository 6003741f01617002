package com.calreren.sdk.infra

/**
 * Lazy log message for the view starting, built only when the line is logged.
 */
private data object ViewStartedLogMessage : () -> String {
    override fun invoke(): String = "onViewStarted()"
}
