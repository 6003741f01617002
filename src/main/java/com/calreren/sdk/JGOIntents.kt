/*
 * Wraps an action handler so that an IntentNotSupported raised during a launch is handled instead
 * of propagating. launch catches that exception and logs it. It files an error report only when
 * the exception carries a report event type. It queues a message dialog only when the exception
 * carries a non-blank user message.
 */
package com.calreren.sdk

import app.actions.ActionHandler
import app.actions.IntentAction
import app.ui2.DialogManager
import app.ui2.DialogRequest
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports

class JGOIntents(
    private val launcher: ActionHandler,
    private val logger: JGOLogger,
    private val reports: JGOReports,
    private val dialogs: DialogManager,
) {
    companion object

    /**
     * Its optional fields decide which of launch's follow-up steps, reporting and showing a
     * dialog, actually happen.
     */
    class IntentNotSupported(
        cause: Throwable? = null,
        message: String? = null,
        val reportEventType: JGOReportEventType? = null,
        val userMessage: String? = null,
    ) : RuntimeException(message, cause)

    /**
     * Attempts to launch the provided intent.
     *
     * If it is not supported, log the exception, create a report, and optionally enqueue a dialog.
     */
    fun launch(intent: IntentAction) {
        try {
            launchIntent(intent)
        } catch (t: IntentNotSupported) {
            logger.error("JGOIntents", t) { "Could not launch intent: $intent" }
            // When the exception message is null, the report text falls back to a generic message
            // that names the intent.
            t.reportEventType?.let { reportEventType ->
                val message = t.message ?: "Could not launch intent: $intent"
                reports.error(reportEventType, message)
            }
            t.userMessage?.let { msg ->
                if (msg.isNotBlank()) {
                    dialogs.enqueueDialog(DialogRequest.MessageRequest(msg))
                }
            }
        }
    }

    fun launchIntent(intent: IntentAction) {
        launcher.handle(intent)
    }
}
