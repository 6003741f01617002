package shared.util

import app.data.convert.DimensionValue
import app.data.convert.EventFlow
import app.data.convert.Subscription
import app.runtime.TimeSource
import com.calreren.sdk.util.Observer

/** Logs an exception that was caught and is not passed on. */
fun logException(error: Throwable) = util.ext.logException(error)

/** The current wall-clock instant as a date value. */
fun TimeSource.currentTimeValue(): DimensionValue = DimensionValue(currentTimeMillis())

/** Calls [block] with every value published from now on. */
fun <T> EventFlow<T>.listen(block: (T) -> Unit): Subscription = subscribe(Observer { block(it) })
