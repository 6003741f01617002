package util.store

import app.dialog.KeyValueStore
import app.dialog.MapStoreFactory
import app.dialog.PropertyStore
import app.dialog.PropertyStoreImpl
import com.calreren.sdk.persistent.LongDatabaseReader
import com.calreren.sdk.persistent.LongDatabaseWriter

/** Keys the store's entries by property code, as "code:key". */
fun <T> scopedToProperty(store: KeyValueStore<T>): PropertyStore<T> = PropertyStoreImpl(store)

/** A store of Long values, kept in their string form. */
fun createLongStore(factory: MapStoreFactory, name: String): KeyValueStore<Long> =
    factory.create(name, LongDatabaseWriter, LongDatabaseReader)
