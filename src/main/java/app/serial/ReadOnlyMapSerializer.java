package app.serial;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NotImplementedError;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/**
 * Reads a ReadOnlyMap from a single string holding a JSON object; writing is not supported.
 */
public final class ReadOnlyMapSerializer implements KSerializer<ReadOnlyMap> {
    public static final ReadOnlyMapSerializer INSTANCE = new ReadOnlyMapSerializer();
    /** Described as a single string value, matching the decodeString() call in deserialize. */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOStartupGlobals", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public ReadOnlyMap deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String json = decoder.decodeString();
        // A blank string becomes null and falls through to the empty map below.
        if (StringsKt.isBlank(json)) {
            json = null;
        }
        // Parses the string as a JsonObject (with the caller's Json) and wraps its plain values;
        // the JSON parser throws on input that is not a JSON object.
        return json != null
                ? new ReadOnlyMap(JsonValues.toValueMap(JsonValues.json(decoder).decodeFromString(JsonObject.Companion.serializer(), json)))
                : new ReadOnlyMap(MapsKt.emptyMap());
    }

    @Override
    public void serialize(Encoder encoder, ReadOnlyMap obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Always throws, so any attempt to encode a ReadOnlyMap fails.
        throw new NotImplementedError("An operation is not implemented.");
    }
}
