/*
 * Provides string-serialized key-value stores backed by MMKV. The constructor initializes MMKV for
 * the application context and turns its logging off, which has to happen before create opens any
 * store. create opens the MMKV instance for a store id, using the factory's passphrase as the
 * encryption key. It wraps that instance in TypedMmkvStore, which converts values to and from
 * strings with the supplied functions and holds its own lock around each MMKV call. Locks belong
 * to each wrapper, so two stores created for the same id do not exclude each other.
 */
package app.platform;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import app.dialog.KeyValueStore;
import app.dialog.MapStoreFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * A MMKV based implementation for providing data storage in the app.
 */
public final class MmkvStorageFactory implements MapStoreFactory {
    /**
     * Passed as the MMKV crypt key to every store this factory creates.
     */
    public final String encryptionPassphrase;

    public MmkvStorageFactory(Context appContext, String encryptionPassphrase) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(encryptionPassphrase, "encryptionPassphrase");
        this.encryptionPassphrase = encryptionPassphrase;
        new LinkedHashMap();
        MMKV.initialize(appContext);
        MMKV.setLogLevel(MMKVLogLevel.LevelNone);
    }

    public static final class TypedMmkvStore<ValueT> implements KeyValueStore<ValueT> {
        public final ReentrantLock lock;
        public final MMKV mmkv;
        /**
         * Receives the key and the stored string; it is called only for non-blank text.
         */
        public final kotlin.jvm.functions.Function2<String, String, ValueT> deserializer;
        /**
         * Receives the key and the value and returns the string that is written to MMKV.
         */
        public final kotlin.jvm.functions.Function2<String, ValueT, String> serializer;

        public TypedMmkvStore(MMKV mmkv, kotlin.jvm.functions.Function2<? super String, ? super ValueT, String> serializer, kotlin.jvm.functions.Function2<? super String, ? super String, ? extends ValueT> deserializer) {
            Intrinsics.checkNotNullParameter(mmkv, "mmkv");
            Intrinsics.checkNotNullParameter(serializer, "serializer");
            Intrinsics.checkNotNullParameter(deserializer, "deserializer");
            this.mmkv = mmkv;
            this.serializer = (kotlin.jvm.functions.Function2<String, ValueT, String>) serializer;
            this.deserializer = (kotlin.jvm.functions.Function2<String, String, ValueT>) deserializer;
            this.lock = new ReentrantLock();
        }

        @Override // app.dialog.KeyValueStore
        public void clear() {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // Removes every key of this store's MMKV instance only; other store ids are
                // untouched.
                this.mmkv.clearAll();
            } finally {
                lock.unlock();
            }
        }

        @Override // app.dialog.KeyValueStore
        public ValueT get(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                String text = this.mmkv.decodeString(key);
                // A missing or blank string returns null without calling the deserializer, so a
                // value that serializes to a blank string reads back as null.
                if (!(text == null || StringsKt.isBlank(text))) {
                    return this.deserializer.invoke(key, text);
                }
                return null;
            } finally {
                lock.unlock();
            }
        }

        @Override // app.dialog.KeyValueStore
        public String[] keys() {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                String[] allKeys = this.mmkv.allKeys();
                // MMKV can return null for an empty store; an empty array is returned instead, so
                // callers never receive null.
                if (allKeys == null) {
                    allKeys = new String[0];
                }
                return allKeys;
            } finally {
                lock.unlock();
            }
        }

        @Override // app.dialog.KeyValueStore
        public void put(String key, ValueT value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                this.mmkv.encode(key, this.serializer.invoke(key, value));
            } finally {
                lock.unlock();
            }
        }

        @Override // app.dialog.KeyValueStore
        public void putAll(Map<String, ? extends ValueT> entries) {
            Intrinsics.checkNotNullParameter(entries, "entries");
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // Entries are encoded one by one under a single hold of the lock. If the
                // serializer throws, the entries written before it remain stored.
                for (Map.Entry<String, ? extends ValueT> entry : entries.entrySet()) {
                    String key = entry.getKey();
                    this.mmkv.encode(key, this.serializer.invoke(key, entry.getValue()));
                }
            } finally {
                lock.unlock();
            }
        }

        @Override // app.dialog.KeyValueStore
        public void remove(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                this.mmkv.removeValueForKey(key);
            } finally {
                lock.unlock();
            }
        }
    }

    @Override // app.dialog.MapStoreFactory
    public <ValueT> KeyValueStore<ValueT> create(String storeId, kotlin.jvm.functions.Function2<? super String, ? super ValueT, String> serializer, kotlin.jvm.functions.Function2<? super String, ? super String, ? extends ValueT> deserializer) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // Mode 1 is MMKV.SINGLE_PROCESS_MODE. If MMKV returns no instance, checkNotNull throws
        // NullPointerException instead of returning a store.
        MMKV mmkvWithID = MMKV.mmkvWithID(storeId, 1, this.encryptionPassphrase);
        Intrinsics.checkNotNull(mmkvWithID);
        Intrinsics.checkNotNullExpressionValue(mmkvWithID, "MMKV.mmkvWithID(\n       …  encryptionPassphrase)!!");
        return new TypedMmkvStore<>(mmkvWithID, serializer, deserializer);
    }
}
