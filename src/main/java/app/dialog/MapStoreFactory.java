/*
 * Creates KeyValueStore instances by id; create takes an encode function from a string and a value
 * to a string, and a decode function from two strings back to a value.
 */
package app.dialog;

import kotlin.jvm.functions.Function2;

public interface MapStoreFactory {
    Companion Companion = MapStoreFactory.Companion.INSTANCE;

    <ValueT> KeyValueStore<ValueT> create(
            String id,
            Function2<? super String, ? super ValueT, String> encode,
            Function2<? super String, ? super String, ? extends ValueT> decode
    );

    /**
     * Empty singleton holder reached through the MapStoreFactory.Companion constant.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
