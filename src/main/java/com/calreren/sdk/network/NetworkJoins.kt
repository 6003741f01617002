package com.calreren.sdk.network

import app.action.ScanProcessor
import app.box.layout.SceneTarget
import app.scene.SceneLoader
import app.ui2.DialogRequest
import app.ui2.OverlayController
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import app.box.form.QrCodeCache
import app.box.form.Size
import app.box.form.UrlBuilder
import app.data.convert.EventFlow
import app.data.convert.Observable
import app.data.convert.Subscription
import app.dialog.SessionState
import app.runtime.AppCycleObservable
import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.infra.JGOActionQueue
import com.calreren.sdk.infra.JGOAppPermissions
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.util.Observer
import location.LocationFix

/*
 * The forms in which this package's classes call members of shared classes: each one forwards
 * to the member that does the work.
 */

/** The URL of a v2 endpoint: endpointUrl("startup") is the base URL + "/v2/startup". */
fun UrlBuilder.endpointUrl(path: String): String = buildV2Url(path)

/** Tells [listener] of every lifecycle event published from now on. */
fun AppCycleObservable.register(listener: JGOAppCycleListener): Subscription = addListener(listener)

/** Tells [listener] of every lifecycle event published from now on. */
fun AppCycleObservable.subscribeLifecycle(listener: JGOAppCycleListener): Subscription = addListener(listener)

/** Tells [listener] of every lifecycle event published from now on. */
fun AppCycleObservable.observe(listener: JGOAppCycleListener): Subscription = addListener(listener)

/** Runs [block] with every value published from now on. */
fun <T> Observable<T>.subscribeView(block: (T) -> Unit): Subscription = subscribe(Observer { block(it) })

/** Hands [value] to every current observer. */
fun <T> EventFlow<T>.post(value: T) = publish(value)

/** The app id the last startup reply gave, null or blank before the first one. */
fun SessionState.appId(): String? = getAppId()

/** The connectivity snapshot for logs and reports; a missing snapshot is named as such. */
fun JGONetworkInfo?.toDebugString(): String = this?.toString() ?: "JGONetworkInfo(n/a)"

/** The connectivity snapshot for reports, as toDebugString gives it. */
val JGONetworkInfo?.describe: String get() = toDebugString()

/** The fix's extra location part (altitude, accuracy, speed, bearing, time, provider), or null without valid coordinates. */
fun LocationFix.extra(): String? = toPathStringOrNull()

/** The cached size of the image at [url], or null when it was not fetched yet. */
fun QrCodeCache.sizeForUrl(url: String): Size? = get(url)

/** A debug-level log line. */
fun JGOLogger.log(tag: String, msg: () -> String) = debug(tag, null, msg)

/** Logs [error] and hands it to the error observer, as report does. */
fun JGOLogger.reportException(error: Throwable) = report(error)

/** How much location access the app holds. */
fun JGOAppPermissions.locationAccessLevel(): JGOAppPermissions.AccessLevel = accessLevel

/** Queues [item] to run after the actions already queued. */
fun JGOActionQueue.enqueue(item: ScanProcessor) = enqueueAction(item)

/** Hides the network loading overlay (the primary loader), as before an error dialog. */
fun OverlayController.hide() = clearPrimaryLoader()

/** The size of the image at [url], fetched through the bitmap fetcher ([retryConfirmation] asks for normal priority). */
suspend fun SceneLoader.fetchScene(url: String, retryConfirmation: Boolean): Size = getBitmapFromUrl(url, retryConfirmation)

/** The scene this box holds (an include box's included scene), null for other boxes. */
val JGOBox.abstractScene: JGOScene? get() = getScene()

/** A navigation target with no transition of its own, built with the named arguments the Kotlin callers write. */
fun SceneTarget(scene: JGOSceneId?, content: JGOContentId?): SceneTarget = SceneTarget(scene, content, null)

/** A yes/no question (true for the positive button), built with the named arguments the Kotlin callers write. */
fun ConfirmRequest(message: String?, positiveLabel: String?, negativeLabel: String?, title: String?): DialogRequest.Confirm =
    DialogRequest.ConfirmRequest(message, positiveLabel, negativeLabel, title)
