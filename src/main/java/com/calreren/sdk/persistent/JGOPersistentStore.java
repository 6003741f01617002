/*
 * Declares a store that keeps maps of Serializable values under a PropertyCode and a string key,
 * with load, put, delete and remove operations; load declares ClassNotFoundException. IOException
 * is an unchecked wrapper that rejects a null cause.
 */
package com.calreren.sdk.persistent;

import property.PropertyCode;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * A persistent store for maps of serializable values.
 */
public interface JGOPersistentStore {

    public static final Defaults Companion = Defaults.INSTANCE;

    final class IOException extends RuntimeException {
        public IOException(Throwable cause) {
            super(cause);
            Intrinsics.checkNotNullParameter(cause, "cause");
        }
    }

    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
    }

    void remove(String str);

    void delete(PropertyCode propertyCode, String str);

    Map<String, Serializable> load(PropertyCode propertyCode, String str) throws ClassNotFoundException;

    void put(PropertyCode propertyCode, String str, Map<String, ? extends Serializable> map);
}
