/*
 * Converts orientation types to and from lower-case JSON strings. Reading matches names regardless
 * of case, and writing maps by ordinal, so writing depends on the enum's declaration order.
 */
package app.serial;

import com.calreren.sdk.box.params.JGOOrientationType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class OrientationTypeSerializer implements KSerializer<JGOOrientationType> {
    public static final OrientationTypeSerializer INSTANCE = new OrientationTypeSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOOrientationType", PrimitiveKind.STRING.INSTANCE);

    @Override
    public JGOOrientationType deserialize(Decoder decoder) {
        String s = decoder.decodeString();
        // Anything unrecognised falls back to portrait
        return StringsKt.equals(s, "landscape", true) ? JGOOrientationType.OT_LANDSCAPE
                : !StringsKt.equals(s, "switch", true) && !StringsKt.equals(s, "switches", true)
                ? JGOOrientationType.OT_PORTRAIT : JGOOrientationType.OT_SWITCHES;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JGOOrientationType value) {
        // Ordinals 0, 1 and 2 write portrait, landscape and switch, and any other ordinal throws
        // NoWhenBranchMatchedException. A written switch reads back as OT_SWITCHES; switches is
        // accepted only on input.
        int ordinal = value.ordinal();
        String s;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                s = "switch";
            } else {
                s = "landscape";
            }
        } else {
            s = "portrait";
        }
        encoder.encodeString(s);
    }
}
