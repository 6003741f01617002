@file:JvmName("TimeValues")

package app.data.convert

import app.runtime.TimeSource
import com.calreren.sdk.parsers.JGOExpressionContext

/** The current time of this source as a date value; the context is the caller's, unused here. */
@JvmOverloads
fun TimeSource.currentDimensionValue(context: JGOExpressionContext? = null): DimensionValue =
    DimensionValue(currentTimeMillis())
