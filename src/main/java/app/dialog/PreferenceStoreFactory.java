/*
 * Declares how to obtain the PreferenceStore that belongs to one property code.
 */
package app.dialog;

import property.PropertyCode;

public interface PreferenceStoreFactory {
  PreferenceStore forProperty(PropertyCode propertyCode);
}
