package com.calreren.sdk.infra

/**
 * Lazy log message for view creation, built only when the line is logged.
 */
private data object ViewCreatedLogMessage : () -> String {
    override fun invoke(): String = "onViewCreated()"
}
