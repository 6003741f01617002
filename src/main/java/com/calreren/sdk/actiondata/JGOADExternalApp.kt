/*
 * Launches an external app for the URI argument, on the foreground dispatcher. An empty or missing
 * URI is reported as an HTTP error, and nothing is launched. Otherwise the launch is reported, and
 * an IntentNotSupported failure hands the fallback URL and the parsed toolbar colour to
 * JGOADExternalUrl.launch.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.data.convert.Color2
import app.actions.IntentAction.UriAction
import com.calreren.sdk.JGOIntents
import com.calreren.sdk.report.JGOReportEventType
import support.convert.asString
import kotlinx.coroutines.withContext

class JGOADExternalApp(val params: BoxAction) : ScanProcessor {

    enum class Parameters {
        URI,
        FALLBACK_URL,
        TOOLBAR_COLOR
    }

    override suspend fun process(context: SdkContext) {
        val uri = params.argument(Parameters.URI).asString()
        val fallback = params.argument(Parameters.FALLBACK_URL).asString()
        // The toolbar colour is parsed up front, although only the fallback path uses it.
        val toolbarColor = Color2.parse(params.argument(Parameters.TOOLBAR_COLOR).asString())

        withContext(context.executor.foregroundDispatcher) {
            if (uri.isNullOrEmpty()) {
                context.report.error(JGOReportEventType.HTTP, "URL is blank")
            } else try {
                context.report.infoWithEntries(JGOReportEventType.HTTP, "launch uri", hashMapOf(
                    "url" to uri
                ))
                // Only IntentNotSupported leads to the fallback; any other exception from the
                // launch propagates.
                context.intents.launchIntent(UriAction(uri, null))
            } catch (e: JGOIntents.IntentNotSupported) {
                // The intent is not supported.
                // fallback to open the fallback URL.
                JGOADExternalUrl.launch(params.box, fallback, toolbarColor, context)
            }
        }
    }

    override fun toString(): String = JGOActionType.OPEN_APP.name
}
