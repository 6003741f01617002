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
    /**
     * Null input gives an empty mutable map. Blank keys are dropped, and when a key repeats, its
     * first value wins.
     */
    public static final java.util.Map<java.lang.String, java.lang.String> parseUrlEncoded(java.lang.String query) {
        if (query == null) {
            return new java.util.LinkedHashMap();
        }
        Charset defaultEncoding = k.v.a.a;
        // Splits on "&" into at most 1000 pieces.
        Iterable pieces = StringsKt__IndentKt.G(query, new String[]{"&"}, false, 1000, 2);
        ArrayList<Pair<String, String>> pairs = new ArrayList<>(h.y.r.a0(pieces, 10));
        for (Object piece : pieces) {
            String text = (String) piece;
            // The key is the text before the first "=", or the whole piece when there is no "=".
            // The value is the text after it, or empty.
            String key = StringsKt__IndentKt.Q(text, "=", null, 2);
            String value = StringsKt__IndentKt.N(text, "=", "");
            pairs.add(new Pair<>(key, value));
        }
        // A "_charset_" parameter selects the charset used for decoding.
        Pair<String, String> charsetPair = null;
        for (Pair<String, String> pair : pairs) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(pair.getFirst(), "_charset_")) {
                charsetPair = pair;
                break;
            }
        }
        String charsetName;
        // Without a "_charset_" parameter, the default encoding's name is used.
        if (charsetPair == null || (charsetName = charsetPair.getSecond()) == null) {
            charsetName = e.a.d.a.i.a.d(defaultEncoding);
        }
        // An unknown charset name in "_charset_" makes forName throw.
        Charset charset = Charset.forName(charsetName);
        e.a.b.s.a parametersCompanion = e.a.b.s.b;
        e.a.b.t builder = new e.a.b.t(0, 1);
        for (Pair<String, String> pair : pairs) {
            String key = pair.component1();
            String value = pair.component2();
            // Keys and values are decoded with the chosen charset before they are grouped.
            builder.a(CodecsKt.e(key, 0, 0, false, charset, 7), CodecsKt.e(value, 0, 0, false, charset, 7));
        }
        Map<String, List<String>> decoded = h.y.r.v3(builder.h());
        java.util.Map<String, List<String>> nonBlank = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, List<String>> entry : decoded.entrySet()) {
            if (!StringsKt.isBlank((java.lang.CharSequence) entry.getKey())) {
                nonBlank.put(entry.getKey(), entry.getValue());
            }
        }
        // Insertion order is kept, so the keys come out in the same order as in the query.
        java.util.Map<String, String> firstValues = new java.util.LinkedHashMap<>(h.y.r.j2(nonBlank.size()));
        for (java.util.Map.Entry<String, List<String>> entry : nonBlank.entrySet()) {
            firstValues.put(entry.getKey(), (String) k.j.e_2.o((java.util.List) entry.getValue()));
        }
        return k.j.e_2.c0(firstValues);
    }
}
