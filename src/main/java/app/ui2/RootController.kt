package app.ui2

import app.box.form.PushRepository
import app.box.form.ScreenLayoutSpec
import app.runtime.AppServices
import app.runtime.DeepLinkRouter
import app.runtime.SceneController
import app.runtime.Uri2
import app.data.convert.TimeProvider
import app.ui2.OverlayController as LoadingIndicator
import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.infra.JGOLifecycle
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.ui.AttachDialogHandler
import com.calreren.sdk.ui.AttachIndicatorHandler
import com.calreren.sdk.ui.AttachSceneViewModelCollector
import com.calreren.sdk.ui.AttachTraySceneCollector
import com.calreren.sdk.ui.AttachViewLoaderCollector
import com.calreren.sdk.ui.AttachVisibilityCollector
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.util.CoroutineSubscriptionManager

class RootController internal constructor(
    internal val logger: JGOLogger,
    @JvmField internal val lifecycle: JGOLifecycle,
    val rootLayoutSpec: ScreenLayoutSpec,
    sceneRoot: JGOSceneRoot,
    tray: JGOTray,
    dialogs: DialogManager,
    videoQueue: VideoQueue,
    loading: LoadingIndicator,
    backButtonMonitor: SceneController,
    launchUriHandler: DeepLinkRouter,
    internalAppSettings: AppServices,
    val threads: TimeProvider,
    pushInteractor: PushRepository,
) {
    private val sceneRoot = sceneRoot
    private val dialogs = dialogs
    private val videoQueue = videoQueue
    private val loading = loading
    private val tray = tray
    @JvmField internal val backButtonMonitor = backButtonMonitor
    private val launchUriHandler = launchUriHandler
    val pushInteractor = pushInteractor

    /** The screen layout, under the name the root container reads. */
    @JvmField val rootLayout: ScreenLayoutSpec = rootLayoutSpec
    /**
     * One subscription manager runs on the dispatcher from threads, so every collector it starts
     * shares that dispatcher.
     */
    @JvmField internal var subscriptionManager = CoroutineSubscriptionManager(threads.dispatcher())

    /**
     * These flows are passed through unchanged so that views can observe each part without
     * reaching the private collaborators.
     */
    val sceneFlow = sceneRoot.sceneFlow
    val dialogEvents = dialogs.dialogs
    val videoEvents = videoQueue.entries
    val loadingEvents = loading.stateFlow
    val trayEvents = tray.state
    val trayVisible = tray.visible

    /**
     * Connects the screen to the controller: the root scene, tray scene, tray visibility and
     * full-screen videos are collected, and dialogs and overlay states subscribed, on the UI
     * dispatcher, each handed to the listener until detach().
     */
    fun attach(listener: SceneListener) {
        subscriptionManager.observeFlow(sceneFlow, AttachSceneViewModelCollector(listener)::invoke)
        subscriptionManager.subscribe(dialogEvents, AttachDialogHandler(listener))
        subscriptionManager.subscribe(loadingEvents, AttachIndicatorHandler(listener))
        subscriptionManager.observeFlow(trayEvents, AttachTraySceneCollector(listener)::invoke)
        subscriptionManager.observeFlow(trayVisible, AttachVisibilityCollector(listener)::invoke)
        subscriptionManager.observeFlow(videoEvents, AttachViewLoaderCollector(listener)::invoke)
    }

    /** Stops handing anything to the attached listener. */
    fun detach() {
        subscriptionManager.cancelAll()
    }

    fun handleLaunchUri(uri: Uri2?) {
        launchUriHandler.saveUriSchemeParams(uri)
    }

    fun updateWindowSize(
        width: Int,
        height: Int,
    ) {
        // Width and height are assigned before the wide-mode flag, so anything recomputed from
        // them sees the new size.
        rootLayoutSpec.width.assignValue(width, true)
        rootLayoutSpec.height.assignValue(height, true)
        // Wide mode applies only in landscape at a width of at least 1024
        rootLayoutSpec.isWideMode.assignValue(rootLayoutSpec.isLandscape() && width >= 1024f, true)
    }

    fun applyOrientationLock(orientation: JGOOrientationType) {
        // Flip the layout when the lock asks for the other orientation
        val shouldToggle = when {
            rootLayoutSpec.isLandscape() -> orientation == JGOOrientationType.OT_PORTRAIT
            else -> orientation == JGOOrientationType.OT_LANDSCAPE
        }
        if (shouldToggle) { rootLayoutSpec.setLandscape(!rootLayoutSpec.isLandscape()) }
    }
}
