/*
 * Turns a list of (name, constant) pairs into an insertion-ordered map held in a public field.
 */
package app.data.convert;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * A lookup from wire names to constants (JGOBoxType's "box", "carousel", ...). Built once from
 * (name, constant) pairs; a later pair with the same name wins.
 */
public final class TypeMappings<T> {
    public final Map<String, T> map;

    public TypeMappings(List<? extends Pair<String, ? extends T>> pairs) {
        // Sized at twice the pair count, so the default 0.75 load factor never forces a resize
        // while the map is filled.
        Map<String, T> map = new LinkedHashMap<>(pairs.size() * 2);
        for (Pair<String, ? extends T> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        this.map = map;
    }
}
