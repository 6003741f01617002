/*
 * Interface for the locale services the runtime draws on; each lookup and formatting method takes
 * an AppLocale where the result depends on language.
 */
package app.runtime;

import app.data.convert.DateTimeValue;
import app.data.convert.DimensionValue;

import java.util.List;

public interface LocalizationProvider {

    /**
     * LocaleManager passes this list to bestMatch as its preference order, so earlier entries win.
     */
    List<AppLocale> getSupportedLocales();

    DimensionValue wrapKey(DateTimeValue key);

    DateTimeValue unwrapText(DimensionValue value);

    DimensionValue resolveText(String key, String params, AppLocale locale);

    String formatPlural(DimensionValue count, String singular, String plural, AppLocale locale);

    String formatMessage(DimensionValue key, String params, String text, AppLocale locale);

    String formatCurrency(Number value, AppLocale locale);

    String formatNumber(Number value, String pattern, AppLocale locale);

    /** The device's languages, most preferred first. */
    androidx.core.os.LocaleListCompat preferredLocales();
}
