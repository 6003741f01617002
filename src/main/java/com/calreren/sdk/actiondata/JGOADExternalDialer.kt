/*
 * Starts a dial action for the TEL argument on the foreground dispatcher and reports the number
 * first. A missing or empty number is reported as a TEL error, and nothing is launched.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.actions.IntentAction.DialAction
import com.calreren.sdk.report.JGOReportEventType
import support.convert.asString
import kotlinx.coroutines.withContext

class JGOADExternalDialer(val params: BoxAction) : ScanProcessor {

    enum class Parameters { TEL }

    override suspend fun process(context: SdkContext) {
        withContext(context.executor.foregroundDispatcher) {
            // A null value becomes "" so that one emptiness check covers both cases;
            // whitespace-only numbers still pass.
            val tel = params.argument(Parameters.TEL).asString() ?: ""
            if (tel.isEmpty()) {
                context.report.error(JGOReportEventType.TEL, "number is invalid")
            } else {
                context.report.infoWithEntries(JGOReportEventType.TEL, "make a phone call", hashMapOf(
                    "tel" to tel
                ))
                context.intents.launch(DialAction(tel))
            }
        }
    }

    override fun toString(): String {
        // The argument is read again each time, so a missing number appears as "null".
        return "EXTERNAL_TRIGGER>mTel:${params.argument(Parameters.TEL).asString()}"
    }
}
