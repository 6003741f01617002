package common.helpers

import android.location.Location
import app.data.convert.Observable
import app.data.convert.Subscription
import app.runtime.AppCycleObservable
import com.calreren.sdk.api.JGOAppCycleListener
import location.LocationFix

/** Registers [listener] for the app's lifecycle events. */
fun addListener(lifecycleEvents: AppCycleObservable, listener: JGOAppCycleListener): Subscription =
    lifecycleEvents.addListener(listener)

/** Calls [observer] with every value [observable] publishes from now on. */
fun <T> observe(observable: Observable<T>, observer: (T) -> Unit): Subscription =
    observable.subscribe { observer(it) }

/** The SDK's fix for an Android location: position, accuracy, heading, speed, time, provider. */
fun toLocationFix(location: Location): LocationFix = LocationFix(
    location.latitude.toFloat(),
    location.longitude.toFloat(),
    location.altitude.toFloat(),
    location.accuracy,
    location.bearing,
    location.speed,
    location.time,
    location.provider
)
