/*
 * Lists the functions the expression language can call and resolves a function from its name
 * string. The static initializer fills NAME_TO_FUNCTION once from values(), keyed by each
 * constant's name(), and Companion.fromName only reads that map.
 */
package com.calreren.sdk.parsers;

import app.data.convert.CaseInsensitiveMap;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The functions available within the expression language.
 */
public enum JGOJsFunction {
    COERCE,
    COUNT,
    FETCH,
    FORMATDATE,
    PRETTYDATE,
    FORMATNUMBER,
    ISAFTER,
    ISBEFORE,
    ISMEMBEROF,
    STRINGREPLACE,
    VERSIONISATLEAST,
    CONTAINS,
    CONCAT,
    FILTERREAD,
    FILTER,
    SPLIT,
    INFLATE,
    DISTINCT,
    ORDERBY;

    public static final Companion Companion = new Companion(null);

    private static final CaseInsensitiveMap<JGOJsFunction> NAME_TO_FUNCTION;

    // Maps each function's enum name to the function.
    static {
        JGOJsFunction[] functions = values();
        // Capacity 19 equals the number of constants declared above; adding a constant only makes
        // the list grow, it does not fail.
        Collection<Pair<String, JGOJsFunction>> pairs = new ArrayList<>(19);
        for (JGOJsFunction function : functions) {
            pairs.add(new Pair<>(function.name(), function));
        }
        NAME_TO_FUNCTION = new CaseInsensitiveMap<>(pairs);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultCtorMarker) {
        }

        public static JGOJsFunction fromName(String str) {
            Intrinsics.checkNotNullParameter(str, "name");
            // An empty name becomes null, so fromName returns null without touching the map.
            if (!(str.length() > 0)) {
                str = null;
            }
            if (str != null) {
                return (JGOJsFunction) JGOJsFunction.NAME_TO_FUNCTION.map.get(str);
            }
            return null;
        }
    }
}
