/*
 * Stores ValueT values per property code and string key: set, get, remove and putAll act within
 * one property, keys lists one property's keys, and clear takes no property.
 */
package app.dialog;

import property.PropertyCode;

import java.util.List;
import java.util.Map;

public interface PropertyStore<ValueT> {
    void set(PropertyCode propertyCode, String key, ValueT value);

    ValueT get(PropertyCode propertyCode, String key);

    void clear();

    List<String> keys(PropertyCode propertyCode);

    void remove(PropertyCode propertyCode, String key);

    void putAll(PropertyCode propertyCode, Map<String, ? extends ValueT> values);
}
