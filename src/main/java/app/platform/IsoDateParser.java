/*
 * Converts an ISO-8601 string to epoch milliseconds wrapped in a DimensionValue. It tries a
 * date-time with an offset first, then a local date-time, then a date alone. The last two use the
 * given zone, which falls back to the system default, and null comes back when nothing parses.
 * Building an instance installs the asset-backed zone rules once per process.
 */
package app.platform;

import android.app.Application;

import app.data.convert.DimensionValue;

import app.runtime.LocalizedStringProvider;

import app.assets.AndroidThreeTen;
import app.assets.AssetsZoneRulesInitializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.zone.ZoneRulesInitializer;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatterBuilder;

public final class IsoDateParser implements LocalizedStringProvider {
    public static final Companion Companion = new Companion(null);
    // ISO local date-time, followed by an optional offset in one of three forms
    public static final DateTimeFormatter isoFormatter;

    static {
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.append(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        builder.optionalStart();
        // The zero offset is printed as "+00:00" for the first form and "+0000" for the second.
        // Only the third form accepts the literal "Z".
        builder.appendOffset("+HH:MM", "+00:00");
        builder.optionalEnd();
        builder.optionalStart();
        builder.appendOffset("+HHMM", "+0000");
        builder.optionalEnd();
        builder.optionalStart();
        builder.appendOffset("+HH", "Z");
        builder.optionalEnd();
        DateTimeFormatter formatter = builder.toFormatter();
        Intrinsics.checkNotNullExpressionValue(formatter, "DateTimeFormatterBuilder\u2026           .toFormatter()");
        isoFormatter = formatter;
    }

    @Override
    public DimensionValue resolve(String iso8601DateString,
                                  String defaultTimeZone) {
        Intrinsics.checkNotNullParameter(iso8601DateString, "iso8601DateString");
        DimensionValue result;
        try {
            // Instant.from needs an offset, so a string without one throws DateTimeException here
            // and takes the zone-based path.
            Instant instant = Instant.from(isoFormatter.parse(iso8601DateString));
            result = new DimensionValue(instant.toEpochMilli());
        } catch (DateTimeException e) {
            ZoneId zoneId;
            // A null, blank or unknown zone ID falls back to ZoneId.systemDefault(), so a bad zone
            // never makes the result null.
            if (defaultTimeZone == null || StringsKt.isBlank(defaultTimeZone)) {
                zoneId = ZoneId.systemDefault();
            } else {
                try {
                    zoneId = ZoneId.of(defaultTimeZone);
                } catch (DateTimeException e1) {
                    zoneId = ZoneId.systemDefault();
                }
            }

            try {
                LocalDateTime dateTime = LocalDateTime.from(DateTimeFormatter.ISO_LOCAL_DATE_TIME.parse(iso8601DateString));
                // In a daylight-saving gap the time moves forward, and in an overlap the earlier
                // offset is used. Seconds are multiplied by 1000, so fractional seconds are
                // dropped, unlike the toEpochMilli path above. In a zone at +01:00, for example,
                // the result is 3,600,000 ms less than the same local time in UTC.
                long seconds = dateTime.atZone(zoneId).toEpochSecond();
                result = new DimensionValue(seconds * 1000);
            } catch (DateTimeException e1) {
                try {
                    LocalDate date = LocalDate.from(DateTimeFormatter.ISO_LOCAL_DATE.parse(iso8601DateString));
                    // A date alone resolves to the zone's start of that day, which is not always
                    // midnight.
                    long seconds = date.atStartOfDay(zoneId).toEpochSecond();
                    result = new DimensionValue(seconds * 1000);
                } catch (DateTimeException e2) {
                    // Strings with trailing text after the date or time, such as an offset form
                    // the formatter rejects, fail all three parses and end here.
                    result = null;
                }
            }
        }
        return result;
    }

    public IsoDateParser(
            Application application) {
        Intrinsics.checkNotNullParameter(application, "applicationContext");
        // The shared flag lets only the first IsoDateParser in the process register the
        // initializer. Later instances reuse the rules it loaded.
        if (!AndroidThreeTen.initialized.getAndSet(true)) {
            AssetsZoneRulesInitializer initializer =
                    new AssetsZoneRulesInitializer(application, "org/threeten/bp/TZDB.dat");
            ZoneRulesInitializer.setInitializer(initializer);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
