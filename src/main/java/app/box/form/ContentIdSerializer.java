/*
 * Lets kotlinx.serialization read and write a JGOContentId as a bare string. serialize writes the
 * id's value field, and deserialize wraps the decoded string in a new JGOContentId.
 */
package app.box.form;

import com.calreren.sdk.box.JGOContentId;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ContentIdSerializer implements KSerializer<JGOContentId> {
    public static final ContentIdSerializer INSTANCE = new ContentIdSerializer();
    /**
     * Declares the wire form as a primitive string, so formats see plain text rather than an
     * object. This one descriptor is shared through INSTANCE by every use.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOContentId", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final JGOContentId deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Any decoded string is accepted as it is, with no checking, and becomes the id's value.
        return new JGOContentId(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, JGOContentId value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes only value, the same text that deserialize passes back to the constructor, so an
        // id keeps its text across a round trip.
        encoder.encodeString(value.value);
    }
}
