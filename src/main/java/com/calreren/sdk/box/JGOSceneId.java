/*
 * Wraps a scene id string that must be non-blank and not "-1", and compares, hashes and prints it
 * by that string; it is serialized through JGOSceneIdSerializer. parseOrNull turns the
 * constructor's rejection into a null result, and the two static methods forward to it.
 */
package com.calreren.sdk.box;

import app.box.form.JGOSceneIdSerializer;

import java.util.Objects;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = JGOSceneIdSerializer.class)
public final class JGOSceneId implements Comparable<JGOSceneId> {
    public static final Companion Companion = new Companion();
    public final String value;

    public JGOSceneId(String id) {
        value = id;
        // The checks run after the assignment, but a rejected id throws, so no instance holding a
        // blank value or "-1" is returned; "-01" passes because the match is exact.
        if (StringsKt.isBlank(id)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (Objects.equals(id, "-1")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public int compareTo(JGOSceneId other) {
        // Plain string order, so "10" sorts before "9".
        return value.compareTo(other.value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Equality by value agrees with hashCode below, so equal ids hash alike in sets and maps.
        if (this != o) {
            if (o instanceof JGOSceneId) {
                JGOSceneId other = (JGOSceneId) o;
                if (Objects.equals(value, other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.value;
        return value != null ? value.hashCode() : 0;
    }

    /** Same as parseOrNull: the name the push handler uses. */
    public static JGOSceneId fromString(String input) {
        return Companion.parseOrNull(input);
    }

    /** Returns null for a null or invalid id (static for Kotlin callers). */
    public static JGOSceneId parseOrNull(String input) {
        return Companion.parseOrNull(input);
    }

    public static final class Companion {
        public Companion() {}

        /** Returns null for a null or invalid id. */
        public final JGOSceneId parseOrNull(String input) {
            JGOSceneId id = null;
            if (input != null) {
                try {
                    // Only IllegalArgumentException is caught, so a blank or "-1" input gives
                    // null.
                    id = new JGOSceneId(input);
                } catch (IllegalArgumentException e) {}
            }
            return id;
        }

        public final KSerializer<JGOSceneId> serializer() {
            return JGOSceneIdSerializer.INSTANCE;
        }
    }
}
