/*
 * Holds one variable's settings (scope, source, value type, default value and ttl) as an immutable
 * value that kotlinx.serialization can encode and decode. Every field has a default (SCENE, NONE,
 * the string type name, null, 86400), and the no-arg constructor, the bitmask constructor and the
 * serializer's encode checks each repeat these defaults, so changing one means changing all three.
 * On encode, $serializer writes only the fields that differ from their default, unless the format
 * asks for defaults. On decode, it records in a bitmask which fields appeared and passes that mask
 * to the bitmask constructor, which fills the rest with defaults. equals, hashCode and toString
 * all cover the same five fields.
 */
package com.calreren.sdk.network.models;

import com.calreren.sdk.monitor.JGOVariableScope;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.JGOVariableValueType;

import app.serial.VariableScopeSerializer;
import app.serial.VariableSourceSerializer;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class JGOSceneVarModel {
    /** The serializer of this model (Kotlin callers write JGOSceneVarModel.serializer()). */
    public static KSerializer<JGOSceneVarModel> serializer() {
        // Returns the single shared serializer instance, the same one Companion.serializer()
        // returns.
        return $serializer.INSTANCE;
    }

    /**
     * Built through the marker constructor; it only exposes serializer() to callers that go
     * through Companion.
     */
    public static final Companion Companion = new Companion(null);
    public final JGOVariableScope scope;
    public final JGOVariableSource source;
    public final JGOVariableValueType.Name type;
    public final JGOValueModel defaultValue;
    public final int ttl;

    /**
     * Gives every field its default, so the result equals a model decoded from an empty structure,
     * because the serializer fills each unseen field with these same values.
     */
    public JGOSceneVarModel() {
        JGOVariableScope scope = JGOVariableScope.SCENE;
        JGOVariableSource source = JGOVariableSource.NONE;
        JGOVariableValueType.StringType stringType = JGOVariableValueType.StringType.instance;
        JGOVariableValueType.Name type = JGOVariableValueType.StringType.typeName;
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(source, "source");
        this.scope = scope;
        this.source = source;
        this.type = type;
        this.defaultValue = null;
        this.ttl = 86400;
    }

    // Used by the serializer: each bit in seen marks a field that was present in the input.
    public JGOSceneVarModel(int seen, JGOVariableScope scope, JGOVariableSource source, JGOVariableValueType.Name type, JGOValueModel defaultValue, int ttl) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 is scope, 2 is source, 4 is type, 8 is defaultValue and 16 is ttl, which is 1 <<
        // descriptor index. For example, seen = 5 (1 | 4) keeps the given scope and type and sets
        // source to NONE, defaultValue to null and ttl to 86400, ignoring whatever the other
        // arguments hold.
        if ((seen & 1) != 0) {
            this.scope = scope;
        } else {
            this.scope = JGOVariableScope.SCENE;
        }
        if ((seen & 2) != 0) {
            this.source = source;
        } else {
            this.source = JGOVariableSource.NONE;
        }
        // A type that was present but decoded as null stays null; the string type name is used
        // only when the bit is clear.
        if ((seen & 4) != 0) {
            this.type = type;
        } else {
            JGOVariableValueType.StringType stringType = JGOVariableValueType.StringType.instance;
            this.type = JGOVariableValueType.StringType.typeName;
        }
        if ((seen & 8) != 0) {
            this.defaultValue = defaultValue;
        } else {
            this.defaultValue = null;
        }
        // ttl is a primitive, so absence is told only by the bit: a decoded 0 stays 0, while a
        // missing ttl becomes 86400.
        if ((seen & 16) != 0) {
            this.ttl = ttl;
        } else {
            this.ttl = 86400;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise every field must match, and areEqual treats
        // two nulls as equal.
        if (this != obj) {
            if (!(obj instanceof JGOSceneVarModel)) {
                return false;
            }
            JGOSceneVarModel other = (JGOSceneVarModel) obj;
            if (!Intrinsics.areEqual(this.scope, other.scope)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source, other.source)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.defaultValue, other.defaultValue)) {
                return false;
            }
            if (this.ttl != other.ttl) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        JGOVariableScope scope = this.scope;
        // Folds the fields as ((((h(scope)*31 + h(source))*31 + h(type))*31 + h(defaultValue))*31
        // + ttl, with null counting as 0, so two models that differ only by ttl 86400 versus 86401
        // get hashes one apart.
        int result = (scope != null ? scope.hashCode() : 0) * 31;
        JGOVariableSource source = this.source;
        result = (result + (source != null ? source.hashCode() : 0)) * 31;
        JGOVariableValueType.Name type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        JGOValueModel defaultValue = this.defaultValue;
        return (result + (defaultValue != null ? defaultValue.hashCode() : 0)) * 31 + this.ttl;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JGOSceneVarModel(scope=");
        builder.append(this.scope);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", defaultValue=");
        builder.append(this.defaultValue);
        builder.append(", ttl=");
        builder.append(this.ttl);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload only lets the static Companion field be
         * built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<JGOSceneVarModel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<JGOSceneVarModel> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor serialDescriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Names five elements in field order, and serialize, deserialize and childSerializers
            // all use these indexes 0 to 4. The true flag marks each element as optional, so input
            // may leave out any of them.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSceneVarModel", serializer, 5);
            pluginGeneratedSerialDescriptor.addElement("scope", true);
            pluginGeneratedSerialDescriptor.addElement("source", true);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("defaultValue", true);
            pluginGeneratedSerialDescriptor.addElement("ttl", true);
            serialDescriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, JGOSceneVarModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = serialDescriptor;
            // Every element written between beginStructure and endStructure belongs to this
            // object, and endStructure has to come after the last element.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            boolean flag = true;
            // Each field is written only when it differs from its default or the format's
            // shouldEncodeElementDefault asks for defaults, so with defaults off a no-arg model
            // encodes as an empty structure.
            if ((!Intrinsics.areEqual(value.scope, JGOVariableScope.SCENE)) || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeSerializableElement(serialDesc, 0, VariableScopeSerializer.INSTANCE, value.scope);
            }
            if (!Intrinsics.areEqual(value.source, JGOVariableSource.NONE) || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeSerializableElement(serialDesc, 1, VariableSourceSerializer.INSTANCE, value.source);
            }
            JGOVariableValueType.Name type = value.type;
            JGOVariableValueType.StringType stringType = JGOVariableValueType.StringType.instance;
            if (!Intrinsics.areEqual(type, JGOVariableValueType.StringType.typeName) || output.shouldEncodeElementDefault(serialDesc, 2)) {
                // type and defaultValue use nullable encoding, so a null value is written as null
                // instead of being rejected.
                output.encodeNullableSerializableElement(serialDesc, 2, JGOVariableValueType.NameSerializer.INSTANCE, value.type);
            }
            if (!Intrinsics.areEqual(value.defaultValue, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
                output.encodeNullableSerializableElement(serialDesc, 3, JGOValueModel.Companion, value.defaultValue);
            }
            // Because flag is always true, this is true exactly when ttl is not 86400. A ttl of
            // 3600 is always written; a ttl of 86400 is written only when the format requests
            // defaults.
            if ((value.ttl == 86400 ? !flag : flag) || output.shouldEncodeElementDefault(serialDesc, 4)) {
                output.encodeIntElement(serialDesc, 4, value.ttl);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The model has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entry i must be the serializer for descriptor index i; type and defaultValue are
            // wrapped as nullable to match how they are encoded and decoded.
            return new KSerializer[]{VariableScopeSerializer.INSTANCE, VariableSourceSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JGOVariableValueType.NameSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), IntSerializer.INSTANCE};
        }

        @Override
        public JGOSceneVarModel deserialize(Decoder decoder) {
            JGOVariableScope scope;
            JGOVariableSource source;
            JGOVariableValueType.Name name;
            JGOValueModel model;
            int ttl;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = serialDescriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // A format that returns true here supplies every element in index order, so each one
            // is read once without looking up indexes.
            if (input.decodeSequentially()) {
                scope = input.decodeSerializableElement(serialDesc, 0, VariableScopeSerializer.INSTANCE, null);
                source = input.decodeSerializableElement(serialDesc, 1, VariableSourceSerializer.INSTANCE, null);
                name = input.decodeNullableSerializableElement(serialDesc, 2, JGOVariableValueType.NameSerializer.INSTANCE, null);
                model = input.decodeNullableSerializableElement(serialDesc, 3, JGOValueModel.Companion, null);
                ttl = input.decodeIntElement(serialDesc, 4);
                // Setting all bits makes the bitmask constructor take every decoded value and
                // apply no default.
                seen = Integer.MAX_VALUE;
            } else {
                boolean onType = true;
                scope = null;
                source = null;
                name = null;
                model = null;
                ttl = 0;
                seen = 0;
                // Elements may come in any order and any subset; the loop keeps reading indexes
                // until -1 marks the end of the structure.
                while (onType) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        onType = false;
                    } else if (index == 0) {
                        // The previous value is passed back in, so when an element appears twice
                        // the later read wins and the bit stays set.
                        scope = input.decodeSerializableElement(serialDesc, 0, VariableScopeSerializer.INSTANCE, scope);
                        seen |= 1;
                    } else if (index == 1) {
                        source = input.decodeSerializableElement(serialDesc, 1, VariableSourceSerializer.INSTANCE, source);
                        seen |= 2;
                    } else if (index == 2) {
                        name = input.decodeNullableSerializableElement(serialDesc, 2, JGOVariableValueType.NameSerializer.INSTANCE, name);
                        seen |= 4;
                    } else if (index == 3) {
                        model = input.decodeNullableSerializableElement(serialDesc, 3, JGOValueModel.Companion, model);
                        seen |= 8;
                    } else if (index == 4) {
                        ttl = input.decodeIntElement(serialDesc, 4);
                        seen |= 16;
                    } else {
                        // Any index outside 0 to 4 means the input holds an element this
                        // descriptor does not define.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure comes after every element read for this object and before the model is
            // built.
            input.endStructure(serialDesc);
            // For input that holds only ttl, seen is 16, so the other four fields get their
            // defaults.
            return new JGOSceneVarModel(seen, scope, source, name, model, ttl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serialDescriptor;
        }
    }
}
