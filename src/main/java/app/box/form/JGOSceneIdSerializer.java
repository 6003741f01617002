/*
 * Serializes a scene id as one primitive string. It writes the id's value field and rebuilds the
 * id from the decoded string, so encoding then decoding gives an equal value string. One shared
 * instance and one descriptor named JGOSceneId serve every use.
 */
package app.box.form;

import com.calreren.sdk.box.JGOSceneId;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

public final class JGOSceneIdSerializer implements KSerializer<JGOSceneId> {
    public static final JGOSceneIdSerializer INSTANCE = new JGOSceneIdSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOSceneId", PrimitiveKind.STRING.INSTANCE);
    @Override
    public JGOSceneId deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new JGOSceneId(decoder.decodeString());
    }
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public void serialize(Encoder encoder, JGOSceneId sceneId) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(sceneId, "value");
        encoder.encodeString(sceneId.value);
    }
}
