/*
 * Reads a JSON number as a double and keeps it as a long, and writes longs back as integers.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DoubleAsLongSerializer implements KSerializer<Long> {
    public static final DoubleAsLongSerializer INSTANCE = new DoubleAsLongSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("DoubleAsLong", PrimitiveKind.DOUBLE.INSTANCE);

    @Override
    public Long deserialize(Decoder decoder) {
        // The cast truncates toward zero, so 3.9 gives 3 and -2.5 gives -2; NaN gives 0, and
        // values outside long range clamp to the long limits.
        return (long) decoder.decodeDouble();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Long obj) {
        // Unboxing requires obj to be non-null.
        encoder.encodeLong(obj);
    }
}
