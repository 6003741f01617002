package app.data.convert;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Formats floats with a fixed number of decimal places.
 */
public final class NumberFormatter {
    public static final NumberFormatter instance = new NumberFormatter();

    /** Maps the letter 'O' to the digit '0' and back. */
    public static final Map<Character, Character> digitMap;

    static {
        digitMap = kotlin.collections.MapsKt.mapOf((Pair<java.lang.Character, java.lang.Character>[]) new Pair[]{new Pair<>('O', '0'), new Pair<>('0', 'O')});
    }

    /** The number with a fixed count of decimals: instance.formatFixed for static callers. */
    public static java.lang.String format(float value, int digits) {
        return instance.formatFixed(value, digits);
    }

    /**
     * The text with every letter 'O' and digit '0' read both ways, as a scanner may confuse them;
     * the text as written comes first. For example "A0" gives "A0" and "AO".
     */
    public static java.util.List<java.lang.String> loosePermutations(java.lang.String text) {
        java.util.List<java.lang.String> results = new java.util.ArrayList<>();
        results.add("");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            Character other = digitMap.get(c);
            java.util.List<java.lang.String> next = new java.util.ArrayList<>(results.size() * (other != null ? 2 : 1));
            for (java.lang.String prefix : results) {
                next.add(prefix + c);
            }
            if (other != null) {
                for (java.lang.String prefix : results) {
                    next.add(prefix + other);
                }
            }
            results = next;
        }
        return results;
    }

    /**
     * Requires digits >= 0. NaN and infinities are returned as words before any scaling. For
     * example, 3.14159f with 2 digits scales to 314.159, rounds to 314 and prints "3.14".
     */
    public final java.lang.String formatFixed(float receiver, int digits) {
        if (!(digits >= 0)) {
            throw new java.lang.IllegalArgumentException("Failed requirement.".toString());
        } else if (java.lang.Float.isNaN(receiver)) {
            return "NaN";
        } else if (java.lang.Float.isInfinite(receiver)) {
            return (receiver < 0) ? "-Infinity" : "Infinity";
        } else {
            // The sign is dropped here and added back at the front, so rounding works on the
            // magnitude only.
            double value = java.lang.Math.pow(10.0, (double) digits) * (double) java.lang.Math.abs(receiver);
            if (!(!java.lang.Double.isNaN(value))) {
                throw new java.lang.IllegalArgumentException("Cannot round NaN value.");
            }
            long roundedValue = java.lang.Math.round(value);
            // Left-pad with zeros so there is at least one digit before the decimal point.
            java.lang.String paddedUnscaledNumberString = kotlin.text.StringsKt.padStart(java.lang.String.valueOf(roundedValue), digits + 1, '0');
            java.lang.StringBuilder sb = new java.lang.StringBuilder();
            // A negative input that rounds to zero still gets the minus sign, for example "-0.00".
            sb.append((receiver < 0) ? "-" : "");
            java.lang.String substring = paddedUnscaledNumberString.substring(0, paddedUnscaledNumberString.length() - digits);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            StringBuilder append = (java.lang.StringBuilder) sb.append(substring).append((java.lang.CharSequence) ".");
            java.lang.String substring2 = paddedUnscaledNumberString.substring(paddedUnscaledNumberString.length() - digits);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
            return append.append(substring2).toString();
        }
    }
}
