/*
 * Declares a preference store that is filled in bulk from typed PropertyValue wrappers and read
 * back one key at a time by type.
 */
package app.dialog;

import java.util.Map;

public interface PreferenceStore {
  void putAll(Map<String, ? extends PropertyValue> values);

  String getString(String key);

  Float getFloat(String key);

  Integer getInt(String key);

  Long getLong(String key);

  Boolean getBoolean(String key);
}
