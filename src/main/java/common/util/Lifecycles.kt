package common.util

import app.data.convert.Subscription
import app.runtime.AppCycleObservable
import com.calreren.sdk.api.JGOAppCycleListener

/** Registers [listener] for the app's lifecycle events. */
fun AppCycleObservable.observeLifecycle(listener: JGOAppCycleListener): Subscription = addListener(listener)
