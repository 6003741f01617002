/*
 * Reads and writes action models as JSON arrays of tokens through kotlinx.serialization, with one
 * shared instance exposed as INSTANCE.
 */
package app.serial;

import com.calreren.sdk.network.models.JGOActionModel;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class ActionModelSerializer implements KSerializer<JGOActionModel> {
    public static final ActionModelSerializer INSTANCE = new ActionModelSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOActionModel", PrimitiveKind.STRING.INSTANCE);

    @Override
    public JGOActionModel deserialize(Decoder decoder) {
        // Any JSON element is accepted and turned into a plain value; only one that becomes a List
        // is wrapped, so an object, string or number input yields a null model instead of an
        // error.
        Object value = JsonValues.toPlainValue(decoder.decodeSerializableValue(JsonElement.Companion.serializer()));
        return value instanceof List ? new JGOActionModel((List) value) : null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JGOActionModel obj) {
        if (obj == null) {
            encoder.encodeNull();
        } else {
            // A non-null model is written as its tokens turned back into a JSON array, and null is
            // written as JSON null.
            encoder.encodeSerializableValue(JsonArray.Companion.serializer(), JsonValues.toJsonArray(obj.tokens));
        }
    }
}
