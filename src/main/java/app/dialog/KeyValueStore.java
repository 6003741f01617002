/*
 * String-keyed store of ValueT values with single and bulk put, lookup, removal, a full clear, and
 * keys returning the stored keys as an array.
 */
package app.dialog;

import java.util.Map;

public interface KeyValueStore<ValueT> {
    String[] keys();
    void clear();
    void put(String key, ValueT value);
    ValueT get(String key);
    void putAll(Map<String, ? extends ValueT> entries);
    void remove(String key);
}
