/*
 * Implements LocalizationProvider on Android around DimensionValue epoch milliseconds. Dates are
 * formatted through the shared PHP-style formatter, and text is parsed back into an instant by
 * translating a PHP date() pattern into a SimpleDateFormat pattern. Numbers go through
 * java.text.NumberFormat. Calendar conversions use a GregorianCalendar in the device's default
 * time zone, so one instant can map to different dates on differently configured devices. The only
 * state is the context, which supplies the configured locales, and the time source, which supplies
 * "now".
 */
package app.runtime

import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import app.data.convert.DateTimeValue
import app.data.convert.DimensionValue
import android.util.Log
import app.data.convert.DateValue
import app.data.convert.Time
import java.util.Locale
import com.calreren.sdk.util.formatDateWithPhpFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.GregorianCalendar

// Android backend for LocalizationProvider.
class LocaleFormatter(
    private val appContext: Context,
    private val timeSource: TimeSource,
) : LocalizationProvider {

    /**
     * Passes straight to the shared formatter, with none of the relative-day handling that
     * formatPlural adds.
     */
    override fun formatMessage(
        instant: DimensionValue,
        phpDateFormat: String,
        altFormat: String?,
        locale: AppLocale,
    ): String {
        return formatDateWithPhpFormat(instant, phpDateFormat, altFormat, locale)
    }

    override fun formatNumber(value: Number, currencyCode: String, locale: AppLocale): String {
        // The locale decides symbol placement, grouping and decimal marks, while the symbol itself
        // comes from the Currency set on the next line.
        val nf = NumberFormat.getCurrencyInstance(locale.toJavaLocale())
        nf.currency = Currency.getInstance("USD")
        return nf.format(value)
    }

    override fun formatPlural(
        instant: DimensionValue,
        phpDateFormat: String,
        altFormat: String?,
        locale: AppLocale,
    ): String {
        // Relative day names are produced only for language "en"; every other locale falls through
        // to the pattern at the end.
        if (locale.language == "en") {
            val now = instantToCalendar(timeSource.currentInstant())
            val tomorrow = (now.clone() as Calendar)
            // clone is needed because add mutates the calendar in place. Adding -1 to DAY_OF_YEAR
            // rolls over the year, so on day 1 of a year the copy lands on the previous year's
            // last day and the YEAR check below still matches.
            tomorrow.add(Calendar.DAY_OF_YEAR, -1)
            val possibleYesterday = instantToCalendar(instant)

            // Days are compared by YEAR and DAY_OF_YEAR, not by a millisecond difference. For
            // example, with now at 00:10 and the instant at 23:50 the evening before, the two are
            // only 20 minutes apart, yet the day numbers differ, so the result is "Yesterday".
            if (now.get(Calendar.YEAR) == possibleYesterday.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == possibleYesterday.get(Calendar.DAY_OF_YEAR)) {
                return "Today"
            }
            else if (tomorrow.get(Calendar.YEAR) == possibleYesterday.get(Calendar.YEAR) &&
                tomorrow.get(Calendar.DAY_OF_YEAR) == possibleYesterday.get(Calendar.DAY_OF_YEAR)) {
                return "Yesterday"
            }
        }
        // Reached for non-English locales and for instants that fall neither on today nor on the
        // day before.
        return formatDateWithPhpFormat(instant, phpDateFormat, altFormat, locale)
    }

    /**
     * Returns null when either input is empty or when parsing fails, and a parse failure is logged
     * rather than thrown. The text is read in the device time zone. DateFormat.parse reads from
     * the start and may stop early, so trailing text after a valid date is ignored.
     */
    override fun resolveText(
        objToString: String,
        readFormat: String,
        locale: AppLocale,
    ): DimensionValue? {
        val javaLocale = locale.toJavaLocale()
        var result: DimensionValue? = null
        if (objToString.isNotEmpty() && readFormat.isNotEmpty()) {
            val writeFormat = php_to_java_dateformat(readFormat)
            if (!writeFormat.isNullOrEmpty()) {
                val df = SimpleDateFormat(writeFormat, javaLocale)
                try {
                    val d = df.parse(objToString)
                    if (d != null) {
                        result = DimensionValue(d.time)
                    }
                } catch (e: ParseException) {
                    logError(e)
                }
            }
        }
        return result
    }

    // Converts a PHP date() format string into a SimpleDateFormat pattern.
    private fun php_to_java_dateformat(format: String): String? {
        if (format.isEmpty()) {
            return null
        }
        val builder = StringBuilder()
        for (c in format.toCharArray()) {
            when (c) {
                'A' -> builder.append("a")
                'B', 'I', 'L', 'N', 'S', 'U', 'W', 'Z', 'c', 'o', 'r', 't', 'u', 'w', 'z' -> builder.append(c)
                'D' -> builder.append("EEE")
                'F' -> builder.append("MMMM")
                'G' -> builder.append("H")
                'H' -> builder.append("HH")
                'M' -> builder.append("MMM")
                'O' -> builder.append("Z")
                'P' -> builder.append("XXX")
                'T' -> builder.append("z")
                'Y' -> builder.append("yyyy")
                'a' -> builder.append("a")
                'd' -> builder.append("dd")
                'e' -> builder.append("z")
                'g' -> builder.append("h")
                'h' -> builder.append("hh")
                'i' -> builder.append("mm")
                'j' -> builder.append("d")
                'l' -> builder.append("E")
                'm' -> builder.append("MM")
                'n' -> builder.append("M")
                's' -> builder.append("ss")
                'v' -> builder.append("SSS")
                'y' -> builder.append("yy")
                else -> builder.append(c)
            }
        }
        return builder.toString()
    }

    /**
     * Reads the fields in the device time zone; the month shift from 1-12 to 0-11 happens in
     * dateTimeToCalendar.
     */
    override fun wrapKey(dateTime: DateTimeValue): DimensionValue {
        return DimensionValue(dateTimeToCalendar(dateTime).timeInMillis)
    }

    override fun preferredLocales(): LocaleListCompat =
        ConfigurationCompat.getLocales(appContext.resources.configuration)

    /**
     * Keeps the configuration's preference order; an empty country or variant stays an empty
     * string.
     */
    override fun getSupportedLocales(): List<AppLocale> {
        val locales = ConfigurationCompat.getLocales(appContext.resources.configuration)
        val list = ArrayList<AppLocale>()
        for (i in 0 until locales.size()) {
            val locale = locales.get(i)
            list.add(AppLocale(locale.language, locale.country, locale.variant))
        }
        return list
    }

    /**
     * Reverses wrapKey in the same device time zone, so a round trip returns the original fields.
     */
    override fun unwrapText(instant: DimensionValue): DateTimeValue {
        val gregCal = GregorianCalendar()
        gregCal.timeInMillis = instant.epochMillis
        return calendarToDateTime(gregCal)
    }

    /**
     * Gives a plain localized number with no currency symbol; for example, 1234.5 under an English
     * locale gives "1,234.5".
     */
    override fun formatCurrency(value: Number, locale: AppLocale): String {
        return NumberFormat.getNumberInstance(locale.toJavaLocale()).format(value)
    }
}

private const val TAG = "LocaleFormatter"

/**
 * A null country or variant becomes "" because the Locale constructor needs non-null strings.
 */
private fun AppLocale.toJavaLocale(): Locale = Locale(language, country ?: "", variant ?: "")

private fun TimeSource.currentInstant(): DimensionValue = DimensionValue(currentTimeMillis())

/** The instant in the device's time zone. */
private fun instantToCalendar(instant: DimensionValue): Calendar =
    GregorianCalendar().apply { timeInMillis = instant.epochMillis }

/** The date and time (month 1-12) in the device's time zone. */
private fun dateTimeToCalendar(dateTime: DateTimeValue): Calendar =
    GregorianCalendar(
        dateTime.date.year,
        dateTime.date.month - 1,
        dateTime.date.day,
        dateTime.time.hour,
        dateTime.time.minute,
        dateTime.time.second,
    ).apply { set(Calendar.MILLISECOND, dateTime.time.millisecond) }

/**
 * Reverses dateTimeToCalendar: the 0-based MONTH is raised by one, and HOUR_OF_DAY gives a 0-23
 * hour.
 */
private fun calendarToDateTime(calendar: Calendar): DateTimeValue =
    DateTimeValue(
        DateValue(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
        ),
        Time(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            calendar.get(Calendar.MILLISECOND),
        ),
    )

/**
 * The only caller is resolveText, so each warning marks a date that could not be parsed.
 */
private fun logError(e: Throwable) {
    Log.w(TAG, "Can't parse the date", e)
}
