/*
 * Turns each event from the reports stream into a JSON-encoded CrashReport carrying device,
 * session, location, fence and beacon fields, and queues it in a sorted, capped in-memory list.
 * Uploads drain that list from its head in batches that share one API key and session key, with
 * one batch in flight at a time, and a sliding-window pacer limits how often the event path starts
 * a send. A batch that succeeds is removed from memory and from the ReportStore, while a network
 * error writes the pending list to the store instead. App-cycle callbacks reload stored reports on
 * resume, persist them when all views stop and clear everything when app data is cleared.
 */
package com.calreren.sdk.report

import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.fences.JGOFence
import com.calreren.sdk.location.fences.JGOGeofences
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.network.JGONetworkQueue
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.runtime.AppCycleObservable
import app.runtime.AppLocale
import app.runtime.BaseAppCycleListener
import app.runtime.LocalizationProvider
import app.runtime.InteractionState
import sdk.shared.core.app.Platform
import app.runtime.TimeSource
import app.runtime.DeviceIdentity
import beacon.BeaconManager
import app.dialog.SessionState
import app.dialog.AppSettings
import app.dialog.SettingsAccessor
import report.CrashReport
import report.ReportStore
import app.data.convert.TimeProvider

/**
 * Helper class to bundle report by API key and collect new reports and upload to backend.
 */
class JGOReportUploader(
    private val logger: JGOLogger,
    private val platform: Platform,
    @JvmField val reports: JGOReports,
    private val networkQueue: JGONetworkQueue,
    lifecycleEvents: AppCycleObservable,
    private val propertyManager: JGOPropertyManager,
    private val reportRepository: ReportStore,
    private val interactionState: InteractionState,
    private val settings: SettingsAccessor,
    private val contentSettings: SessionState,
    private val deviceSettings: AppSettings,
    private val timeSource: TimeSource,
    private val uuid: DeviceIdentity,
    private val geofences: JGOGeofences,
    private val beaconRepository: BeaconManager,
    private val json: JGOJsonSerialization,
    private val executor: JGOExecutor,
    private val localization: LocalizationProvider,
    private val threads: TimeProvider,
) : BaseAppCycleListener() {

    /**
     * Checked under lock by tryUpload and uploadReports so that a second batch is not started
     * while one is in flight.
     */
    private var uploading = false
    // Set when tryUpload or uploadReports finds a batch in flight; the batch's end then uploads.
    private var uploadAgain = false
    /**
     * Lets onViewResumed log APP_START only once until onViewStopped resets it.
     */
    private var viewResumed = false
    /**
     * Guards pendingReports, uploading and uploadAgain; Pacer uses a lock of its own.
     */
    private val lock = threads.newLock()
    /**
     * Kept in ascending CrashReport order without duplicates, so index 0 is the smallest report
     * and binarySearch stays valid.
     */
    private val pendingReports = mutableListOf<CrashReport>()
    private val pacer = Pacer()
    /**
     * Wall-clock time at construction, added to elapsedRealtime to stamp each report, so stamps
     * advance with elapsedRealtime from a wall-clock starting point.
     */
    private val baseTime = timeSource.currentTimeMillis()

    init {
        lifecycleEvents.addListener(this)
        reports.reportEvents.subscribe {
            val params = HashMap<String, String>()
            val (level, event, data, text, extra) = it

            // Formatted in UTC with the default locale, whatever the device zone is.
            val time = localization.formatMessage(
                timeSource.now(),
                "Y-m-d H:i:s.v O",
                "UTC",
                AppLocale.defaultLocale,
            )
            params["time"] = time
            params["level"] = when (level) {
                JGOReports.Level.ERROR -> "ERROR"
                else -> "INFO"
            }
            params["event"] = event.toString()
            val deviceId = contentSettings.appId
            val appVersion = platform.appVersion
            // A null or blank appId is sent as "-1", and a missing scene below is sent the same
            // way.
            params["app_id"] = deviceId?.takeIf { it.isNotBlank() } ?: "-1"
            params["app_version"] = appVersion
            params["push_token"] = deviceSettings.pushToken
            params["platform"] = "android"
            params["device_info"] = platform.deviceInfo
            params["device_token"] = uuid.deviceIdSuffix
            (localization.supportedLocales.firstOrNull())?.let {
                params["locale"] = it.toTag()
            }
            params["x-calreren-patron-id"] = settings.patronId
            params["session_key"] = settings.sessionKey
            params["scene"] = data?.scene?.value ?: "-1"
            data?.content?.let {
                params["contentId"] = it.value
            }

            // A location supplied in extra takes precedence, so the stored last location is used
            // only when extra lacks that key; location-extra is added only once location itself
            // has been set.
            if (extra?.containsKey("location") != true) {
                deviceSettings.lastLocation?.let { l ->
                    l.toLatLngStringOrNull()?.takeIf { it.isNotEmpty() }?.let {
                        params["location"] = it
                        l.toPathStringOrNull()?.takeIf { it.isNotEmpty() }?.let {
                            params["location-extra"] = it
                        }
                    }
                }
            }

            // Fence ids 4 and 7 give "4,7"; an empty set gives an empty string.
            params["in_fences"] = geofences.insideFenceIds.joinToString(",")
            // For app version 3.1, a debug event and text "boot" this yields "[a,3.1,debug] boot".
            params["description"] = buildString {
                append("[a,")
                append(appVersion)
                if (event.isDebugEvent) {
                    append(",")
                    append("debug")
                }
                append("] ")
                append(text)
            }

            // Applied after all computed fields, so an extra key with the same name overwrites
            // them.
            if (extra != null) {
                params.putAll(extra)
            }

            if (propertyManager.activeProperty.supportBeacon()) {
                // Each inside beacon id is followed by a comma, so ids 4 and 7 give "4,7," unlike
                // in_fences.
                val inBeacons = beaconRepository.beacons
                    .filter { it.value.status == JGOFence.FENCE_STATUS_INSIDE }
                    .map { it.value.fenceId }
                    .joinToString("") { "$it," }
                params["in_beacons"] = inBeacons
                params["beacons_summary"] = "beacons=${beaconRepository.beacons.size}"
                params["bt_status"] = if (deviceSettings.bluetoothStatus) "on" else "off"
            }

            val circles = geofences.fences.count { f ->
                f.value.type == JGOFence.FENCE_TYPE_CIRCLE
            }
            val polys = geofences.fences.count { f ->
                f.value.type == JGOFence.FENCE_TYPE_POLYGON
            }
            params["fences_summary"] = "circles=$circles;polys=$polys"

            val reportData = json.encodeJson(params)
            addReport(
                CrashReport(
                    settings,
                    propertyManager,
                    reportData,
                    timeSource.elapsedRealtime() + baseTime,
                )
            )
        }
    }

    private fun addReport(
        report: CrashReport
    ) {
        lock.use {
            // When full, a report older than the oldest pending one is replaced by that one and so not added.
            val reportToInsert = when {
                // Otherwise the head is evicted to make room, except when an equal report is
                // already present, since that report would not be inserted again.
                pendingReports.size >= MAX_PENDING_REPORTS -> {
                    val oldest = pendingReports.firstOrNull()
                    if (oldest != null && report < oldest) {
                        oldest
                    } else {
                        if (pendingReports.binarySearch(report) < 0) pendingReports.removeAt(0)
                        report
                    }
                }
                else -> report
            }
            // When the report is absent, binarySearch returns -(insertion point) - 1; for example
            // -3 maps back to index 2 through (idx + 1) * -1. A report that is found is not added
            // twice.
            val idx = pendingReports.binarySearch(reportToInsert)
            if (idx < 0) {
                pendingReports.add((idx + 1) * -1, reportToInsert)
            }
        }
        tryUpload()
    }

    /**
     * Stores every pending report without removing it from memory; entries leave the store only
     * after a successful upload or in onClearAppData.
     */
    fun persistPending() {
        lock.use {
            pendingReports.forEach {
                reportRepository.add(it)
            }
        }
    }

    /**
     * Takes a prefix of the sorted list, at most 32 reports, that all share the head's API key and
     * session key; keys A, A, B yield a batch of two, and the B report waits for a later batch.
     */
    private fun collectBatch(): List<CrashReport> {
        val result = mutableListOf<CrashReport>()
        var apiKey: String? = null
        var sessionKey: String? = null
        lock.use {
            for (it in pendingReports) {
                if (result.isEmpty()) {
                    apiKey = it.apiKey
                    sessionKey = it.sessionKey
                } else if (result.size >= 32 || apiKey != it.apiKey || sessionKey != it.sessionKey) {
                    break
                }
                result += it
            }
        }
        return result
    }

    /**
     * Joins the reports' already encoded JSON into one array, so {x} and {y} become [{x},{y}], and
     * adds the first report's session key when it has one.
     */
    private fun buildRequestData(
        reports: Collection<CrashReport>,
    ): Map<String, String> {
        val reportsData = buildString {
            append("[")
            reports.forEachIndexed { index, it ->
                append(
                    when {
                        index > 0 -> ","
                        else -> ""
                    }
                )
                append(it.report)
            }
            append("]")
        }
        return HashMap<String, String>().apply {
            this["reports"] = reportsData
            reports.firstOrNull()?.sessionKey?.let {
                this["dataSessionKey"] = it
            }
        }
    }

    private fun tryUpload() {
        // The pacer is consulted first and records a slot even when the call then finds an upload
        // in flight or an empty list.
        if (!pacer.maySend()) {
            return
        }

        lock.use {
            if (uploading) {
                // The running batch's finally block picks this flag up and calls uploadReports
                // again.
                uploadAgain = true
                return
            }
            val candidate = pendingReports.size
            if (candidate == 0) {
                return
            }
            uploadReports()
        }
    }

    private fun uploadReports() {
        lock.use {
            val size = lock.use { pendingReports.size }
            if (size <= 0 || uploading) {
                if (uploading) uploadAgain = true
                return
            }
            uploading = true
            // The batch is only copied here; its reports stay in pendingReports until the request
            // succeeds.
            val reportsToUpload = collectBatch()
            val requestData = buildRequestData(reportsToUpload)
            val apiKey = reportsToUpload.firstOrNull()?.apiKey
            if (apiKey == null) {
                logger.d("JGOReportUploader") { "uploadReports: null session key" }
            }
            executor.launchInBackground {
                try {
                    networkQueue.makeReportRequest(requestData, apiKey)
                    lock.use {
                        // Removing each report from both places keeps a later persistPending from
                        // storing reports that were already sent.
                        for (report in reportsToUpload) {
                            reportRepository.remove(report)
                            pendingReports.remove(report)
                        }
                    }
                    uploading = false
                    // After a success, another paced attempt is made only while the interaction
                    // state reports dragging.
                    if (interactionState.isDragging) {
                        tryUpload()
                    }
                } catch (e: JGONetworkError) {
                    // On a network error the batch stays pending, and the whole list is saved so
                    // the next onContentResumed can reload it.
                    lock.use {
                        persistPending()
                    }
                    uploading = false
                } finally {
                    // Reads and clears uploadAgain under the lock, so any number of requests made
                    // during this batch lead to one follow-up batch.
                    if (lock.use { uploadAgain.also { uploadAgain = false } }) uploadReports()
                }
            }
        }
    }

    /** Uploads the next batch of pending reports now, without the pacer's check. */
    fun upload() = uploadReports()

    override fun onAllViewsStopped() {
        reports.reportSubject(null)
        persistPending()
    }

    override fun onClearAppData() {
        lock.use {
            pendingReports.clear()
        }
        reportRepository.clear()
    }

    /**
     * Stored reports go back through addReport, whose binarySearch skips any that are already
     * pending, and an upload is tried after each of the two loads.
     */
    override fun onContentResumed() {
        reportRepository.observeAllReports().forEach {
            addReport(it)
        }
        tryUpload()

        reportRepository.observeReports(propertyManager).forEach {
            addReport(it)
        }
        tryUpload()
    }

    override fun onViewResumed() {
        if (!viewResumed) {
            viewResumed = true
            reports.info(JGOReportEventType.APP_START, "start application")
        }
    }

    override fun onViewStopped() {
        viewResumed = false
        reports.info(JGOReportEventType.APP_STOP, "stop application")
        // Sends a batch without consulting the pacer.
        uploadReports()
    }

    /**
     * Allows at most 25 uploads within [PACER_WINDOW_MS].
     */
    private inner class Pacer {
        private val lock = threads.newLock()
        private val sendTimes = mutableListOf<Long>()

        /**
         * At now = 40,000 ms the cutoff is 10,000, so older times are dropped, and a slot is
         * granted and recorded only if fewer than 25 remain.
         */
        fun maySend(): Boolean = lock.use {
            val now = timeSource.currentTimeMillis()
            val cutoff = now - PACER_WINDOW_MS
            sendTimes.removeAll { it < cutoff }
            when {
                sendTimes.size < 25 -> {
                    sendTimes.add(now)
                    true
                }
                else -> false
            }
        }
    }

    companion object {
        /**
         * 25 * 32 = 800, which is 25 full batches of the 32 reports collectBatch takes at most.
         */
        const val MAX_PENDING_REPORTS = 25 * 32

        /**
         * Length of the window in which the number of uploads is limited.
         */
        const val PACER_WINDOW_MS = 30_000L
    }
}
