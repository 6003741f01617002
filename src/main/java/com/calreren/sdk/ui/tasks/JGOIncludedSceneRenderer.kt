/*
 * Switches an include box to a scene whose template is already cached, then resumes paused
 * background work. The scene is built on the executor's background dispatcher, while the follow-up
 * work runs as a separate job in the executor's background scope.
 */
package com.calreren.sdk.ui.tasks

import app.box.form.IncludeBox
import app.box.layout.SceneTarget
import app.runtime.InteractionState
import app.dialog.SceneTemplateCache
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGOBackgroundImageDownloader
import com.calreren.sdk.network.JGOScenePrefetchQueue
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class JGOIncludedSceneRenderer(
    logger: JGOLogger,
    interactionState: InteractionState,
    private val sceneRepository: SceneTemplateCache,
    private val executor: JGOExecutor,
    private val report: JGOReports,
    private val backgroundImageDownloader: JGOBackgroundImageDownloader,
    private val sceneExpirationMonitor: JGOSceneExpirationMonitor,
    private val scenePrefetchQueue: JGOScenePrefetchQueue,
) {
    suspend fun renderLocalScene(
        sceneData: SceneTarget,
        previousSceneData: SceneTarget?,
        mTargetBox: IncludeBox,
    ) {
        val sceneId = sceneData.scene
        // Nothing happens when the cache has no template for the target scene, and the caller gets
        // no signal of it.
        if (sceneRepository.getTemplate(sceneId) != null) {
            val message = "from ($previousSceneData) to ($sceneData) (local_nav)"
            report.info(JGOReportEventType.DEBUG_LOCAL_SCENE_CHANGE, message)
            withContext(executor.backgroundDispatcher) {
                // The non-null assertion relies on the cache lookup above having found a template
                // for this id.
                val templateId = sceneData.scene!!
                val content = sceneData.content
                val transition = sceneData.transitionOrDefault()
                mTargetBox.sceneId.set(templateId.value, false)
                mTargetBox.contentId.set(content?.toString(), false)
                val scene = mTargetBox.createScene()
                if (scene != null) {
                    mTargetBox.includedScene.set(scene, true)
                    mTargetBox.transition = transition
                    scene.onHide()
                }
                // This job belongs to the executor's scope, not this withContext block, so
                // renderLocalScene returns without waiting out the 100 ms delay. Any exception
                // here goes to the executor's handler as a fatal report instead of reaching the
                // caller.
                executor.launchInBackground {
                    delay(100)
                    sceneExpirationMonitor.restartExpirationMonitor()
                    if (backgroundImageDownloader.paused) {
                        backgroundImageDownloader.paused = false
                        backgroundImageDownloader.processPendingUrls()
                    }
                }
                // When createScene returns null, the ids stay set but nothing is queued for
                // prefetch.
                if (scene != null) {
                    scenePrefetchQueue.addSceneDependencies(scene)
                }
            }
        }
    }

    companion object
}
