/*
 * Message supplier for the debug line written by JGOLifecycle.onViewCreated.
 */
package com.calreren.sdk.infra

internal data object ViewCreatedLogMessage : () -> String {
    override fun invoke(): String = "onViewCreated()"
}
