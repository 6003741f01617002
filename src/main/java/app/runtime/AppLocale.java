/*
 * Represents a locale as language, country and variant strings and parses tags such as "en-US" or
 * "en_US" into that form. Equality and hashing compare all three fields, while toTag drops the
 * variant. The parser's bestMatch picks one supported tag for an ordered list of preferred
 * locales. For each preferred locale in turn it tries an exact match, then a country-less tag of
 * the same language, then any tag of that language. If none matches, it falls back to the first
 * supported tag.
 */
package app.runtime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class AppLocale {
    public static final LocaleParser Companion = new LocaleParser(null);
    /**
     * Default locale en-US; mask 4 gives it an empty variant.
     */
    public static final AppLocale defaultLocale = new AppLocale("en", "US", null, 4);

    public final String language;
    public final String country;
    public final String variant;

    /**
     * All three parts must be non-null; the parser supplies empty strings where a part is absent.
     */
    public AppLocale(String language, String country, String variant) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "language");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(country, "country");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variant, "variant");
        this.language = language;
        this.country = country;
        this.variant = variant;
    }

    /**
     * Drops the variant, and a blank country gives the language alone: ("en","US","x") gives
     * "en-US" and ("en","","") gives "en".
     */
    public final String toTag() {
        if (StringsKt.isBlank(this.country)) {
            return this.language;
        } else {
            return this.language + "-" + this.country;
        }
    }

    // Mask bit 2 replaces the country with an empty string; bit 4 gives an empty variant.
    public AppLocale(String language, String country, String variant, int mask) {
        // Mask 6 turns ("fr", null, null) into ("fr", "", ""), while mask 4 keeps the given
        // country. Without bit 4 the variant passed on is null and the check above throws; every
        // caller shown sets bit 4.
        this(language, (mask & 2) != 0 ? "" : country, (mask & 4) == 0 ? null : "");
    }

    @Override
    public boolean equals(Object other) {
        // Compared field by field including the variant, so en-US with variant "" differs from
        // en-US with variant "x".
        if (this != other) {
            if (other instanceof AppLocale) {
                AppLocale otherLocale = (AppLocale) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.language, otherLocale.language)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.country, otherLocale.country)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.variant, otherLocale.variant)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String language = this.language;
        int baseHash = language != null ? language.hashCode() : 0;
        String country = this.country;
        int countryHash = country != null ? country.hashCode() : 0;
        String variant = this.variant;
        int variantHash = variant != null ? variant.hashCode() : 0;
        return (baseHash * 31 + countryHash) * 31 + variantHash;
    }

    @Override
    public String toString() {
        return "JGOLocale(language=" + this.language + ", country=" + this.country
                + ", variant=" + this.variant + ")";
    }

    /**
     * Companion object for parsing locale strings.
     */
    public static final class LocaleParser {
        public LocaleParser(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        /**
         * Splits on "-" when present and otherwise on "_", so "en_US-x" splits only at the hyphen
         * and gets language "en_US". Returns null for blank input or a blank first part; parts
         * that are absent become empty strings.
         */
        public final AppLocale parse(String input) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "str");
            List parts;
            List localeParts;
            ListIterator partIterator;

            if (StringsKt.contains(input, "-", false)) {
                parts = StringsKt.split(input, new String[]{"-"}, false, 0);
                // Drop trailing empty parts
                localeParts = EmptyList.INSTANCE;
                // Walks back to the last non-empty part: after previous() returns index i,
                // nextIndex() is i, so subList(0, i+1) keeps that part. "en-US-" splits to [en,
                // US, ""] and keeps [en, US]; if every part is empty the list stays empty.
                partIterator = parts.listIterator(parts.size());
                while (partIterator.hasPrevious()) {
                    if (((String) partIterator.previous()).length() != 0) {
                        localeParts = new ArrayList(parts.subList(0, partIterator.nextIndex() + 1));
                        break;
                    }
                }
                // An all-empty split or one with a blank leading part, such as "-" or "-US", is
                // not a locale.
                if (localeParts.isEmpty() || StringsKt.isBlank((CharSequence) localeParts.get(0))) {
                    return null;
                }
                // Parts after the third are ignored: "en-US-a-b" keeps en, US and a.
                if (localeParts.size() > 2) {
                    return new AppLocale((String) localeParts.get(0), (String) localeParts.get(1),
                            (String) localeParts.get(2));
                } else if (localeParts.size() > 1) {
                    // Two parts: "en-US" gives (en, US, "").
                    return new AppLocale((String) localeParts.get(0), (String) localeParts.get(1), null, 4);
                } else if (localeParts.size() == 1) {
                    // One part, as from "en-": language only, with country and variant empty.
                    return new AppLocale((String) localeParts.get(0), null, null, 6);
                }
            } else if (StringsKt.contains(input, "_", false)) {
                // The same steps as the hyphen branch, for underscore-separated input like
                // "en_US".
                parts = StringsKt.split(input, new String[]{"_"}, false, 0);
                // Drop trailing empty parts
                localeParts = EmptyList.INSTANCE;
                partIterator = parts.listIterator(parts.size());
                while (partIterator.hasPrevious()) {
                    if (((String) partIterator.previous()).length() != 0) {
                        localeParts = new ArrayList(parts.subList(0, partIterator.nextIndex() + 1));
                        break;
                    }
                }
                if (localeParts.isEmpty() || StringsKt.isBlank((CharSequence) localeParts.get(0))) {
                    return null;
                }
                if (localeParts.size() > 2) {
                    return new AppLocale((String) localeParts.get(0), (String) localeParts.get(1),
                            (String) localeParts.get(2));
                } else if (localeParts.size() > 1) {
                    return new AppLocale((String) localeParts.get(0), (String) localeParts.get(1), null, 4);
                } else if (localeParts.size() == 1) {
                    return new AppLocale((String) localeParts.get(0), null, null, 6);
                }
            } else if (!StringsKt.isBlank(input)) {
                // With no separator, the whole non-blank string is the language: "en" gives (en,
                // "", "").
                return new AppLocale(input, null, null, 6);
            }
            return null;
        }

        /**
         * Every supported tag must parse, or the not-null check fails. An empty preference list,
         * or one with no language in common, returns the first supported tag, and that call throws
         * if supportedTags is empty. Earlier preferences win over better matches for later ones:
         * for preferred [fr-CA, en-US] and supported [en-US, fr-FR], passes 1 and 2 fail for
         * fr-CA, pass 3 returns "fr-FR", and the exact en-US match is never reached.
         */
        public final String bestMatch(List<AppLocale> preferredLocales, List<String> supportedTags) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredLocales, "preferredLocales");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supportedTags, "supportedTags");
            // Each tag is parsed once up front, so every pass below compares AppLocale values
            // paired with their original tag text.
            List localeTagPairs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(supportedTags, 10));
            Iterator tagIterator = supportedTags.iterator();
            while (tagIterator.hasNext()) {
                String tag = (String) tagIterator.next();
                AppLocale parsedLocale = AppLocale.Companion.parse(tag);
                kotlin.jvm.internal.Intrinsics.checkNotNull(parsedLocale);
                localeTagPairs.add(new Pair(parsedLocale, tag));
            }

            Iterator preferredIterator = preferredLocales.iterator();

            Object preferredLocale;
            Iterator pairIterator;
            Object pair;
            boolean isExactMatch;

            while (true) {
                if (!preferredIterator.hasNext()) {
                    return kotlin.collections.CollectionsKt.first(supportedTags);
                }

                preferredLocale = preferredIterator.next();
                pairIterator = localeTagPairs.iterator();

                while (true) {
                    if (!pairIterator.hasNext()) {
                        pair = null;
                        break;
                    }

                    pair = pairIterator.next();
                    // Pass 1 needs equal language, country and variant.
                    isExactMatch = kotlin.jvm.internal.Intrinsics.areEqual((AppLocale) ((Pair) pair).getFirst(), (AppLocale) preferredLocale);
                    if (isExactMatch) {
                        break;
                    }
                }

                Pair exactMatch = (Pair) pair;
                if (exactMatch != null) {
                    return (String) exactMatch.getSecond();
                }

                pairIterator = localeTagPairs.iterator();

                while (true) {
                    if (!pairIterator.hasNext()) {
                        pair = null;
                        break;
                    }

                    pair = pairIterator.next();
                    Pair languageMatch = (Pair) pair;
                    // Pass 2 takes a supported tag with no country and the same language, such as
                    // "fr" for fr-CA.
                    isExactMatch = StringsKt.isBlank(((AppLocale) languageMatch.getFirst()).country)
                            && kotlin.jvm.internal.Intrinsics.areEqual(((AppLocale) languageMatch.getFirst()).language, ((AppLocale) preferredLocale).language);
                    if (isExactMatch) {
                        break;
                    }
                }

                Pair languageMatch = (Pair) pair;
                if (languageMatch != null) {
                    return (String) languageMatch.getSecond();
                }

                pairIterator = localeTagPairs.iterator();

                while (true) {
                    if (!pairIterator.hasNext()) {
                        pair = null;
                        break;
                    }

                    pair = pairIterator.next();
                    Pair localePair = (Pair) pair;
                    // Pass 3 takes any supported tag with the same language, the first in
                    // supported order.
                    isExactMatch = kotlin.jvm.internal.Intrinsics.areEqual(((AppLocale) localePair.getFirst()).language, ((AppLocale) preferredLocale).language);
                    if (isExactMatch) {
                        break;
                    }
                }

                Pair languageOnlyMatch = (Pair) pair;
                if (languageOnlyMatch != null) {
                    return (String) languageOnlyMatch.getSecond();
                }
            }
        }
    }
}
