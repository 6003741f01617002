package platform.lifecycle

import app.data.convert.Subscription
import app.runtime.AppCycleObservable
import com.calreren.sdk.api.JGOAppCycleListener

/** Tells [listener] of every lifecycle event published from now on. */
fun AppCycleObservable.observeLifecycle(listener: JGOAppCycleListener): Subscription =
    addListener(listener)
