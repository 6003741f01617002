package app.dialog;

import property.PropertyCode;

import java.util.Map;

/**
 * Holds one map of double arrays per property code.
 */
public interface ValueMapStore {
  void put(PropertyCode propertyCode, Map<String, double[]> value);

  Map<String, double[]> get(PropertyCode propertyCode);

  void clear();

  /** Drops the maps of every property (the clear-data name). */
  default void deleteAll() {
    clear();
  }
}
