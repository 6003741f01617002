/*
 * Turns a JSON string field whose text is itself a JSON object into a read-only list of startup
 * cache items, one per entry. Keys become names, and primitive values become URLs through their
 * text content.
 */
package app.serial;

import app.scene.StartupCacheItem;

import java.util.ArrayList;
import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class StartupCacheSerializer implements KSerializer<ReadOnlyStartupCacheList> {
    public static final StartupCacheSerializer INSTANCE = new StartupCacheSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOStartupCache", PrimitiveKind.STRING.INSTANCE);

    /** Decodes a JSON-encoded object of name to URL entries; a blank string gives an empty list. */
    @Override
    public ReadOnlyStartupCacheList deserialize(Decoder decoder) {
        String s = decoder.decodeString();
        // A whitespace-only string also counts as blank, so "  " yields the empty list rather than
        // a parse error.
        if (StringsKt.isBlank(s)) {
            s = null;
        }
        ReadOnlyStartupCacheList result;
        if (s != null) {
            // The inner text is parsed with the caller's Json.
            JsonObject map = JsonValues.json(decoder).decodeFromString(JsonObject.Companion.serializer(), s);
            // Sized to the entry count, since each entry yields exactly one item.
            ArrayList<StartupCacheItem> items = new ArrayList<>(map.size());
            for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
                // getJsonPrimitive throws IllegalArgumentException for an object or array value,
                // which fails the whole decode. A number value is kept as its text, so {"a":5}
                // gives name a and URL 5.
                items.add(new StartupCacheItem(entry.getKey(),
                        JsonElementKt.getJsonPrimitive(entry.getValue()).getContent()));
            }
            result = new ReadOnlyStartupCacheList(items);
        } else {
            // The empty case still wraps a list, so this method never returns null.
            result = new ReadOnlyStartupCacheList(CollectionsKt.emptyList());
        }
        return result;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ReadOnlyStartupCacheList obj) {
        throw new NotImplementedError();
    }
}
