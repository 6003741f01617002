/*
 * Builds and holds the Android-side services on top of an AppContainer. The constructor wires each
 * service from the container's shared parts, such as storage, logger, reports and executors. It
 * then installs a process-wide uncaught exception handler and, as its last step, hands itself to
 * the optional HttpConfigurator. The companion object serves one process-wide instance from
 * sInstance, which must be assigned before any accessor is used, or getInstance throws. Several
 * properties are getters that forward to the container, so they return whatever the container
 * holds when they are read.
 */
package app.runtime

import android.app.Application
import app.actions.HttpConfigurator
import app.platform.AndroidDisplay as AndroidResourceStore
import app.platform.ActivityContext as AppActivityEvents
import app.platform.AppAlarmScheduler
import app.ui.NativeTextMeasurer as AndroidSettingsStore
import app.platform.store.AppEventRecorder
import com.calreren.sdk.android.JGOAndroidInternalAppSettings
import com.calreren.sdk.android.JGOLocationManager
import com.calreren.sdk.android.JGOSensors
import com.calreren.sdk.android.JGOUsbAccessoryHandler
import com.calreren.sdk.android.notifications.JGOFirebaseMessaging
import com.calreren.sdk.android.ui.PermissionInteractor
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import com.calreren.sdk.infra.JGOAndroidAppPermissions
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOScanHelper
import com.calreren.sdk.network.JGOEagerFileCache
import com.calreren.sdk.preview.JGOPreviewMode
import com.calreren.sdk.report.JGOReportEventType
import android.util.Log
import app.scene.SceneLoader
import app.scene.StartupHost

/**
 * The internal constructor limits construction to this module; refresh is handed only to the
 * internal app settings.
 */
class SdkDelegate internal constructor(
    base: AppContainer,
    app: Application,
    activityInteractor: JGOAndroidActivityInteractor,
    val androidModule: AppComponent,
    configurator: HttpConfigurator?,
    refresh: Boolean,
) {
    @JvmField
    val components: AppContainer = base

    /** The container, for Java callers that read it through a getter. */
    fun getComponents(): AppContainer = components
    val application: Application = app
    val activityInteractor: JGOAndroidActivityInteractor = activityInteractor
    val eventRecorder: AppEventRecorder
    val locationManager: JGOLocationManager
    val scanHelper: JGOScanHelper
    val permissionInteractor: PermissionInteractor
    val resourceStore: AndroidResourceStore
    val settingsStore: AndroidSettingsStore
    /**
     * Null when the property does not report USB support; callers must handle that case.
     */
    val usbAccessoryHandler: JGOUsbAccessoryHandler?
    val notificationChannels: MediaPlayerHolder
    val firebaseMessaging: JGOFirebaseMessaging
    val previewMode: JGOPreviewMode
    val activityEvents: AppActivityEvents
    /**
     * Holds a JGOAndroidInternalAppSettings, exposed only through the Resettable type.
     */
    val appSettings: Resettable
    val eagerFileCache: JGOEagerFileCache

    /** Handles the alarms JGOAlarmReceiver receives; it follows the app's lifecycle events. */
    @JvmField
    val alarmHandler: AppAlarmScheduler

    /** Whether a scanner activity started by the scanners is (about to be) in front. */
    val scanState = ScanState()

    val logger: JGOLogger
        get() = components.logger

    /** The HTTP client provider the image loading shares with the network code. */
    val startupHost: StartupHost
        get() = components.networkInfo

    /** The bitmap fetcher that loads (and measures) images. */
    val sceneLoader: SceneLoader
        get() = components.imageCache

    /** The USB accessory handler the main activity forwards accessory intents to. */
    val permissionController: JGOUsbAccessoryHandler?
        get() = usbAccessoryHandler

    class ScanState {
        @Volatile
        var scanning: Boolean = false
    }

    init {
        eventRecorder = AppEventRecorder(app, base.reports, base.logger)

        val vmStorage = base.storage
        // The scheduler is created, stored in alarmHandler through also, and subscribed to storage
        // in one expression.
        vmStorage.subscribe(AppAlarmScheduler(app).also { alarmHandler = it })

        locationManager = JGOLocationManager(base.logger,
            base.storage, base.remoteConfig,
            app, base.appPermissions, base.permissionsInteractor,
            base.geofences, base.reports, base.variableRepository)

        scanHelper = JGOScanHelper(base.logger, base.interactionState,
            base.executor, base.threadPool)

        val permissionsInteractor = base.permissionsInteractor
        val perms = base.appPermissions
        // The cast requires base.appPermissions to be a JGOAndroidAppPermissions; any other type
        // throws ClassCastException during construction.
        permissionInteractor = PermissionInteractor(permissionsInteractor,
            perms as JGOAndroidAppPermissions, activityInteractor)
        resourceStore = androidModule.resourceStore
        settingsStore = androidModule.settingsStore
        usbAccessoryHandler = if (base.property.supportUSB()) {
            JGOUsbAccessoryHandler(
                base.storage, activityInteractor,
                base.logger, base.propertyManager, base.reports,
                base.variableRepository, base.interactionState, base.variableMonitor, base.variableObserver)
        } else {
            null
        }

        notificationChannels = MediaPlayerHolder(app)
        firebaseMessaging = JGOFirebaseMessaging(base.logger,
            base.interactionState, app, base.reports, notificationChannels,
                base.executor, base.navigator)

        previewMode = JGOPreviewMode(base.storage,
            androidModule.activityNavigator, base.remoteConfig,
            base.networkQueue, base.backgroundImageDownloader,
            base.executor, base.sceneExpirationMonitor, base.sceneRoot,
            base.propertyManager, base.resourceLoader, base.sceneDownloader,
                base.mediaPlayer,
            base.json, base.variableMonitor, base.fencesDownloader,
                base.sceneManager, base.actionQueue, base.logger,
                base.startupLauncher, base.scenePrefetchQueue)

        activityEvents = AppActivityEvents(activityInteractor, app)

        appSettings = JGOAndroidInternalAppSettings(base.appUpdater,
            base.platform, base.remoteConfig,
            activityInteractor, refresh, base.propertyManager, base.uuidProvider)
        // The object is not stored, so anything it does comes from its constructor.
        JGOSensors(base.storage, base.interactionHandler, app,
            base.propertyManager, appSettings)

        eagerFileCache = base.fileCache

        // Report the crash, then hand it on to the previously installed handler.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is captured before it is replaced so the crash can still be handed
        // on. The order is: logger, then the two report events, then saving the store to disk,
        // then notifying remote config, and only then forwarding. On Android the default handler
        // normally ends the process, so any step placed after forwarding might never run.
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(thread: Thread, t: Throwable) {
                // The container is read when the crash happens, not when the handler is installed.
                val logger = this@SdkDelegate.components.logger

                logger.report(t, JGOLogger.ReportedError.Severity.FATAL)

                val reports = this@SdkDelegate.components.reports
                reports.error(JGOReportEventType.APP_STOP, "exit application (crash) > " + t.message)
                reports.error(JGOReportEventType.APP_CRASH, t.stackTraceString)

                this@SdkDelegate.components.persistentStoreLoader.saveToDisk()

                val remoteConfig = this@SdkDelegate.components.remoteConfig
                remoteConfig.onAppCrash()

                if (defaultHandler != null) {
                    // When there is no previous handler or shouldForwardCrash returns false, this
                    // handler simply returns and the default crash handling is skipped.
                    if (this@SdkDelegate.components.threadPool.shouldForwardCrash()) {
                        defaultHandler.uncaughtException(thread, t)
                    }
                }
            }
        })

        // Runs last so the configurator receives an instance with every field already assigned.
        configurator?.configure(this)
    }

    companion object {

        /**
         * Every companion accessor below goes through getInstance, so all of them fail until this
         * field is set.
         */
        @JvmField
        var sInstance: SdkDelegate? = null

        fun getComponents(): AppContainer {
            return getInstance().components
        }

        @JvmStatic
        fun container(): AppContainer = getComponents()

        @JvmStatic
        fun getServices(): AppContainer = getComponents()

        fun instance(): SdkDelegate = getInstance()

        fun get(): SdkDelegate = getInstance()

        val instance: SdkDelegate
            @JvmName("instanceValue") get() = getInstance()

        val defaultInstance: SdkDelegate
            get() = getInstance()

        /**
         * A null sInstance makes !! throw NullPointerException, which is rethrown as a
         * RuntimeException carrying a setup message.
         */
        fun getInstance() : SdkDelegate {
            try {
                return sInstance!!
            }
            catch (e: NullPointerException) {
                throw RuntimeException("You must first call JGOSDKDelegate.onCreate")
            }
        }
    }
}

/**
 * Turns the trace into text so it can be sent as a crash report message.
 */
private val Throwable.stackTraceString: String
    get() = Log.getStackTraceString(this)
