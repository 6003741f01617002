/*
 * Downloads geofences through the network queue and passes the response to the geofence store,
 * reporting network errors. A mutex allows one fetch at a time, and a flag skips fetching once
 * fences are loaded. A generation counter drops responses that arrive after a cancel. Lifecycle
 * and session listeners clear the flag so a later call fetches again.
 */
package com.calreren.sdk.network

import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.runtime.SessionState
import app.scene.NetworkConfig
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.fences.JGOGeofences
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class JGOFencesDownloader(
    private val networkQueue: JGONetworkQueue,
    private val geofences: JGOGeofences,
    private val report: JGOReports,
    private val networkConnectivity: NetworkConfig,
    private val logger: JGOLogger,
    lifecycleEvents: AppCycleObservable,
    session: SessionState,
    private val executor: JGOExecutor
) {
    companion object {
        private const val TAG = "JGOFencesDownloader"
    }

    private val requestJob = Job()

    private var fencesFetched = false
    private val fetchMutex = Mutex()
    /**
     * Each cancelRequests bumps this, so a fetch can tell that a cancel happened while it waited
     * for the network.
     */
    private val requestGeneration = AtomicInteger(0)

    init {
        lifecycleEvents.subscribeLifecycle(object : BaseAppCycleListener() {
            override fun onAllViewsStopped() {
                fencesFetched = false
            }

            override fun onClearAppData() {
                cancelRequests()
                fencesFetched = false
            }
        })

        // When this view callback fires, downloaded fences are dropped and the flag is cleared so
        // the next start fetches fresh ones.
        session.interactionFlowView.subscribeView {
            geofences.removeDownloadedFences()
            fencesFetched = false
        }
    }

    fun cancelRequests() {
        // Bumping before cancelling makes an in-flight fetch see a changed generation when it
        // resumes.
        requestGeneration.incrementAndGet()
        requestJob.cancel(CancellationException("JGOFencesDownloader.cancelRequests()"))
    }

    /** The same fetch for Java callers (the main activity's start): it runs in the background. */
    @JvmName("startFetchingFencesIfNeeded")
    fun startFetchingFencesInBackground() {
        executor.launchInBackground { startFetchingFencesIfNeeded() }
    }

    suspend fun startFetchingFencesIfNeeded() {
        // A fetch is already running; don't queue another one behind it.
        if (fetchMutex.isLocked) return
        fetchMutex.withLock {
            try {
                if (!fencesFetched) {
                    val generation = requestGeneration.get()
                    val response = networkQueue.makeFencesRequest()
                    // Example: snapshot 0, a cancel during the request makes it 1, so the response
                    // is dropped and fencesFetched stays false for a retry.
                    if (generation != requestGeneration.get()) return@withLock
                    // A null response parses nothing yet still marks fences as fetched.
                    response?.let(geofences::parseFences)
                    fencesFetched = true
                }
            } catch (error: JGONetworkError) {
                // fencesFetched stays false here, so the next call tries again.
                handleOnErrorRespond(error)
            }
        }
    }

    private fun handleOnErrorRespond(error: JGONetworkError) {
        logger.d(TAG) { "handleOnErrorRespond(${error.message}, ${error.statusCode})" }

        report.error(
            JGOReportEventType.DEBUG_FENCE_INFO,
            "fences error= ${error.message ?: "n/a"}, " +
                "statusCode= ${error.statusCode ?: "n/a"}, " +
                "${networkConnectivity.getNetworkInfo().describe}"
        )
    }
}
