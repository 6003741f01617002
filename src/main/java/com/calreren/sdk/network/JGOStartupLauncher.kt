/*
 * Fetches the server's startup data and decides which scene the app shows first. callStartup runs
 * under a mutex and writes the response into settings, variables, file caches, globals, locales
 * and long-poll timing. It returns whether the home or start scene changed.
 * startupAndLaunchRootSceneIfNeeded trims the scene stack down to a scene whose template is
 * cached. It then either fetches startup and navigates, or launches that scene at once and
 * refreshes startup in the background. Every launch runs as a child of one shared Job, which the
 * lifecycle callbacks cancel and replace.
 */
package com.calreren.sdk.network

import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOActionQueue
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.shared.core.action.PauseAppAction
import app.box.form.GlobalsStore
import app.box.form.VariableName
import app.box.layout.SceneTarget
import app.dialog.SceneTemplateCache
import app.dialog.SessionState
import app.dialog.SettingsAccessor
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.runtime.DeepLinkRouter
import app.runtime.LocaleManager
import app.runtime.SceneStack
import app.runtime.SessionTimeoutChecker
import app.scene.NetworkConfig
import app.ui2.DialogManager
import app.ui2.DialogRequest
import app.shared.core.ui2.LoadingIndicator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class JGOStartupLauncher(
    private val logger: JGOLogger,
    private val report: JGOReports,
    lifecycleEvents: AppCycleObservable,
    private val sceneRepository: SceneTemplateCache,
    private val executor: JGOExecutor,
    private val actionQueue: JGOActionQueue,
    private val loading: LoadingIndicator,
    private val dialogs: DialogManager,
    private val contentSettings: SessionState,
    private val networkQueue: JGONetworkQueue,
    private val settings: SessionState,
    private val serverSettings: SettingsAccessor,
    private val variableMonitor: JGOVariableMonitor,
    private val sceneStack: SceneStack,
    private val eagerFileCache: JGOEagerFileCache,
    private val variableRepository: JGOVariableRepository,
    private val sceneGlobals: GlobalsStore,
    private val networkConnectivity: NetworkConfig,
    private val localeSettings: LocaleManager,
    private val launchUriHandler: DeepLinkRouter,
    private val homeSceneTimeout: SessionTimeoutChecker,
    private val sceneRoot: JGOSceneRoot,
    private val scenePrefetchQueue: JGOScenePrefetchQueue,
) : BaseAppCycleListener() {
    /**
     * Parent of every coroutine started through executor.launch; it is a var because cancelJob
     * swaps in a fresh Job after cancelling the old one.
     */
    private var job = Job()

    init {
        // Registering in init means lifecycle callbacks can reach this instance as soon as it is
        // built, before start is called.
        lifecycleEvents.observe(this)
    }

    /**
     * Serializes callStartup, so a foreground fetch and a background refresh never apply two
     * responses at the same time.
     */
    private val mutex = Mutex()

    /**
     * Returns true only when the home scene, or failing that the start scene, differs from the
     * stored one. It throws JGONetworkError when the request fails or the response lacks success
     * or data.
     */
    suspend fun callStartup(): Boolean {
        return mutex.withLock {
            val response = try {
                networkQueue.makeStartupRequest()
            } catch (error: JGONetworkError) {
                // The failure is reported with the current network info and then rethrown, so each
                // caller chooses between a retry dialog and quiet logging.
                logger.warn("JGOStartupLauncher") { "handleOnErrorRespond()" }
                val details = buildString {
                    append("startup error= ")
                    append(error.message ?: "n/a")
                    error.statusCode?.let { code ->
                        append(", statusCode= ")
                        append(code)
                    }
                    append(", ")
                    append(networkConnectivity.getNetworkInfo().toDebugString())
                }

                report.error(JGOReportEventType.DEBUG_STARTUP, details)
                logger.warn("JGOStartupLauncher") { "...error= $details" }
                logger.warn("JGOStartupLauncher") { "...error= ${error.cause}" }

                throw error
            }

            if (!response.success || response.data == null) {
                // A reply that came back but has no usable data becomes a JGONetworkError, so both
                // callers handle it the same way as a transport failure.
                throw JGONetworkError(RuntimeException("success == false or data == null"), false, 200)
            }

            val localStorageId = settings.getAppId()
            val serverCachedDeviceId = response.data.appId
            // True only when both IDs are non-blank. For example, stored a and server b clears the
            // cached templates, while a blank stored ID clears nothing.
            val didChangeId = !serverCachedDeviceId.isNullOrBlank() && !localStorageId.isNullOrBlank()

            if (didChangeId && localStorageId != serverCachedDeviceId) {
                sceneRepository.clear()
            }
            // The server's ID is stored even when blank or null, so the next comparison uses
            // whatever the server last sent.
            settings.setAppId(response.data.appId)

            // Blank keys are skipped. Every other entry becomes a SERVER persistent variable, with
            // its default computed from the repository's time source, and is registered with the
            // monitor.
            response.data.variables.forEach { (k, v) ->
                if (k.isNotBlank()) {
                    val variable = variableRepository.createPersistentVariable(
                        k,
                        JGOVariableSource.SERVER,
                        v,
                        VariableName.parse(k),
                        null,
                        0,
                        v.defaultValue(variableRepository.timeSource)
                    )
                    variableMonitor.registerVariable(variable, null)
                }
            }

            eagerFileCache.cacheFiles(response.data.audios, JGOEagerFileCache.Scope.AUDIO)
            eagerFileCache.cacheFiles(response.data.videos, JGOEagerFileCache.Scope.VIDEO)

            // Globals and scene timestamps are applied only when present; a null field leaves the
            // current globals and templates as they are.
            response.data.globals?.let { sceneGlobals.replaceAll(it) }
            localeSettings.setSupportedLanguages(response.data.locales)

            response.data.sceneTimestamps?.let { sceneRepository.invalidateOutdated(it) }

            serverSettings.setLongpoll(response.data.longPollDelay, response.data.longPollThreshold)

            var didChangeStartScene = false
            // Home takes precedence: when both home and start differ, only this branch runs, and
            // it pushes the new home scene.
            if (settings.homeDiffers(response.data.homeSceneId, response.data.homeContentId)) {
                report.info(
                    JGOReportEventType.DEBUG_STARTUP,
                    "home_scene changed: (${response.data.homeSceneId},${response.data.homeContentId})"
                )
                sceneStack.push(response.data.homeSceneId, response.data.homeContentId)
                didChangeStartScene = true
            } else if (settings.startDiffers(response.data.startSceneId, response.data.startContentId)) {
                report.info(
                    JGOReportEventType.DEBUG_STARTUP,
                    "start_scene changed: (${response.data.startSceneId},${response.data.startContentId})"
                )
                // A changed start scene alone resets the stack to its root instead of pushing
                // anything.
                sceneStack.resetToRoot()
                didChangeStartScene = true
            }

            // These setters must run after the comparisons above, because they overwrite the
            // stored IDs those comparisons read.
            settings.setHomeTemplateId(response.data.homeSceneId)
            settings.setHomeContentId(response.data.homeContentId)
            settings.setStartTemplateId(response.data.startSceneId)
            settings.setStartContentId(response.data.startContentId)
            // The stored return timeout is replaced only when the server sends one.
            response.data.returnTimeout?.let { settings.setReturnTimeoutId(it) }
            settings.setStatusBarTheme(response.data.statusBarTheme)

            didChangeStartScene
        }
    }

    /**
     * Calls startup and then navigates to the start scene.
     * On a network error the user is offered to try again; otherwise the app is paused.
     */
    fun fetchStartupThenLaunchStartScene() {
        logger.debug("JGOStartupLauncher") { "fetchStartupThenLaunchStartScene()" }
        // Runs under job, so cancelJob aborts a fetch or a pending dialog.
        executor.launch(job) {
            try {
                callStartup()
                navToStartScene()
            } catch (error: JGONetworkError) {
                val errorMessage = "Startup error"
                // Server and socket errors are only logged; any other network error is reported as
                // an exception.
                if (error.isServerError() || error.isSocketError()) {
                    logger.error("JGOStartupLauncher", error) { errorMessage }
                } else {
                    logger.reportException(RuntimeException("$errorMessage: ${error.message}", error))
                }

                // The loading indicator is hidden before the dialog, so it does not sit over the
                // prompt.
                loading.hide()
                val tryAgainDialog = ConfirmRequest(
                    message = error.explanation,
                    positiveLabel = "Try again",
                    negativeLabel = "Cancel",
                    title = "Launch Failed"
                )

                // A cancellation while waiting counts the same as Cancel, so the app is paused
                // instead of retrying.
                val tryAgain = try {
                    dialogs.enqueueDialog(tryAgainDialog)
                    tryAgainDialog.result.await()
                } catch (cancelled: CancellationException) {
                    false
                }

                if (tryAgain) {
                    // A retry starts a new launch on the current job rather than looping inside
                    // this coroutine.
                    fetchStartupThenLaunchStartScene()
                } else {
                    actionQueue.enqueueAction(PauseAppAction())
                }
            }
        }
    }

    /**
     * Refreshes the startup data in the background and navigates to the
     * start scene only if the start or home scene changed.
     */
    private fun fetchStartupThenLaunchStartSceneIfChanged() {
        logger.debug("JGOStartupLauncher") { "fetchStartupThenLaunchStartSceneIfChanged()" }
        executor.launch(job) {
            // Network errors are caught here and only logged, so a failed background refresh leaves
            // the scene already shown untouched and shows no dialog.
            val didStartSceneChange = try {
                callStartup()
            } catch (error: JGONetworkError) {
                logger.warn("JGOStartupLauncher") { "Background startup refresh failed: ${error.message}" }
                return@launch
            }
            if (didStartSceneChange) {
                // Navigation happens only on a change, so an unchanged refresh leaves the scene
                // already launched in place.
                navToStartScene()
            } else {
                logger.debug("JGOStartupLauncher") { "Start scene hasn't changed" }
                report.info(
                    JGOReportEventType.DEBUG_STARTUP,
                    "nothing has changed, move on..."
                )
            }
        }
    }

    /** Starts the app's content: the same as startupAndLaunchRootSceneIfNeeded. */
    fun start() = startupAndLaunchRootSceneIfNeeded()

    fun startupAndLaunchRootSceneIfNeeded() {
        // Pop scenes whose templates are not available; the bottom scene is never popped
        val topSceneData = run {
            // Example: with stack [A, B, C] and only A cached, C and B are popped and A is
            // returned. If A is not cached either, the loop stops at size 1 and yields null
            // without popping A.
            while (sceneStack.size() > 0) {
                val top = sceneStack.peek()
                if (top != null && sceneRepository.getTemplate(top.scene) != null) {
                    return@run top
                }
                if (sceneStack.size() == 1) {
                    break
                }
                sceneStack.pop()
            }
            null
        }

        logger.debug("JGOStartupLauncher") { "startup(): topSceneData=$topSceneData" }

        if (topSceneData == null) {
            // No usable scene on the stack: fetch startup to determine the start scene
            fetchStartupThenLaunchStartScene()
        } else {
            // The chosen scene is reported before any launch decision, including the case where it
            // already is the root.
            this.report.onSceneChanged(topSceneData)
            logger.debug("JGOStartupLauncher") { "launchRootSceneIfNeeded($topSceneData)" }
            val presentedRootScene = sceneRoot.scene
            if (presentedRootScene != null) {
                // A shown root scene that differs from the top of the stack is left alone here;
                // only the background refresh below may replace it.
                if (topSceneData == SceneTarget(presentedRootScene.templateId, presentedRootScene.contentId)) {
                    logger.info("JGOStartupLauncher") { "......EQUALS TO ROOT_SCENE > check uri & nav-data now" }
                    // Deep link first, then start scene handling, then the idle timeout. The root
                    // scene's dependencies are prefetched only when none of these acted.
                    if (!launchUriHandler.handleDeepLink() &&
                        !launchUriHandler.handleStartScene() &&
                        !homeSceneTimeout.expireIfIdle()
                    ) {
                        scenePrefetchQueue.addSceneDependencies(presentedRootScene)
                    }
                }
            } else if (!homeSceneTimeout.expireIfIdle()) {
                val pendingAction = JGOADReplaceRootScene(
                    JGOCauseType.CT_APP_LAUNCH,
                    null,
                    SceneTarget(topSceneData.scene, topSceneData.content),
                )

                // Replace any pending actions with the root scene launch
                val queueLock = actionQueue.queueLock
                // The queue's own lock guards the clear, so no action is enqueued halfway through
                // it.
                queueLock.lock()
                try {
                    actionQueue.pendingActions.clear()
                } finally {
                    queueLock.unlock()
                }
                // Enqueued after unlocking, so the launch action is the only pending action unless
                // another thread adds one in between.
                actionQueue.enqueueAction(pendingAction)
            }
            // The background refresh runs in every branch where a usable scene was found, whether
            // or not a launch was queued.
            fetchStartupThenLaunchStartSceneIfChanged()
        }
    }

    /**
     * Targets the start scene IDs read from contentSettings, with cause CT_SERVER. Both callers
     * run it only after callStartup has returned.
     */
    private fun navToStartScene() {
        logger.debug("JGOStartupLauncher") { "navToStartScene()" }
        actionQueue.enqueueAction(
            JGOADReplaceRootScene(
                JGOCauseType.CT_SERVER,
                null,
                SceneTarget(
                    scene = contentSettings.getStartTemplateId(),
                    content = contentSettings.getStartContentId(),
                )
            )
        )
    }

    companion object

    fun cancelJob() {
        // The cancelled job is replaced, so the launches after the views come back run.
        job.cancel(CancellationException("onAllViewsStopped()"))
        job = Job()
    }

    /**
     * Stopping all views and clearing app data both drop pending startup work in the same way.
     */
    override fun onAllViewsStopped() {
        cancelJob()
    }

    override fun onClearAppData() {
        cancelJob()
    }
}
