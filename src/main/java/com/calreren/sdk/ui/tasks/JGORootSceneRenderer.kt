/*
 * Turns a scene target into the app's root scene. It loads the cached template, builds the scene
 * and its view, and installs them in the scene root. It then updates the navigation stack, reports
 * and pending launch or push state. The primary loader is shown and cleared around the build, with
 * a short bounded wait for bitmap allocations to settle. Brightness restoration and monitor
 * restarts are handed to the executor rather than run inline.
 */
package com.calreren.sdk.ui.tasks

import com.calreren.sdk.ui.minus
import app.data.convert.BitmapCache
import app.data.convert.Color2
import app.data.convert.Colors
import app.dialog.AppSettings
import app.dialog.SceneTemplateCache
import app.dialog.SessionState
import app.dialog.SettingsAccessor
import app.box.form.AppServices2
import app.box.layout.SceneTarget
import app.runtime.DeepLinkRouter
import app.runtime.InteractionState
import app.runtime.MediaPlaybackControl
import app.runtime.SceneStack
import runtime.TimerRegistry
import app.ui2.BoxViewModel
import app.ui2.OverlayController
import app.ui2.RootSceneViewModel
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.network.JGOBackgroundImageDownloader
import com.calreren.sdk.network.JGOScenePrefetchQueue
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.StatusBarTheme
import kotlinx.coroutines.delay

/**
 * Keeps no state of its own beyond the injected collaborators, so each render call works only
 * through them.
 */
class JGORootSceneRenderer(
        private val logger: JGOLogger,
        internal val sceneContext: AppServices2,
        private val executor: JGOExecutor,
        private val sceneStack: SceneStack,
        interactionState: InteractionState,
        private val sceneExpirationMonitor: JGOSceneExpirationMonitor,
        private val variableMonitor: JGOVariableMonitor,
        private val reports: JGOReports,
        private val bitmapCache: BitmapCache,
        private val loading: OverlayController,
        private val tray: JGOTray,
        private val sceneRoot: JGOSceneRoot,
        private val sceneTimers: TimerRegistry,
        private val sceneRepository: SceneTemplateCache,
        private val backgroundImageDownloader: JGOBackgroundImageDownloader,
        private val launchUriHandler: DeepLinkRouter,
        private val contentSettings: SessionState,
        private val serverSettings: SettingsAccessor,
        private val deviceSettings: AppSettings,
        private val propertyManager: JGOPropertyManager,
        private val display: MediaPlaybackControl,
        private val scenePrefetchQueue: JGOScenePrefetchQueue
) {

    /**
     * Runs the whole switch in one pass; the caller decides transition and whether this render is
     * a forced upgrade.
     */
    internal suspend fun executeInBackground(
            target: SceneTarget,
            transition: JGOTransition,
            isForceUpgrade: Boolean
    ) {
        // A target without a scene id returns at once, before any loader is shown or any state
        // changes.
        val sceneId = target.scene ?: return
        val template = sceneRepository.loadTemplate(sceneId)
        // A missing template is dropped from the cache and the primary loader is cleared so none
        // is left on screen.
        if (template == null) {
            sceneRepository.removeTemplate(sceneId)
            loading.clearPrimaryLoader()
            return
        }

        val startTime = sceneContext.timeSource.now()
        // Read before setCurrentScene, so it compares the target with the scene being replaced,
        // not the new one.
        val isSameScene =
                sceneRoot.currentScene?.templateId?.let { it == sceneId } == true
        // The loader appears when the template has no recorded render time (0) or a slow one: 0 or
        // 1200 shows it, 400 does not, and negative values never do.
        if (template.lastRenderTime == 0L || template.lastRenderTime >= 1000L)
                loading.showPrimaryLoader(debugReason = "renderRootScene() loading $sceneId")

        // Reset the bitmap allocation counter before building the new scene
        bitmapCache.currentAllocations = 0
        val resolveTime = sceneContext.timeSource.now() - startTime
        val scene = JGOScene(template, template.sceneId, target.contentId, sceneContext)

        // Wait up to 0.25 seconds for outstanding bitmap allocations to settle
        var safetyNet = 0
        // The counter was zeroed above, so only allocations made while building this scene keep
        // the loop running. It exits as soon as they reach 0; after 10 rounds the render goes
        // ahead anyway.
        while (bitmapCache.currentAllocations > 0 && safetyNet < 10) {
            delay(25)
            safetyNet++
        }

        loading.clearPrimaryLoader()

        scene.onHide()

        // Restore the screen brightness, if applicable
        executor.launchInForeground {
            // Restores only when a value was saved (non-zero) and the display sits at full
            // brightness. The saved value is zeroed before the assignment, so a throwing setter
            // still leaves it cleared and it is not retried.
            val savedBrightness = deviceSettings.origBrightness
            if (savedBrightness != 0f && display.brightness == 1f) {
                deviceSettings.origBrightness = 0f
                try {
                    display.brightness = savedBrightness
                } catch (ex: Exception) {
                    logger.e(ex)
                }
            }
        }

        // A null view throws here, after the loader has already been cleared.
        val rendered = scene.rootBox.createView()!!

        // The status bar theme falls back from the template to the session setting to LIGHT. An
        // unparsable navigation bar colour falls back to the default colour.
        val viewModel =
                RootSceneViewModel(
                        templateId = scene.templateId,
                        contentId = scene.contentId,
                        rendered = rendered,
                        transition = transition,
                        orientationType = template.orientationType,
                        statusBarTheme = scene.template?.statusBarTheme
                                ?: contentSettings.statusBarTheme
                                ?: StatusBarTheme.LIGHT,
                        navigationBarColor = Color2.parseOrNull(
                                propertyManager.getActiveProperty().navigationBarColor
                        ) ?: Colors.defaultNavigationBarColor,
                        onLayoutCreated = { scene.logLoadTime(isTray = false) }
                )
        sceneRoot.setCurrentScene(scene, viewModel)

        // Expiration bookkeeping is kept when the same template is re-rendered and reset only when
        // the template changes.
        if (!isSameScene) {
            sceneExpirationMonitor.checkedTemplates.clear()
            sceneExpirationMonitor.invalidatedScenes.clear()
        }

        val effectiveTarget =
                SceneTarget(
                        scene = scene.templateId,
                        contentId = scene.contentId,
                        transition = transition
                )

        reports.onSceneChanged(effectiveTarget)
        // On a forced upgrade the stack is emptied first, so the new scene becomes its only entry,
        // and the upgrade flag is reset.
        if (isForceUpgrade) {
            sceneStack.clear()
            serverSettings.setForceUpgradeRequired(false)
        }
        sceneStack.navigateTo(effectiveTarget)
        variableMonitor.setContentReadState(scene.contentId, true)

        // The start scene is only tried when the deep link is not handled, because ||
        // short-circuits.
        val handledUri = launchUriHandler.handleDeepLink() || launchUriHandler.handleStartScene()
        if (!handledUri) {

            // Drop pending launch parameters that point at another scene
            if (launchUriHandler.params.isNotEmpty()) {
                // Pending parameters survive only if their sceneId names the scene now shown. A
                // missing or unparsable id gives null, which never equals a shown template id, so
                // the parameters are cleared.
                val sceneId = JGOSceneId.parseOrNull(launchUriHandler.params["sceneId"])
                val scene = launchUriHandler.sceneRoot.currentScene
                if (scene?.templateId != sceneId) {
                    launchUriHandler.params.clear()
                }
            }

            // A push target that matches both the template and content of this scene has now been
            // shown, so it is cleared.
            if (scene.templateId == contentSettings.pushSceneId &&
                            scene.contentId == contentSettings.pushContentId
            ) {
                contentSettings.setPushTarget(null, null, null)
            }

            // Waits 100 before restarting expiration checks and resuming a paused image download
            // queue, off the calling coroutine.
            executor.launchInBackground {
                delay(100)
                sceneExpirationMonitor.restartExpirationMonitor()

                if (backgroundImageDownloader.isPaused) {
                    backgroundImageDownloader.isPaused = false
                    backgroundImageDownloader.processQueue()
                }
            }

            scenePrefetchQueue.addSceneDependencies(scene)
        }
    }
}

/** Named form of the RootSceneViewModel constructor used by the renderer. */
internal fun RootSceneViewModel(
    templateId: JGOSceneId,
    contentId: JGOContentId?,
    rendered: BoxViewModel,
    transition: JGOTransition,
    orientationType: JGOOrientationType?,
    statusBarTheme: StatusBarTheme,
    navigationBarColor: Color2,
    onLayoutCreated: () -> Unit,
) = RootSceneViewModel(templateId, contentId, rendered, transition, orientationType, statusBarTheme, navigationBarColor, onLayoutCreated)

/** Named form of the SceneTarget constructor used by the renderer. */
internal fun SceneTarget(scene: JGOSceneId?, contentId: JGOContentId?, transition: JGOTransition?) =
    SceneTarget(scene, contentId, transition)

/** The loader call with the reason it is shown, which only matters when debugging. */
internal fun OverlayController.showPrimaryLoader(debugReason: String) = showPrimaryLoader()
