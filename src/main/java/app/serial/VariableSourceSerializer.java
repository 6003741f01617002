/*
 * Reads a JGOVariableSource from a string by upper-casing it and looking up the enum constant of
 * that name, falling back to NONE. Writing emits the constant name, so a written value reads back
 * to the same source.
 */
package app.serial;

import com.calreren.sdk.monitor.JGOVariableSource;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.PrimitiveKind;

public final class VariableSourceSerializer implements KSerializer<JGOVariableSource> {
    public static final VariableSourceSerializer INSTANCE = new VariableSourceSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOVariableSource", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public JGOVariableSource deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String name = decoder.decodeString();
        // This only checks that the companion field is non-null; the result does not depend on it.
        Objects.requireNonNull(JGOVariableSource.Companion);
        JGOVariableSource source;
        // Missing or unknown names fall back to NONE
        if (name == null) {
            source = JGOVariableSource.NONE;
        } else {
            try {
                String upperName = name.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperName, "(this as java.lang.String).toUpperCase()");
                // For example, "none" becomes "NONE" and resolves to NONE. An unmatched name such
                // as "abc" makes valueOf throw IllegalArgumentException, which the catch maps to
                // NONE.
                source = JGOVariableSource.valueOf(upperName);
            } catch (IllegalArgumentException e) {
                source = JGOVariableSource.NONE;
            }
        }
        return source;
    }

    @Override
    public void serialize(Encoder encoder, JGOVariableSource source) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(source, "value");
        // A null source is rejected first. The upper-case name written here is matched exactly by
        // valueOf when read back.
        encoder.encodeString(source.name());
    }
}
