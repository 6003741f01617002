/*
 * Holds the current PropertyCode and a list of property code strings, each with its own getter and
 * setter.
 */
package app.dialog;

import property.PropertyCode;

import java.util.List;

public interface PropertyCodeStore {
    PropertyCode getCurrentPropertyCode();
    void setCurrentPropertyCode(PropertyCode propertyCode);
    List<String> getPropertyCodes();
    void setPropertyCodes(List<String> value);
}
