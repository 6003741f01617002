/*
 * Holds one stored variable: its spec, the last value and two timestamps, with value equality and
 * a kotlinx.serialization serializer. Companion.serializer() returns the single $serializer
 * instance, whose descriptor lists four required elements at indices 0 to 3. serialize writes them
 * in that order. deserialize reads them either sequentially or by index, records each field it
 * reads as a bit in seen, and passes that mask to the five-argument constructor, which rejects the
 * object unless all four bits are set.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.network.models.JGOValueModel;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class JGOPersistedVariable {

    public static final Companion Companion = new Companion(null);
    public final JGOPersistedVariableSpec spec;
    public final JGOValueModel lastValue;
    public final long lastRequestedTime;
    public final long lastUpdatedTime;

    /**
     * Rejects a null spec or lastValue at once; the two timestamps accept any long, with no
     * ordering check between them.
     */
    public JGOPersistedVariable(JGOPersistedVariableSpec spec, JGOValueModel lastValue, long lastRequestedTime, long lastUpdatedTime) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        Intrinsics.checkNotNullParameter(lastValue, "lastValue");
        this.spec = spec;
        this.lastValue = lastValue;
        this.lastRequestedTime = lastRequestedTime;
        this.lastUpdatedTime = lastUpdatedTime;
    }

    // Used by the serializer; each bit of seen marks a decoded field, all four are required.
    public JGOPersistedVariable(int seen, JGOPersistedVariableSpec spec, JGOValueModel lastValue, long lastRequestedTime, long lastUpdatedTime) {
        // 15 is bits 1, 2, 4 and 8, one per field. For example, seen = 11 (no lastRequestedTime
        // bit 4) gives 11 & 15 = 11, not 15, so construction fails. The sequential decode path
        // passes Integer.MAX_VALUE, whose low four bits are all set.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // The helper throws a missing field exception that names the absent fields, so this
            // statement is never reached at run time; it only ends the branch.
            throw null;
        }
        this.spec = spec;
        this.lastValue = lastValue;
        this.lastRequestedTime = lastRequestedTime;
        this.lastUpdatedTime = lastUpdatedTime;
    }

    /** When the value was last requested; restored as the variable's lastSetAt. */
    public long getCreatedTime() {
        return lastRequestedTime;
    }

    /** When the value last changed; restored as the variable's lastModifiedAt. */
    public long getModifiedTime() {
        return lastUpdatedTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JGOPersistedVariable) {
                JGOPersistedVariable other = (JGOPersistedVariable) obj;
                return Intrinsics.areEqual(this.spec, other.spec) && Intrinsics.areEqual(this.lastValue, other.lastValue) && this.lastRequestedTime == other.lastRequestedTime && this.lastUpdatedTime == other.lastUpdatedTime;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        JGOPersistedVariableSpec spec = this.spec;
        int valueHash = 0;
        // Fields are combined with the usual multiply-by-31-then-add pattern in declaration order,
        // so objects that are equal per equals get equal hashes; a null field contributes 0.
        int hashCode = (spec != null ? spec.hashCode() : 0) * 31;
        JGOValueModel lastValue = this.lastValue;
        if (lastValue != null) {
            valueHash = lastValue.hashCode();
        }
        long requested = this.lastRequestedTime;
        long updated = this.lastUpdatedTime;
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does;
        // for example, 0x100000002 gives 1 ^ 2 = 3.
        return ((((hashCode + valueHash) * 31) + ((int) (requested ^ (requested >>> 32)))) * 31) + ((int) (updated ^ (updated >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JGOPersistedVariable(spec=");
        sb.append(this.spec);
        sb.append(", lastValue=");
        sb.append(this.lastValue);
        sb.append(", lastRequestedTime=");
        sb.append(this.lastRequestedTime);
        sb.append(", lastUpdatedTime=");
        sb.append(this.lastUpdatedTime);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultCtorMarker) {
        }

        public final KSerializer<JGOPersistedVariable> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The private constructor makes INSTANCE, built in the static block, the only serializer, and
     * it shares one descriptor across all calls.
     */
    public static final class $serializer implements GeneratedSerializer<JGOPersistedVariable> {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.persistent.JGOPersistedVariable", serializer, 4);
            // The false flag marks each element as not optional, which matches the all-bits check
            // in the five-argument constructor.
            descriptor.addElement("spec", false);
            descriptor.addElement("lastValue", false);
            descriptor.addElement("lastRequestedTime", false);
            descriptor.addElement("lastUpdatedTime", false);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, JGOPersistedVariable value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Element indices 0 to 3 must match the order of the addElement calls above and of
            // childSerializers below; swapping two would write a field under another field's name.
            output.encodeSerializableElement(serialDescriptor, 0, JGOPersistedVariableSpec.$serializer.INSTANCE, value.spec);
            output.encodeSerializableElement(serialDescriptor, 1, JGOValueModel.Companion, value.lastValue);
            output.encodeLongElement(serialDescriptor, 2, value.lastRequestedTime);
            output.encodeLongElement(serialDescriptor, 3, value.lastUpdatedTime);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Uses the same index order as the descriptor: position i holds the serializer for
            // element i.
            return new KSerializer[]{JGOPersistedVariableSpec.$serializer.INSTANCE, JGOValueModel.Companion, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public JGOPersistedVariable deserialize(Decoder decoder) {
            JGOPersistedVariableSpec spec;
            JGOValueModel lastValue;
            long lastRequestedTime;
            long lastUpdatedTime;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // In sequential mode the decoder delivers every element in index order, so all four
            // are read directly and seen is set to a mask with every bit on.
            if (input.decodeSequentially()) {
                spec = (JGOPersistedVariableSpec) input.decodeSerializableElement(serialDescriptor, 0, JGOPersistedVariableSpec.$serializer.INSTANCE, null);
                lastValue = (JGOValueModel) input.decodeSerializableElement(serialDescriptor, 1, JGOValueModel.Companion, null);
                lastRequestedTime = input.decodeLongElement(serialDescriptor, 2);
                lastUpdatedTime = input.decodeLongElement(serialDescriptor, 3);
                seen = Integer.MAX_VALUE;
            } else {
                spec = null;
                lastValue = null;
                lastRequestedTime = 0;
                lastUpdatedTime = 0;
                seen = 0;
                while (true) {
                    // A return of -1 signals that the structure has no more elements. Fields may
                    // arrive in any order or be absent, and absent ones keep their initial null or
                    // zero.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        break;
                    }
                    if (index == 0) {
                        // The current spec is passed as the previous value, so if this element
                        // repeats, the earlier decoded value is available to the serializer.
                        spec = (JGOPersistedVariableSpec) input.decodeSerializableElement(serialDescriptor, 0, JGOPersistedVariableSpec.$serializer.INSTANCE, spec);
                        seen |= 1;
                    } else if (index == 1) {
                        lastValue = (JGOValueModel) input.decodeSerializableElement(serialDescriptor, 1, JGOValueModel.Companion, lastValue);
                        seen |= 2;
                    } else if (index == 2) {
                        lastRequestedTime = input.decodeLongElement(serialDescriptor, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        lastUpdatedTime = input.decodeLongElement(serialDescriptor, 3);
                        seen |= 8;
                    } else {
                        // An index outside 0 to 3 cannot be matched to a field and aborts
                        // decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            // endStructure has already run, so a missing field is reported only at this point, by
            // the constructor's mask check.
            return new JGOPersistedVariable(seen, spec, lastValue, lastRequestedTime, lastUpdatedTime);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
