/*
 * Decodes a JSON object that arrives either directly or as a JSON string holding object text, and
 * always encodes it back as a plain object. Arrays and any other non-primitive element are
 * rejected with a SerializationException that includes the element.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonObjectSerializer implements KSerializer<JsonObject> {
    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JsonObject", PrimitiveKind.STRING.INSTANCE);

    @Override
    public JsonObject deserialize(Decoder decoder) {
        JsonElement element = decoder.decodeSerializableValue(JsonElement.Companion.serializer());
        JsonObject object;
        // An object element is returned as is, while a string such as "{\"a\":1}" takes the other
        // branch and yields the object {"a":1}.
        if (element instanceof JsonObject) {
            object = (JsonObject) element;
        } else {
            if (!(element instanceof JsonPrimitive)) {
                throw new SerializationException("Expected (optionally encoded) JSON object, but got " + element);
            }
            // The object may arrive encoded as a JSON string, parsed with the caller's Json
            object = JsonValues.json(decoder).decodeFromString(JsonObject.Companion.serializer(),
                    ((JsonPrimitive) element).getContent());
        }
        return object;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JsonObject obj) {
        // Writing never reproduces the string form, so an input that arrived encoded comes out as
        // a nested object.
        encoder.encodeSerializableValue(JsonObject.Companion.serializer(), obj);
    }
}
