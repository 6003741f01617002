/*
 * Coordinates the app's lifecycle: it seeds and refreshes the scene variables, clears and restarts
 * the in-memory state, and switches between properties. Lifecycle notifications are published as
 * acceptors on the observer registry. The subscription made at construction hands each acceptor to
 * every cycle listener the extensions supply. Switching properties runs clearAppData and then
 * restartApp2, whose resetState re-seeds the environment variables from settings and restores the
 * persistent store before announcing that the app started. A network reset event takes the same
 * clear-then-restart path. A background loop keeps the currentTime variable fresh for as long as
 * its coroutine is active.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.JGOFencesDownloader
import com.calreren.sdk.network.JGONetworkQueue
import com.calreren.sdk.network.JGOStartupLauncher
import com.calreren.sdk.persistent.JGOPersistentStoreLoader
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReportUploader
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.tasks.JGOExecutor

import shared.util.currentTimeValue
import shared.util.listen

import app.box.form.FormManager
import app.box.form.GlobalsStore
import app.box.form.ScrollPositionCache
import app.data.convert.Acceptor
import app.data.convert.DimensionValue
import app.dialog.SceneTemplateCache
import app.dialog.SettingsEditor
import app.property.AppInfo
import app.runtime.AppCycleObservable
import app.runtime.AppCycleProvider
import app.runtime.DeepLinkRouter
import app.runtime.DeviceIdentity
import app.runtime.InteractionHandler
import app.runtime.InteractionState
import app.runtime.MediaPlaybackControl
import app.runtime.Platform
import app.runtime.SceneController
import app.runtime.TimeSource
import app.scene.SceneLoader
import app.ui2.OverlayController
import runtime.SceneVariable

import java.util.Locale

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class JGOLifecycle(
    private val app: AppInfo,
    private val platform: Platform,
    @JvmField val lifecycleEvents: AppCycleObservable,
    private val extensions: AppCycleProvider,
    private val display: MediaPlaybackControl,
    @JvmField val reports: JGOReports,
    @JvmField val reportUploader: JGOReportUploader,
    @JvmField val logger: JGOLogger,
    private val propertyManager: JGOPropertyManager,
    @JvmField val startupLauncher: JGOStartupLauncher,
    private val shakeMonitor: InteractionHandler,
    private val backButtonMonitor: SceneController,
    @JvmField val interactionState: InteractionState,
    private val variableRepository: JGOVariableRepository,
    private val formRepository: FormManager,
    private val scrollPositionRepository: ScrollPositionCache,
    @JvmField val persistentStoreLoader: JGOPersistentStoreLoader,
    @JvmField val settings: SettingsEditor,
    @JvmField val loading: OverlayController,
    private val launchUriHandler: DeepLinkRouter,
    @JvmField val sceneRoot: JGOSceneRoot,
    private val tray: JGOTray,
    @JvmField val sceneRepository: SceneTemplateCache,
    networkQueue: JGONetworkQueue,
    private val executor: JGOExecutor,
    private val sceneGlobals: GlobalsStore,
    @JvmField val fencesDownloader: JGOFencesDownloader,
    private val uuid: DeviceIdentity,
    private val bitmapFetcher: SceneLoader,
    timeSource: TimeSource,
) {
    @JvmField var appActive = false
    /**
     * Created once at construction with the time of that moment; the loop started in init
     * overwrites it about every 66 ms. It is declared above init, so it already exists when that
     * loop first runs.
     */
    val currentTimeVariable: SceneVariable<DimensionValue> = variableRepository.createInstanceVariable("currentTime", JGOVariableValueType.DateType.instance, timeSource.currentTimeValue())

    // Built lazily from the extensions on the first lifecycle event
    private lateinit var mAppCycleListeners: List<JGOAppCycleListener>

    init {
        // Every publish call in this class lands here: the published acceptor is handed each cycle
        // listener in list order. For example, clearAppData's acceptor calls onClearAppData on
        // each listener.
        lifecycleEvents.observerRegistry.subscribe { acceptor ->
            if(!::mAppCycleListeners.isInitialized) {
                // Filled only once, so the list is a snapshot of what the extensions returned at
                // the first event; listeners they offer later are never added.
                mAppCycleListeners = mutableListOf<JGOAppCycleListener>().apply {
                    addAll(extensions.getCycleListeners())
                }
            }

            mAppCycleListeners.forEach { listener ->
                acceptor.accept(listener)
            }
        }

        // A reset from the network queue clears the state with the persistent store saved, then
        // restarts, the same clear-then-restart order changeProperty follows.
        networkQueue.resetEvents.listen {
            clearAppData(true)
            restartApp2()
        }

        // Keeps sms_keyword in step with each property change; if that variable does not exist
        // yet, findVariable yields null and the change is skipped.
        propertyManager.propertyChanges.subscribe { property ->
            variableRepository.findVariable("sms_keyword")?.assignValue(property.smsKeyword, true)
        }

        // set version variables
        variableRepository.createInstanceVariable(
            "isCalrerenPlayer",
            JGOVariableValueType.BooleanType.instance,
            app.isPlayer
        )

        // Lowercased with the root locale, so the value is the same on every device regardless of
        // its locale's casing rules.
        variableRepository.createInstanceVariable(
            "platform",
            JGOVariableValueType.StringType.instance,
            platform.name.lowercase(Locale.ROOT)
        )

        variableRepository.createInstanceVariable(
            "platformVersion",
            JGOVariableValueType.StringType.instance,
            platform.getPlatformVersion()
        )

        variableRepository.createInstanceVariable(
            "buildVersion",
            JGOVariableValueType.StringType.instance,
            platform.getBuildVersion()
        )

        variableRepository.createInstanceVariable(
            "device_token",
            JGOVariableValueType.StringType.instance,
            uuid.deviceIdSuffix
        )

        executor.launchInBackground {
            // Checked before each write, so the loop ends once the coroutine launched by the
            // executor is cancelled.
            while (coroutineContext.isActive) {
                currentTimeVariable.assignValue(timeSource.currentTimeValue(), true)
                delay(66) // about 15 updates per second
            }
        }
    }

    /**
     * Returns false and does nothing when the property's code equals the active one. Otherwise it
     * blocks the UI with a loading overlay, clears and restarts the app for the new property, and
     * returns true after the overlay is cleared.
     */
    suspend fun changeProperty(property: JGOProperty, sceneId: JGOSceneId?, contentId: JGOContentId?): Boolean {
        val code = property.propertyCode
        if(code != propertyManager.getActivePropertyCode()) {
            loading.blocking("Changing properties")

            logger.i(TAG) { "change to: $code, restart: true, sceneId: $sceneId, contenId: $contentId" }
            reports.info(JGOReportEventType.DEBUG_GENERIC_INFO, "change to: $code, restart: true, sceneId: $sceneId, contenId: $contentId")

            settings.resetFlags()
            // The three retained values are read before the note is cleared, the store is saved
            // and the data is cleared. They are written back after refresh, so they carry over
            // into the new property.
            val hprint = settings.retainedToken()
            val prev = settings.retainedFlag()
            val next = settings.retainedText()
            settings.clearNote()
            persistentStoreLoader.saveToDisk()

            // clear app data
            withContext(executor.foregroundDispatcher) {
                // resetPersistent is false here, and the store was already saved just above, so no
                // second save happens inside.
                clearAppData(resetPersistent = false)
            }
            settings.storePropertyCode(code)

            propertyManager.setActiveProperty(property)
            settings.refresh()
            settings.retainToken(hprint)
            settings.retainFlag(prev)
            settings.retainText(next)
            // Set before the restart because restartApp2 re-seeds startSceneId and startContentId
            // from settings through resetState; the seeding done inside clearAppData above still
            // saw the old values.
            settings.setStartScene(sceneId, contentId, code.code)
            settings.resetFlags()

            // go!
            withContext(executor.foregroundDispatcher) {
                // restartApp2 runs resetState, which re-creates sms_keyword from the property made
                // active above.
                restartApp2()
                loading.clear()
            }

            return true
        }

        return false
    }

    // Resets the in-memory app state and re-seeds the environment variables
    fun clearAppData(resetPersistent: Boolean) {
        logger.i(TAG) { "resetAcme()" }
        reports.info(JGOReportEventType.DEBUG_GENERIC_INFO, "resetAcme")

        // Listeners hear onClearAppData before any repository below is cleared, so the old state
        // is still in place when they run.
        val notification: Acceptor<JGOAppCycleListener> = Acceptor { listener ->
            listener.onClearAppData()
        }
        lifecycleEvents.observerRegistry.publish(notification)

        sceneRoot.clear()
        tray.reset()

        launchUriHandler.clear()
        shakeMonitor.dialogManager = null
        backButtonMonitor.sceneLoader = null
        sceneRepository.clear()

        sceneGlobals.replaceAll(mapOf())

        variableRepository.resetPersistentVariables()
        variableRepository.unusedVariableDatabase.clear()

        formRepository.clear()
        scrollPositionRepository.clear()

        // The store is saved only when resetPersistent is true; changeProperty saves it itself
        // before calling with false.
        if(resetPersistent) {
            persistentStoreLoader.saveToDisk()
        }

        // Re-seeding comes after every repository is cleared, so the environment variables and
        // screen metrics exist again once the clear is done.
        setRepositoryVariables(variableRepository)

        updateScreenMetrics()
    }

    /**
     * Creates every environment variable afresh from settings and the active property. The locale
     * variables, rootSceneId and isLongPoll get fixed starting values (null or false) rather than
     * stored ones. Scene and content ids are passed as their string value, or null when settings
     * hold none.
     */
    fun setRepositoryVariables(repository: JGOVariableRepository) {
        // reset locale data
        repository.createEnvironmentVariable("locale", JGOVariableValueType.StringType.instance, null)
        repository.createEnvironmentVariable("language_code", JGOVariableValueType.StringType.instance, null)
        repository.createEnvironmentVariable("country_code", JGOVariableValueType.StringType.instance, null)

        // environment variables
        repository.createEnvironmentVariable("property", JGOVariableValueType.StringType.instance, settings.currentPropertyName())
        repository.createEnvironmentVariable("rootSceneId", JGOVariableValueType.StringType.instance, null)
        repository.createEnvironmentVariable("homeSceneId", JGOVariableValueType.StringType.instance, settings.homeSceneId()?.value)
        repository.createEnvironmentVariable("homeContentId", JGOVariableValueType.StringType.instance, settings.homeContentId()?.value)
        repository.createEnvironmentVariable("startSceneId", JGOVariableValueType.StringType.instance, settings.startSceneId()?.value)
        repository.createEnvironmentVariable("startContentId", JGOVariableValueType.StringType.instance, settings.startContentId()?.value)
        repository.createEnvironmentVariable("push_service_prompted", JGOVariableValueType.BooleanType.instance, settings.pushServicePrompted())
        repository.createEnvironmentVariable("location_service_prompted", JGOVariableValueType.BooleanType.instance, settings.locationServicePrompted())
        repository.createEnvironmentVariable("camera_service_prompted", JGOVariableValueType.BooleanType.instance, settings.cameraServicePrompted())
        repository.createEnvironmentVariable("bluetooth_service_prompted", JGOVariableValueType.BooleanType.instance, settings.bluetoothServicePrompted())
        repository.createEnvironmentVariable("isLongPoll", JGOVariableValueType.BooleanType.instance, false)
        repository.createEnvironmentVariable("beacon_regions", JGOVariableValueType.StringType.instance, settings.beaconRegions())
        repository.createEnvironmentVariable("in_beacon", JGOVariableValueType.NumberType.instance, settings.inBeacon())
        repository.createEnvironmentVariable("sms_keyword", JGOVariableValueType.StringType.instance, propertyManager.activeProperty.smsKeyword)
    }

    /**
     * Synchronized on this instance, so two resets cannot interleave their clearing and
     * re-seeding.
     */
    @Synchronized
    fun resetState() {
        // clear state
        variableRepository.resetPersistentVariables()
        scrollPositionRepository.clear()
        formRepository.clear()
        setRepositoryVariables(variableRepository)
        updateScreenMetrics()

        // clear the scene template repository
        sceneRepository.clearTemplates()

        // Restoring runs after resetPersistentVariables, so the values it loads are not wiped by
        // that reset.
        persistentStoreLoader.restoreFromDisk()

        // onAppStarted is published last, once the variables, caches and restored store are all in
        // place.
        lifecycleEvents.observerRegistry.publish(Acceptor { listener ->
            listener.onAppStarted()
        })
    }

    /**
     * Always resets the state and tears down the visible scenes. Only while
     * interactionState.isInteracting is true does it start the launcher and fetch fences in the
     * background. If isDragging is also true, the content resumes as well. With isInteracting
     * false, nothing starts.
     */
    fun restartApp2() {
        reports.info(JGOReportEventType.DEBUG_GENERIC_INFO, "restartApp()")
        resetState()

        tray.setVisible(false)
        sceneRoot.clear()
        tray.rootScene?.destroy()
        if(interactionState.isInteracting) {
            startupLauncher.start()
            executor.launchInBackground { fencesDownloader.startFetchingFencesIfNeeded() }
            if(interactionState.isDragging) {
                resumeContent()
            }
        }
    }

    fun resumeContent() {
        logger.i(TAG) { "startAcme()" }
        reports.info(JGOReportEventType.DEBUG_GENERIC_INFO, "startAcme")

        val notification: Acceptor<JGOAppCycleListener> = Acceptor { listener ->
            listener.onContentResumed()
        }
        // Listeners get onContentResumed before isTouching is set to true.
        lifecycleEvents.observerRegistry.publish(notification)
        interactionState.isTouching = true
    }

    /**
     * Each metric is written only if its variable exists in the repository; a missing one is
     * skipped.
     */
    fun updateScreenMetrics() {
        variableRepository.findVariable("statusBarHeight")?.assignValue(display.statusBarHeight(), true)
        variableRepository.findVariable("isLandscape")?.assignValue(display.isLandscape(), true)
        variableRepository.findVariable("isTablet")?.assignValue(display.isTablet(), true)
    }

    /** The activity's views exist: interaction may begin and cycle listeners hear of it. */
    fun onViewCreated() {
        logger.debug(TAG, null, ViewCreatedLogMessage)
        // Focus is set before publishing, so listeners already see hasFocus as true.
        interactionState.hasFocus = true
        lifecycleEvents.observerRegistry.publish(Acceptor { listener ->
            listener.onViewCreated()
        })
    }

    /** The activity has resumed: the content resumes (the Java view calls it by this name). */
    fun startCalreren() = resumeContent()

    companion object {
        private const val TAG = "JGOLifecycle"
    }
}
