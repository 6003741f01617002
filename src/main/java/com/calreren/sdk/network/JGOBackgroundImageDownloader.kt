package com.calreren.sdk.network

import app.data.convert.TimeProvider
import app.box.form.QrCodeCache
import app.box.form.UrlBuilder
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.scene.SceneDependencyResolver
import app.scene.SceneLoader
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.data.convert.withLock

/**
 * Fetches image sizes for queued URLs in the background and caches them, with at most
 * MAX_CONCURRENT_REQUESTS fetches running at once; pausing stops new fetches but lets running ones
 * finish.
 */
class JGOBackgroundImageDownloader(
    logger: JGOLogger,
    lifecycleEvents: AppCycleObservable,
    val bitmapFetcher: SceneLoader,
    val imageSizeRepository: QrCodeCache,
    val urlFactory: UrlBuilder,
    val sceneDependencyAnalyzer: SceneDependencyResolver,
    threads: TimeProvider,
    val executor: JGOExecutor,
) : BaseAppCycleListener() {
    var paused = false
    val pendingUrls = mutableListOf<String>()
    val pendingLock = threads.getFormat()
    val inFlightUrls = mutableListOf<String>()
    val inFlightLock = threads.getFormat()

    init {
        lifecycleEvents.register(this)
    }

    /**
     * Process pending URLs in the background, up to a maximum number of concurrent requests
     */
    fun processPendingUrls() {
        if (paused) return
        // The loop bound caps how many URLs one call can dequeue; each finished fetch calls back
        // in to pull more, which keeps the queue draining.
        for (i in 0 until MAX_CONCURRENT_REQUESTS) {
            // stop if paused or there are already too many requests in flight
            if (paused || inFlightUrls.size >= MAX_CONCURRENT_REQUESTS) break

            // The URL is removed under the lock so two concurrent callers never take the same
            // entry; an empty queue ends the loop.
            val nextUrl = pendingLock.withLock {
                if (pendingUrls.size > 0) pendingUrls.removeAt(0) else null
            } ?: break

            sendRequestIfNeeded(nextUrl)
        }
    }

    fun sendRequestIfNeeded(url: String) {
        // If we already have the size for this url, skip it and move on to the next one
        imageSizeRepository.sizeForUrl(url)?.let {
            // A cached URL starts no fetch, so recursing here moves on to the next queued URL
            // without using a request slot.
            processPendingUrls()
            return
        }

        // The URL is counted as in flight before the fetch is launched, so a concurrent
        // processPendingUrls sees the slot as taken.
        inFlightLock.withLock { inFlightUrls += url }

        // fire off a request for url
        val absUrl = urlFactory.normalizeUrl(url)
        executor.launchInBackground {
            // Any failure is treated as "no size", so the URL is dropped and the in-flight slot is
            // still released below.
            val size = try { bitmapFetcher.fetchScene(absUrl, retryConfirmation = false) } catch (ignored: Throwable) { null}
            size?.let {
                imageSizeRepository.put(absUrl, it.width, it.height)
            }

            // The slot must be freed before processPendingUrls, or the size check would count this
            // finished request and could stop the queue.
            inFlightLock.withLock { inFlightUrls -= url }
            processPendingUrls()
        }
    }

    /**
     * Queues the static image URLs of the template's boxes, each once, and starts fetching their
     * sizes.
     */
    fun addSceneImages(template: JGOSceneTemplate) {
        val urls = LinkedHashSet<String>()
        sceneDependencyAnalyzer.collectImageUrls(template.rootBox, urls, sceneDependencyAnalyzer.urlFactory)
        pendingLock.withLock {
            urls.filterNotTo(pendingUrls) { it in pendingUrls }
        }
        processPendingUrls()
    }

    /**
     * Stop processing background requests and clear all pending urls
     * Any in-flight requests will still finish
     */
    fun stopAndClearPending() {
        paused = true
        pendingLock.withLock { pendingUrls.clear() }
    }

    override fun onAllViewsStopped() {
        paused = true
    }

    override fun onContentResumed() {
        paused = false
    }

    override fun onClearAppData() {
        stopAndClearPending()
    }

    companion object {
        private const val MAX_CONCURRENT_REQUESTS = 2
    }
}
