/*
 * Describes a stored variable by name, source, value type, optional scope, ttl and default value,
 * with value equality and a kotlinx.serialization serializer. The $serializer singleton declares
 * six required elements at indices 0 to 5. serialize writes them in that order, and deserialize
 * fills them either sequentially or by index, setting one bit in seen for each field it reads. The
 * second constructor checks the six-bit mask, so a stored spec that lacks any field, even the
 * nullable scope, fails to decode.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.monitor.JGOVariableScope;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.network.models.JGOValueModel;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Specification of a persisted variable.
 */
@Serializable
public final class JGOPersistedVariableSpec {

    public static final Companion Companion = new Companion(null);
    public final String name;
    public final JGOVariableSource source;
    public final JGOVariableValueType.Name type;
    public final JGOVariableScope scope;
    public final long ttl;
    /**
     * Encoded with JGOValueModel.Companion as its serializer, the same serializer
     * JGOPersistedVariable uses for lastValue.
     */
    public final JGOValueModel defaultValue;

    /**
     * name, source, type and defaultValue must be non-null; only scope may be null, and ttl is
     * taken as given with no range check.
     */
    public JGOPersistedVariableSpec(String name, JGOVariableSource source, JGOVariableValueType.Name type, JGOVariableScope scope, long ttl, JGOValueModel defaultValue) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.name = name;
        this.source = source;
        this.type = type;
        this.scope = scope;
        this.ttl = ttl;
        this.defaultValue = defaultValue;
    }

    // Used by the serializer; each bit of seen marks a decoded field, all six are required.
    public JGOPersistedVariableSpec(int seen, String name, JGOVariableSource source, JGOVariableValueType.Name type, JGOVariableScope scope, long ttl, JGOValueModel defaultValue) {
        // 63 covers bits 1 through 32, one per field. If scope is absent from the input, seen is 1
        // + 2 + 4 + 16 + 32 = 55, and 55 & 63 = 55, so the missing field exception is thrown even
        // though scope itself may be null.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            // Never reached, because the helper call above always throws.
            throw null;
        }
        this.name = name;
        this.source = source;
        this.type = type;
        this.scope = scope;
        this.ttl = ttl;
        this.defaultValue = defaultValue;
    }

    /** The spec's value type (the store loader's name for type). */
    public JGOVariableValueType.Name getValueType() {
        return type;
    }

    /** The time to live in milliseconds (the store loader's name for ttl). */
    public long getExpirationTime() {
        return ttl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JGOPersistedVariableSpec) {
                JGOPersistedVariableSpec other = (JGOPersistedVariableSpec) obj;
                return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.scope, other.scope) && this.ttl == other.ttl && Intrinsics.areEqual(this.defaultValue, other.defaultValue);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int valueHash = 0;
        // The null checks keep hashCode from failing even on fields the public constructor
        // requires; a null field contributes 0.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        JGOVariableSource source = this.source;
        int hashCode2 = (hashCode + (source != null ? source.hashCode() : 0)) * 31;
        JGOVariableValueType.Name type = this.type;
        int hashCode3 = (hashCode2 + (type != null ? type.hashCode() : 0)) * 31;
        JGOVariableScope scope = this.scope;
        int hashCode4 = (hashCode3 + (scope != null ? scope.hashCode() : 0)) * 31;
        long ttl = this.ttl;
        // ttl is folded as its high 32 bits XOR its low 32 bits; for example, ttl = 60000 fits in
        // 32 bits, so it contributes 60000 unchanged.
        int hashCode5 = (hashCode4 + ((int) (ttl ^ (ttl >>> 32)))) * 31;
        JGOValueModel defaultValue = this.defaultValue;
        if (defaultValue != null) {
            valueHash = defaultValue.hashCode();
        }
        // defaultValue is added last with no further multiply, giving the standard 31-based
        // combination of all six fields in declaration order.
        return hashCode5 + valueHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JGOPersistedVariableSpec(name=");
        sb.append(this.name);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", ttl=");
        sb.append(this.ttl);
        sb.append(", defaultValue=");
        sb.append(this.defaultValue);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultCtorMarker) {
        }

        /**
         * Returns the same singleton on every call, for callers that need a KSerializer for this
         * type.
         */
        public final KSerializer<JGOPersistedVariableSpec> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * INSTANCE is the only instance; serialize, deserialize and getDescriptor all share its one
     * descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<JGOPersistedVariableSpec> {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the class's full name and the element count is 6; both must stay
            // in step with the addElement calls and with the field indices used below.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.persistent.JGOPersistedVariableSpec", serializer, 6);
            descriptor.addElement("name", false);
            descriptor.addElement("source", false);
            descriptor.addElement("type", false);
            descriptor.addElement("scope", false);
            descriptor.addElement("ttl", false);
            descriptor.addElement("defaultValue", false);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, JGOPersistedVariableSpec value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, value.name);
            // source is written through an EnumSerializer built from JGOVariableSource.values(),
            // so the declared constants define what can be encoded and later decoded.
            output.encodeSerializableElement(serialDescriptor, 1, new EnumSerializer("com.calreren.sdk.monitor.JGOVariableSource", JGOVariableSource.values()), value.source);
            output.encodeSerializableElement(serialDescriptor, 2, JGOVariableValueType.NameSerializer.INSTANCE, value.type);
            // scope is written with the nullable form, so null is an allowed value for this
            // element, unlike the other object elements.
            output.encodeNullableSerializableElement(serialDescriptor, 3, new EnumSerializer("com.calreren.sdk.monitor.JGOVariableScope", JGOVariableScope.values()), value.scope);
            output.encodeLongElement(serialDescriptor, 4, value.ttl);
            output.encodeSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, value.defaultValue);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            EnumSerializer enumSerializer = new EnumSerializer("com.calreren.sdk.monitor.JGOVariableSource", JGOVariableSource.values());
            // The order mirrors the descriptor. The scope entry is wrapped with getNullable to
            // match the nullable encode and decode of element 3.
            return new KSerializer[]{StringSerializer.INSTANCE, enumSerializer, JGOVariableValueType.NameSerializer.INSTANCE, BuiltinSerializersKt.getNullable(new EnumSerializer("com.calreren.sdk.monitor.JGOVariableScope", JGOVariableScope.values())), LongSerializer.INSTANCE, JGOValueModel.Companion};
        }

        @Override
        public JGOPersistedVariableSpec deserialize(Decoder decoder) {
            long ttl;
            int seen;
            JGOVariableSource source;
            JGOVariableValueType.Name type;
            JGOVariableScope scope;
            JGOValueModel defaultValue;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // In sequential mode all six elements arrive in index order and are read straight
            // through; seen then becomes Integer.MAX_VALUE, whose low six bits are all set.
            boolean sequential = input.decodeSequentially();
            // name is declared outside both branches because both assign it; in the indexed loop
            // it stays null unless element 0 appears.
            String name = null;
            if (sequential) {
                name = input.decodeStringElement(serialDescriptor, 0);
                source = (JGOVariableSource) input.decodeSerializableElement(serialDescriptor, 1, new EnumSerializer("com.calreren.sdk.monitor.JGOVariableSource", JGOVariableSource.values()), null);
                type = (JGOVariableValueType.Name) input.decodeSerializableElement(serialDescriptor, 2, JGOVariableValueType.NameSerializer.INSTANCE, null);
                scope = (JGOVariableScope) input.decodeNullableSerializableElement(serialDescriptor, 3, new EnumSerializer("com.calreren.sdk.monitor.JGOVariableScope", JGOVariableScope.values()), null);
                ttl = input.decodeLongElement(serialDescriptor, 4);
                defaultValue = (JGOValueModel) input.decodeSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, null);
                seen = Integer.MAX_VALUE;
            } else {
                type = null;
                source = null;
                scope = null;
                defaultValue = null;
                ttl = 0;
                seen = 0;
                while (true) {
                    // -1 ends the loop. Elements may arrive in any order, and one that never
                    // appears keeps its null or zero start value and leaves its bit clear.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        break;
                    }
                    if (index == 0) {
                        name = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        // Each indexed read passes the value decoded so far as the old value, then
                        // sets the bit for that index, which is 1 shifted left by the index.
                        source = (JGOVariableSource) input.decodeSerializableElement(serialDescriptor, 1, new EnumSerializer("com.calreren.sdk.monitor.JGOVariableSource", JGOVariableSource.values()), source);
                        seen |= 2;
                    } else if (index == 2) {
                        type = (JGOVariableValueType.Name) input.decodeSerializableElement(serialDescriptor, 2, JGOVariableValueType.NameSerializer.INSTANCE, type);
                        seen |= 4;
                    } else if (index == 3) {
                        // Bit 8 is set even when the decoded scope is null, so a scope that is
                        // present but null still satisfies the mask.
                        scope = (JGOVariableScope) input.decodeNullableSerializableElement(serialDescriptor, 3, new EnumSerializer("com.calreren.sdk.monitor.JGOVariableScope", JGOVariableScope.values()), scope);
                        seen |= 8;
                    } else if (index == 4) {
                        ttl = input.decodeLongElement(serialDescriptor, 4);
                        seen |= 16;
                    } else if (index == 5) {
                        defaultValue = (JGOValueModel) input.decodeSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, defaultValue);
                        seen |= 32;
                    } else {
                        // An index outside 0 to 5 has no matching field and aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            // The seen mask is validated in the constructor, after endStructure has finished
            // consuming the input.
            return new JGOPersistedVariableSpec(seen, name, source, type, scope, ttl, defaultValue);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
