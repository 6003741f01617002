/*
 * Renders an instant as text driven by PHP date() format letters. formatDate picks the format and
 * passes no zone id; formatDateWithPhpFormat resolves a zone from the optional id, falling back to
 * the device zone. It loads the instant into a GregorianCalendar, reads the day, month, year and
 * clock fields once, then walks the format one character at a time. Day, month and am/pm names
 * come from SimpleDateFormat in the given locale and resolved zone, while numeric fields are
 * padded by hand. An empty format yields the locale's long date with short time, or a fixed
 * pattern for English.
 */
@file:JvmName("JGOAndroidDateUtils")

package com.calreren.sdk.util

import app.data.convert.DimensionValue
import app.runtime.AppLocale
import shared.extensions.calendarDay
import shared.extensions.reportError
import shared.extensions.toCalendar
import shared.extensions.toDateTime
import shared.extensions.toLocale
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Formats the instant in the device's zone with the PHP date() format, or with [altFormat] when
 * that format is empty (an empty result of both gives the locale default).
 */
fun formatDate(instant: DimensionValue?, phpDateFormat: String, altFormat: String?, locale: AppLocale): String =
    formatDateWithPhpFormat(instant, phpDateFormat.ifEmpty { altFormat ?: "" }, null, locale)

fun formatDateWithPhpFormat(
    instant: DimensionValue?,
    format: String,
    timeZoneId: String?,
    jgoLocale: AppLocale
): String {
    var format = format
    val locale = jgoLocale.toLocale()
    // A null instant returns the empty string before any zone lookup, so no error is reported for
    // it.
    if (instant == null) {
        return ""
    }

    val date = Date(instant.epochMillis)

    // Format characters follow PHP's date()

    var timeZone: TimeZone? = null
    if (timeZoneId != null) {
        timeZone = TimeZone.getTimeZone(timeZoneId!!)
        // TimeZone.getTimeZone answers an unknown id with GMT, so a GMT result for anything but
        // "utc" (any case) is treated as a lookup failure and the device zone is used instead.
        if (timeZone != null && "GMT" == timeZone!!.id && !timeZoneId!!.equals("utc", ignoreCase = true)) {
            timeZone = null
            // An unknown id comes back as GMT
            reportError(RuntimeException("Couldn't find timezone: '" + timeZoneId!! + "'"))
        }
    }

    val calendar: GregorianCalendar
    // After this branch timeZone is never null, which the later 'e', 'I' and 'Z' cases rely on.
    if (timeZone == null) {
        calendar = GregorianCalendar()
        timeZone = calendar.getTimeZone()
    } else {
        calendar = GregorianCalendar(timeZone!!)
    }
    calendar.setTime(date)
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives PHP's 0 to 6 numbering, with
    // Sunday as 0.
    val day = calendar.get(Calendar.DAY_OF_WEEK) - 1
    val dtz = toDateTime(calendar)
    val month = dtz.date.month
    val year = dtz.date.year
    val day1 = dtz.date.calendarDay
    val hour = dtz.time.hour
    val minute = dtz.time.minute
    val second = dtz.time.second
    val ms = dtz.time.millisecond
    val locMonth = month

    // Shortcut for default formats
    if (format.isEmpty()) {
        // For a language other than English, an empty format returns the locale's long date with
        // short time and skips the loop.
        if (!"en".equals(locale.getLanguage(), ignoreCase = true)) {
            val format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, locale)
            format.setTimeZone(timeZone)
            val result = format.format(date)
            return result
        }
        // Default format for English locales
        format = "F j, Y, g:i a"
    }

    // Each call builds a new SimpleDateFormat with the resolved zone and locale, so named fields
    // match the numeric ones taken from calendar.
    fun simpleDateFormat(sdf: String): String {
        val sdf = SimpleDateFormat(sdf, locale)
        sdf.setTimeZone(timeZone)
        return sdf.format(date)
    }

    val result = StringBuilder()
    // Any character without a case below is copied unchanged, so separators such as ", " or ":"
    // pass through.
    for (f in format.indices) {
        val ch = format[f]
        when (ch) {
            // Day
            'j' -> result.append(day1)
            'd' -> result.append(day1.toString().padStart(2, '0'))
            'D' -> result.append(simpleDateFormat("EEE"))
            'l' -> result.append(simpleDateFormat("EEEE"))
            'N' -> result.append(if (day == 0) 7 else day)
            'S' -> if (jgoLocale.language == "en") {
                // depending on the locale (English), returns the ordinal suffix: "th", "st", "nd", "rd"
                val rules = when {
                    // Days 11, 12 and 13 take "th" despite their last digit; for example, 22 gives
                    // "nd" and 13 gives "th".
                    day1 % 10 == 1 && day1 != 11 -> "st"
                    day1 % 10 == 2 && day1 != 12 -> "nd"
                    day1 % 10 == 3 && day1 != 13 -> "rd"
                    else -> "th"
                }

                result.append(rules)
            } else {
                result.append("")
            }

            'w' -> result.append(day)
            'z' -> result.append(calendar.get(Calendar.DAY_OF_YEAR) - 1)

            // Week
            'W' -> {
                // Week numbers come from a separate calendar, starting on Monday with at least
                // four days in week one, which gives ISO-8601 numbering.
                val calendar = toCalendar(instant)
                calendar.setMinimalDaysInFirstWeek(4)
                calendar.setFirstDayOfWeek(Calendar.MONDAY)
                result.append(calendar.get(Calendar.WEEK_OF_YEAR))
            }

            // Month
            'F' -> result.append(simpleDateFormat("MMMM"))
            'm' -> result.append(locMonth.toString().padStart(2, '0'))
            'M' -> result.append(simpleDateFormat("MMM"))
            'n' -> result.append(locMonth)
            't' -> result.append(calendar.getActualMaximum(Calendar.DAY_OF_MONTH))

            // Year
            'L' /*is_leap*/ -> result.append(if (calendar.isLeapYear(calendar.get(Calendar.YEAR))) 1 else 0)
            'o' -> {
                // ISO-8601 year: the year of the Thursday in this date's week
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                // dayOfMonth cancels out, leaving a shift of 3 - (day + 6) % 7 days; for Sunday
                // (day 0) that is 3 - 6 = -3 days, landing on the Thursday before.
                val seconds = (dayOfMonth - (day + 6) % 7 + 3 - dayOfMonth) * 24 * 60 * 60
                // The year is read from a calendar in the device's default zone, not the resolved
                // one.
                val targetCal = Calendar.getInstance()
                targetCal.setTime(Date(date.time + seconds * 1000L))
                result.append(targetCal.get(Calendar.YEAR))
            }
            'Y' -> result.append(year.toString().padStart(4, '0'))
            'y' -> result.append((year % 100).toString().padStart(2, '0'))

            // Clock
            'a' /* am or pm */ -> result.append(simpleDateFormat("a").lowercase(locale))
            'A' /* AM or PM */ -> result.append(simpleDateFormat("a"))
            'B' /* beat */ -> result.append("")
            'g' /* 12-hour */ -> {
                // Midnight and noon become 12 rather than 0; for example, hour 13 gives 1.
                var halfDay = hour % 12
                if (halfDay == 0) halfDay = 12
                result.append(halfDay)
            }
            'G' /* 24-hour */ -> result.append(hour)
            'h' /* 12-hour with leading zeros */ -> {
                val halfDay2 = hour % 12
                result.append((if (halfDay2 == 0) 12 else halfDay2).toString().padStart(2, '0'))
            }

            'H' /* 24-hour with leading zeros */ -> result.append(hour.toString().padStart(2, '0'))

            'i' /* minutes */ -> result.append(minute.toString().padStart(2, '0'))

            's' /* seconds */ -> result.append(second.toString().padStart(2, '0'))

            'u' /* micro sec */ -> result.append((ms * 1000).toString().padStart(6, '0'))

            'v' /* milli sec */ -> result.append(ms.toString().padStart(3, '0'))

            // Timezones
            'e' -> result.append(timeZone!!.id)
            'I' -> result.append(timeZone!!.inDaylightTime(date))
            'P' -> result.append(simpleDateFormat("ZZZZZ")) // Difference to Greenwich time (GMT) with colon between hours and minutes, eg +02:00
            'O' -> result.append(simpleDateFormat("Z")) // eg +0100
            'T' -> result.append(simpleDateFormat("z")) // abbr timezone
            'Z' -> {
                // Timezone offset in seconds. -43200 through 50400
                result.append(timeZone!!.getOffset(date.time) / 1000)
            }

            // Full date/time
            'c' /* ISO 8601 */ -> {
                // The 'c' case formats in UTC, whatever zone was resolved.
                val format2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", locale)
                format2.setTimeZone(TimeZone.getTimeZone("UTC"))
                result.append(format2.format(date))
            }

            'r' /* RFC 2822*/ -> result.append(simpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z"))
            'U' /* Seconds since UNIX epoch */ -> result.append(instant.epochMillis / 1000)
            'x' -> {
                // Locale's long date, eg: February 6, 2017
                val format2 = DateFormat.getDateInstance(DateFormat.LONG, locale)
                format2.setTimeZone(timeZone)
                result.append(format2.format(date))
            }

            'X' -> {
                // Locale's short time, lowercased for English, eg: 5:20 pm
                val format2 = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                format2.setTimeZone(timeZone)
                var formattedTime = format2.format(date)
                // Only English output is lowercased, giving "pm" instead of "PM".
                if ("en".equals(locale.getLanguage(), ignoreCase = true)) {
                    formattedTime = formattedTime.lowercase(locale)
                }
                result.append(formattedTime)
            }

            else -> result.append(ch)
        }
    }

    return result.toString()
}
