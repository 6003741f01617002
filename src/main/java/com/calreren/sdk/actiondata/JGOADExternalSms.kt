/*
 * Turns a box action into an SMS intent, with argument 0 as the number and argument 1 as the
 * message. All of process, reporting included, runs on the foreground dispatcher.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import support.convert.asString
import app.actions.IntentAction.SmsAction
import com.calreren.sdk.report.JGOReportEventType
import kotlinx.coroutines.withContext

class JGOADExternalSms(private val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        withContext(context.executor.foregroundDispatcher) {
            val number = params.argumentAt(0).asString()
            // A null, empty or whitespace-only number is only reported as an error, and no intent
            // is launched.
            if (number.isNullOrBlank()) {
                context.report.error(JGOReportEventType.SMS, "number is invalid")
            } else {
                context.report.infoWithEntries(JGOReportEventType.SMS, "send an SMS", hashMapOf("sms" to number))
                // The message may be null and is passed to SmsAction without a check.
                val message = params.argumentAt(1).asString()
                context.intents.launch(
                    SmsAction(number, message)
                )
            }
        }
    }

    override fun toString(): String {
        return "EXTERNAL_TRIGGER>mSms:${params.argumentAt(0).asString()}"
    }
}
