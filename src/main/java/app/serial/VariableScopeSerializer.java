/*
 * Reads a JGOVariableScope from a string by upper-casing it and looking up the enum constant of
 * that name, falling back to SCENE. Writing emits the constant name, so a written value reads back
 * to the same scope.
 */
package app.serial;

import com.calreren.sdk.monitor.JGOVariableScope;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.PrimitiveKind;

public final class VariableScopeSerializer implements KSerializer<JGOVariableScope> {
    public static final VariableScopeSerializer INSTANCE = new VariableScopeSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOVariableScope", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public JGOVariableScope deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String name = decoder.decodeString();
        // This only checks that the companion field is non-null and has no effect on the result.
        Objects.requireNonNull(JGOVariableScope.Companion);
        JGOVariableScope scope;
        // Missing or unknown names fall back to SCENE
        if (name == null) {
            scope = JGOVariableScope.SCENE;
        } else {
            try {
                String upperName = name.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperName, "(this as java.lang.String).toUpperCase()");
                // For example, "scene" becomes "SCENE" and resolves to SCENE. "xyz" makes valueOf
                // throw IllegalArgumentException, which the catch turns into SCENE.
                scope = JGOVariableScope.valueOf(upperName);
            } catch (IllegalArgumentException e) {
                scope = JGOVariableScope.SCENE;
            }
        }
        return scope;
    }

    @Override
    public void serialize(Encoder encoder, JGOVariableScope scope) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(scope, "value");
        // A null scope is rejected before writing. name() gives the upper-case constant, which
        // valueOf in deserialize accepts directly.
        encoder.encodeString(scope.name());
    }
}
