/*
 * Builds a map intent from a query, latitude, longitude and zoom taken from the first four
 * arguments. It reports an error and stops when the query is blank and both coordinates are
 * missing. Otherwise it launches the intent on the foreground dispatcher.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import support.convert.asDouble
import support.convert.asInt
import support.convert.asString
import app.actions.IntentAction
import com.calreren.sdk.report.JGOReportEventType
import kotlinx.coroutines.withContext

internal class JGOADMap(val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        val action = IntentAction.MapAction(
            params.argumentAt(0).asString(),
            params.argumentAt(1).asDouble(),
            params.argumentAt(2).asDouble(),
            params.argumentAt(3).asInt()
        )
        // Any one of a non-blank query, lat or lng is enough to go on.
        if (action.query.isNullOrBlank() && action.lat == null && action.lng == null) {
            context.report.error(JGOReportEventType.MAP, "Missing query or lat/lng params")
            return
        }

        withContext(context.executor.foregroundDispatcher) {
            context.intents.launch(action)
        }
    }

    override fun toString() =
        "MAP>q=${params.argumentAt(0).asString()},lat=${params.argumentAt(1).asDouble()},lng=${params.argumentAt(2).asDouble()},zoom=${params.argumentAt(3).asInt()}"
}
