package com.calreren.sdk.network

import app.data.convert.TimeProvider
import app.dialog.SceneTemplateCache
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.scene.SceneDependencyResolver
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.data.convert.withLock
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import java.util.concurrent.CancellationException

/**
 * Analyzes the currently displayed scene (and its dependencies) to determine which scenes
 * the user might navigate to next. Downloads those scenes and their background images in
 * the background, so they're ready when the user navigates.
 *
 * How it works:
 * 1. When a scene is displayed, the scenes it depends on that aren't cached yet are collected
 *    into the download queue
 * 2. Scenes are downloaded one at a time
 * 3. When a scene is downloaded, its background images are handed to the background image downloader
 * 4. When a new scene is displayed, the running prefetch work is cancelled and started over
 */
class JGOScenePrefetchQueue(
    logger: JGOLogger,
    lifecycleEvents: AppCycleObservable,
    private val sceneRepository: SceneTemplateCache,
    private val sceneDownloader: JGOSceneDownloader,
    private val backgroundImageDownloader: JGOBackgroundImageDownloader,
    private val sceneDependencyAnalyzer: SceneDependencyResolver,
    private val executor: JGOExecutor,
    private val threads: TimeProvider
) {
    /**
     * Coroutine Job for background scene fetching. When [stopFetching] is called,
     * its children are cancelled, so the job stays usable for later prefetching.
     */
    private var job = SupervisorJob()

    /**
     * Mutable state for scene dependency collection: the queue of scenes to fetch,
     * the visited set for cycle detection, the lock, and the recursive collection
     * functions.
     */
    private inner class PrefetchState {
        // A set, so a scene reached along several paths is queued once. HashSet order is
        // unspecified, so download order is too.
        val queue = HashSet<JGOSceneId>()
        val visited = HashSet<JGOSceneId>()
        val lock = threads.createLock()

        /**
         * Collect dependencies for a scene, for the scene of its root box, and
         * recursively for its child scenes, up to a depth of 3.
         */
        fun collectScene(sceneInst: JGOScene, depth: Int) {
            // Dependency collection runs from the background thread
            if (depth > 3) { return }

            val sceneId = sceneInst.templateId
            // This only reads visited; collectDependencies adds the id, so a scene is handled once
            // per collection.
            if (sceneId in visited) {
                // Prevents exponential blowup, including cycles
                return
            }

            collectDependencies(sceneId)
            val rootScene = sceneInst.rootBox.abstractScene
            if (rootScene != null) {
                collectDependencies((rootScene as JGOScene).templateId)
            }

            for (childScene in sceneInst.childScenes) {
                collectScene(childScene, depth + 1)
            }
        }

        /**
         * Recursively collect dependencies for a scene. If the scene is already
         * in the cache, analyze it for further dependencies and recurse into them.
         * If not in the cache, add it to the download queue.
         */
        fun collectDependencies(id: JGOSceneId?, depth: Int = 0) {
            // Dependency collection runs from the background thread
            if (depth > 3) { return }
            if (id == null || id in visited) return

            // The id is marked before recursing, so a cycle such as A -> B -> A stops on the
            // second visit of A.
            visited.add(id)

            val template = sceneRepository.getTemplate(id)
            if (template != null) {
                // Template exists, dependencies are possible. Recursively iterate.
                val (_, dependencies) = sceneDependencyAnalyzer.findDependencies(template)
                for (dependencyId in dependencies) {
                    // Each hop adds one to depth; deeper than 3 the branch is cut off even if
                    // templates are cached.
                    collectDependencies(dependencyId, depth + 1)
                }
            } else {
                // Template doesn't exist locally, it needs to be downloaded
                queue.add(id)
            }
        }
    }

    private val prefetchState = PrefetchState()

    init {
        lifecycleEvents.addListener(object : BaseAppCycleListener() {
            override fun onAllViewsStopped() {
                stopFetching()
            }

            override fun onClearAppData() {
                clearAll()
            }

            override fun onViewStarted() {}
        })
    }

    /**
     * Stops the running prefetch work, collects the dependencies of the visible scene
     * and starts fetching the missing scenes in the background.
     */
    fun addSceneDependencies(visibleSceneInst: JGOScene) {
        // Cancel the previous run first, so only the latest visible scene drives collection and
        // downloads.
        stopFetching()
        executor.launchInBackground(job) {
            // The lock guards queue and visited, which clearAll can also touch from another
            // thread.
            prefetchState.lock.withLock {
                // visited is reset for each newly shown scene, while queue keeps entries not yet
                // downloaded.
                prefetchState.visited.clear()
                prefetchState.collectScene(visibleSceneInst, 0)
            }
            // Downloading runs outside the lock, so the suspending download never holds it.
            fetchNextScene()
        }
    }

    /**
     * Downloads the first queued scene, removes it from the queue once it was
     * downloaded and continues with the next one.
     */
    private suspend fun fetchNextScene() {
        // The first entry is read but not removed, so a cancelled run leaves it queued for the
        // next run.
        val wasLoaded = prefetchState.lock.withLock {
            prefetchState.queue.firstOrNull()
        } ?: return

        sceneDownloader.fetchSceneAndDependencies(wasLoaded, object : JGOSceneDownloader.SceneDownloadCallback {
            /**
             * Hands the downloaded template to the background image downloader,
             * which fetches the images the template uses.
             */
            override suspend fun onSceneDownloaded(template: JGOSceneTemplate) {
                backgroundImageDownloader.addSceneImages(template)
            }

            override suspend fun onSceneDownloadError(id: JGOSceneId, e: JGONetworkError) {
                // No action on failure
            }
        })

        prefetchState.lock.withLock {
            // Removed once the download call returns, with or without a result.
            prefetchState.queue.remove(wasLoaded)
        }

        // Each call handles one scene and recurses, until the queue is empty or the job is
        // cancelled.
        fetchNextScene()
    }

    /**
     * Stops fetching and clears the download queue and the visited scenes.
     */
    fun clearAll() {
        stopFetching()
        prefetchState.lock.withLock {
            prefetchState.queue.clear()
            prefetchState.visited.clear()
        }
    }

    /**
     * Cancels the running prefetch work.
     */
    fun stopFetching() {
        // cancelChildren leaves the SupervisorJob active, so later launches on it still run.
        job.cancelChildren(CancellationException("JGOSceneDownloadQueue.stopFetchingScenes() was called"))
    }

    companion object {}
}
