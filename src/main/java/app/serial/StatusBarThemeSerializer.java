/*
 * Reads a StatusBarTheme from a string and writes it back as its enum constant name. Reading
 * ignores case for "light" and "dark" and maps every other string to null, with no exception.
 */
package app.serial;

import com.calreren.sdk.ui.StatusBarTheme;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.PrimitiveKind;

public final class StatusBarThemeSerializer implements KSerializer<StatusBarTheme> {
    public static final StatusBarThemeSerializer INSTANCE = new StatusBarThemeSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("StatusBarTheme", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public StatusBarTheme deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String value = decoder.decodeString();
        // For example, "Light" and "LIGHT" both give LIGHT, while "dim" or "" falls through to
        // null.
        if (StringsKt.equals(value, "light", true)) {
            return StatusBarTheme.LIGHT;
        }
        if (StringsKt.equals(value, "dark", true)) {
            return StatusBarTheme.DARK;
        }
        return null;
    }

    @Override
    public void serialize(Encoder encoder, StatusBarTheme statusBarTheme) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null theme is written through encoder.encodeNull() instead of as a name.
        if (statusBarTheme == null) {
            encoder.encodeNull();
        } else {
            // Writes the constant name, such as "LIGHT". Reading that back matches again because
            // the comparison ignores case.
            encoder.encodeString(statusBarTheme.name());
        }
    }
}
