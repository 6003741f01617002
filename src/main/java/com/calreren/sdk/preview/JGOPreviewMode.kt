/*
 * Preview mode is driven by start calls and the all-views-stopped event. start marks the preview
 * as shown by creating a main-thread handler and posts its work onto that handler. The work
 * empties the prefetch queue, then fetches the startup and launches its start scene, after a
 * background login when no preview key is stored. hide hands this object to PreviewHandlerCleaner,
 * which drops the pending work; the settings hold the preview and console keys between these
 * steps.
 */
package com.calreren.sdk.preview

import android.os.Handler
import android.os.Looper
import app.dialog.SceneTemplateCache
import app.dialog.SettingsEditor
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.ui2.DialogManager
import com.calreren.sdk.infra.JGOActionQueue
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.network.JGOBackgroundImageDownloader
import com.calreren.sdk.network.JGOFencesDownloader
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.network.JGONetworkQueue
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.network.JGOScenePrefetchQueue
import com.calreren.sdk.network.JGOStartupLauncher
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.ui.tasks.JGOExecutor
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import preview.PreviewHandlerCleaner
import runtime.TimerRegistry

/**
 * Runs a preview app: it logs in once for a preview key, and instead of resuming what it showed
 * last, it loads the content fresh from the server each time the main activity resumes, and drops whatever it still had queued when it is
 * hidden (a root scene switch) or when all views stop.
 */
class JGOPreviewMode internal constructor(
    lifecycleEvents: AppCycleObservable,
    private val activityNavigator: JGOAndroidActivityInteractor,
    private val settings: SettingsEditor,
    private val networkQueue: JGONetworkQueue,
    private val backgroundImageDownloader: JGOBackgroundImageDownloader,
    private val executor: JGOExecutor,
    private val sceneExpirationMonitor: JGOSceneExpirationMonitor,
    private val sceneRoot: JGOSceneRoot,
    propertyManager: JGOPropertyManager,
    private val dialogs: DialogManager,
    private val sceneDownloader: JGOSceneDownloader,
    private val sceneTimers: TimerRegistry,
    private val json: JGOJsonSerialization,
    private val variableMonitor: JGOVariableMonitor,
    private val fencesDownloader: JGOFencesDownloader,
    private val sceneRepository: SceneTemplateCache,
    private val actionQueue: JGOActionQueue,
    private val logger: JGOLogger,
    private val startupLauncher: JGOStartupLauncher,
    private val scenePrefetchQueue: JGOScenePrefetchQueue,
) {
    /** The property manager; the main activity asks its active property whether this is a preview app. */
    @JvmField
    val properties: JGOPropertyManager = propertyManager

    /** The handler the preview's pending work runs on while it is shown; null while hidden. */
    @JvmField
    var handler: Handler? = null

    init {
        // All-views-stopped is the only lifecycle event this class reacts to, since the other
        // callbacks keep the base listener's no-op bodies.
        lifecycleEvents.addListener(object : BaseAppCycleListener() {
            override fun onAllViewsStopped() {
                hide()
            }
        })
    }

    /**
     * Shows the preview: the scenes still queued for prefetching are dropped and the startup is
     * fetched again, so the start scene comes as the server has it now. A second call while the
     * preview is shown does nothing.
     */
    fun start() {
        // A non-null handler is the only marker that the preview is shown, and start itself never
        // clears it.
        if (handler != null) {
            return
        }
        logger.debug(TAG) { "start()" }
        // The handler is set before any work is posted, so another start call made right after, or
        // from the posted work, returns at once.
        val previewHandler = Handler(Looper.getMainLooper())
        handler = previewHandler
        // Posting defers the work to a later turn of the main looper, so start returns before any
        // queue is cleared or any request is sent.
        previewHandler.post {
            scenePrefetchQueue.clearAll()
            // A null or empty preview key means there was no login yet; a stored key skips the
            // login and goes straight to the startup fetch on the main thread.
            if (settings.getPreviewApiKey().isNullOrEmpty()) {
                // The login is a suspend network call, so it runs in the background; the startup
                // is fetched only after a successful login, and a failed login is not retried
                // here.
                executor.launchInBackground {
                    if (logIn()) {
                        startupLauncher.fetchStartupThenLaunchStartScene()
                    }
                }
            } else {
                startupLauncher.fetchStartupThenLaunchStartScene()
            }
        }
    }

    /**
     * Logs the preview in with the property's own key when no preview key is stored yet; the
     * reply's preview key and console session are kept for the requests that follow.
     */
    private suspend fun logIn(): Boolean {
        val reply = try {
            // The login sends the active property's own API key.
            networkQueue.makePreviewLoginRequest(properties.activeProperty.apiKey)
        } catch (error: JGONetworkError) {
            null
        }
        // The login counts as successful only when the reply's success is true and its data is
        // present; otherwise nothing is stored.
        val data = reply?.takeIf { it.success }?.data
        if (data == null) {
            logger.debug(TAG) { "preview login refused" }
            return false
        }
        // A missing key or a JSON null stores null, while an object or array value makes
        // jsonPrimitive throw.
        settings.setPreviewApiKey(data["apikey"]?.jsonPrimitive?.contentOrNull)
        settings.setPreviewConsoleKey(data["consoleKey"]?.jsonPrimitive?.contentOrNull)
        return true
    }

    /** Hides the preview: whatever it still had pending is dropped. */
    fun hide() {
        logger.debug(TAG) { "hide()" }
        PreviewHandlerCleaner(this).run()
    }

    companion object {
        private const val TAG = "JGOPreviewMode"
    }
}
