/*
 * Moves per-property variables from a file store into the key/value store inherited from
 * PersistedVariableStoreImpl. This happens once per property code, the first time requireOpen sees
 * that code. A lock-free check on openedPropertyCodes lets codes that are already migrated pass
 * without locking, while other callers wait on migrationLock.
 */
package com.calreren.sdk.android

import app.box.form.VariableName
import property.PropertyCode
import app.runtime.PersistedVariableStoreImpl
import app.dialog.MapStoreFactory
import app.platform.CoroutineThreads
import app.data.convert.SceneLock
import app.data.convert.TimeProvider
import com.calreren.sdk.box.JGOVariable
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.persistent.JGOPersistentStore
import common.persist.loadPersisted
import common.persist.persistVariable
import java.util.concurrent.ConcurrentHashMap

class JGOAndroidVariableDatabase(
    keyValueStorage: MapStoreFactory,
    private val fileStore: JGOPersistentStore,
    private val logger: JGOLogger,
    threads: TimeProvider,
) : PersistedVariableStoreImpl(keyValueStorage) {
    /**
     * Codes whose migration has started; read and changed only while migrationLock is held.
     */
    private val migratedPropertyCodes = mutableSetOf<PropertyCode>()
    // Codes whose migration has ended; a code is added only after its variables are copied.
    private val openedPropertyCodes: MutableSet<PropertyCode> = ConcurrentHashMap.newKeySet()
    private val migrationLock: SceneLock = CoroutineThreads.ReentrantGuard()

    /**
     * Empties the four inherited stores and deletes the variables file but leaves both code sets
     * unchanged, so codes already opened are not migrated again.
     */
    override fun clear() {
        variablesStore.clear()
        valueStore.clear()
        lastUpdatedStore.clear()
        lastRequestedStore.clear()
        fileStore.remove("variables")
    }

    override fun requireOpen(propertyCode: PropertyCode) {
        if (!openedPropertyCodes.contains(propertyCode)) {
            migrationLock.lock()
            try {
                // add returns false for a code already started, so a caller that waited on the
                // lock skips the copy. If the copy throws, the code never reaches
                // openedPropertyCodes, and later calls take the lock but do not copy again.
                if (migratedPropertyCodes.add(propertyCode)) {
                    logger.info("JGOAndroidVariableDatabase") {
                        "Migrating variables from file storage to key/value store"
                    }
                    // Content that is missing or is not a map gives null, so nothing is copied,
                    // yet the file is still deleted and the code marked open.
                    val variables = fileStore.loadPersisted(
                        propertyCode,
                        "variables",
                        logger
                    ) as? Map<String, JGOVariable>
                    variables?.forEach { (name, variable) ->
                        persistVariable(
                            propertyCode,
                            VariableName(name),
                            variable.toPersistedVariable()
                        )
                    }
                    fileStore.delete(propertyCode, "variables")
                    openedPropertyCodes.add(propertyCode)
                }
            } finally {
                migrationLock.unlock()
            }
        }
    }

    companion object
}
