package com.calreren.sdk.android

import app.scene.StartupHost
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor
import com.calreren.sdk.network.JGOHttp
import com.calreren.sdk.network.JGONetworkQueue

// The forms in which the debug settings dialog calls members that exist under other names.

/** The HTTP client the queue sends through. */
val JGONetworkQueue.client: JGOHttp get() = http

/** The cached responses; clearing them empties the cache. */
fun StartupHost.Cache.entries(): StartupHost.Cache = this

/** Cancels the pending scene expiration checks. */
fun JGOSceneExpirationMonitor.cancelAll() = stopExpirationMonitor()
