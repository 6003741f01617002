/*
 * Moves fence, beacon, variable and scroll-position state between in-memory repositories and their
 * stores, each keyed by an active property code. restoreFromDisk reads each store and fills the
 * matching repository. saveToDisk, which stop also calls, writes scroll positions, fences and
 * beacons back. Construction also subscribes to fence and beacon change events, so those two are
 * written out on every change as well as on explicit saves. Variables and scroll positions enter
 * their repositories under each repository's own lock.
 */
package com.calreren.sdk.persistent

import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.box.JGOVariableRepositoryLoadVariablesFromDiskLambda
import com.calreren.sdk.location.fences.JGOGeofences
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.report.JGOReportEventType
import app.box.form.ScrollPositionCache
import app.dialog.GeoStore
import app.dialog.PersistedVariableStore
import app.dialog.PropertyStore
import app.dialog.ValueMapStore
import beacon.BeaconManager
import runtime.SceneVariable
import common.extensions.observeChanges

class JGOPersistentStoreLoader(
    val variableRepository: JGOVariableRepository,
    val scrollPositionRepository: ScrollPositionCache,
    val geofences: JGOGeofences,
    val beaconRepository: BeaconManager,
    val variableDatabase: PersistedVariableStore,
    val unusedVariableDatabase: PropertyStore<JGOValueModel>,
    val fenceDatabase: GeoStore,
    val scrollPositionDatabase: ValueMapStore
) {
    /** The stored values of variables no scene declares, cleared with the app's data. */
    val valueModels: PropertyStore<JGOValueModel> get() = unusedVariableDatabase

    fun restoreFromDisk() {
        // Fences are read under the variable repository's property-manager code; a missing entry
        // is reported as 0 and replaced by an empty map, so setFences always receives a map.
        val savedFences = fenceDatabase.getFences(variableRepository.propertyManager.activePropertyCode)
        geofences.reporter.report(JGOReportEventType.DEBUG_FENCE_INFO, "#saved_fences= ${savedFences?.size ?: 0}")
        geofences.setFences(savedFences ?: HashMap())

        // Beacons are replaced only when the store has an entry; otherwise the repository keeps
        // its current beacons.
        fenceDatabase.getBeacons(beaconRepository.propertyManager.activePropertyCode)?.let {
            beaconRepository.beacons = it
        }

        // Variables are read under propertyProvider's code, and that same code is stored in each
        // restored variable.
        val activePropertyCode = variableRepository.propertyProvider.activePropertyCode
        val restored = variableDatabase.getVariables(activePropertyCode).mapValues { (key, persisted) ->
            val spec = persisted.spec
            // The unchecked cast lets the value type convert both the stored default and last
            // values with the repository's conversion context and settings.
            @Suppress("UNCHECKED_CAST") val type = spec.valueType.type as JGOVariableValueType<Any?>
            // The store's map key is passed as the variable's key and is reused below as the
            // repository key.
            SceneVariable(
                spec.name,
                spec.source,
                type,
                key,
                spec.scope,
                spec.expirationTime,
                type.convert(spec.defaultValue.value, variableRepository.conversionContext, variableRepository.conversionSettings),
                type.convert(persisted.lastValue.value, variableRepository.conversionContext, variableRepository.conversionSettings),
                persisted.createdTime,
                persisted.modifiedTime,
                variableRepository.variableEvents,
                activePropertyCode
            )
        }
        // The lock is taken only when there is something to insert.
        if (restored.isNotEmpty()) {
            val variableLock = variableRepository.lock
            variableLock.lock()
            try {
                for ((key, variable) in restored) {
                    // put replaces any variable already held under the same key; only a warning
                    // built from the new variable is logged, and the replaced entry is dropped.
                    if (variableRepository.variables.put(key, variable) != null) {
                        variableRepository.logger.warn(
                            "JGOVariableRepository",
                            msg = JGOVariableRepositoryLoadVariablesFromDiskLambda(variable)
                        )
                    }
                }
            } finally {
                variableLock.unlock()
            }
        }

        // Positions are read before the lock is taken, so only the merge runs under it; putAll
        // overwrites matching keys and leaves other cached positions in place.
        val savedPositions = scrollPositionDatabase.get(scrollPositionRepository.propertyManager.activePropertyCode)
        val positionLock = scrollPositionRepository.lock
        positionLock.lock()
        try {
            if (savedPositions != null) {
                scrollPositionRepository.positions.putAll(savedPositions)
            }
        } finally {
            positionLock.unlock()
        }
    }

    /** Stops with the content: what is held is written out. */
    fun stop() = saveToDisk()

    /**
     * Scroll positions are put under propertyProvider's code while the cache lock is held; fences
     * are saved by the geofences object, and beacons under the beacon property manager's code.
     */
    fun saveToDisk() {
        val positionLock = scrollPositionRepository.lock
        positionLock.lock()
        try {
            scrollPositionDatabase.put(
                scrollPositionRepository.propertyProvider.activePropertyCode,
                scrollPositionRepository.positions
            )
        } finally {
            positionLock.unlock()
        }
        geofences.saveFences()
        fenceDatabase.setBeacons(beaconRepository.propertyManager.activePropertyCode, beaconRepository.beacons)
    }

    /**
     * Each change event repeats the write that saveToDisk does for fences or beacons; these writes
     * take no lock.
     */
    init {
        geofences.fencesChanged.observeChanges {
            geofences.saveFences()
        }

        beaconRepository.fenceEvents.observeChanges {
            fenceDatabase.setBeacons(beaconRepository.propertyManager.activePropertyCode, beaconRepository.beacons)
        }
    }
}
