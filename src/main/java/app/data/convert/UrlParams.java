/*
 * Decodes a URL query string into a map from each non-blank key to its first value, keeping the
 * order in which keys first appear. It splits on &, cuts each piece at its first =, takes the
 * decoding charset from a _charset_ parameter or falls back to UTF-8, decodes keys and values,
 * then drops blank keys.
 */
package app.data.convert;

import io.ktor.http.CodecsKt;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Parses URL-encoded parameters into a map holding the first value of each non-blank key.
 */
public final class UrlParams {
    public static final java.util.Map<java.lang.String, java.lang.String> parseUrlEncoded(java.lang.String query) {
        // Null gives an empty map; empty text also ends up empty, since its only key is blank.
        if (query == null) {
            return new java.util.LinkedHashMap();
        }
        Charset defaultEncoding = kotlin.text.Charsets.UTF_8;
        // At most 1000 pieces are made, and the last one keeps the rest of the query, & signs
        // included.
        Iterable pieces = StringsKt.split(query, new String[]{"&"}, false, 1000);
        ArrayList<Pair<String, String>> pairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pieces, 10));
        for (Object piece : pieces) {
            String text = (String) piece;
            // A piece without = becomes a key with an empty value, and a=b=c gives key a with
            // value b=c.
            String key = StringsKt.substringBefore(text, "=", text);
            String value = StringsKt.substringAfter(text, "=", "");
            pairs.add(new Pair<>(key, value));
        }
        // A "_charset_" parameter selects the charset used for decoding.
        Pair<String, String> charsetPair = null;
        // The first _charset_ pair wins, and its raw, undecoded value is used.
        for (Pair<String, String> pair : pairs) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(pair.getFirst(), "_charset_")) {
                charsetPair = pair;
                break;
            }
        }
        String charsetName;
        if (charsetPair == null || (charsetName = charsetPair.getSecond()) == null) {
            charsetName = io.ktor.utils.io.charsets.CharsetJVMKt.getName(defaultEncoding);
        }
        // Unknown or malformed charset names, including an empty one, make Charset.forName throw.
        Charset charset = Charset.forName(charsetName);
        io.ktor.http.Parameters.Companion parametersCompanion = io.ktor.http.Parameters.Companion;
        io.ktor.http.ParametersBuilder builder = new io.ktor.http.ParametersBuilder();
        for (Pair<String, String> pair : pairs) {
            String key = pair.component1();
            String value = pair.component2();
            // Plus-as-space is off, so + stays a plus while %20 becomes a space; _charset_ itself
            // is kept as a parameter.
            builder.append(CodecsKt.decodeURLQueryComponent(key, 0, key.length(), false, charset), CodecsKt.decodeURLQueryComponent(value, 0, value.length(), false, charset));
        }
        Map<String, List<String>> decoded = io.ktor.util.StringValuesKt.toMap(builder.build());
        java.util.Map<String, List<String>> nonBlank = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, List<String>> entry : decoded.entrySet()) {
            // Keys left blank after decoding, as from "=x" or the empty piece in "a&&b", are
            // dropped.
            if (!StringsKt.isBlank((java.lang.CharSequence) entry.getKey())) {
                nonBlank.put(entry.getKey(), entry.getValue());
            }
        }
        java.util.Map<String, String> firstValues = new java.util.LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(nonBlank.size()));
        for (java.util.Map.Entry<String, List<String>> entry : nonBlank.entrySet()) {
            // Only the first value survives, so a=1&a=2 maps a to 1.
            firstValues.put(entry.getKey(), (String) kotlin.collections.CollectionsKt.first((java.util.List) entry.getValue()));
        }
        return kotlin.collections.MapsKt.toMutableMap(firstValues);
    }
}
