/*
 * Wraps a TreeMap ordered by String.CASE_INSENSITIVE_ORDER and filled from the given pairs, so
 * lookups ignore case. For "Key" then "KEY", the second value wins while the first spelling stays.
 */
package app.data.convert;

import java.util.TreeMap;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Provides a case insensitive mapping from strings to values.
 */
public final class CaseInsensitiveMap<T>
{
    public final TreeMap<String, T> map;

    public CaseInsensitiveMap(Iterable<? extends Pair<String, ? extends T>> items)
    {
        StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
        map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        kotlin.collections.MapsKt.putAll(map, items);
    }
}
