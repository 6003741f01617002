/*
 * Implements PropertyStore over one wrapped KeyValueStore by namespacing every key as the
 * property's code, a colon, then the key, via prefixKey. set, get, remove and putAll rewrite keys
 * before delegating, keys filters the wrapped store's keys by the prefix and strips it, and clear
 * empties the wrapped store as a whole. All properties therefore share one underlying store,
 * separated only by their prefixes.
 */
package app.dialog;

import property.PropertyCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public class PropertyStoreImpl<ValueT> implements PropertyStore<ValueT> {
    public final KeyValueStore<ValueT> store;

    public PropertyStoreImpl(KeyValueStore<ValueT> wrapped) {
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.store = wrapped;
    }

    @Override
    public List<String> keys(PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");

        // An empty key yields just the namespace prefix; a code of ABC gives "ABC:".
        final String prefix = prefixKey("", propertyCode);

        String[] rawKeys = this.store.keys();

        List<String> filteredKeys = new ArrayList<>();
        for (String key : rawKeys) {
            // Case-sensitive match, and the trailing colon stops code AB from matching a key such
            // as "ABC:color".
            if (StringsKt.startsWith(key, prefix, false)) {
                filteredKeys.add(key);
            }
        }

        // Sized to the number of matched keys, since the default of 10 is used only for inputs
        // that aren't collections.
        List<String> keysWithoutPrefix = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filteredKeys, 10));

        for (String item : filteredKeys) {
            // Strips the prefix, so "ABC:color" comes back as "color".
            keysWithoutPrefix.add(StringsKt.removePrefix(item, prefix));
        }

        return keysWithoutPrefix;
    }

    @Override
    public void set(PropertyCode propertyCode, String key, ValueT value) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        this.store.put(prefixKey(key, propertyCode), value);
    }

    @Override
    public ValueT get(PropertyCode propertyCode, String key) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(key, "key");

        return this.store.get(prefixKey(key, propertyCode));
    }

    @Override
    public void clear() {
        // Removes every entry in the wrapped store, including those of other properties.
        this.store.clear();
    }

    @Override
    public void remove(PropertyCode propertyCode, String key) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(key, "key");

        this.store.remove(prefixKey(key, propertyCode));
    }

    @Override
    public void putAll(PropertyCode propertyCode, Map<String, ? extends ValueT> values) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(values, "entries");

        KeyValueStore<ValueT> keyValueStore = this.store;

        // mapCapacity sizes the map so values.size() entries fit without rehashing, and
        // LinkedHashMap keeps the input's iteration order.
        Map<String, ValueT> transformed = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(values.size()));

        for (Map.Entry<String, ? extends  ValueT> entry : values.entrySet()) {
            transformed.put(prefixKey(entry.getKey(), propertyCode), entry.getValue());
        }

        // Prefixed entries go to the wrapped store in one bulk putAll call rather than one put per
        // entry.
        keyValueStore.putAll(transformed);
    }

    /**
     * Builds the stored key as code + ":" + key; code ABC and key "color" give "ABC:color".
     */
    public String prefixKey(String key, PropertyCode propertyCode) {
        String $this$withPropertyCode = key;
        Intrinsics.checkNotNullParameter($this$withPropertyCode, "$this$withPropertyCode");
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");

        return propertyCode.code + ":" + $this$withPropertyCode;
    }
}
