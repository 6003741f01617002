package util.extensions

import app.data.convert.Observable
import app.data.convert.Subscription
import app.runtime.AppCycleObservable
import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.network.JGONetworkInfo
import com.calreren.sdk.util.Observer

/** Tells [listener] of every lifecycle event published from now on. */
fun AppCycleObservable.subscribeLifecycle(listener: JGOAppCycleListener): Subscription =
    addListener(listener)

/** Runs [block] on every view change published from now on. */
fun <T> Observable<T>.subscribeView(block: (T) -> Unit): Subscription =
    subscribe(Observer { block(it) })

/** The network state in readable form, for logs and reports. */
val JGONetworkInfo.describe: String
    get() = toString()
