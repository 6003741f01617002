package app.scene.lookup;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders items by the string form of the value stored under [key]; items that aren't maps count as empty strings
 */
public final class KeyComparator<T> implements Comparator<T> {
    public final String key;
    public KeyComparator(String key) {
        this.key = key;
    }

    @Override
    public final int compare(T a, T b) {
        String aKey = "";
        String bKey = "";
        if (a instanceof Map) {
            // A missing key or a null value compares as the string "null", not as an empty string.
            aKey = String.valueOf(((Map<String, String>) a).get(key));
        }
        if (b instanceof Map) {
            bKey = String.valueOf(((Map<String, String>) b).get(key));
        }

        return ComparisonsKt.compareValues(aKey, bKey);
    }
}
