/*
 * Records fence entry and exit events, then sends a fence trigger request in the background and
 * reports how it went. enterFence and exitFence each record a report event tagged with fence_id
 * plus the caller's entries, then parse the fence data string into a map. Each then launches a job
 * on the executor that passes that map and the caller's entries to
 * networkQueue.makeFenceTriggerRequest. A ResponseListener bound to the fence reports the success
 * or the JGONetworkError, choosing enter or exit from the fence's status when the reply arrives.
 */
package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.fences.JGOFence
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor

class JGOFencesTrigger(private val logger: JGOLogger,
                       private val report: JGOReports,
                       private val networkQueue: JGONetworkQueue,
                       private val executor: JGOExecutor) {
    fun enterFence(
        fence: JGOFence,
        fenceDataStr: String,
        optionalReportData: HashMap<String, String>
    ) {
        // fence_id goes in first, so a fence_id key in optionalReportData replaces it when putAll
        // runs.
        val fenceEventDataEntries = HashMap<String, String>().apply {
            put("fence_id", fence.fenceId.toString())
            putAll(optionalReportData)
        }
        report.infoWithEntries(JGOReportEventType.FENCE_ENTER,
            "enter ${fence.label};${fence.fenceId}",
            fenceEventDataEntries)

        // Null when fenceDataStr is empty, and that null is passed as is to
        // makeFenceTriggerRequest below.
        val fenceData = parseFenceData(fenceDataStr)
        logger.debug(TAG) { "....enterFence()" }
        logger.verbose(TAG) { "....fenceDataStr= $fenceDataStr" }
        logger.verbose(TAG) { "....fenceData= $fenceData" }

        val listener = ResponseListener(fence)
        // The report event above is recorded before this job starts. Only JGONetworkError is
        // caught here, so any other exception leaves the job unreported.
        executor.launchInBackground {
            try {
                val response = networkQueue.makeFenceTriggerRequest(
                    fenceData, optionalReportData
                )
                listener.handleOnResponse()
            } catch (error: JGONetworkError) {
                listener.handleOnErrorRespond(error)
            }
        }
    }

    fun exitFence(
        fence: JGOFence,
        fenceDataStr: String,
        optionalReportData: HashMap<String, String>
    ) {
        // As in enterFence, the caller's entries override fence_id.
        val fenceEventDataEntries = HashMap<String, String>().apply {
            put("fence_id", fence.fenceId.toString())
            putAll(optionalReportData)
        }
        report.infoWithEntries(JGOReportEventType.FENCE_EXIT,
            "exit ${fence.label};${fence.fenceId}",
            fenceEventDataEntries)

        val fenceData = parseFenceData(fenceDataStr)

        logger.debug(TAG) { "....exitFence()" }
        logger.verbose(TAG) { "....fenceDataStr= $fenceDataStr" }
        logger.verbose(TAG) { "....fenceData= ${fenceData!!}" }

        val listener = ResponseListener(fence)
        executor.launchInBackground {
            try {
                val response = networkQueue.makeFenceTriggerRequest(
                    fenceData, optionalReportData
                )
                listener.handleOnResponse()
            } catch (error: JGONetworkError) {
                listener.handleOnErrorRespond(error)
            }
        }
    }

    // Parses "key=value ; key=value" pairs; returns null for an empty string
    fun parseFenceData(fenceDataStr: String): Map<String, String>? {
        if (fenceDataStr.isEmpty()) {
            return null
        }

        return HashMap<String, String>().apply {
            // Example: "a=1 ; b= ; c ; " gives a→"1", b→"" and c→"". The trailing separator leaves
            // an empty last piece, which is dropped.
            fenceDataStr.split(" ; ").dropLastWhile { it.isEmpty() }.forEach {
                if (it.isNotEmpty()) {
                    val entry = it.split("=").dropLastWhile { it.isEmpty() }
                    // In "a=b=c" only "b" is kept as the value. A key with no "=" maps to an empty
                    // string.
                    put(entry[0], if (entry.size > 1) entry[1] else "")
                }
            }
        }
    }

    inner class ResponseListener(val fence: JGOFence) {
        fun handleOnResponse() {
            // Any status other than FENCE_STATUS_INSIDE is labelled exit.
            val eventName = if (fence.status == JGOFence.FENCE_STATUS_INSIDE)
                "enter" else "exit"
            val reportMessage = "fence trigger successful: ${fence.fenceId}($eventName)"
            logger.debug(TAG) { "fenceTrigger SUCCESS > $reportMessage" }
            report.info(JGOReportEventType.FENCE_TRIGGER, reportMessage)
        }

        fun handleOnErrorRespond(error: JGONetworkError) {
            val eventName = if (fence.status == JGOFence.FENCE_STATUS_INSIDE)
                "enter" else "exit"
            val reportMessage = "fence trigger failed (${error.statusCode}): ${fence.fenceId}($eventName)"
            // Failures are reported under DEBUG_FENCE_INFO with the error's status code, while
            // successes use FENCE_TRIGGER.
            report.info(JGOReportEventType.DEBUG_FENCE_INFO, reportMessage)
            logger.debug(TAG) { "fenceTrigger FAILED > $reportMessage" }
        }
    }

    companion object {
        const val TAG = "JGOFencesTrigger"
    }
}
