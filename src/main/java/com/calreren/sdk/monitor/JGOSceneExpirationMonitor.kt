/*
 * Watches the scenes on screen, meaning the root scene tree and the tray scene tree, and reloads
 * any whose template is no longer valid while the app has focus. The lifecycle listener registered
 * in init starts, stops or resets a loop that runs as a child of a SupervisorJob. Each pass picks
 * one scene. A scene nested in a replicator is refreshed directly; any other scene gets a replace
 * or toggle action, which is enqueued only after the scene and its dependencies are fetched. The
 * two id sets persist across passes, so zero-TTL and invalidated templates are picked once until
 * app data is cleared.
 */
package com.calreren.sdk.monitor

import app.action.JGOActionData
import app.box.layout.SceneTarget
import app.box.layout.ValueType
import app.dialog.SceneTemplateCache
import app.data.convert.TimeProvider
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.runtime.InteractionState
import com.calreren.sdk.actiondata.JGOADReplaceInclude
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOADToggleTray
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOReplicatorBox
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.infra.JGOActionQueue
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.tasks.JGOExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import runtime.SceneDownloadListener
import runtime.TimerRegistry

class JGOSceneExpirationMonitor(
    val logger: JGOLogger,
    lifecycleEvents: AppCycleObservable,
    val appInteractionState: InteractionState,
    val sceneRoot: JGOSceneRoot,
    val actionQueue: JGOActionQueue,
    val tray: JGOTray,
    val sceneRepository: SceneTemplateCache,
    val sceneDownloader: JGOSceneDownloader,
    val sceneTimers: TimerRegistry,
    val executor: JGOExecutor,
    threads: TimeProvider,
) {
    companion object {
        private const val TAG = "JGOSceneExpirationMonitor"
        /**
         * Pause between passes when no scene needs reloading.
         */
        private const val MONITOR_LOOP_DELAY_MS = 5000L
        /**
         * Used as the start-up delay of a new loop, as the back-off after a failed or cancelled
         * load, and as the wait when the root scene is skipped.
         */
        private const val EXPIRATION_CHECK_DELAY_MS = 100L
    }

    /** Ids of zero-TTL templates that have already been checked */
    val checkedTemplates = mutableSetOf<JGOSceneId>()
    /**
     * Ids of scenes picked because their template was INVALIDATED or missing. They are keyed by
     * the scene's templateId, while checkedTemplates uses template.sceneId, and are cleared only
     * by onClearAppData.
     */
    val invalidatedScenes = mutableSetOf<JGOSceneId>()
    /**
     * Parent of the monitor loop coroutines. cancelChildren stops the loop but leaves this job
     * active, so restartExpirationMonitor can launch new children under it.
     */
    val job = SupervisorJob()

    // Held while the monitor job is restarted
    val lock = threads.getFormat()

    /**
     * Registered at construction, but no loop runs until onContentResumed fires with a current
     * scene.
     */
    init {
        lifecycleEvents.addListener(object : BaseAppCycleListener() {
            override fun onAllViewsStopped() {
                // Stop monitoring while the app backgrounds
                stopExpirationMonitor()
            }

            // Emptying both sets lets templates already handled be picked again.
            override fun onClearAppData() {
                stopExpirationMonitor()
                checkedTemplates.clear()
                invalidatedScenes.clear()
            }

            override fun onContentResumed() {
                if (sceneRoot.currentScene == null) {
                    // We have no scene to show, stop the monitor
                    stopExpirationMonitor()
                } else {
                    restartExpirationMonitor()
                }
            }
        })
    }

    /**
     * The launch runs with scene.scope as its context rather than under the caller's scope. join
     * keeps the caller suspended until the fetch and enqueue finish or are cancelled.
     */
    suspend fun fetchSceneThenScheduleAction(
        scene: JGOScene,
        data: JGOActionData,
    ) {
        coroutineScope {
            launch(scene.scope) {
                // Fetch the scene before the action is scheduled
                val fetchedScene = sceneDownloader.fetchSceneAndDependencies(
                    scene.templateId,
                    SceneDownloadListener(),
                )
                if (fetchedScene == null) {
                    // The scene could not be fetched, so skip the action
                    return@launch
                }
                actionQueue.enqueueAction(data)
            }.join()
        }
    }

    /**
     * Loop while the app has focus, reloading any scene whose template is no longer valid.
     */
    suspend fun monitorScenesForExpiration() {
        // The loop ends when focus is lost and only starts again through restartExpirationMonitor.
        while (appInteractionState.hasFocus) {
            // Handles one scene per pass, then looks for the next one right away without waiting.
            val scene = getNextSceneToLoad()
            if (scene != null) {
                try {
                    if (scene.isNested) {
                        // Nested scenes are reloaded directly rather than scheduled
                        // as an action
                        reloadReplicatorTemplateScene(scene)
                    } else {
                        scheduleSceneLoad(scene)
                    }
                } catch (e: CancellationException) {
                    // gracefully handle a nested coroutine being cancelled
                    logger.warn(TAG) { "Cancellation while loading scene ${scene.templateId}: ${e.message}" }
                    // If the loop's own job was cancelled, this delay throws and ends the loop. A
                    // cancelled nested coroutine only pauses it.
                    delay(EXPIRATION_CHECK_DELAY_MS)
                } catch (e: Throwable) {
                    // Catch-all to keep this loop running
                    logger.error(TAG, e) { "Failed to load scene ${scene.templateId}" }
                    delay(EXPIRATION_CHECK_DELAY_MS)
                }
            } else {
                delay(MONITOR_LOOP_DELAY_MS)
            }
        }
    }

    /**
     * Scene sets are updated while searching, so a scene counts as handled as soon as it is
     * picked, even if its load then fails. Example: a zero-TTL, non-VALID template is picked on
     * the first pass; on the next pass add returns false and it is skipped. A template that is
     * neither VALID nor INVALIDATED and has a nonzero TTL is picked on every pass until it becomes
     * VALID.
     */
    private fun getNextSceneToLoad(): JGOScene? {
        return getAllScenesToCheckForExpiration().firstOrNull {
            if (it == sceneRoot.currentScene && tray.isVisible) {
                // The root scene waits until the tray is hidden
                return@firstOrNull false
            }
            val template = it.template
            val templateId = it.templateId
            if (template != null) {
                val validity = sceneRepository.getValidity(template)
                if (validity == JGOSceneTemplate.Validity.VALID) {
                    // The template is still valid
                    return@firstOrNull false
                }

                // When the TTL is zero and the add succeeds, the check falls through, so an
                // invalidated zero-TTL template is also recorded below.
                if (
                    template.ttl == 0L &&
                    !checkedTemplates.add(template.sceneId)
                ) {
                    // We have already checked this scene for expiration
                    return@firstOrNull false
                }

                if (
                    validity == JGOSceneTemplate.Validity.INVALIDATED &&
                    !invalidatedScenes.add(templateId)
                ) {
                    // We have already checked this scene for expiration
                    return@firstOrNull false
                }

                logger.debug(TAG) { "Scene $templateId template $validity" }
                true
            } else {
                // A scene without a template is picked once per templateId.
                if (invalidatedScenes.add(templateId)) {
                    logger.debug(TAG) { "Scene $templateId template is null" }
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Lazy, so firstOrNull stops walking at the first match. The root tree is walked before the
     * tray tree.
     */
    private fun getAllScenesToCheckForExpiration(): Sequence<JGOScene> {
        return sequence {
            sceneRoot.currentScene?.let { scene ->
                yieldAll(scene.treeFlow)
            }
            tray.rootScene?.let { scene ->
                yieldAll(scene.treeFlow)
            }
        }
    }

    /**
     * Returns early when the templateId is not valid or when the scene's root box has no
     * JGOReplicatorBox two levels up.
     */
    suspend fun reloadReplicatorTemplateScene(scene: JGOScene) {
        // Reloads the template of a scene nested in a replicator without scheduling an
        // action, then refreshes the replicator while it is shown
        if (!JGOSceneTemplate.isValid(scene.templateId)) {
            return
        }
        val replicator = scene.rootBox.parent?.parent as? JGOReplicatorBox
            ?: return

        val sceneId = scene.templateId
        // The template lookup and fetch are skipped when ValueType reports the id value as
        // supported.
        if (!ValueType.Companion.isSupported(sceneId.value, JGONodeAttributeKey.NONE)) {
            // Use the cached template when it is usable, otherwise fetch it
            val template = sceneRepository.getTemplate(sceneId, sceneRepository.propertyManager.activePropertyCode)
                ?.takeIf { sceneDownloader.areDependenciesLoaded(it) }
                ?: sceneDownloader.fetchSceneForNavigationAction(sceneId)
            // When neither the cache nor the navigation fetch gives a VALID template, a full fetch
            // with dependencies is made; its result is not used here.
            if (template == null || sceneRepository.getValidity(template) != JGOSceneTemplate.Validity.VALID) {
                logger.debug(TAG) { "reloadReplicatorTemplateScene(${scene.templateId}): template is stale, reloading..." }
                sceneDownloader.fetchSceneAndDependencies(sceneId, SceneDownloadListener())
            }
        }

        // Refreshes only while a root scene exists, the replicator is alive and attached to a
        // view, and the app has focus.
        if (
            sceneRoot.currentScene != null &&
            !replicator.isDestroyed &&
            appInteractionState.hasFocus &&
            replicator.view != null
        ) {
            replicator.refresh()
        }
    }

    /**
     * Takes one of three paths: skip the root scene while the tray is shown, re-toggle the tray
     * for the tray's own scene, or replace the scene with a fresh copy of itself.
     */
    suspend fun scheduleSceneLoad(scene: JGOScene) {
        val isRootScene = scene == sceneRoot.currentScene

        if (isRootScene && tray.isVisible) {
            // Skip expiring the root scene while the tray is visible
            delay(EXPIRATION_CHECK_DELAY_MS)
            return
        }

        // Edge, size and ids are copied into locals, so the action's lambdas return the values
        // from this moment, not later tray state.
        if (appInteractionState.hasFocus && scene == tray.rootScene) {
            val trayEdge = tray.edge
            val traySize = tray.traySizeInDip
            val traySceneId = scene.templateId
            val trayContentId = scene.contentId
            val action = JGOADToggleTray(
                actionType = JGOActionType.TOGGLE_TRAY,
                sceneId = { traySceneId },
                contentId = { trayContentId },
                toggleSize = { traySize },
                toggleEdge = { trayEdge },
                inApp = true,
                animated = false,
            )
            fetchSceneThenScheduleAction(scene, action)
            return
        }

        // Falls back to the parent box's scene id when the scene has no template. If both are null
        // nothing is scheduled, and a template-less scene stays in invalidatedScenes, so it is not
        // retried.
        val sceneId: JGOSceneId? = if (scene.template != null) {
            scene.templateId
        } else {
            scene.parentBox?.getSceneId()
        }

        if (sceneId != null) {
            // Timers are removed before the fetch, so they are gone even if the fetch then fails.
            sceneTimers.removeSceneTimers(scene)

            // From and to are the same target, so the action swaps the scene for a new instance of
            // the same id and content.
            val fromId = SceneTarget(sceneId, scene.contentId, null)
            val toId = SceneTarget(sceneId, scene.contentId, null)
            // The root scene is replaced as a whole; any other scene is replaced as an include
            // inside its parent box.
            val action = if (isRootScene) {
                JGOADReplaceRootScene(
                    cause = JGOCauseType.CT_TTL,
                    from = fromId,
                    to = toId,
                    transition = JGOTransition.TT_NONE,
                    ini = scene.rootBox,
                )
            } else {
                JGOADReplaceInclude(
                    cause = JGOCauseType.CT_TTL,
                    from = fromId,
                    to = toId,
                    transition = JGOTransition.TT_NONE,
                    ini = scene.rootBox,
                    parent = scene.parentBox,
                )
            }
            fetchSceneThenScheduleAction(scene, action)
        }
    }

    /**
     * The lock keeps concurrent restarts from interleaving their cancel-and-launch steps. Adding
     * job to the dispatcher makes the new loop its child, so the next cancelChildren reaches it.
     */
    fun restartExpirationMonitor() {
        lock.lock()
        try {
            job.cancelChildren() // Cancel any previous instances of this monitor
            executor.launchInBackground(executor.foregroundDispatcher + job) {
                delay(EXPIRATION_CHECK_DELAY_MS)
                monitorScenesForExpiration()
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Does not take the lock; it only cancels the running loop and leaves job usable for a later
     * restart.
     */
    fun stopExpirationMonitor() {
        job.cancelChildren()
    }
}
