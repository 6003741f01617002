/*
 * Opens a URL from a box action, with argument 0 as the URL and argument 1 parsed as a Color2, on
 * the foreground dispatcher. The companion launch rejects a blank URL, may attach encoded user
 * data for the trop property, and hands the result to the intents layer. If no handler exists,
 * launch calls itself with an https URL, which matches neither fallback branch, so a second
 * failure is only logged.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import support.convert.asString
import support.convert.asString
import app.actions.IntentAction.UriAction
import app.data.convert.Color2
import property.PropertyCode
import com.calreren.sdk.JGOIntents
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.report.JGOReportEventType
import kotlinx.coroutines.withContext

class JGOADExternalUrl(private val params: BoxAction) : ScanProcessor {
    companion object {
        /** Escapes a value for use inside a JSON string literal. */
        private fun jsonEscape(value: String): String {
            return value.replace("\\", "\\\\").replace("\"", "\\\"")
        }

        fun launch(box: JGOBox, url: String?, color: Color2?, context: SdkContext) {
            if (url.isNullOrBlank()) {
                context.report.error(JGOReportEventType.HTTP, "URL is invalid")
                return
            }
            context.report.infoWithEntries(JGOReportEventType.HTTP, "launch url", hashMapOf("url" to url))

            // The active property code is read up front because the ddaz fallback compares against
            // it.
            val activePropCode = context.propertyManager.getActivePropertyCode()
            var finalUrl: String = url
            if (
                context.propertyManager.hasProperty(PropertyCode("trop"))
                &&
                url == "vendor-tw://"
            ) {
                // Missing or non-string variables become empty strings, so the JSON always carries
                // all four user keys.
                val patronId = context.variableRepository.getVariableValue("patronId") as? String ?: ""
                val casino = context.variableRepository.getVariableValue("Casino") as? String ?: ""
                val accNum = context.variableRepository.getVariableValue("AccNum") as? String ?: ""
                val lName = context.variableRepository.getVariableValue("LName") as? String ?: ""
                val data = "{" +
                        "\"userId\":\"" + jsonEscape(patronId) + "\"," +
                        "\"propId\":\"" + jsonEscape(casino) + "\"," +
                        "\"tropAdvID\":\"" + jsonEscape(accNum) + "\"," +
                        "\"lastName\":\"" + jsonEscape(lName) + "\"," +
                        "\"source\":\"Vendor\"" +
                        "}"
                val encodedData = context.base64.encode(data)
                finalUrl = "$finalUrl" + "appLaunch?data=$encodedData"
            }
            try {
                context.intents.launchIntent(UriAction(finalUrl, color))
            } catch (err: JGOIntents.IntentNotSupported) {
                when {
                    // Deep link has no handler: open the app's store page instead.
                    activePropCode.code == "ddaz" && finalUrl.startsWith("ddc://") ->
                        launch(
                            box,
                            "https://play.google.com/store/apps/details?id=com.ddi&hl=en",
                            color,
                            context
                        )
                    // Scheme not registered: retry the same query as a web URL.
                    context.propertyManager.hasProperty(PropertyCode("trop")) &&
                    finalUrl.startsWith("vendor-tw://appLaunch?") -> {

                        // Keeps everything after the appLaunch prefix, starting at "?data=", so
                        // the web fallback receives the same encoded query.
                        val data = finalUrl.substring("vendor-tw://appLaunch".length)
                        launch(
                            box,
                            "https://campaign.example/462793601$data",
                            color,
                            context
                        )
                    }
                    else -> context.logger.warn("ADExternalUrl", err) { "Could not launch $finalUrl" }
                }
            }
        }
    }

    override suspend fun process(context: SdkContext) {
        withContext(context.executor.foregroundDispatcher) {
            val box = params.box
            val url = params.argumentAt(0).asString()
            // The parsed colour, from a possibly null string, travels with the URL into UriAction.
            val color = Color2.parse(params.argumentAt(1).asString())
            launch(box, url, color, context)
        }
    }

    override fun toString(): String {
        return "EXTERNAL_TRIGGER>mUrl:${params.argumentAt(0).asString()}"
    }
}
