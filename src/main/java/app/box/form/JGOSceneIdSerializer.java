package app.box.form;

import com.calreren.sdk.box.JGOSceneId;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes a scene id as its plain value rather than as an object.
 */
public final class JGOSceneIdSerializer  implements KSerializer {
    public static final JGOSceneIdSerializer INSTANCE =new JGOSceneIdSerializer();
    public static final SerialDescriptor descriptor=k.k.a.o("MyData", l.b.f.d.i_2.a);
    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Decoding must mirror serialize: one value read back into a new JGOSceneId.
        return  new JGOSceneId(decoder.m());
    }
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public void serialize(Encoder encoder, Object value) {
        JGOSceneId sceneId = (JGOSceneId)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(sceneId, "value");
        encoder.D(sceneId.value);
    }
}
