/*
 * Converts between the app's date and locale types and the platform's. Calendar months are
 * zero-based, so January's 0 becomes 1, and a calendar built from an instant uses the device's
 * zone. Also routes errors to the SDK logger and fetches images through the scene loader.
 */
package shared.extensions

import android.util.Log
import app.data.convert.DateTimeValue
import app.data.convert.DateValue
import app.data.convert.DimensionValue
import app.data.convert.Time
import app.runtime.AppLocale
import app.runtime.SdkDelegate
import app.scene.SceneLoader
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/** The platform locale of the same language, country and variant. */
fun AppLocale.toLocale(): Locale = Locale(language, country ?: "", variant ?: "")

/** The calendar's date (month 1-12) and time of day, in the calendar's own zone. */
fun toDateTime(calendar: Calendar): DateTimeValue = DateTimeValue(
    DateValue(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH)
    ),
    Time(
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND),
        calendar.get(Calendar.MILLISECOND)
    )
)

/** The day of the month. */
val DateValue.calendarDay: Int get() = day

/** A calendar in the device's zone set to the instant. */
fun toCalendar(instant: DimensionValue): Calendar =
    GregorianCalendar().also { it.timeInMillis = instant.epochMillis }

/** Reports an error to the SDK's error observer, or only logs it before the SDK is set up. */
fun reportError(error: Throwable) {
    // Read once into a local so the null check and the report use the same instance.
    val sdk = SdkDelegate.sInstance
    if (sdk != null) {
        sdk.components.logger.report(error)
    } else {
        // Before the SDK exists the error only goes to the Android log. An error with no message
        // is logged under its class name, such as java.lang.IllegalStateException.
        Log.e("Calreren", error.message ?: error.javaClass.name, error)
    }
}

/** Downloads the image at [url] into the fetcher's cache (or finds it there). */
suspend fun SceneLoader.fetchScene(url: String, retryConfirmation: Boolean = true): app.box.form.Size = getBitmapFromUrl(url, retryConfirmation)
