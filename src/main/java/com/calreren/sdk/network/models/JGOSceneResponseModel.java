/*
 * Holds the reply to a scene request as a success flag and a scene JSON object, serialized under
 * the keys "success" and "data". The nested $serializer singleton decodes the two elements in any
 * order and tracks which ones appeared in a bit mask. It builds the model through the mask-taking
 * constructor, which uses false and null for missing elements. serialize leaves out elements equal
 * to those defaults unless the format asks for them, and sceneJson stays an undecoded JsonObject
 * rather than a JGOSceneModel.
 */
package com.calreren.sdk.network.models;

import app.serial.JsonObjectSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.json.JsonObject;

@Serializable
public final class JGOSceneResponseModel {
    /** The serializer of this model (Kotlin callers write JGOSceneResponseModel.serializer()). */
    public static KSerializer<JGOSceneResponseModel> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Gives a second entry point, Companion.serializer(), which returns the same
     * $serializer.INSTANCE as the static method.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * False when "success" is absent, and a false value is omitted on encoding unless defaults are
     * requested.
     */
    public final boolean success;
    /**
     * Stored under the JSON key "data", not "sceneJson". It is null both when that key is absent
     * and when it holds JSON null.
     */
    public final JsonObject sceneJson;

    public static final class $serializer implements GeneratedSerializer<JGOSceneResponseModel> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        static {
            final $serializer instance = new $serializer();
            INSTANCE = instance;
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSceneResponseModel", instance, 2);
            pluginGeneratedSerialDescriptor.addElement("success", true);
            // Index 1 is named "data", so renaming the sceneJson field leaves the wire format
            // unchanged, while changing this string changes it.
            pluginGeneratedSerialDescriptor.addElement("data", true);
            $$serialDesc = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers follow element-index order, and the JsonObject serializer is wrapped as
            // nullable so that JSON null decodes to a null sceneJson.
            final KSerializer<?>[] array = new KSerializer[2];
            array[0] = BooleanSerializer.INSTANCE;
            array[1] = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
            return array;
        }

        @Override
        public JGOSceneResponseModel deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = JGOSceneResponseModel.$serializer.INSTANCE.getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean success;
            JsonObject sceneJson;
            int seen;
            // Sequential decoding delivers both elements in order, so seen is set to all ones and
            // the constructor keeps both decoded values.
            if (input.decodeSequentially()) {
                success = input.decodeBooleanElement(descriptor, 0);
                sceneJson = (JsonObject)input.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, null);
                seen = Integer.MAX_VALUE;
            }
            else {
                // Keyed decoding starts from the defaults and sets bit 0x1 or 0x2 in seen as
                // "success" or "data" is read, in whichever order they appear.
                sceneJson = null;
                success = false;
                seen = 0;
                while (true) {
                    final int index = input.decodeElementIndex(descriptor);
                    // -1 is CompositeDecoder.DECODE_DONE, returned after the last element.
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            // Only indexes 0 and 1 exist in this two-element descriptor.
                            throw new UnknownFieldException(index);
                        }
                        sceneJson = (JsonObject)input.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, sceneJson);
                        seen |= 0x2;
                    }
                    else {
                        success = input.decodeBooleanElement(descriptor, 0);
                        seen |= 0x1;
                    }
                }
            }
            input.endStructure(descriptor);
            // For {"data":{}}, seen is 0x2, so sceneJson becomes the empty object and success
            // falls back to false.
            return new JGOSceneResponseModel(seen, success, sceneJson);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(final Encoder encoder, final JGOSceneResponseModel jgoSceneResponseModel) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jgoSceneResponseModel, "value");
            final SerialDescriptor descriptor = JGOSceneResponseModel.$serializer.INSTANCE.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(jgoSceneResponseModel, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // false and null are left out unless shouldEncodeElementDefault returns true, matching
            // the defaults the constructor restores when the keys are missing.
            if (jgoSceneResponseModel.success || output.shouldEncodeElementDefault(descriptor, 0)) {
                output.encodeBooleanElement(descriptor, 0, jgoSceneResponseModel.success);
            }
            if (!Intrinsics.areEqual(jgoSceneResponseModel.sceneJson, null) || output.shouldEncodeElementDefault(descriptor, 1)) {
                output.encodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, jgoSceneResponseModel.sceneJson);
            }
            output.endStructure(descriptor);
        }
    }

    /**
     * Uses bit 0x1 for success and 0x2 for sceneJson; when a bit is clear, the argument is ignored
     * and the default is stored.
     */
    public JGOSceneResponseModel(final int seen, final boolean success, final JsonObject sceneJson) {
        // Neither element is required, so with a mask of 0 no seen value reaches the throw.
        if (0x0 != (seen & 0x0)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, JGOSceneResponseModel.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 0x1) != 0x0) {
            this.success = success;
        }
        else {
            this.success = false;
        }
        if ((seen & 0x2) != 0x0) {
            this.sceneJson = sceneJson;
        }
        else {
            this.sceneJson = null;
        }
    }

    /**
     * Equivalent to decoding an empty object: success is false and sceneJson is null.
     */
    public JGOSceneResponseModel() {
        this.success = false;
        this.sceneJson = null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof JGOSceneResponseModel) {
                final JGOSceneResponseModel jgoSceneResponseModel = (JGOSceneResponseModel)o;
                // Intrinsics.areEqual treats two null sceneJson values as equal and otherwise uses
                // JsonObject.equals.
                if (this.success == jgoSceneResponseModel.success && Intrinsics.areEqual(this.sceneJson, jgoSceneResponseModel.sceneJson)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final boolean success = this.success;
        int n = 0;
        if (success) {
            n = 1;
        }
        final JsonObject sceneJson = this.sceneJson;
        int hashCode = 0;
        if (sceneJson != null) {
            hashCode = sceneJson.hashCode();
        }
        // A true success counts as 1, so success true with a null sceneJson hashes to 1 * 31 + 0 =
        // 31.
        return n * 31 + hashCode;
    }

    @Override
    public String toString() {
        // Gives, for example, "JGOSceneResponseModel(success=false, sceneJson=null)", using the
        // field name rather than the JSON key.
        final StringBuilder h = new StringBuilder("JGOSceneResponseModel(success=");
        h.append(this.success);
        h.append(", sceneJson=");
        h.append(this.sceneJson);
        h.append(")");
        return h.toString();
    }

    public static final class Companion
    {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
        }

        /**
         * Returns the same singleton as the static serializer() method, for callers that go
         * through the Companion field.
         */
        public final KSerializer<JGOSceneResponseModel> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
