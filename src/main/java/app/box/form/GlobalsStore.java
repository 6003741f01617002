/*
 * Keeps a map of global values by name, backed by a key-value store of value models. It also
 * remembers which box attributes read values, so they can be refreshed when the map is replaced.
 * The constructor copies every stored entry into memory, and get records the reading box and
 * attribute. replaceAll swaps in the new values, rewrites the store, publishes the new map on
 * valueChanges and then notifies each recorded attribute. The in-memory map and the pending list
 * are read and changed only while the scene lock is held.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import app.data.convert.EventFlow;
import app.data.convert.SceneLock;
import app.data.convert.TimeProvider;
import app.dialog.KeyValueStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalsStore {
    public final KeyValueStore<JGOValueModel> globalsDatabase;
    /**
     * Box and attribute pairs that have read a value since the last replacement; replaceAll
     * empties it.
     */
    public List<NodeAttributeRef> pendingListeners;

    public final SceneLock lock;

    public Map<String, ? extends Object> values;

    public final EventFlow<Map<String, Object>> valueChanges;

    public GlobalsStore(TimeProvider timeProvider, KeyValueStore<JGOValueModel> keyValueStore) {
        Intrinsics.checkNotNullParameter(timeProvider, "threads");
        Intrinsics.checkNotNullParameter(keyValueStore, "globalsDatabase");
        this.globalsDatabase = keyValueStore;
        String[] keys = keyValueStore.keys();
        int length = keys.length;
        int capacity = kotlin.collections.MapsKt.mapCapacity(length);
        // Sized for the stored key count and never below 16. An entry whose model is missing is
        // kept with a null value.
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        int i = 0;
        while (i < length) {
            String str = keys[i];
            i++;
            JGOValueModel jGOValueModel = (JGOValueModel) this.globalsDatabase.get(str);
            linkedHashMap.put(str, jGOValueModel != null ? jGOValueModel.value : null);
        }
        this.values = linkedHashMap;
        this.pendingListeners = new ArrayList();
        this.valueChanges = new EventFlow<>();
        this.lock = timeProvider.getFormat();
    }

    /**
     * The value stored under the key; the box and attribute being evaluated are told once when the
     * values are next replaced.
     */
    public final Object get(String key, JGOExpressionContext context) {
        lock.lock();
        try {
            JGOBox box = context.peekBox();
            // NodeAttributeRef compares by box and attribute, so each pair is kept once.
            if (box != null && !pendingListeners.contains(new NodeAttributeRef(box, context.peekAttributeKey()))) {
                pendingListeners.add(new NodeAttributeRef(box, context.peekAttributeKey()));
            }
            return values.get(key);
        } finally {
            lock.unlock();
        }
    }

    public final void replaceAll(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "newValues");
        GlobalsStore globalsStore = this;
        globalsStore.lock.lock();
        List<NodeAttributeRef> listeners;
        try {
            // The incoming map is copied, so later changes by the caller do not reach the stored
            // values.
            Map newMap = kotlin.collections.MapsKt.toMap(map);
            globalsStore.values = newMap;
            // The store is cleared before writing, so names missing from the new map are dropped
            // from it as well.
            globalsStore.globalsDatabase.clear();
            KeyValueStore keyValueStore = globalsStore.globalsDatabase;
            Map models = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(newMap.size()));
            Iterator it = newMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                models.put(entry.getKey(), new JGOValueModel(entry.getValue()));
            }
            keyValueStore.putAll(models);
            globalsStore.valueChanges.publish(newMap);
            // Listeners are copied and cleared under the lock. An attribute must read again
            // through get to be notified on the next replacement.
            listeners = kotlin.collections.CollectionsKt.toList(globalsStore.pendingListeners);
            globalsStore.pendingListeners.clear();
        } finally {
            globalsStore.lock.unlock();
        }
        // Runs after the lock is released. Each recorded pair gets setAttributeValue with null, in
        // the order the pairs were first recorded.
        for (NodeAttributeRef nodeAttributeRef : listeners) {
            nodeAttributeRef.node.setAttributeValue(nodeAttributeRef.attribute, null);
        }
    }
}
