/*
 * Stores a persisted variable as four separate writes keyed by property code and name: its spec,
 * its last value, its last update time in the expiry slot, and its last request time in the long
 * value slot.
 */
package common.persist

import app.box.form.VariableName
import app.dialog.PersistedVariableStore
import com.calreren.sdk.persistent.JGOPersistedVariable
import property.PropertyCode

/** Writes the variable's spec, value and both times, so getVariables gives it back. */
fun PersistedVariableStore.persistVariable(
    propertyCode: PropertyCode,
    name: VariableName,
    variable: JGOPersistedVariable
) {
    register(propertyCode, name, variable.spec)
    setValue(propertyCode, name, variable.lastValue)
    setExpiry(propertyCode, name, variable.lastUpdatedTime)
    setLongValue(propertyCode, name, variable.lastRequestedTime)
}
