/*
 * Turns a box action into an email intent. Argument 0 is the recipient, and arguments 1 and 2 are
 * passed straight to EmailAction. The MAILTO report is sent before the launch moves onto the
 * foreground dispatcher.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import support.convert.asString
import app.actions.IntentAction.EmailAction
import com.calreren.sdk.report.JGOReportEventType
import kotlinx.coroutines.withContext

class JGOADExternalEmail(private val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        // A missing or non-string first argument becomes an empty recipient, so the report and the
        // intent still go out.
        val mailto = params.argumentAt(0).asString() ?: ""
        context.report.infoWithEntries(JGOReportEventType.MAILTO, "send an email", hashMapOf("mailto" to mailto))
        withContext(context.executor.foregroundDispatcher) {
            context.intents.launch(
                EmailAction(
                    mailto,
                    params.argumentAt(1).asString(),
                    params.argumentAt(2).asString()
                )
            )
        }
    }

    override fun toString(): String {
        return "EXTERNAL_TRIGGER>mMailto:${params.argumentAt(0).asString()}"
    }
}
