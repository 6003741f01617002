package com.calreren.sdk.network.models;

import com.calreren.sdk.actiondata.JGOActionType;

import app.serial.ActionModelSerializer;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

/**
 * Serialization goes through ActionModelSerializer, the same instance the companion's serializer()
 * returns.
 */
@Serializable(with = ActionModelSerializer.class)
public final class JGOActionModel {
    /** The serializer of this model (Kotlin callers write JGOActionModel.serializer()). */
    public static KSerializer<JGOActionModel> serializer() {
        return ActionModelSerializer.INSTANCE;
    }

    public static final Companion Companion = new Companion(null);
    public final List<?> tokens;

    /**
     * The action named by the first token, matched by upper-casing it (default locale), so "tap"
     * and "TAP" name the same constant. An empty list, a null or empty first token, or a token
     * that names no constant gives null; the other tokens are not read.
     */
    public final JGOActionType actionType() {
        Object first = CollectionsKt.firstOrNull(tokens);
        String value = first != null ? first.toString() : null;
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            return JGOActionType.valueOf(value.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException unknown) {
            return null;
        }
    }

    /** The same as actionType(), in the getter form Java callers use. */
    public final JGOActionType getActionType() {
        return actionType();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JGOActionModel)) {
            return false;
        }
        // Equality and hash depend only on the token list, so two models with equal tokens are
        // interchangeable.
        return Intrinsics.areEqual(tokens, ((JGOActionModel) obj).tokens);
    }

    @Override
    public int hashCode() {
        List<?> list = tokens;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "JGOActionModel(tokens=" + tokens + ")";
    }

    public JGOActionModel(List<?> tokens) {
        Intrinsics.checkNotNullParameter(tokens, "tokens");
        this.tokens = tokens;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}

        public final KSerializer<JGOActionModel> serializer() {
            return ActionModelSerializer.INSTANCE;
        }
    }
}
