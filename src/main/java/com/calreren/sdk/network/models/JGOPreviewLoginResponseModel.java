/*
 * Maps a JSON object with an optional boolean "success" and an optional nested JSON object "data"
 * to an immutable value, and back again. The nested $serializer singleton drives both directions
 * through the kotlinx.serialization encoder and decoder contract, using a two-element descriptor
 * that its static block builds once. deserialize records which elements appeared in a bit mask and
 * passes that mask to the mask-taking constructor, which stores false or null for any element that
 * was absent. serialize leaves out elements equal to those same defaults unless the format asks
 * for them, so a round trip restores equal values.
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
public final class JGOPreviewLoginResponseModel {
    /** The serializer of this model (Kotlin callers write JGOPreviewLoginResponseModel.serializer()). */
    public static KSerializer<JGOPreviewLoginResponseModel> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Gives a second entry point, Companion.serializer(), which returns the same
     * $serializer.INSTANCE as the static serializer() method.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * False when the "success" key is absent, and a false value is left out on encoding unless
     * defaults are requested.
     */
    public final boolean success;
    /**
     * Null both when the "data" key is absent and when it holds JSON null, so this field alone
     * cannot tell the two cases apart.
     */
    public final JsonObject data;

    public static final class $serializer implements GeneratedSerializer<JGOPreviewLoginResponseModel> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        static {
            final $serializer instance = new $serializer();
            INSTANCE = instance;
            // The order of addElement calls fixes the indexes used below, with 0 for "success" and
            // 1 for "data"; the true flag marks each as optional, so a missing key never raises a
            // missing-field error.
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOPreviewLoginResponseModel", instance, 2);
            pluginGeneratedSerialDescriptor.addElement("success", true);
            pluginGeneratedSerialDescriptor.addElement("data", true);
            $$serialDesc = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers are listed in element-index order, and the one for data is wrapped as
            // nullable so that JSON null decodes to a null field.
            final KSerializer<?>[] array = new KSerializer[2];
            array[0] = BooleanSerializer.INSTANCE;
            array[1] = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
            return array;
        }

        @Override
        public JGOPreviewLoginResponseModel deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = JGOPreviewLoginResponseModel.$serializer.INSTANCE.getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean success;
            JsonObject data;
            int seen;
            // In sequential mode the decoder supplies every element in index order, so both are
            // read directly and seen is set to all ones, which makes the constructor keep both
            // decoded values.
            if (input.decodeSequentially()) {
                success = input.decodeBooleanElement(descriptor, 0);
                data = input.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, null);
                seen = Integer.MAX_VALUE;
            }
            else {
                // Otherwise keys may arrive in any order or be missing, so fields start at their
                // defaults and seen gains bit 0x1 for success or 0x2 for data as each element is
                // read.
                data = null;
                success = false;
                seen = 0;
                while (true) {
                    final int index = input.decodeElementIndex(descriptor);
                    // -1 is CompositeDecoder.DECODE_DONE, which the decoder returns once the
                    // object has no more elements.
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            // Only indexes 0 and 1 exist in this two-element descriptor.
                            throw new UnknownFieldException(index);
                        }
                        data = input.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, data);
                        // Bits are set with OR, so a repeated key leaves the mask unchanged.
                        seen |= 0x2;
                    }
                    else {
                        success = input.decodeBooleanElement(descriptor, 0);
                        seen |= 0x1;
                    }
                }
            }
            // endStructure lets the decoder close the object before the model is built from the
            // collected values.
            input.endStructure(descriptor);
            // For input {"success":true}, seen is 0x1, so the constructor keeps success as true
            // and sets data to null.
            return new JGOPreviewLoginResponseModel(seen, success, data);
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
        public void serialize(final Encoder encoder, final JGOPreviewLoginResponseModel jgoPreviewLoginResponseModel) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jgoPreviewLoginResponseModel, "value");
            final SerialDescriptor descriptor = JGOPreviewLoginResponseModel.$serializer.INSTANCE.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(jgoPreviewLoginResponseModel, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Each element is skipped when it equals its default (false or null) unless
            // shouldEncodeElementDefault returns true, so a default-constructed model encodes as
            // an empty object.
            if (jgoPreviewLoginResponseModel.success || output.shouldEncodeElementDefault(descriptor, 0)) {
                output.encodeBooleanElement(descriptor, 0, jgoPreviewLoginResponseModel.success);
            }
            if (!Intrinsics.areEqual(jgoPreviewLoginResponseModel.data, null) || output.shouldEncodeElementDefault(descriptor, 1)) {
                output.encodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, jgoPreviewLoginResponseModel.data);
            }
            output.endStructure(descriptor);
        }
    }

    /**
     * Takes the presence mask from deserialize; when a bit is clear, the matching argument is
     * ignored and the default is stored instead.
     */
    public JGOPreviewLoginResponseModel(final int seen, final boolean success, final JsonObject data) {
        // The required-element mask is 0 because neither element is required, so every seen value
        // passes this check.
        if (0x0 != (seen & 0x0)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, JGOPreviewLoginResponseModel.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 0x1) != 0x0) {
            this.success = success;
        }
        else {
            this.success = false;
        }
        if ((seen & 0x2) != 0x0) {
            this.data = data;
        }
        else {
            this.data = null;
        }
    }

    /**
     * Produces the same state as decoding an empty object: success is false and data is null.
     */
    public JGOPreviewLoginResponseModel() {
        this.success = false;
        this.data = null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof JGOPreviewLoginResponseModel) {
                final JGOPreviewLoginResponseModel jgoPreviewLoginResponseModel = (JGOPreviewLoginResponseModel)o;
                // Intrinsics.areEqual treats two null data values as equal and otherwise defers to
                // JsonObject.equals.
                if (this.success == jgoPreviewLoginResponseModel.success && Intrinsics.areEqual(this.data, jgoPreviewLoginResponseModel.data)) {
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
        final JsonObject data = this.data;
        int hashCode = 0;
        if (data != null) {
            hashCode = data.hashCode();
        }
        // Combines the two fields with a multiplier of 31, where a true success counts as 1; for
        // example, success true with null data gives 1 * 31 + 0 = 31.
        return n * 31 + hashCode;
    }

    @Override
    public String toString() {
        // Gives, for example, "JGOPreviewLoginResponseModel(success=true, data=null)".
        final StringBuilder h = new StringBuilder("JGOPreviewLoginResponseModel(success=");
        h.append(this.success);
        h.append(", data=");
        h.append(this.data);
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
         * Returns the same singleton as the static serializer() method, for callers that reach it
         * through the Companion field.
         */
        public final KSerializer<JGOPreviewLoginResponseModel> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
