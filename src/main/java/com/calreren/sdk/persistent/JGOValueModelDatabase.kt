package com.calreren.sdk.persistent

import app.dialog.KeyValueStore
import app.dialog.MapStoreFactory
import com.calreren.sdk.network.models.JGOValueModel

/** A store of value models, kept as JSON. */
fun getValueModelDatabase(factory: MapStoreFactory, name: String): KeyValueStore<JGOValueModel> =
    factory.create(name, ValueModelDatabaseWriter, ValueModelDatabaseReader)
