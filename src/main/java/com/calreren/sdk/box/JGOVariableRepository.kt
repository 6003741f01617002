/*
 * Keeps the scene's variables in two in-memory maps keyed by VariableName. Persistent variables
 * are built with a context that carries the persisted store and are written to that store as soon
 * as they are created. Instance variables are built with a context that has no store. Lookups try
 * the instance map first, so an instance variable hides a persistent one with the same key. Names
 * with no variable fall back to a separate store of loose values, read and written under the
 * active property code. The SceneLock guards every change to the maps and every walk over them,
 * but single lookups read without it.
 */
package com.calreren.sdk.box

import app.box.form.VariableName
import app.dialog.PersistedVariableStore
import app.dialog.PropertyStore
import app.runtime.TimeSource
import app.data.convert.SceneLock
import app.data.convert.TimeProvider
import app.data.convert.TypeConverter
import common.persist.persistVariable
import runtime.SceneVariable
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.monitor.JGOVariableScope
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.persistent.JGOPersistedVariable
import com.calreren.sdk.persistent.JGOPersistedVariableSpec
import com.calreren.sdk.property.JGOPropertyManager
import java.io.Serializable

private typealias VariableMap = MutableMap<VariableName, SceneVariable<*>>

/** A scene variable under the name the file-based variable storage wrote it with. */
typealias JGOVariable = SceneVariable<*>

/**
 * Each variable and each store write is tagged with the property code active at the moment of the
 * call, so variables created before and after a property switch carry different codes.
 */
class JGOVariableRepository(
    private val variableDatabase: PersistedVariableStore,
    val unusedVariableDatabase: PropertyStore<JGOValueModel>,
    val timeSource: TimeSource,
    val typeConverter: TypeConverter,
    val logger: JGOLogger,
    threads: TimeProvider,
    val propertyManager: JGOPropertyManager
) {
    // This context goes to persistent variables and carries variableDatabase;
    // volatileVariableFactory passes null in that slot for instance variables.
    private val persistedVariableFactory = SceneVariable.VariableContext(timeSource, typeConverter, variableDatabase)

    private val volatileVariableFactory = SceneVariable.VariableContext(timeSource, typeConverter, null)

    private var persistentVariables: VariableMap = mutableMapOf()
    private var instanceVariables: VariableMap = mutableMapOf()
    // Assigned once in init from threads.format; every map mutation and full iteration below goes
    // through this lock.
    private val variableLock: SceneLock

    init {
        this.variableLock = threads.format
    }

    // The names the persistent store loader restores variables through.
    val propertyProvider: JGOPropertyManager get() = propertyManager
    val conversionContext: TimeSource get() = timeSource
    val conversionSettings: TypeConverter get() = typeConverter
    val variableEvents: SceneVariable.VariableContext get() = persistedVariableFactory
    val lock: SceneLock get() = variableLock
    val variables: MutableMap<VariableName, SceneVariable<*>> get() = persistentVariables

    // Creates a persistent variable from source ENV, with no scope and no timeout, keyed by the
    // plain name.
    fun <T : Any> createEnvironmentVariable(
        name: String,
        valueType: JGOVariableValueType<T>,
        rawDefaultValue: T?
    ): SceneVariable<T> {
        return createPersistentVariable(
            name = name,
            source = JGOVariableSource.ENV,
            type = valueType,
            key = VariableName(name),
            scope = null,
            timeoutSeconds = 0,
            rawDefaultValue = rawDefaultValue
        )
    }

    // The variable is built on the store-less context, so it is never written to variableDatabase
    // and it survives resetPersistentVariables. The default is passed unconverted. A second
    // variable with the same key makes check throw IllegalStateException rather than replacing the
    // first.
    fun <T : Any> createInstanceVariable(
        name: String,
        valueType: JGOVariableValueType<T>,
        rawDefaultValue: T?
    ): SceneVariable<T> {
        val newVariable = SceneVariable(
            name,
            JGOVariableSource.ENV,
            valueType,
            VariableName(name),
            null,
            0,
            rawDefaultValue,
            null,
            0L,
            0L,
            volatileVariableFactory,
            propertyManager.activePropertyCode
        )
        variableLock.lock()
        try {
            check(!instanceVariables.containsKey(newVariable.key)) { "Duplicate instance variable: $name" }
            instanceVariables[newVariable.key] = newVariable
        } finally {
            variableLock.unlock()
        }
        return newVariable
    }

    fun <T : Any> createPersistentVariable(
        name: String,
        source: JGOVariableSource,
        type: JGOVariableValueType<T>,
        key: VariableName,
        scope: JGOVariableScope?,
        timeoutSeconds: Int,
        rawDefaultValue: Any?
    ): SceneVariable<T> {
        // A null or empty-string default falls back to the type's own default; anything else is
        // converted to T by the type.
        val defaultValue = if ((rawDefaultValue == null) || (rawDefaultValue is String && rawDefaultValue.isEmpty())) {
            type.defaultValue(timeSource)
        } else {
            type.convert(rawDefaultValue, timeSource, typeConverter)
        }
        val propertyCode = propertyManager.activePropertyCode
        // The timeout is stored in milliseconds, and 1000L makes the product a Long. For example,
        // 3,000,000 seconds gives 3,000,000,000 ms without overflowing Int.
        val newVariable = SceneVariable(
            name,
            source,
            type,
            key,
            scope,
            1000L * timeoutSeconds,
            defaultValue,
            null,
            0L,
            0L,
            persistedVariableFactory,
            propertyCode
        )
        variableLock.lock()
        try {
            // A key already present is replaced, not rejected; the old variable leaves the map
            // with only a warning.
            val oldEntry = persistentVariables.put(newVariable.key, newVariable)
            if (oldEntry != null) {
                logger.warn("JGOVariableRepository") { "Variable instance replaced: ${newVariable.key}" }
            }
        } finally {
            variableLock.unlock()
        }
        // Built after the lock is released, from the new variable's own fields, so it holds the
        // converted default and the starting value.
        val metadata = JGOPersistedVariableSpec(
            newVariable.name,
            newVariable.source,
            newVariable.valueType.typeName,
            newVariable.scope,
            newVariable.timeoutMillis,
            JGOValueModel(newVariable.defaultValue)
        )
        val data = JGOPersistedVariable(
            metadata,
            JGOValueModel(newVariable.value),
            newVariable.lastModifiedAt,
            newVariable.lastSetAt
        )
        variableDatabase.persistVariable(propertyCode, key, data)
        return newVariable
    }

    /** Hands every persistent variable to [action], under the lock so the map cannot change meanwhile. */
    fun iterateThroughAllPersistentVariables(action: (SceneVariable<*>) -> Unit) {
        variableLock.lock()
        try {
            for (v in persistentVariables.values) {
                action(v)
            }
        } finally {
            variableLock.unlock()
        }
    }

    // The persistent variables held in memory are forgotten (on clear data and before a restore);
    // instance variables stay.
    fun resetPersistentVariables() {
        variableLock.lock()
        try {
            persistentVariables.clear()
        } finally {
            variableLock.unlock()
        }
    }

    fun findVariable(varName: String): SceneVariable<*>? {
        if (varName.isBlank()) return null
        return findVariableByKey(VariableName(varName))
    }

    // Any existing variable under the name is returned whatever its value type, so valueType and
    // rawDefaultValue only matter when a new environment variable is created.
    fun <T : Any> getOrCreateVariable(
        varName: String,
        valueType: JGOVariableValueType<T>,
        rawDefaultValue: T?
    ): SceneVariable<*> {
        val existingVariable = findVariableByKey(VariableName(varName))
        if (existingVariable != null) {
            return existingVariable
        }

        return createEnvironmentVariable(varName, valueType, rawDefaultValue)
    }

    // A matching variable's current value wins; when no variable has the parsed key, the value is
    // read from the loose-value store.
    fun getVariableValue(varName: String): Any? {
        if (varName.isBlank()) return null
        val variable = findVariableByKey(VariableName.parse(varName))
        if (variable != null) return variable.value

        return loadUnusedVariable(varName)
    }

    // Null or empty names give null; a stored value that is not Serializable also comes back as
    // null.
    fun loadUnusedVariable(varName: String?): Serializable? {
        if (varName.isNullOrEmpty()) {
            return null
        }
        val variable = unusedVariableDatabase.get(propertyManager.activePropertyCode, varName)
        return variable?.value as? Serializable
    }

    // Each value, null included, is wrapped in a JGOValueModel and written in one putAll. The
    // start time is taken before the write so the debug message can report how long the write
    // took.
    fun storeUnusedVariables(unusedVariableUpdates: Map<String, Serializable?>) {
        val time = timeSource.currentTimeMillis()
        unusedVariableDatabase.putAll(
            propertyManager.activePropertyCode,
            unusedVariableUpdates.mapValues { JGOValueModel(it.value) }
        )
        logger.debug("JGOVariableRepository", null, StoreUnusedVariablesMessage(this, unusedVariableUpdates, time))
    }

    // Neither map is read under the lock here.
    fun findVariableByKey(varKey: VariableName): SceneVariable<*>? {
        return instanceVariables[varKey] ?: persistentVariables[varKey]
    }

    // Removes box from the observers of every instance and persistent variable while holding the
    // lock.
    fun bindAllVariables(box: JGOBox) {
        variableLock.lock()
        try {
            for (v in instanceVariables.values) {
                v.removeObserver(box)
            }
            for (v in persistentVariables.values) {
                v.removeObserver(box)
            }
        } finally {
            variableLock.unlock()
        }
    }

    companion object
}
