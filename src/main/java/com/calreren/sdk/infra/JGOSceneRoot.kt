/*
 * Holds the scene shown at the app's root and publishes a state flow, which is the splash view
 * model until a scene is set. Switching scenes destroys the previous scene's root box, then that
 * scene, before storing the new one. Clearing does the same and restores the splash, and a
 * lifecycle listener added at construction drives attach and detach on the current root box.
 */
package com.calreren.sdk.infra

import property.PropertySwitchState
import app.runtime.BaseAppCycleListener
import app.runtime.AppCycleObservable
import app.ui2.RootSceneViewModel
import app.ui2.SceneViewModel
import app.ui2.JGOSplash
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.ui.StatusBarTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class JGOSceneRoot(
    lifecycleEvents: AppCycleObservable,
    private val app: PropertySwitchState,
    private val logger: JGOLogger,
) {

    @JvmField var currentScene: JGOScene? = null

    // Splash state until a root scene is set, then that scene's data.
    private val rootState: MutableStateFlow<SceneViewModel> = MutableStateFlow(createSplashState())

    init {
        lifecycleEvents.addListener(
            object : BaseAppCycleListener() {
                override fun onContentResumed() {
                    currentScene?.rootBox?.onDetached()
                }

                override fun onViewPaused() {
                    currentScene?.rootBox?.onAttached()
                }
            }
        )
        logger.debug("JGOSceneRoot") { "Initialized with splash screen" }
    }

    /**
     * Serializes changeRootScene calls, so one switch finishes destroying and assigning before the
     * next starts.
     */
    private val lock = Mutex()

    suspend fun changeRootScene(scene: JGOScene, data: RootSceneViewModel) {
        lock.withLock {
            logger.debug("JGOSceneRoot") { "Switched to scene ${scene.templateId}" }
            // The root box is destroyed before its scene; nothing happens when no scene is
            // current.
            currentScene?.let {
                it.rootBox.destroy()
                it.destroy()
            }
            // The scene is assigned before the flow is updated, so a collector that reads scene on
            // the new value sees the new scene.
            currentScene = scene
            rootState.value = data
        }
    }

/** The root's state: the splash until a root scene is set, then that scene's data. */
    val sceneFlow: StateFlow<SceneViewModel> get() = rootState

    /** The scene shown at the root, or null while the splash shows. */
    val scene: JGOScene? get() = currentScene

    val instanceId: JGOScene? get() = currentScene

    suspend fun setCurrentScene(scene: JGOScene, data: RootSceneViewModel) = changeRootScene(scene, data)

    /** Back to the splash; the scene shown is destroyed. */
    fun clear() = destroyRootScene()

    fun destroy() = destroyRootScene()

        fun destroyRootScene() {
        logger.debug("JGOSceneRoot") { "Switched to splash screen" }
        currentScene?.let {
            it.rootBox.destroy()
            it.destroy()
        }
        currentScene = null
        // A fresh splash is built from the initial property as it stands at this moment.
        rootState.value = createSplashState()
    }

    /**
     * Falls back to the LIGHT status bar theme when the property gives none; the loader values
     * pass through as given.
     */
    fun createSplashState() = JGOSplash(
        app.initialProperty.splashStatusBarTheme ?: StatusBarTheme.LIGHT,
        app.initialProperty.splashLoaderBar,
        app.initialProperty.splashLoaderBackground
    )

    companion object
}
