/*
 * Keeps per-property values in a key-value database and, on the first key built for each property
 * code, moves older data into that property's space. Under a lock it copies the serialized
 * "unused_variables" file for that code into this store and deletes the file. It then copies every
 * entry of a shared pending store into the same code and empties it. Keys take the form
 * "code:name".
 */
package app.platform;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.persistent.JGOPersistentStore;
import com.calreren.sdk.persistent.JGOValueModelDatabaseKt;

import common.persist.PersistedFilesKt;

import app.data.convert.SceneLock;
import app.data.convert.TimeProvider;

import app.dialog.KeyValueStore;
import app.dialog.MapStoreFactory;
import app.dialog.PropertyStoreImpl;

import property.PropertyCode;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CachedValueStorage extends PropertyStoreImpl<JGOValueModel> {
    public final JGOPersistentStore fileStore;
    /**
     * Property codes whose migration has already been claimed. Entries are only ever added,
     * including by clear(), so migration runs at most once per code for each instance.
     */
    public final Set<PropertyCode> loadedCodes;
    public final SceneLock lock;
    /**
     * Values held without a property code, in the "unused_variables" database. They are copied
     * into the first property code that migrates, and are then cleared.
     */
    public final KeyValueStore<JGOValueModel> pendingValues;
    public final JGOLogger logger;

    @Override
    public String prefixKey(String name, PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(name, "$this$withPropertyCode");
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        // A quick check outside the lock, so codes that have already migrated skip locking on
        // every key build.
        if (!this.loadedCodes.contains(propertyCode)) {
            this.lock.lock();

            try {
                // The add inside the lock decides which caller migrates: it returns false for a
                // code that another thread already added. The code is added before the work
                // starts, so a nested prefixKey call for the same code on this thread (the guard
                // is reentrant) skips migration instead of recursing.
                if (this.loadedCodes.add(propertyCode)) {
                    // move values saved by older versions into this property's store
                    Map<String, Serializable> stored = PersistedFilesKt.loadPersisted(this.fileStore,
                            propertyCode, "unused_variables", this.logger);
                    if (stored != null) {
                        // Each stored Serializable is wrapped in a JGOValueModel, and the file's
                        // insertion order is kept.
                        Map<String, JGOValueModel> values = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(stored.size()));
                        Iterator<Map.Entry<String, Serializable>> entries = stored.entrySet().iterator();

                        while (entries.hasNext()) {
                            Map.Entry<String, Serializable> entry = entries.next();
                            values.put(entry.getKey(), new JGOValueModel(entry.getValue()));
                        }

                        putAll(propertyCode, values);
                    }

                    // The per-code file is deleted even when the load returned null, so a missing
                    // file and a migrated one end in the same state.
                    this.fileStore.delete(propertyCode, "unused_variables");
                    Iterator<String> keys = java.util.Arrays.asList(this.pendingValues.keys()).iterator();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        JGOValueModel value = this.pendingValues.get(key);
                        if (value != null) {
                            set(propertyCode, key, value);
                        }
                    }

                    // The pending store is emptied after its first copy, so only the first
                    // property code to migrate receives those values.
                    this.pendingValues.clear();
                }
            } finally {
                this.lock.unlock();
            }
        }

        // For example, a code whose code field is "p1" and the name "score" give the key
        // "p1:score".
        return propertyCode.code + ':' + name;
    }

    @Override
    public void clear() {
        this.store.clear();
        // Removes the file-store data by key alone, without a property code. loadedCodes is left
        // unchanged.
        this.fileStore.remove("unused_variables");
    }

    public CachedValueStorage(MapStoreFactory keyValueStorage,
                              JGOPersistentStore fileStore,
                              JGOLogger logger,
                              TimeProvider threads) {
        // The inherited store uses the "prop_unused_variables" database. pendingValues uses
        // "unused_variables" from the same factory.
        super(JGOValueModelDatabaseKt.getValueModelDatabase(keyValueStorage, "prop_unused_variables"));
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(fileStore, "fileStore");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(threads, "threads");
        this.fileStore = fileStore;
        this.logger = logger;
        this.loadedCodes = new LinkedHashSet<>();
        // A private reentrant lock, held only by this instance.
        this.lock = new CoroutineThreads.ReentrantGuard();
        this.pendingValues = JGOValueModelDatabaseKt.getValueModelDatabase(keyValueStorage, "unused_variables");
    }
}
