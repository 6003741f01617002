/*
 * Wraps a String-keyed map in a read-only Map view that Kotlin code sees as an immutable map.
 * Lookups, size checks and the key, value and entry views all come from the wrapped map. Every
 * method that would change the map throws instead, so nothing can be written through this class.
 */
package app.serial;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * The KMappedMarker interface tells Kotlin's runtime type checks to treat instances as a read-only
 * map, so a cast to a mutable Kotlin map fails.
 */
public final class ReadOnlyMap implements Map<String, Object>, KMappedMarker {
    /**
     * The caller's map is stored as given and not copied, so later changes to it show through this
     * view.
     */
    public final Map<String, ? extends Object> delegate;

    public ReadOnlyMap(Map<String, ? extends Object> map) {
        // A null map fails here at construction instead of on the first read.
        Intrinsics.checkNotNullParameter(map, "map");
        this.delegate = map;
    }

    @Override
    public void clear() {
        // This and every other mutator below (compute*, merge, put*, remove, replace*) throws the
        // same UnsupportedOperationException, so no change ever reaches the delegate.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object compute(String str, BiFunction<? super String, ? super Object, ?> biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfAbsent(String str, Function<? super String, ?> function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfPresent(String str, BiFunction<? super String, ? super Object, ?> biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override public boolean containsKey(Object obj) {
        // Only String keys reach the delegate; null or any other type returns false. A delegate
        // that rejects null keys therefore never sees one, and the not-null check below cannot
        // fail.
        if (obj instanceof String) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "key");
            return this.delegate.containsKey(str);
        }
        return false;
    }

    @Override
    public boolean containsValue(Object obj) {
        return this.delegate.containsValue(obj);
    }

    @Override public Set<Map.Entry<String, Object>> entrySet() {
        // The raw cast only widens the declared entry type; the delegate's own entry set is
        // returned.
        return (Set) this.delegate.entrySet();
    }

    @Override public Object get(Object obj) {
        // Non-String and null keys give null without calling the delegate. A present key mapped to
        // null also gives null, so only containsKey can tell that case apart from a missing key.
        if (obj instanceof String) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "key");
            return this.delegate.get(str);
        }
        return null;
    }

    @Override public Set<String> keySet() {
        return this.delegate.keySet();
    }

    @Override
    public Object merge(String str, Object obj, BiFunction<? super Object, ? super Object, ?> biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(String str, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(String str, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object obj, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object replace(String str, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(String str, Object obj, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction<? super String, ? super Object, ? extends Object> biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override public int size() {
        return this.delegate.size();
    }

    @Override public Collection<Object> values() {
        // As with entrySet, the raw cast only changes the static element type of the delegate's
        // values view.
        return (Collection) this.delegate.values();
    }
}
