package common.util

import app.data.convert.DimensionValue
import app.runtime.AppLocale
import app.runtime.LocalizationProvider
import app.runtime.TimeSource

/** Now, as the instant the locale's date functions take. */
fun currentDateTime(timeSource: TimeSource): DimensionValue = DimensionValue(timeSource.currentTimeMillis())

/** The instant written with a PHP date() format for the current locale. */
fun formatText(
    locale: LocalizationProvider,
    value: DimensionValue,
    format: String,
    currentLocale: AppLocale
): String = locale.formatMessage(value, format, null, currentLocale)
