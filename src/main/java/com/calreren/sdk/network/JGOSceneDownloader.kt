/*
 * Downloads scene templates through the network queue, stores them in the template cache, and
 * recursively fetches each scene's dependencies before returning the root scene. Network requests
 * run as children of one shared supervisor job, so cancelRequests can cancel every in-flight
 * request at once. A separate pendingJob tracks only the latest navigation fetch. That fetch is
 * cancelled when a newer one starts or when all views stop. fetchSceneForRendering wraps the
 * recursive fetch with a loader and error dialogs, and fetchSceneForNavigationAction adds
 * replacement of any earlier fetch on top.
 */
package com.calreren.sdk.network

import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.box.layout.ValueType
import app.dialog.SceneTemplateCache
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.runtime.Platform
import app.scene.SceneDependencyResolver
import app.ui2.DialogManager
import app.ui2.OverlayController
import common.util.observeLifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class JGOSceneDownloader(
    lifecycleEvents: AppCycleObservable,
    private val logger: JGOLogger,
    private val networkQueue: JGONetworkQueue,
    private val loading: OverlayController,
    private val dialogs: DialogManager,
    private val sceneRepository: SceneTemplateCache,
    private val sceneDependencyAnalyzer: SceneDependencyResolver,
    private val executor: JGOExecutor,
    private val platform: Platform
) {
    init {
        lifecycleEvents.observeLifecycle(object : BaseAppCycleListener() {
            override fun onAllViewsStopped() {
                // Cancels only the latest navigation fetch; downloads started through other
                // methods keep running.
                pendingJob?.cancel("JGOSceneDownloader.handlePauseCalreren()")
            }
        })
    }

    /**
     * withContext(scope) makes each request a child of this job, so failures do not cancel sibling
     * requests.
     */
    private val scope = SupervisorJob()
    private var pendingJob: Job? = null

    /**
     * Cancels the current children but leaves the job active, so later requests can still run
     * under it.
     */
    fun cancelRequests() = scope.cancelChildren(CancellationException("JGOSceneDownloader.cancelRequests()"))

    /**
     * Downloads the scene and stores it in the scene repository.
     * Returns null if the download fails or the scene cannot be stored.
     */
    @Suppress("ReturnCount")
    suspend fun downloadScene(
        sceneId: JGOSceneId,
        callback: SceneDownloadCallback
    ): JGOSceneTemplate? {
        // Only JGONetworkError is caught and reported to the callback; other exceptions, including
        // cancellation, propagate to the caller.
        val response = try {
            withContext(scope) {
                networkQueue.makeSceneRequest(sceneId)
            }
        } catch (e: JGONetworkError) {
            logger.d("JGOSceneDownloader") { "downloadScene($sceneId): $e" }
            callback.onSceneDownloadError(sceneId, e)
            null
        }

        // An unsuccessful response or a missing body returns null without notifying the callback.
        if (response == null || !response.success) {
            return null
        }

        val body = response.sceneJson ?: return null
        return try {
            val loadedScene = sceneRepository.putTemplate(sceneId, body)
            callback.onSceneDownloaded(loadedScene)
            loadedScene
        } catch (e: IllegalArgumentException) {
            logger.logException(e)
            null
        }
    }

    suspend fun downloadSceneAndDependencies(
        sceneId: JGOSceneId,
        skipScenes: MutableList<JGOSceneId>,
        callback: SceneDownloadCallback
    ): JGOSceneTemplate? {
        // The id is recorded before recursing, which stops cycles: if A depends on B and B on A,
        // B's pass finds A already listed and skips it.
        skipScenes += sceneId
        // A cached template is reused only when its validity is VALID; otherwise it is downloaded
        // again.
        val localScene = sceneRepository.loadTemplate(sceneId)?.takeIf {
            sceneRepository.getValidity(it) == JGOSceneTemplate.Validity.VALID
        }
        val scene = localScene ?: downloadScene(sceneId, callback) ?: return null
        val (dependencies) = sceneDependencyAnalyzer.findDependencies(scene)
        for (dep in dependencies) {
            // Results of dependency downloads are ignored, so the root scene is returned even when
            // a dependency fails. Ids matching the NONE attribute's json name are skipped.
            if (!skipScenes.contains(dep) && dep.value != JGONodeAttributeKey.NONE.jsonName) {
                downloadSceneAndDependencies(dep, skipScenes, callback)
            }
        }
        return scene
    }

    suspend fun fetchSceneForRendering(sceneId: JGOSceneId): JGOSceneTemplate? {
        loading.showPrimaryLoader()
        val scene = try { fetchSceneAndDependencies(sceneId, object : SceneDownloadCallback {
            override suspend fun onSceneDownloaded(template: JGOSceneTemplate) = Unit
            override suspend fun onSceneDownloadError(id: JGOSceneId, error: JGONetworkError) {
                // Clears the loader before showing the dialog. Only server and socket errors
                // produce a message, and the detailed text with the id appears only in debug
                // builds.
                loading.clearPrimaryLoader()
                if (error.isServerError() || error.isSocketError()) {
                    dialogs.showMessage(
                        if (platform.isDebug()) {
                            "Error loading scene $id. ${error.explanation}"
                        } else {
                            error.explanation
                        }
                    )
                }
            }
        }) } finally {
            // Runs on success, failure and cancellation, so the loader never stays visible.
            loading.clearPrimaryLoader()
        }
        return scene
    }

    /**
     * Fetch sceneId and each of its dependencies using the specified callback.
     */
    suspend fun fetchSceneAndDependencies(
        sceneId: JGOSceneId,
        callback: SceneDownloadCallback
    ): JGOSceneTemplate? {
        return downloadSceneAndDependencies(
            sceneId = sceneId,
            skipScenes = mutableListOf(),
            callback = callback
        )
    }

    fun areDependenciesLoaded(template: JGOSceneTemplate): Boolean =
        sceneDependencyAnalyzer.canResolve(template, arrayListOf())

    interface SceneDownloadCallback {
        suspend fun onSceneDownloaded(template: JGOSceneTemplate)
        suspend fun onSceneDownloadError(id: JGOSceneId, error: JGONetworkError)
    }

    companion object;

    suspend fun fetchSceneForNavigationAction(
        templateId: JGOSceneId?
    ): JGOSceneTemplate? {
        return coroutineScope {
            // The earlier fetch is cancelled before the new one starts, so only the newest
            // navigation request delivers a scene.
            pendingJob?.cancel("JGOSceneDownloader.fetchSceneForAction()")
            val ref = async {
                // A null templateId yields null without showing the loader.
                templateId?.let {
                    fetchSceneForRendering(it)
                }
            }
            pendingJob = ref
            try {
                ref.await()
            } catch (e: CancellationException) {
                null
            }
        }
    }
}
