/*
 * Lists the three orientation choices, which are encoded and decoded by OrientationTypeSerializer
 * rather than by the default kotlinx enum serializer.
 */
package com.calreren.sdk.box.params;

import app.serial.OrientationTypeSerializer;

import kotlinx.serialization.Serializable;

@Serializable(with = OrientationTypeSerializer.class)
public enum JGOOrientationType {
    OT_PORTRAIT,
    OT_LANDSCAPE,
    OT_SWITCHES;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }
}
