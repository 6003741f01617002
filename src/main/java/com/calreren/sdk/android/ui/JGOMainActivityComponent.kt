/*
 * Builds the main activity's views and controllers from an SdkDelegate and a RootController, then
 * registers a SceneListener with the root controller so that its scene changes drive those views.
 * Root-scene updates switch between the splash and the root layout. Tray, loading-indicator, video
 * and dialog calls go straight to their views. Kotlin runs property initializers and the init
 * block in declaration order, so every view exists before the listener is attached.
 */
package com.calreren.sdk.android.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import com.calreren.sdk.R
import app.platform.AndroidDisplay
import com.calreren.sdk.android.ui.view.JGORootSceneLayout
import app.ui.image.LoadingIndicatorLayout
import app.ui.image.RootContainerLayout as MainLayout
import app.ui.image.SceneDrawerLayout
import app.ui.image.LoadingIndicatorLayout2 as SplashLayout
import app.runtime.SdkDelegate
import app.ui2.DialogRequest
import app.ui2.ItemPathFlow
import app.ui2.OverlayController as LoadingIndicator
import app.ui2.RootController
import app.ui2.RootSceneViewModel
import app.ui2.SceneListener
import app.ui2.SceneViewModel
import app.ui2.JGOSplash
import app.ui2.TraySceneViewModel
import app.data.convert.Color2
import kotlinx.coroutines.yield

class JGOMainActivityComponent(
    android: SdkDelegate,
    root: RootController,
    activity: JGOMainActivity,
) {
    internal val rootLayout = JGORootSceneLayout(
        activity,
        root,
        android.resourceStore,
        android.firebaseMessaging,
        android.activityEvents,
        android.scanHelper,
        android.components.logger,
    )
    val loadingView = LoadingIndicatorLayout(activity)
    val splashView = SplashLayout(activity)
    val sceneView = SceneDrawerLayout(activity, android.resourceStore, root)
    /**
     * mainLayout takes the loading, splash, root and drawer views, so those properties must be
     * declared above it.
     */
    val mainLayout = MainLayout(
        activity,
        loadingView,
        splashView,
        rootLayout,
        sceneView,
        android.eagerFileCache,
        root.logger,
        root,
        android.components.audio,
    )

    val sceneHost = android.eventRecorder
    val trayController = TrayController()
    val permissionInteractor: PermissionInteractor = android.permissionInteractor
    val dialogHost = ActivityHolder(activity)
    val logger = root.logger

    /**
     * The delegate receives the mainLayout and trayController built above, so it is declared after
     * them.
     */
    val delegate = MainActivityDelegate(
        android.activityInteractor,
        root,
        android.settingsStore,
        android.scanHelper,
        android.resourceStore,
        activity,
        trayController,
        android.permissionController,
        sceneHost,
        permissionInteractor,
        mainLayout,
        android.previewMode,
        logger,
    )

    init {
        logger.debug(TAG) { "init" }
        // Each callback logs its arguments before forwarding them, which makes the debug log trace
        // each scene change in order.
        val listener = object : SceneListener {
            override suspend fun playFullscreenVideo(item: ItemPathFlow.Item) {
                logger.debug(TAG) { "playFullScreenVideo($item)" }
                mainLayout.playFullScreenVideo(item)
            }

            override fun setLoadingIndicator(indicator: LoadingIndicator.OverlayState) {
                logger.debug(TAG) { "setLoadingIndicator($indicator)" }
                loadingView.setLoadingIndicator(indicator)
            }

            override suspend fun setRoot(root: SceneViewModel) {
                logger.debug(TAG) { "setRoot($root) started..." }
                // The when has no else branch, so any other SceneViewModel subtype changes nothing
                // and is only logged.
                when (root) {
                    is RootSceneViewModel -> {
                        rootLayout.setRootScene(root)
                        // yield suspends once, letting other coroutines on the same dispatcher run
                        // before the splash is hidden and the loading overlay is enabled.
                        yield()
                        hideSplash()
                        loadingView.setEnabled(true)
                    }
                    is JGOSplash -> {
                        // The root scene is cleared before the splash appears, and the loading
                        // overlay stays disabled while the splash is shown.
                        rootLayout.setRootScene(null)
                        showSplash(root)
                        loadingView.setEnabled(false)
                    }
                }
                logger.debug(TAG) { "setRoot($root) finished" }
            }

            override fun setTrayScene(scene: TraySceneViewModel?) {
                logger.debug(TAG) { "setTrayScene($scene)" }
                sceneView.setScene(scene)
            }

            override fun setTrayState(open: Boolean) {
                logger.debug(TAG) { "setTrayState($open)" }
                sceneView.setState(open)
            }

            override fun showDialog(dialog: DialogRequest<*>) {
                logger.debug(TAG) { "showDialog($dialog)" }
                dialogHost.showDialog(dialog)
            }
        }

        // Attaching last means the root controller can only call back once every field above has
        // been initialized.
        root.attach(listener)
    }

    /**
     * SRC_IN keeps the indeterminate drawable's alpha, and so its shape, while replacing its
     * colour with the splash's progress colour.
     */
    private fun showSplash(root: JGOSplash) {
        splashView.visibility = View.VISIBLE
        AndroidDisplay.Companion.setStatusBarTheme(splashView.activity, root.statusBarTheme)
        splashView.activity.window.setBackgroundDrawableResource(R.drawable.jgo_splash_composite)
        val color = root.progressBarColor.toAndroidColor()
        splashView.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Only the visibility and the window background set in showSplash are undone here. The status
     * bar theme stays as the splash left it.
     */
    private fun hideSplash() {
        splashView.visibility = View.GONE
        splashView.activity.window.setBackgroundDrawable(null)
    }

    companion object {
        private const val TAG = "JGOMainActivityComponent"
    }
}

/** The colour as Android draws it (alpha, red, green, blue). */
private fun Color2.toAndroidColor(): Int = argb
