package com.calreren.sdk.network.models;

import com.calreren.sdk.actiondata.JGOActionType;

import runtime.result.CoroutineResultKt;

import app.support.text.builders.StringBuilders;
import app.serial.ActionModelSerializer;

import java.util.List;
import java.util.Objects;

import k.j.e_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

/**
 * Serialization goes through ActionModelSerializer, the same instance the companion's serializer()
 * returns.
 */
@Serializable(with = ActionModelSerializer.class)
public final class JGOActionModel {
    public static final Companion Companion = new Companion(null);
    public final List<?> tokens;

    public final JGOActionType actionType() {
        JGOActionType.Companion companion = JGOActionType.Companion;
        // Only the first token selects the action type; an empty list gives null here, and the
        // rest of the tokens are not read.
        Object first = e_2.q(tokens);
        String value = first != null ? first.toString() : null;
        Objects.requireNonNull(companion);
        JGOActionType type = null;
        // A missing or empty first token has no action type
        if (((value == null || value.length() == 0 ? 1 : 0) ^ 1) == 0) {
            value = null;
        }
        if (value != null) {
            Object result;
            try {
                String upperCase = value.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase()");
                // The token is matched by upper-casing it, so "tap" and "TAP" name the same
                // constant; toUpperCase() uses the default locale.
                result = Result.constructor_impl(JGOActionType.valueOf(upperCase));
            } catch (Throwable throwable) {
                result = Result.constructor_impl(CoroutineResultKt.createFailure(throwable));
            }
            // A token that names no constant makes valueOf throw; that failure becomes null rather
            // than an exception, so callers must handle null for unknown actions.
            if (Result.isFailure_impl(result)) {
                result = null;
            }
            type = (JGOActionType) result;
        }
        return type;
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
        return StringBuilders.newBuilder("JGOActionModel(tokens=").append(tokens).append(")").toString();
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
