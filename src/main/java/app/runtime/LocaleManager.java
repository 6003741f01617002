/*
 * Keeps the app's current locale in the variable repository's "locale" variable and the supported
 * language tags in globalSettings. currentLocale parses the stored string and falls back to en-US.
 * saveLocale writes a string, then derives "language_code" and "country_code" from it.
 * setSupportedLanguages replaces the supported list and resaves the best-matching tag when needed.
 * A missing variable is skipped rather than treated as an error.
 */
package app.runtime;

import com.calreren.sdk.box.JGOVariableRepository;

import app.dialog.PropertyCodeStore;
import runtime.SceneVariable;

import java.util.List;

import kotlin.text.StringsKt;

public final class LocaleManager {
    public static final LocaleDefaults Companion = new LocaleDefaults(null);
    public static final AppLocale DEFAULT_LOCALE = AppLocale.defaultLocale;

    public final JGOVariableRepository variableRepository;
    public final LocalizationProvider localization;
    public final PropertyCodeStore globalSettings;
    public List<String> supportedTags;

    public LocaleManager(JGOVariableRepository variableRepository,
                         LocalizationProvider localization,
                         PropertyCodeStore globalSettings) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variableRepository, "variableRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localization, "localization");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(globalSettings, "globalSettings");
        this.variableRepository = variableRepository;
        this.localization = localization;
        this.globalSettings = globalSettings;
        // Starts from the codes already stored in the settings until setSupportedLanguages
        // replaces them.
        this.supportedTags = globalSettings.getPropertyCodes();
    }

    /**
     * Gets the current locale from variable repository.
     */
    public final AppLocale currentLocale() {
        SceneVariable localeVariable = this.variableRepository.findVariable("locale");
        Object value = localeVariable != null ? localeVariable.getValue() : null;
        // Any stored value is read through toString, so a non-string value is parsed as its text.
        String localeString = value != null ? value.toString() : null;

        if (localeString == null) {
            return DEFAULT_LOCALE;
        }
        AppLocale parsedLocale = AppLocale.Companion.parse(localeString);
        AppLocale locale = parsedLocale != null ? parsedLocale : DEFAULT_LOCALE;
        // A blank country is filled from the default, so "fr" becomes (fr, US, ""). An unparsable
        // value gives en-US itself.
        if (StringsKt.isBlank(locale.country)) {
            locale = new AppLocale(locale.language, DEFAULT_LOCALE.country, locale.variant);
        }
        return locale;
    }

    /**
     * Stores the specified locale and its language and country codes in the variable repository.
     */
    public final void saveLocale(String localeString) {
        SceneVariable localeVariable = this.variableRepository.findVariable("locale");
        if (localeVariable != null) {
            // Written first so that currentLocale below reads the new value. Saving "fr" stores
            // language fr and country US; with no "locale" variable the codes come from en-US.
            localeVariable.assignValue(localeString, true);
        }

        AppLocale locale = currentLocale();

        SceneVariable languageCodeVariable = this.variableRepository.findVariable("language_code");
        if (languageCodeVariable != null) {
            languageCodeVariable.assignValue(locale.language, true);
        }

        SceneVariable countryCodeVariable = this.variableRepository.findVariable("country_code");
        if (countryCodeVariable != null) {
            countryCodeVariable.assignValue(locale.country, true);
        }
    }

    /**
     * Sets the supported languages for this application.
     */
    public final synchronized void setSupportedLanguages(List<String> languages) {
        List languageTags = languages;
        // A null or empty list becomes a one-element list holding the default tag "en-US".
        if (!(languages instanceof List) || languages.isEmpty()) {
            languageTags = null;
        }
        if (languageTags == null) {
            languageTags = kotlin.collections.CollectionsKt.listOf(DEFAULT_LOCALE.toTag());
        }

        this.supportedTags = (List) languageTags;
        SceneVariable localeVariable = this.variableRepository.findVariable("locale");
        Object lastValue = localeVariable != null ? localeVariable.getLastValue() : null;

        // A missing or non-string last value becomes null, so the first condition below holds for
        // any tag list without a null entry.
        String currentLocale = lastValue instanceof String ? (String) lastValue : null;
        // Must be computed before setPropertyCodes overwrites the stored codes; it keeps only the
        // tags present both before and after.
        List existingLanguages = kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.intersect(this.supportedTags, this.globalSettings.getPropertyCodes()));
        this.globalSettings.setPropertyCodes(this.supportedTags);

        // The localization's locales serve as the preference list; when none matches, the first
        // supported tag is chosen.
        String newLanguage = AppLocale.Companion.bestMatch(this.localization.getSupportedLocales(), this.supportedTags);
        // The locale is rewritten when the current one is no longer supported, or when the best
        // match was not among the earlier codes.
        if (!kotlin.collections.CollectionsKt.contains(this.supportedTags, currentLocale) || !existingLanguages.contains(newLanguage)) {
            // With stored codes [en-US, de], new tags [en-US, fr] and current "de", de is no
            // longer supported, so the best match is saved.
            saveLocale(newLanguage);
        }
    }

    public static final class LocaleDefaults {
        public LocaleDefaults(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
