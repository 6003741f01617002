/*
 * Wraps a string as an identifier that orders, compares and hashes by that string alone and
 * serializes through ContentIdSerializer. The constructor rejects blank text and the word null in
 * any letter case by throwing IllegalArgumentException. The companion's parseOrNull, and the
 * static fromString and parseOrNull that delegate to it, turn that rejection, and a null input,
 * into a null result instead of an exception.
 */
package com.calreren.sdk.box;

import app.box.form.ContentIdSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * A comparable and serializable ID value
 */
@Serializable(with = ContentIdSerializer.class)
public final class JGOContentId implements Comparable<JGOContentId> {
    public final String value;

    /**
     * Initializes a new object; the id must not be blank or "null"
     */
    public JGOContentId(String value /* = kotlin.String */) {
        Intrinsics.checkNotNullParameter(value, "id");
        this.value = value;

        // The double negation reduces to throwing when the value is blank or equals "null"
        // ignoring case, so "  " and "NULL" fail while "null1" passes; the field is already set by
        // then, but a failed object is never handed back.
        if (!(!(StringsKt.isBlank(value) || StringsKt.equals("null", value, true)))) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public int compareTo(JGOContentId other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Plain String ordering, so it is case-sensitive: "B" sorts before "a".
        return this.value.compareTo(other.value);
    }

    @Override
    public String toString() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof JGOContentId) || !Intrinsics.areEqual(this.value, ((JGOContentId) other).value)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only value, matching equals, which also compares only value.
        return this.value != null ? this.value.hashCode() : 0;
    }

    /**
     * A companion class
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<JGOContentId> serializer() {
            return ContentIdSerializer.INSTANCE;
        }

        /**
         * Parses a value into a content id if the value is valid. Otherwise null will be returned.
         */
        public final JGOContentId parseOrNull(String value /* = kotlin.String? */) {
            JGOContentId result;
            try {
                // A null input skips construction, and only the constructor's
                // IllegalArgumentException is caught, so both paths end in null.
                result = value != null ? new JGOContentId(value) : null;
            } catch (IllegalArgumentException localIllegalArgumentException) {
                result = null;
            }
            return result;
        }
    }

    public static final Companion Companion = new Companion(null);

    /** Same as parseOrNull: the name the push handler uses. */
    public static JGOContentId fromString(String value) {
        return Companion.parseOrNull(value);
    }

    public static JGOContentId parseOrNull(String value) {
        return Companion.parseOrNull(value);
    }
}
