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
        StringsKt__IndentKt.i(k.o.b.w.a);
        map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        k.j.e_2.M(map, items);
    }
}
