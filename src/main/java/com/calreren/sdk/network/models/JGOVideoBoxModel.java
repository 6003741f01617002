/*
 * Defines a box model that adds five optional video values to the inherited box properties,
 * together with a kotlinx.serialization serializer for it. On decoding, the serializer reads up to
 * 58 elements by index into locals and records each element it sees as a bit in two int masks. It
 * then passes the values and masks to the mask constructor, which hands elements 0 to 52 to the
 * superclass and keeps each video value only when its bit is set. On encoding, the inherited
 * elements are written through JGOAbstractBoxModel.writeSelf and the video elements follow. One
 * element order, 0 to 57, is shared by the descriptor, childSerializers, serialize and
 * deserialize. The equals, hashCode and toString methods look only at the five video fields.
 */
package com.calreren.sdk.network.models;

import com.calreren.sdk.box.params.JGOBoxType;

import app.serial.ActionModelSerializer;
import app.serial.BoxTypeSerializer;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * A video box holds the inherited box properties plus source, autoplay, loop, controls and
 * gravity, each a JGOValueModel that may be null. An instance comes either from the no-argument
 * constructor, with every video value null, or from the mask constructor that deserialize calls.
 * All five fields are final, so changing a value means building a new instance.
 */
@Serializable
public final class JGOVideoBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOVideoBoxModel.serializer()). */
    public static KSerializer<JGOVideoBoxModel> serializer() {
        // Returns the same singleton as Companion.serializer(), so both entry points share one
        // serializer and one descriptor.
        return $serializer.INSTANCE;
    }

    /**
     * Built through the marker constructor with a null argument. That constructor ignores its
     * argument, so the result is the same as calling the public no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Null both when the element was absent from the input and when it was present as an explicit
     * null. In both cases the constructor ends up storing null, so the two inputs give equal
     * objects.
     */
    public final JGOValueModel source;
    /**
     * Like source, autoplay, loop, controls and gravity each keep the decoded value only when the
     * matching bit of mask1 is set. Otherwise they are null.
     */
    public final JGOValueModel autoplay;
    public final JGOValueModel loop;
    public final JGOValueModel controls;
    public final JGOValueModel gravity;

    /**
     * Carries no state; it only offers serializer() as a call on the shared Companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is never read. It only gives this constructor a signature distinct
         * from the public no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the same singleton as the static serializer(), so callers get the one instance
         * holding the shared descriptor.
         */
        public final KSerializer<JGOVideoBoxModel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Takes one argument per descriptor element, in descriptor order, plus two presence masks. Bit
     * i of mask0 stands for element i, and bit i of mask1 stands for element 32 + i. Elements 0 to
     * 52 go to the superclass with both masks, and only elements 53 to 57 are handled here. A
     * caller other than deserialize must set bits 21 to 25 of mask1 for every video value it wants
     * kept, or those values become null.
     */
    public JGOVideoBoxModel(int mask0, int mask1, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel source, JGOValueModel autoplay, JGOValueModel loop, JGOValueModel controls, JGOValueModel gravity) {
        // The inherited elements and both masks go to the superclass first, since Java requires
        // the super call before any field assignment. The video fields are then set from the same
        // mask1.
        super(mask0, mask1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // No element is required, so the missing-field check never fires.
        if ((mask0 & 0) != 0 || (mask1 & 0) != 0) {
            // Compares the seen masks with the required masks, both zero here, and passes the
            // descriptor so that missing element names can be reported.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{mask0, mask1}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bits 21-25 of the second mask mark which video elements were present.
        if ((mask1 & 2097152) != 0) {
            // Element 53 maps to bit 53 - 32 = 21 of mask1, which is 2097152. An input holding
            // only source and loop gives mask1 = 2097152 | 8388608 = 10485760, so source and loop
            // are kept and the other three become null.
            this.source = source;
        } else {
            // An absent source gets null, the same default the no-argument constructor uses.
            this.source = null;
        }
        // 4194304 is bit 22 of mask1, which stands for element 54, autoplay.
        if ((4194304 & mask1) != 0) {
            this.autoplay = autoplay;
        } else {
            this.autoplay = null;
        }
        // 8388608 is bit 23 of mask1, which stands for element 55, loop.
        if ((8388608 & mask1) != 0) {
            this.loop = loop;
        } else {
            this.loop = null;
        }
        // 16777216 is bit 24 of mask1, which stands for element 56, controls.
        if ((16777216 & mask1) != 0) {
            this.controls = controls;
        } else {
            this.controls = null;
        }
        // 33554432 is bit 25 of mask1, which stands for element 57, gravity. Gravity is the last
        // element, so this class reads no higher bit of mask1.
        if ((mask1 & 33554432) != 0) {
            this.gravity = gravity;
        } else {
            this.gravity = null;
        }
    }

    /**
     * The superclass no-argument constructor, called implicitly, builds the inherited part. This
     * constructor only sets the five video values to null, matching what deserialize produces when
     * none of them is present.
     */
    public JGOVideoBoxModel() {
        this.source = null;
        this.autoplay = null;
        this.loop = null;
        this.controls = null;
        this.gravity = null;
    }

    /**
     * Returns true at once for the same reference. Otherwise the other object must be a
     * JGOVideoBoxModel whose five video fields all match under Intrinsics.areEqual, which treats
     * two nulls as equal and otherwise uses equals. This method compares only those five fields
     * and does not compare the inherited ones.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity case skips every field comparison and falls through to the final return
        // true.
        if (this != obj) {
            if (obj instanceof JGOVideoBoxModel) {
                JGOVideoBoxModel other = (JGOVideoBoxModel) obj;
                // All five comparisons must succeed, and && stops at the first mismatch, so later
                // fields are not compared once one differs.
                if (Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.autoplay, other.autoplay) && Intrinsics.areEqual(this.loop, other.loop) && Intrinsics.areEqual(this.controls, other.controls) && Intrinsics.areEqual(this.gravity, other.gravity)) {
                    return true;
                }
            }
            // Reached for null, for objects that are not a JGOVideoBoxModel, and for any mismatch
            // among the five fields.
            return false;
        }
        return true;
    }

    /**
     * Folds the five video fields into a 31-multiplier chain in declaration order, counting null
     * as 0. It covers the same fields equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        JGOValueModel sourceValue = this.source;
        // Stays 0 when gravity is null, so a null gravity adds nothing at the end.
        int gravityHash = 0;
        // Example: with only source set and a source hash of 1, the steps give 31, 961, 29791 and
        // 923521, and gravity adds 0, so the result is 923521. All-null fields give 0.
        int result = (sourceValue != null ? sourceValue.hashCode() : 0) * 31;
        JGOValueModel autoplayValue = this.autoplay;
        result = (result + (autoplayValue != null ? autoplayValue.hashCode() : 0)) * 31;
        JGOValueModel loopValue = this.loop;
        result = (result + (loopValue != null ? loopValue.hashCode() : 0)) * 31;
        JGOValueModel controlsValue = this.controls;
        result = (result + (controlsValue != null ? controlsValue.hashCode() : 0)) * 31;
        JGOValueModel gravityValue = this.gravity;
        if (gravityValue != null) {
            gravityHash = gravityValue.hashCode();
        }
        // Gravity is added without a final multiply, so it occupies the lowest position in the
        // chain. Any overflow along the way wraps, as int arithmetic does.
        return result + gravityHash;
    }

    @Override
    public String toString() {
        // Prints only the five video fields. StringBuilder.append writes a null value as the text
        // null, so a default instance prints JGOVideoBoxModel(source=null, autoplay=null,
        // loop=null, controls=null, gravity=null).
        StringBuilder builder = new StringBuilder("JGOVideoBoxModel(source=");
        builder.append(this.source);
        builder.append(", autoplay=");
        builder.append(this.autoplay);
        builder.append(", loop=");
        builder.append(this.loop);
        builder.append(", controls=");
        builder.append(this.controls);
        builder.append(", gravity=");
        builder.append(this.gravity);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Singleton that converts a JGOVideoBoxModel into encoder calls and back. Its descriptor, its
     * childSerializers array and the index numbers in serialize and deserialize all follow the
     * same element order, 0 to 57. Changing an element means updating all four places, plus the
     * mask bit used in deserialize and in the constructor.
     */
    public static final class $serializer implements GeneratedSerializer<JGOVideoBoxModel> {
        /**
         * The only instance. The private constructor blocks other instances, so every caller
         * shares one descriptor.
         */
        public static final $serializer INSTANCE;
        /**
         * Built once in the static block and returned by getDescriptor. It is also passed to every
         * begin, encode, decode and end call below.
         */
        private static final SerialDescriptor $$serialDesc;

        private $serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor takes the
            // serializer as an argument.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // 58 is the element count. It must equal the number of addElement calls that follow
            // and the length of the array built in childSerializers.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOVideoBoxModel", instance, 58);
            // The second argument marks the element optional, so any of the 58 may be missing from
            // the input. The position of each call sets the element's index: type is 0, children
            // is 52 and source is 53.
            descriptor.addElement("type", true);
            descriptor.addElement("boxId", true);
            descriptor.addElement("name", true);
            descriptor.addElement("accessibilityLabel", true);
            descriptor.addElement("visible", true);
            descriptor.addElement("opacity", true);
            descriptor.addElement("pressConfirmation", true);
            descriptor.addElement("pressConfirmationMessage", true);
            descriptor.addElement("pressConfirmationNoLabel", true);
            descriptor.addElement("pressConfirmationYesLabel", true);
            descriptor.addElement("bgColor", true);
            descriptor.addElement("fgColor", true);
            descriptor.addElement("blur", true);
            descriptor.addElement("scrollX", true);
            descriptor.addElement("scrollY", true);
            descriptor.addElement("pressable", true);
            descriptor.addElement("scrollable", true);
            descriptor.addElement("scrollDirection", true);
            descriptor.addElement("top", true);
            descriptor.addElement("left", true);
            descriptor.addElement("width", true);
            descriptor.addElement("height", true);
            descriptor.addElement("paddingLeft", true);
            descriptor.addElement("paddingRight", true);
            descriptor.addElement("paddingTop", true);
            descriptor.addElement("paddingBottom", true);
            descriptor.addElement("marginLeft", true);
            descriptor.addElement("marginRight", true);
            descriptor.addElement("marginTop", true);
            descriptor.addElement("marginBottom", true);
            descriptor.addElement("grow", true);
            descriptor.addElement("alignSelf", true);
            descriptor.addElement("borderLeft", true);
            descriptor.addElement("borderTop", true);
            descriptor.addElement("borderRight", true);
            descriptor.addElement("borderBottom", true);
            descriptor.addElement("borderColorLeft", true);
            descriptor.addElement("borderColorTop", true);
            descriptor.addElement("borderColorRight", true);
            descriptor.addElement("borderColorBottom", true);
            descriptor.addElement("roundedCornerTopLeft", true);
            descriptor.addElement("roundedCornerTopRight", true);
            descriptor.addElement("roundedCornerBottomLeft", true);
            descriptor.addElement("roundedCornerBottomRight", true);
            descriptor.addElement("elevation", true);
            descriptor.addElement("pressHandler", true);
            descriptor.addElement("secondaryPressHandler", true);
            descriptor.addElement("fontSize", true);
            descriptor.addElement("fontFamily", true);
            descriptor.addElement("fontWeight", true);
            descriptor.addElement("fontStyle", true);
            descriptor.addElement("fontVariant", true);
            descriptor.addElement("children", true);
            // The five video elements take indices 53 to 57, after the 53 inherited ones. Their
            // order here must match slots 53 to 57 in childSerializers and the cases in
            // deserialize.
            descriptor.addElement("source", true);
            descriptor.addElement("autoplay", true);
            descriptor.addElement("loop", true);
            descriptor.addElement("controls", true);
            descriptor.addElement("gravity", true);
            // Published only after all 58 elements are added, so getDescriptor never returns a
            // partly built descriptor.
            $$serialDesc = descriptor;
        }

        /**
         * The model has no type parameters, so the shared empty array is returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Returns one serializer per element index, in descriptor order. Slot 0 and slot 52 are
         * not wrapped with getNullable; every other slot is, matching the decode calls in
         * deserialize.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[58];
            // The box type uses the non-nullable BoxTypeSerializer, and deserialize reads it with
            // decodeSerializableElement.
            serializers[0] = BoxTypeSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The string serializer is fetched once and wrapped twice, for boxId at 1 and name at
            // 2.
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            JGOValueModel.Companion companion = JGOValueModel.Companion;
            // Fills indices 3 to 44, which is 42 slots covering accessibilityLabel through
            // elevation, with the nullable value-model serializer.
            for (int index = 3; index <= 44; index++) {
                serializers[index] = BuiltinSerializersKt.getNullable(companion);
            }
            ActionModelSerializer actionSerializer = ActionModelSerializer.INSTANCE;
            // Slots 45 and 46 hold the two press handlers, both using the nullable action
            // serializer.
            serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
            // Slots 47 to 51 hold the five font values, using the nullable value-model serializer
            // again.
            serializers[47] = BuiltinSerializersKt.getNullable(companion);
            serializers[48] = BuiltinSerializersKt.getNullable(companion);
            serializers[49] = BuiltinSerializersKt.getNullable(companion);
            serializers[50] = BuiltinSerializersKt.getNullable(companion);
            serializers[51] = BuiltinSerializersKt.getNullable(companion);
            // Slot 52 is the children list. It is not wrapped with getNullable here, which matches
            // deserialize reading it with l rather than u.
            serializers[52] = JGOAbstractBoxModel.CHILDREN_SERIALIZER;
            // Slots 53 to 57 hold the video values, in the same order as their addElement calls.
            serializers[53] = BuiltinSerializersKt.getNullable(companion);
            serializers[54] = BuiltinSerializersKt.getNullable(companion);
            serializers[55] = BuiltinSerializersKt.getNullable(companion);
            serializers[56] = BuiltinSerializersKt.getNullable(companion);
            serializers[57] = BuiltinSerializersKt.getNullable(companion);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Returns the single descriptor from the static block, never a new copy.
            return $$serialDesc;
        }

        /**
         * Writes one structure: the inherited elements through JGOAbstractBoxModel.writeSelf, then
         * the video elements 53 to 57, then the end of the structure. beginStructure has to come
         * first and endStructure last.
         */
        @Override
        public void serialize(Encoder encoder, JGOVideoBoxModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Checks that the object, the composite encoder and the descriptor are non-null before
            // the write steps below use them.
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Passes the same composite encoder and descriptor, so the inherited elements and the
            // video elements land in one structure.
            JGOAbstractBoxModel.writeSelf(value, output, serialDescriptor);
            // A video element is skipped only when it is null and the format does not ask for
            // defaults. Null is the default here, so with Json without encodeDefaults a null
            // source is left out, and deserialize reads it back as null.
            if (!Intrinsics.areEqual(value.source, null) || output.shouldEncodeElementDefault(serialDescriptor, 53)) {
                // encodeNullableSerializableElement accepts a null value, which covers the case
                // where shouldEncodeElementDefault forced a write of a null element.
                output.encodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, value.source);
            }
            if (!Intrinsics.areEqual(value.autoplay, null) || output.shouldEncodeElementDefault(serialDescriptor, 54)) {
                output.encodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, value.autoplay);
            }
            if (!Intrinsics.areEqual(value.loop, null) || output.shouldEncodeElementDefault(serialDescriptor, 55)) {
                output.encodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, value.loop);
            }
            if (!Intrinsics.areEqual(value.controls, null) || output.shouldEncodeElementDefault(serialDescriptor, 56)) {
                output.encodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, value.controls);
            }
            if (!Intrinsics.areEqual(value.gravity, null) || output.shouldEncodeElementDefault(serialDescriptor, 57)) {
                output.encodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, value.gravity);
            }
            // Closes the structure opened by beginStructure; the two calls must pair for the
            // encoder to finish the object.
            output.endStructure(serialDescriptor);
        }

        /**
         * Reads the elements into one local per element and records each index it sees as a bit in
         * mask0 or mask1. It then passes the values and masks to the mask constructor. A format
         * reporting decodeSequentially gets all 58 elements read in order; any other format
         * reports indices one at a time until -1.
         */
        @Override
        public JGOVideoBoxModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Every local starts null, so an element that never arrives reaches the constructor as
            // null with its bit clear.
            JGOBoxType type = null;
            List children = null;
            JGOValueModel source = null;
            JGOValueModel autoplay = null;
            JGOValueModel loop = null;
            JGOValueModel controls = null;
            JGOValueModel gravity = null;
            String boxId = null;
            String name = null;
            JGOValueModel accessibilityLabel = null;
            JGOValueModel visible = null;
            JGOValueModel opacity = null;
            JGOValueModel pressConfirmation = null;
            JGOValueModel pressConfirmationMessage = null;
            JGOValueModel pressConfirmationNoLabel = null;
            JGOValueModel pressConfirmationYesLabel = null;
            JGOValueModel bgColor = null;
            JGOValueModel fgColor = null;
            JGOValueModel blur = null;
            JGOValueModel scrollX = null;
            JGOValueModel scrollY = null;
            JGOValueModel pressable = null;
            JGOValueModel scrollable = null;
            JGOValueModel scrollDirection = null;
            JGOValueModel top = null;
            JGOValueModel left = null;
            JGOValueModel width = null;
            JGOValueModel height = null;
            JGOValueModel paddingLeft = null;
            JGOValueModel paddingRight = null;
            JGOValueModel paddingTop = null;
            JGOValueModel paddingBottom = null;
            JGOValueModel marginLeft = null;
            JGOValueModel marginRight = null;
            JGOValueModel marginTop = null;
            JGOValueModel marginBottom = null;
            JGOValueModel grow = null;
            JGOValueModel alignSelf = null;
            JGOValueModel borderLeft = null;
            JGOValueModel borderTop = null;
            JGOValueModel borderRight = null;
            JGOValueModel borderBottom = null;
            JGOValueModel borderColorLeft = null;
            JGOValueModel borderColorTop = null;
            JGOValueModel borderColorRight = null;
            JGOValueModel borderColorBottom = null;
            JGOValueModel roundedCornerTopLeft = null;
            JGOValueModel roundedCornerTopRight = null;
            JGOValueModel roundedCornerBottomLeft = null;
            JGOValueModel roundedCornerBottomRight = null;
            JGOValueModel elevation = null;
            JGOActionModel pressHandler = null;
            JGOActionModel secondaryPressHandler = null;
            JGOValueModel fontSize = null;
            JGOValueModel fontFamily = null;
            JGOValueModel fontWeight = null;
            JGOValueModel fontStyle = null;
            JGOValueModel fontVariant = null;
            // mask0 covers elements 0 to 31 and mask1 covers elements 32 to 57. An element's bit
            // is its index modulo 32.
            int mask0 = 0;
            int mask1 = 0;
            if (!input.decodeSequentially()) {
                boolean reading = true;
                while (reading) {
                    // Returns the index of the next element in the input, in whatever order the
                    // input uses, or -1 when the structure ends.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // Ends the loop. Every element not yet seen keeps its null local and its
                        // clear bit.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // Each case sets its bit before reading. The current local is passed
                            // as the previous value, so if an element repeats, its serializer
                            // receives the earlier result.
                            mask0 |= 1;
                            // type is read without the nullable variant, as children is at 52,
                            // matching the unwrapped slots in childSerializers.
                            type = input.decodeSerializableElement(serialDescriptor, 0, BoxTypeSerializer.INSTANCE, type);
                            break;
                        case 1:
                            mask0 |= 2;
                            boxId = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, boxId);
                            break;
                        case 2:
                            mask0 |= 4;
                            name = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                            break;
                        case 3:
                            mask0 |= 8;
                            accessibilityLabel = input.decodeNullableSerializableElement(serialDescriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            break;
                        case 4:
                            mask0 |= 16;
                            visible = input.decodeNullableSerializableElement(serialDescriptor, 4, JGOValueModel.Companion, visible);
                            break;
                        case 5:
                            mask0 |= 32;
                            opacity = input.decodeNullableSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, opacity);
                            break;
                        case 6:
                            mask0 |= 64;
                            pressConfirmation = input.decodeNullableSerializableElement(serialDescriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            break;
                        case 7:
                            mask0 |= 128;
                            pressConfirmationMessage = input.decodeNullableSerializableElement(serialDescriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            break;
                        case 8:
                            mask0 |= 256;
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDescriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            break;
                        case 9:
                            mask0 |= 512;
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDescriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            break;
                        case 10:
                            mask0 |= 1024;
                            bgColor = input.decodeNullableSerializableElement(serialDescriptor, 10, JGOValueModel.Companion, bgColor);
                            break;
                        case 11:
                            mask0 |= 2048;
                            fgColor = input.decodeNullableSerializableElement(serialDescriptor, 11, JGOValueModel.Companion, fgColor);
                            break;
                        case 12:
                            mask0 |= 4096;
                            blur = input.decodeNullableSerializableElement(serialDescriptor, 12, JGOValueModel.Companion, blur);
                            break;
                        case 13:
                            mask0 |= 8192;
                            scrollX = input.decodeNullableSerializableElement(serialDescriptor, 13, JGOValueModel.Companion, scrollX);
                            break;
                        case 14:
                            mask0 |= 16384;
                            scrollY = input.decodeNullableSerializableElement(serialDescriptor, 14, JGOValueModel.Companion, scrollY);
                            break;
                        case 15:
                            mask0 |= 32768;
                            pressable = input.decodeNullableSerializableElement(serialDescriptor, 15, JGOValueModel.Companion, pressable);
                            break;
                        case 16:
                            mask0 |= 65536;
                            scrollable = input.decodeNullableSerializableElement(serialDescriptor, 16, JGOValueModel.Companion, scrollable);
                            break;
                        case 17:
                            mask0 |= 131072;
                            scrollDirection = input.decodeNullableSerializableElement(serialDescriptor, 17, JGOValueModel.Companion, scrollDirection);
                            break;
                        case 18:
                            mask0 |= 262144;
                            top = input.decodeNullableSerializableElement(serialDescriptor, 18, JGOValueModel.Companion, top);
                            break;
                        case 19:
                            mask0 |= 524288;
                            left = input.decodeNullableSerializableElement(serialDescriptor, 19, JGOValueModel.Companion, left);
                            break;
                        case 20:
                            mask0 |= 1048576;
                            width = input.decodeNullableSerializableElement(serialDescriptor, 20, JGOValueModel.Companion, width);
                            break;
                        case 21:
                            mask0 |= 2097152;
                            height = input.decodeNullableSerializableElement(serialDescriptor, 21, JGOValueModel.Companion, height);
                            break;
                        case 22:
                            mask0 |= 4194304;
                            paddingLeft = input.decodeNullableSerializableElement(serialDescriptor, 22, JGOValueModel.Companion, paddingLeft);
                            break;
                        case 23:
                            mask0 |= 8388608;
                            paddingRight = input.decodeNullableSerializableElement(serialDescriptor, 23, JGOValueModel.Companion, paddingRight);
                            break;
                        case 24:
                            mask0 |= 16777216;
                            paddingTop = input.decodeNullableSerializableElement(serialDescriptor, 24, JGOValueModel.Companion, paddingTop);
                            break;
                        case 25:
                            mask0 |= 33554432;
                            paddingBottom = input.decodeNullableSerializableElement(serialDescriptor, 25, JGOValueModel.Companion, paddingBottom);
                            break;
                        case 26:
                            mask0 |= 67108864;
                            marginLeft = input.decodeNullableSerializableElement(serialDescriptor, 26, JGOValueModel.Companion, marginLeft);
                            break;
                        case 27:
                            mask0 |= 134217728;
                            marginRight = input.decodeNullableSerializableElement(serialDescriptor, 27, JGOValueModel.Companion, marginRight);
                            break;
                        case 28:
                            mask0 |= 268435456;
                            marginTop = input.decodeNullableSerializableElement(serialDescriptor, 28, JGOValueModel.Companion, marginTop);
                            break;
                        case 29:
                            mask0 |= 536870912;
                            marginBottom = input.decodeNullableSerializableElement(serialDescriptor, 29, JGOValueModel.Companion, marginBottom);
                            break;
                        case 30:
                            mask0 |= 1073741824;
                            grow = input.decodeNullableSerializableElement(serialDescriptor, 30, JGOValueModel.Companion, grow);
                            break;
                        case 31:
                            // Element 31 uses the sign bit, so mask0 turns negative once alignSelf
                            // has been seen.
                            mask0 |= Integer.MIN_VALUE;
                            alignSelf = input.decodeNullableSerializableElement(serialDescriptor, 31, JGOValueModel.Companion, alignSelf);
                            break;
                        case 32:
                            // From element 32 on, bit numbering starts again at 0, now in mask1.
                            mask1 |= 1;
                            borderLeft = input.decodeNullableSerializableElement(serialDescriptor, 32, JGOValueModel.Companion, borderLeft);
                            break;
                        case 33:
                            mask1 |= 2;
                            borderTop = input.decodeNullableSerializableElement(serialDescriptor, 33, JGOValueModel.Companion, borderTop);
                            break;
                        case 34:
                            mask1 |= 4;
                            borderRight = input.decodeNullableSerializableElement(serialDescriptor, 34, JGOValueModel.Companion, borderRight);
                            break;
                        case 35:
                            mask1 |= 8;
                            borderBottom = input.decodeNullableSerializableElement(serialDescriptor, 35, JGOValueModel.Companion, borderBottom);
                            break;
                        case 36:
                            mask1 |= 16;
                            borderColorLeft = input.decodeNullableSerializableElement(serialDescriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            break;
                        case 37:
                            mask1 |= 32;
                            borderColorTop = input.decodeNullableSerializableElement(serialDescriptor, 37, JGOValueModel.Companion, borderColorTop);
                            break;
                        case 38:
                            mask1 |= 64;
                            borderColorRight = input.decodeNullableSerializableElement(serialDescriptor, 38, JGOValueModel.Companion, borderColorRight);
                            break;
                        case 39:
                            mask1 |= 128;
                            borderColorBottom = input.decodeNullableSerializableElement(serialDescriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            break;
                        case 40:
                            mask1 |= 256;
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDescriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            break;
                        case 41:
                            mask1 |= 512;
                            roundedCornerTopRight = input.decodeNullableSerializableElement(serialDescriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            break;
                        case 42:
                            mask1 |= 1024;
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDescriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            break;
                        case 43:
                            mask1 |= 2048;
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDescriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            break;
                        case 44:
                            mask1 |= 4096;
                            elevation = input.decodeNullableSerializableElement(serialDescriptor, 44, JGOValueModel.Companion, elevation);
                            break;
                        case 45:
                            mask1 |= 8192;
                            // Both press handlers use the action serializer instead of the
                            // value-model serializer, matching slots 45 and 46.
                            pressHandler = input.decodeNullableSerializableElement(serialDescriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            break;
                        case 46:
                            mask1 |= 16384;
                            secondaryPressHandler = input.decodeNullableSerializableElement(serialDescriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            break;
                        case 47:
                            mask1 |= 32768;
                            fontSize = input.decodeNullableSerializableElement(serialDescriptor, 47, JGOValueModel.Companion, fontSize);
                            break;
                        case 48:
                            mask1 |= 65536;
                            fontFamily = input.decodeNullableSerializableElement(serialDescriptor, 48, JGOValueModel.Companion, fontFamily);
                            break;
                        case 49:
                            mask1 |= 131072;
                            fontWeight = input.decodeNullableSerializableElement(serialDescriptor, 49, JGOValueModel.Companion, fontWeight);
                            break;
                        case 50:
                            mask1 |= 262144;
                            fontStyle = input.decodeNullableSerializableElement(serialDescriptor, 50, JGOValueModel.Companion, fontStyle);
                            break;
                        case 51:
                            mask1 |= 524288;
                            fontVariant = input.decodeNullableSerializableElement(serialDescriptor, 51, JGOValueModel.Companion, fontVariant);
                            break;
                        case 52:
                            mask1 |= 1048576;
                            // children is read with the non-nullable call, matching the unwrapped
                            // serializer in slot 52.
                            children = input.decodeSerializableElement(serialDescriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            break;
                        case 53:
                            // Sets bit 21 of mask1, the bit the constructor tests before keeping
                            // source.
                            mask1 |= 2097152;
                            source = input.decodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, source);
                            break;
                        case 54:
                            mask1 |= 4194304;
                            autoplay = input.decodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, autoplay);
                            break;
                        case 55:
                            mask1 |= 8388608;
                            loop = input.decodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, loop);
                            break;
                        case 56:
                            mask1 |= 16777216;
                            controls = input.decodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, controls);
                            break;
                        case 57:
                            mask1 |= 33554432;
                            // Sets bit 25, the highest bit any element uses.
                            gravity = input.decodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, gravity);
                            break;
                        default:
                            // Any index other than -1 and 0 to 57 is rejected with
                            // UnknownFieldException instead of being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                // Elements arrive in declaration order, so each one is read exactly once.
                type = input.decodeSerializableElement(serialDescriptor, 0, BoxTypeSerializer.INSTANCE, null);
                // In this path each read passes null as the previous value, since no earlier read
                // of that element exists.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = input.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
                name = input.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = input.decodeNullableSerializableElement(serialDescriptor, 3, companion, null);
                visible = input.decodeNullableSerializableElement(serialDescriptor, 4, companion, null);
                opacity = input.decodeNullableSerializableElement(serialDescriptor, 5, companion, null);
                pressConfirmation = input.decodeNullableSerializableElement(serialDescriptor, 6, companion, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(serialDescriptor, 7, companion, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDescriptor, 8, companion, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDescriptor, 9, companion, null);
                bgColor = input.decodeNullableSerializableElement(serialDescriptor, 10, companion, null);
                fgColor = input.decodeNullableSerializableElement(serialDescriptor, 11, companion, null);
                blur = input.decodeNullableSerializableElement(serialDescriptor, 12, companion, null);
                scrollX = input.decodeNullableSerializableElement(serialDescriptor, 13, companion, null);
                scrollY = input.decodeNullableSerializableElement(serialDescriptor, 14, companion, null);
                pressable = input.decodeNullableSerializableElement(serialDescriptor, 15, companion, null);
                scrollable = input.decodeNullableSerializableElement(serialDescriptor, 16, companion, null);
                scrollDirection = input.decodeNullableSerializableElement(serialDescriptor, 17, companion, null);
                top = input.decodeNullableSerializableElement(serialDescriptor, 18, companion, null);
                left = input.decodeNullableSerializableElement(serialDescriptor, 19, companion, null);
                width = input.decodeNullableSerializableElement(serialDescriptor, 20, companion, null);
                height = input.decodeNullableSerializableElement(serialDescriptor, 21, companion, null);
                paddingLeft = input.decodeNullableSerializableElement(serialDescriptor, 22, companion, null);
                paddingRight = input.decodeNullableSerializableElement(serialDescriptor, 23, companion, null);
                paddingTop = input.decodeNullableSerializableElement(serialDescriptor, 24, companion, null);
                paddingBottom = input.decodeNullableSerializableElement(serialDescriptor, 25, companion, null);
                marginLeft = input.decodeNullableSerializableElement(serialDescriptor, 26, companion, null);
                marginRight = input.decodeNullableSerializableElement(serialDescriptor, 27, companion, null);
                marginTop = input.decodeNullableSerializableElement(serialDescriptor, 28, companion, null);
                marginBottom = input.decodeNullableSerializableElement(serialDescriptor, 29, companion, null);
                grow = input.decodeNullableSerializableElement(serialDescriptor, 30, companion, null);
                alignSelf = input.decodeNullableSerializableElement(serialDescriptor, 31, companion, null);
                borderLeft = input.decodeNullableSerializableElement(serialDescriptor, 32, companion, null);
                borderTop = input.decodeNullableSerializableElement(serialDescriptor, 33, companion, null);
                borderRight = input.decodeNullableSerializableElement(serialDescriptor, 34, companion, null);
                borderBottom = input.decodeNullableSerializableElement(serialDescriptor, 35, companion, null);
                borderColorLeft = input.decodeNullableSerializableElement(serialDescriptor, 36, companion, null);
                borderColorTop = input.decodeNullableSerializableElement(serialDescriptor, 37, companion, null);
                borderColorRight = input.decodeNullableSerializableElement(serialDescriptor, 38, companion, null);
                borderColorBottom = input.decodeNullableSerializableElement(serialDescriptor, 39, companion, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDescriptor, 40, companion, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(serialDescriptor, 41, companion, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDescriptor, 42, companion, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDescriptor, 43, companion, null);
                elevation = input.decodeNullableSerializableElement(serialDescriptor, 44, companion, null);
                ActionModelSerializer actionSerializer = ActionModelSerializer.INSTANCE;
                pressHandler = input.decodeNullableSerializableElement(serialDescriptor, 45, actionSerializer, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(serialDescriptor, 46, actionSerializer, null);
                fontSize = input.decodeNullableSerializableElement(serialDescriptor, 47, companion, null);
                fontFamily = input.decodeNullableSerializableElement(serialDescriptor, 48, companion, null);
                fontWeight = input.decodeNullableSerializableElement(serialDescriptor, 49, companion, null);
                fontStyle = input.decodeNullableSerializableElement(serialDescriptor, 50, companion, null);
                fontVariant = input.decodeNullableSerializableElement(serialDescriptor, 51, companion, null);
                // Read with the non-nullable call, as in the indexed loop.
                children = input.decodeSerializableElement(serialDescriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                source = input.decodeNullableSerializableElement(serialDescriptor, 53, companion, null);
                autoplay = input.decodeNullableSerializableElement(serialDescriptor, 54, companion, null);
                loop = input.decodeNullableSerializableElement(serialDescriptor, 55, companion, null);
                controls = input.decodeNullableSerializableElement(serialDescriptor, 56, companion, null);
                gravity = input.decodeNullableSerializableElement(serialDescriptor, 57, companion, null);
                // Integer.MAX_VALUE sets bits 0 through 30 of each mask. That includes bits 21 to
                // 25 of mask1, so the constructor keeps all five video values just read.
                mask0 = Integer.MAX_VALUE;
                mask1 = Integer.MAX_VALUE;
            }
            // Finishes the structure before the object is built, pairing with the beginStructure
            // call above.
            input.endStructure(serialDescriptor);
            // The argument order must match the mask constructor exactly. Swapping two
            // JGOValueModel arguments would still compile but would put the values into the wrong
            // fields.
            return new JGOVideoBoxModel(mask0, mask1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, source, autoplay, loop, controls, gravity);
        }
    }
}
