/*
 * Adapters that give SDK services the member names their Android callers use. Each function or
 * property here only forwards to the member under its other name and adds no state or checks. The
 * plusAssign operator lets a caller write observable += listener, and addObserver wraps a lambda
 * as an Observer.
 */
package com.calreren.sdk.android

import app.data.convert.Observable
import app.data.convert.Subscription
import app.runtime.AppCycleObservable
import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.util.Observer
import app.scene.SceneLoader
import com.calreren.sdk.infra.JGOLifecycle
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.network.JGOFencesDownloader
import com.calreren.sdk.network.JGONetworkInfo
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.network.JGOStartupLauncher
import com.calreren.sdk.report.JGOReports

// The forms in which the services' Android classes call members that exist under other names.

/** A network state built with named fields. */
fun JGONetworkInfo(
    isConnected: Boolean,
    wifiStatus: JGONetworkInfo.WifiStatus,
    ssid: String?,
    ip: String?
): JGONetworkInfo = com.calreren.sdk.network.JGONetworkInfo(isConnected, wifiStatus, ssid, ip)

/** While settings are being applied, reports are held back (dropped). */
var JGOReports.isApplying: Boolean
    get() = paused
    set(value) {
        // Setting the flag writes the reports' paused field directly, and reading it returns that
        // same field.
        paused = value
    }

/** Stops the running content; with [isClearData] the in-memory state is reset too. */
internal fun JGOLifecycle.stop(isClearData: Boolean) = clearAppData(isClearData)

internal fun JGOLifecycle.restart() = restartApp2()

/**
 * The clear forms of the monitor, the launcher and the downloaders all cancel their pending
 * requests or job.
 */
fun JGOVariableMonitor.clear() = cancelRequests()

fun JGOStartupLauncher.clear() = cancelJob()

internal fun JGOFencesDownloader.clear() = cancelRequests()

fun JGOSceneDownloader.clear() = cancelRequests()

fun SceneLoader.clearCache() = reset()

/** Registers a lifecycle listener for every event published from now on. */
operator fun AppCycleObservable.plusAssign(listener: JGOAppCycleListener) {
    // This is equivalent to addListener; the operator form only changes the call syntax.
    addListener(listener)
}

/** Calls [block] with every value published from now on. */
fun <T> Observable<T>.addObserver(block: (T) -> Unit): Subscription = subscribe(Observer { block(it) })
