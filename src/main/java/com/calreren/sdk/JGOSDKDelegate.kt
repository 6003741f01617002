package com.calreren.sdk

import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log
import app.actions.HttpConfigurator
import app.data.convert.Subscription
import app.platform.NoopLogSink
import app.runtime.AppComponent
import app.runtime.AppContainer
import app.runtime.LogSink
import app.runtime.SdkDelegate
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.util.JGOLogLevel
import com.calreren.sdk.util.Observer
import property.PropertySwitchState

/**
 * Starts the SDK inside the host app's Application: it builds the logger, the activity
 * interactor, the Android component, the container of all shared services and the Android
 * delegate, which from then on is the one [SdkDelegate.getInstance] returns.
 */
class JGOSDKDelegate(
    application: Application,
    app: PropertySwitchState,
    errorObserver: Observer<JGOLogger.ReportedError>?,
    breadcrumbObserver: Observer<JGOLogger.Breadcrumb>?,
    httpConfigurator: HttpConfigurator?,
) {
    /** A debuggable host app logs to logcat and gets the debug settings on shake. */
    private val debug: Boolean =
        (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    val logger: JGOLogger = JGOLogger(
        if (debug) LogcatSink else NoopLogSink.instance,
        errorObserver,
        breadcrumbObserver,
    )

    val activityInteractor: JGOAndroidActivityInteractor = JGOAndroidActivityInteractor(application)

    val androidModule: AppComponent = AppComponent(application, activityInteractor, httpConfigurator, logger)

    /** The container of the shared services (the singletons). */
    val singletons: AppContainer = AppContainer(androidModule, app)

    val sdkDelegate: SdkDelegate = SdkDelegate(
        singletons,
        application,
        activityInteractor,
        androidModule,
        httpConfigurator,
        debug,
    )

    init {
        SdkDelegate.sInstance = sdkDelegate
        // The app starts: its state is rebuilt and restored (variables, scene stack), and the
        // cycle listeners hear onAppStarted (the shake sensor registers then).
        singletons.lifecycle.resetState()
    }

    /** The observer gets every SDK event (data requests, pause, ...) until the subscription ends. */
    fun addObserver(observer: Observer<JGOSDKEvent>): Subscription =
        singletons.eventHub.events.subscribe(observer)

    /** Writes the SDK's log to logcat. */
    private object LogcatSink : LogSink {
        override fun isEnabled(): Boolean = true

        override fun log(level: JGOLogLevel, subsystem: String, message: String, ex: Throwable?) {
            val priority = when (level) {
                JGOLogLevel.VERBOSE -> Log.VERBOSE
                JGOLogLevel.DEBUG -> Log.DEBUG
                JGOLogLevel.INFO -> Log.INFO
                JGOLogLevel.WARN -> Log.WARN
                JGOLogLevel.ERROR -> Log.ERROR
            }
            val text = if (ex != null) message + "\n" + Log.getStackTraceString(ex) else message
            Log.println(priority, subsystem, text)
        }
    }
}
