/*
 * Keeps persisted variables in four key-value stores, each keyed by property code and variable
 * name: the variable spec, its current value and two long timestamps. Each writer method updates
 * one store, and getVariables joins all four back into JGOPersistedVariable records for one
 * property. Every public method first calls requireOpen with the property, which a subclass
 * supplies, so no store is touched unless that call returns normally.
 */
package app.runtime;

import app.box.form.VariableName;
import app.dialog.MapStoreFactory;
import app.dialog.PersistedVariableStore;
import app.dialog.PropertyStore;
import property.PropertyCode;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.persistent.JGOPersistedVariable;
import com.calreren.sdk.persistent.JGOPersistedVariableSpec;
import com.calreren.sdk.persistent.JGOValueModelDatabaseKt;
import com.calreren.sdk.persistent.SerializableDatabaseReader;
import com.calreren.sdk.persistent.SerializableDatabaseWriter;
import kotlin.jvm.internal.Intrinsics;
import util.store.KeyValueStoresKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;

import kotlinx.serialization.KSerializer;

/**
 * Access to persisted variables, kept in key value stores per property.
 */
public abstract class PersistedVariableStoreImpl implements PersistedVariableStore {

    /**
     * Its keys decide which variables getVariables returns.
     */
    public final PropertyStore<JGOPersistedVariableSpec> variablesStore;
    public final PropertyStore<JGOValueModel> valueStore;
    /**
     * Read by getVariables as the last-updated time; written by setExpiry.
     */
    public final PropertyStore<Long> lastUpdatedStore;
    /**
     * Read by getVariables as the last-requested time; written by setLongValue.
     */
    public final PropertyStore<Long> lastRequestedStore;

    /**
     * Creates the persisted variables store interface.
     *
     * @param keyValueStorage the key value storage facility
     */
    public PersistedVariableStoreImpl(MapStoreFactory keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        // One serializer builds both the writer and the reader, so specs are read back in the
        // format they were written in.
        KSerializer<JGOPersistedVariableSpec> serializer = JGOPersistedVariableSpec.Companion.serializer();
        Intrinsics.checkNotNullParameter(keyValueStorage, "$this$getSerializableDatabase");
        Intrinsics.checkNotNullParameter("variables", "name");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.variablesStore = KeyValueStoresKt.scopedToProperty(keyValueStorage.create("variables", new SerializableDatabaseWriter<>(serializer), new SerializableDatabaseReader<>(serializer)));
        // Values, update times and request times sit in three separately named stores, so each
        // part of a variable can be written on its own.
        this.valueStore = KeyValueStoresKt.scopedToProperty(JGOValueModelDatabaseKt.getValueModelDatabase(keyValueStorage, "variable_value"));
        this.lastUpdatedStore = KeyValueStoresKt.scopedToProperty(KeyValueStoresKt.createLongStore(keyValueStorage, "variable_last_updated"));
        this.lastRequestedStore = KeyValueStoresKt.scopedToProperty(KeyValueStoresKt.createLongStore(keyValueStorage, "variable_last_requested"));
    }

    @Override
    public void setLongValue(PropertyCode property, VariableName key, long value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(key, "key");
        // requireOpen runs before any store access, so if it throws, no store is written.
        requireOpen(property);
        this.lastRequestedStore.set(property, key.name, value);
    }

    @Override
    public void register(PropertyCode propertyCode, VariableName key, JGOPersistedVariableSpec value) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        requireOpen(propertyCode);
        this.variablesStore.set(propertyCode, key.name, value);
    }

    @Override
    public void setExpiry(PropertyCode property, VariableName key, long value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(key, "key");
        requireOpen(property);
        this.lastUpdatedStore.set(property, key.name, value);
    }

    @Override
    public Map<VariableName, JGOPersistedVariable> getVariables(PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        requireOpen(propertyCode);
        // Only names that have a spec are visited, so a value or timestamp stored for a name
        // without register is never returned.
        Iterable<String> keys = this.variablesStore.keys(propertyCode);
        Collection arrayList = new ArrayList();
        for (String name : keys) {
            JGOPersistedVariableSpec spec = this.variablesStore.get(propertyCode, name);
            Pair pair = null;
            if (spec != null) {
                VariableName variableName = new VariableName(name);
                JGOValueModel model = this.valueStore.get(propertyCode, name);
                // A missing value becomes a JGOValueModel holding null, so every returned variable
                // has a model object.
                if (model == null) {
                    model = new JGOValueModel(null);
                }
                Long lastUpdated = this.lastUpdatedStore.get(propertyCode, name);
                long lastUpdatedValue = lastUpdated != null ? lastUpdated : 0L;
                Long lastRequested = this.lastRequestedStore.get(propertyCode, name);
                // Argument order is spec, value, last-requested, then last-updated; both times are
                // longs, so swapping them would compile and quietly exchange the two. Example: a
                // stored request time of 500 and no update time gives JGOPersistedVariable(spec,
                // model, 500, 0).
                pair = new Pair(variableName, new JGOPersistedVariable(spec, model, lastRequested != null ? lastRequested : 0L, lastUpdatedValue));
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // An empty property yields an empty map.
        return kotlin.collections.MapsKt.toMap(arrayList);
    }

    @Override
    public void setValue(PropertyCode property, VariableName key, JGOValueModel value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        requireOpen(property);
        this.valueStore.set(property, key.name, value);
    }

    // Not supported by the base class.
    public void requireOpen(PropertyCode propertyCode) {
        // throw null raises a NullPointerException, so a subclass must override requireOpen before
        // any method above can reach its stores.
        throw null;
    }
}
