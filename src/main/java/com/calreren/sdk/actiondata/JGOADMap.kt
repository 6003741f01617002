package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.action.asDouble
import app.action.asInt
import app.action.asString
import app.actions.IntentAction
import com.calreren.sdk.report.JGOReportEventType
import kotlinx.coroutines.withContext

internal class JGOADMap(val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        val action = IntentAction.MapAction(
            query = params.argumentAt(0).asString(),
            lat = params.argumentAt(1).asDouble(),
            lng = params.argumentAt(2).asDouble(),
            zoom = params.argumentAt(3).asInt()
        )
        // Either a query or at least one coordinate is required; a single lat or lng alone is
        // enough to pass this check.
        if (action.query.isNullOrBlank() && action.lat == null && action.lng == null) {
            context.report.log(JGOReportEventType.SMS, "Missing query or lat/lng params")
            return
        }

        // Opening the map runs on the executor's dispatcher rather than the caller's coroutine
        // context.
        withContext(context.executor.dispatcher()) {
            context.intents.openMap(action)
        }
    }

    override fun toString() =
        "MAP>q=${params.argumentAt(0).asString()},lat=${params.argumentAt(1).asDouble()},lng=${params.argumentAt(2).asDouble()},zoom=${params.argumentAt(3).asInt()}"
}
