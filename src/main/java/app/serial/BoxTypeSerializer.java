/*
 * Maps box types to and from their JSON string names for kotlinx.serialization. Reading and parse
 * both go through fromJsonValue and writing uses getJsonValue, so a round trip holds as long as
 * those two agree.
 */
package app.serial;

import com.calreren.sdk.box.params.JGOBoxType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BoxTypeSerializer implements KSerializer<JGOBoxType> {
    public static final BoxTypeSerializer INSTANCE = new BoxTypeSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOBoxType", PrimitiveKind.STRING.INSTANCE);

    /** The box type named [name] on the wire; null, empty or unknown names give BOX. */
    public static JGOBoxType parse(String name) {
        return JGOBoxType.Companion.fromJsonValue(name);
    }

    @Override
    public JGOBoxType deserialize(Decoder decoder) {
        return parse(decoder.decodeString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JGOBoxType obj) {
        // obj must be non-null; its JSON value is written as a plain string.
        encoder.encodeString(obj.getJsonValue());
    }
}
