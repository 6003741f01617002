/*
 * Holds small adapters: observers built from lambdas, lifecycle listener registration, Android
 * logging of swallowed exceptions, and conversion of a platform Location into the SDK's
 * LocationFix. The conversion narrows latitude, longitude and altitude to Float and divides the
 * time by 1000 with truncation, so 12,345 ms becomes 12 s.
 */
package util.ext

import android.app.Activity
import android.content.pm.ActivityInfo
import android.location.Location
import android.util.Log
import app.data.convert.Observable
import app.data.convert.Subscription
import app.runtime.AppCycleObservable
import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.util.Observer
import location.LocationFix

/** Calls [block] with every value the observable publishes from now on. */
fun <T> Observable<T>.observe(block: (T) -> Unit): Subscription =
    subscribe(Observer { block(it) })

/** Calls [block] with every value [observable] publishes from now on. */
@JvmName("observeOn")
fun <T> observe(observable: Observable<T>, block: (T) -> Unit): Subscription =
    observable.observe(block)

/** Tells [listener] of every lifecycle event published from now on. */
fun addListener(lifecycleEvents: AppCycleObservable, listener: JGOAppCycleListener): Subscription =
    lifecycleEvents.addListener(listener)

/** Logs an exception that was caught and is not passed on. */
fun logException(error: Throwable) {
    // Logged under the "Calreren" tag; an exception without a message is logged under its class
    // name.
    Log.e("Calreren", error.message ?: error.javaClass.name, error)
}

/** The platform fix as the SDK's own fix; the time is kept in whole seconds. */
fun toLocationFix(location: Location): LocationFix = LocationFix(
    location.latitude.toFloat(),
    location.longitude.toFloat(),
    location.altitude.toFloat(),
    location.accuracy,
    location.bearing,
    location.speed,
    location.time / 1000L,
    location.provider
)

/** The fix details that travel with a location (altitude, accuracy, speed, bearing, time, provider). */
fun Location.extraInfo(): LocationFix = toLocationFix(this)

/** The slash-separated detail path of the fix. */
fun LocationFix.serialize(): String = toPathString()

/** Fixes the activity's orientation to the given type; OT_SWITCHES follows the sensor. */
fun Activity.lockOrientation(orientation: JGOOrientationType) {
    // The when lists every orientation type with no else, so a new type must be handled here
    // before this compiles. OT_SWITCHES maps to UNSPECIFIED.
    requestedOrientation = when (orientation) {
        JGOOrientationType.OT_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        JGOOrientationType.OT_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        JGOOrientationType.OT_SWITCHES -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
