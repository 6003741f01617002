package app.runtime;

import app.data.convert.DimensionValue;

/**
 * Resolves a string key for a locale into a DimensionValue.
 */
public interface LocalizedStringProvider {

    DimensionValue resolve(String key, String locale);
}
