/*
 * Declares a store of persisted variables addressed by property code and variable name.
 * Registering takes a spec, the setters each take one value or expiry, and getVariables returns
 * one property's variables keyed by name.
 */
package app.dialog;

import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.persistent.JGOPersistedVariable;
import com.calreren.sdk.persistent.JGOPersistedVariableSpec;

import app.box.form.VariableName;
import property.PropertyCode;

import java.util.Map;

public interface PersistedVariableStore {
  void register(PropertyCode propertyCode, VariableName variableName, JGOPersistedVariableSpec spec);

  void setValue(PropertyCode propertyCode, VariableName variableName, JGOValueModel value);

  void setExpiry(PropertyCode propertyCode, VariableName variableName, long expiry);

  void setLongValue(PropertyCode propertyCode, VariableName variableName, long value);

  Map<VariableName, JGOPersistedVariable> getVariables(PropertyCode propertyCode);

  void clear();

  /** Drops the variables of every property (the clear-data name). */
  default void deleteAll() {
    // Delegates to clear(), so an implementation that overrides clear changes this too.
    clear();
  }
}
