package app.serial;

import com.calreren.sdk.parsers.JGOJsonSerialization;

import h.y.r;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NotImplementedError;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/**
 * Reads a ReadOnlyMap from a single string holding a JSON object; writing is not supported.
 */
public final class ReadOnlyMapSerializer implements KSerializer<ReadOnlyMap> {
    public static final ReadOnlyMapSerializer instance = new ReadOnlyMapSerializer();
    public static final l.b.i.a jsonFormat;
    public static final SerialDescriptor descriptor;

    static {
        Objects.requireNonNull(JGOJsonSerialization.Companion);
        jsonFormat = JGOJsonSerialization.json;
        // Described as a single string value, matching the decoder.m() call in deserialize.
        descriptor = k.k.a.o("JGOStartupGlobals", l.b.f.d.i_2.a);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public ReadOnlyMap deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String json = decoder.m();
        // A string that r reports true for becomes null and falls through to the empty map below.
        if (StringsKt.isBlank(json)) {
            json = null;
        }
        // Parses the string as a JsonObject and wraps the result; the JSON parser can throw on
        // input that is not a JSON object.
        return json != null ? new ReadOnlyMap(r.y3(jsonFormat.b(JsonObject.Companion.serializer(), json))) : new ReadOnlyMap(k.j.e_2.l());
    }

    @Override
    public void serialize(Encoder encoder, ReadOnlyMap obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Always throws, so any attempt to encode a ReadOnlyMap fails.
        throw new NotImplementedError(null, 1, null);
    }
}
