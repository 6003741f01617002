/*
 * Holds the image settings of a box (zoomable, source, imgPosition, imgSize, imgRepeat) on top of
 * the properties kept by JGOAbstractBoxModel, and converts a box to and from any
 * kotlinx.serialization format. Decoding runs through $serializer.deserialize. It reads elements
 * by index into locals and records which ones arrived in two int masks. It then hands everything
 * to the mask-taking constructor, which forwards the shared values to the superclass and keeps an
 * image value only when its mask bit is set. Encoding lets JGOAbstractBoxModel.writeSelf write the
 * shared elements and then appends indices 53 to 57. One 58-element descriptor, built once in the
 * static initializer, fixes each element's index, and childSerializers, deserialize, serialize and
 * the constructor's bit tests all depend on that same order.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The serializer in use is the nested $serializer, reached either through the static serializer()
 * method or through Companion.serializer(); both return the same single INSTANCE.
 */
@Serializable
public final class JGOImageBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOImageBoxModel.serializer()). */
    public static KSerializer<JGOImageBoxModel> serializer() {
        // Returns the one instance created in the static initializer of $serializer, so every
        // caller shares the same object and the same descriptor.
        return $serializer.INSTANCE;
    }

    /**
     * Descriptor element 55 under the key "imgPosition", tracked by bit 1 << 23 (8388608) of the
     * second mask; null when that key was absent from the decoded input.
     */
    public final JGOValueModel imgPosition;
    /**
     * Descriptor element 57 under the key "imgRepeat", tracked by bit 1 << 25 (33554432) of the
     * second mask; null when absent.
     */
    public final JGOValueModel imgRepeat;
    /**
     * Descriptor element 56 under the key "imgSize", tracked by bit 1 << 24 (16777216) of the
     * second mask; null when absent.
     */
    public final JGOValueModel imgSize;
    /**
     * Descriptor element 54, whose key is "imgSrc" rather than the field name, tracked by bit 1 <<
     * 22 (4194304) of the second mask; null when absent.
     */
    public final JGOValueModel source;
    /**
     * Descriptor element 53 under the key "zoomable", tracked by bit 1 << 21 (2097152) of the
     * second mask; null when absent.
     */
    public final JGOValueModel zoomable;
    /**
     * Single companion instance, built through the marker constructor with a null argument that
     * the constructor ignores.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Called by deserialize. bitMask1 carries presence bits for elements 0 to 31 and bitMask2 for
     * elements 32 to 57, and the values arrive in descriptor order. The last five parameters are
     * therefore elements 53 to 57 (zoomable, source, imgPosition, imgSize, imgRepeat), which
     * differs from the order the fields are declared in, so callers must follow this parameter
     * order.
     */
    public JGOImageBoxModel(int bitMask1, int bitMask2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel zoomable, JGOValueModel source, JGOValueModel imgPosition, JGOValueModel imgSize, JGOValueModel imgRepeat) {
        // The shared values and both masks go to the superclass first, because Java requires the
        // super call before this class assigns its own final fields; the superclass receives the
        // masks as well as the values.
        super(bitMask1, bitMask2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // Both required-element masks given to the check are zero, in line with the descriptor
        // registering every one of the 58 elements as optional, so no element is demanded by this
        // serializer.
        if ((bitMask1 & 0) != 0 || (bitMask2 & 0) != 0) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{bitMask1, bitMask2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Only elements flagged as present in bitMask2 keep their decoded value; the rest default to null.
        if ((2097152 & bitMask2) != 0) {
            this.zoomable = zoomable;
        } else {
            this.zoomable = null;
        }
        // For an input holding only the "imgSrc" key, mask2 is 4194304 (1 << 22), so this test
        // passes and the other four fail; only source keeps a value and the rest stay null.
        if ((4194304 & bitMask2) != 0) {
            this.source = source;
        } else {
            this.source = null;
        }
        if ((8388608 & bitMask2) != 0) {
            this.imgPosition = imgPosition;
        } else {
            this.imgPosition = null;
        }
        if ((16777216 & bitMask2) != 0) {
            this.imgSize = imgSize;
        } else {
            this.imgSize = null;
        }
        // Bit 1 << 25 is the highest bit this class tests, for element 57 (32 + 25); bits 26 to 31
        // of bitMask2 match no element because the descriptor ends at index 57.
        if ((33554432 & bitMask2) != 0) {
            this.imgRepeat = imgRepeat;
        } else {
            this.imgRepeat = null;
        }
    }

    /**
     * Leaves all five image values null, the same result as decoding an input that holds none of
     * their keys; the shared values are left to the superclass's no-argument constructor.
     */
    public JGOImageBoxModel() {
        this.zoomable = null;
        this.source = null;
        this.imgPosition = null;
        this.imgSize = null;
        this.imgRepeat = null;
    }

    /**
     * Equality looks only at the five image fields, compared with Intrinsics.areEqual so two nulls
     * match and a non-null value is compared with its own equals; values inherited from
     * JGOAbstractBoxModel take no part.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGOImageBoxModel)) {
            return false;
        }
        JGOImageBoxModel model = (JGOImageBoxModel) other;
        // Stops at the first differing field, checked in the order zoomable, source, imgPosition,
        // imgSize, imgRepeat.
        return Intrinsics.areEqual(this.zoomable, model.zoomable) && Intrinsics.areEqual(this.source, model.source) && Intrinsics.areEqual(this.imgPosition, model.imgPosition) && Intrinsics.areEqual(this.imgSize, model.imgSize) && Intrinsics.areEqual(this.imgRepeat, model.imgRepeat);
    }

    /**
     * Combines the same five fields that equals compares, so equal objects get equal hashes; each
     * step adds one field's hash (0 for null) and multiplies by 31, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        JGOValueModel zoomable = this.zoomable;
        // Worked example: if zoomable hashes to 1 and the other four are null, the running value
        // goes 31, 961, 29791, 923521, and the final add of 0 returns 923521; when all five are
        // null the result is 0.
        int hash1 = (zoomable != null ? zoomable.hashCode() : 0) * 31;
        JGOValueModel source = this.source;
        int hash2 = (hash1 + (source != null ? source.hashCode() : 0)) * 31;
        JGOValueModel imgPosition = this.imgPosition;
        int hash3 = (hash2 + (imgPosition != null ? imgPosition.hashCode() : 0)) * 31;
        JGOValueModel imgSize = this.imgSize;
        int hash4 = (hash3 + (imgSize != null ? imgSize.hashCode() : 0)) * 31;
        JGOValueModel imgRepeat = this.imgRepeat;
        return hash4 + (imgRepeat != null ? imgRepeat.hashCode() : 0);
    }

    /**
     * Lists only the five image fields; source is labelled "imgSource", which is neither the field
     * name nor the wire key "imgSrc", so log text and encoded output name the same value
     * differently.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JGOImageBoxModel(zoomable=");
        // StringBuilder.append(Object) prints "null" for an absent field, so building the string
        // does not fail on null values.
        sb.append(this.zoomable);
        sb.append(", imgSource=");
        sb.append(this.source);
        sb.append(", imgPosition=");
        sb.append(this.imgPosition);
        sb.append(", imgSize=");
        sb.append(this.imgSize);
        sb.append(", imgRepeat=");
        sb.append(this.imgRepeat);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Gives Kotlin-style access to the serializer as JGOImageBoxModel.Companion.serializer(); it
     * holds no state of its own.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The DefaultConstructorMarker parameter keeps this overload distinct from the public
         * no-argument one; its value is ignored, and the static Companion field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the same object as the static serializer() method, so both paths give the
         * identical descriptor and behaviour.
         */
        public final KSerializer<JGOImageBoxModel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Serializer for this class; it keeps only static fields, so the single INSTANCE carries no
     * state from one call to the next and its descriptor is shared by getDescriptor, deserialize
     * and serialize.
     */
    public static final class $serializer implements GeneratedSerializer<JGOImageBoxModel> {
        public static final $serializer INSTANCE;
        /**
         * Built once in the static initializer; beginStructure, every element read and write, and
         * getDescriptor all use this same object.
         */
        private static final SerialDescriptor descriptor;

        /**
         * Private so that the only instance is the one made in the static initializer.
         */
        private $serializer() {
        }

        /**
         * Returns one serializer per descriptor element, in exactly the descriptor's index order,
         * for PluginGeneratedSerialDescriptor to draw on for element descriptors; moving an entry
         * without moving the matching addElement call and deserialize case would pair an element
         * with the wrong serializer.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // 58 slots: 53 shared elements (0 to 52) plus the five image elements (53 to 57), the
            // same count given to the descriptor constructor.
            KSerializer[] serializers = new KSerializer[58];
            // Element 0, the box type, is one of only two entries not wrapped in getNullable, the
            // other being children at 52, so it cannot carry an explicit null.
            serializers[0] = BoxTypeSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // getNullable wraps a serializer so that its element may hold null; boxId and name are
            // nullable strings.
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            // JGOValueModel.Companion acts as the KSerializer for value models and is reused for
            // every value element here, in deserialize and in serialize.
            JGOValueModel.Companion companion = JGOValueModel.Companion;
            serializers[3] = BuiltinSerializersKt.getNullable(companion);
            serializers[4] = BuiltinSerializersKt.getNullable(companion);
            serializers[5] = BuiltinSerializersKt.getNullable(companion);
            serializers[6] = BuiltinSerializersKt.getNullable(companion);
            serializers[7] = BuiltinSerializersKt.getNullable(companion);
            serializers[8] = BuiltinSerializersKt.getNullable(companion);
            serializers[9] = BuiltinSerializersKt.getNullable(companion);
            serializers[10] = BuiltinSerializersKt.getNullable(companion);
            serializers[11] = BuiltinSerializersKt.getNullable(companion);
            serializers[12] = BuiltinSerializersKt.getNullable(companion);
            serializers[13] = BuiltinSerializersKt.getNullable(companion);
            serializers[14] = BuiltinSerializersKt.getNullable(companion);
            serializers[15] = BuiltinSerializersKt.getNullable(companion);
            serializers[16] = BuiltinSerializersKt.getNullable(companion);
            serializers[17] = BuiltinSerializersKt.getNullable(companion);
            serializers[18] = BuiltinSerializersKt.getNullable(companion);
            serializers[19] = BuiltinSerializersKt.getNullable(companion);
            serializers[20] = BuiltinSerializersKt.getNullable(companion);
            serializers[21] = BuiltinSerializersKt.getNullable(companion);
            serializers[22] = BuiltinSerializersKt.getNullable(companion);
            serializers[23] = BuiltinSerializersKt.getNullable(companion);
            serializers[24] = BuiltinSerializersKt.getNullable(companion);
            serializers[25] = BuiltinSerializersKt.getNullable(companion);
            serializers[26] = BuiltinSerializersKt.getNullable(companion);
            serializers[27] = BuiltinSerializersKt.getNullable(companion);
            serializers[28] = BuiltinSerializersKt.getNullable(companion);
            serializers[29] = BuiltinSerializersKt.getNullable(companion);
            serializers[30] = BuiltinSerializersKt.getNullable(companion);
            serializers[31] = BuiltinSerializersKt.getNullable(companion);
            serializers[32] = BuiltinSerializersKt.getNullable(companion);
            serializers[33] = BuiltinSerializersKt.getNullable(companion);
            serializers[34] = BuiltinSerializersKt.getNullable(companion);
            serializers[35] = BuiltinSerializersKt.getNullable(companion);
            serializers[36] = BuiltinSerializersKt.getNullable(companion);
            serializers[37] = BuiltinSerializersKt.getNullable(companion);
            serializers[38] = BuiltinSerializersKt.getNullable(companion);
            serializers[39] = BuiltinSerializersKt.getNullable(companion);
            serializers[40] = BuiltinSerializersKt.getNullable(companion);
            serializers[41] = BuiltinSerializersKt.getNullable(companion);
            serializers[42] = BuiltinSerializersKt.getNullable(companion);
            serializers[43] = BuiltinSerializersKt.getNullable(companion);
            serializers[44] = BuiltinSerializersKt.getNullable(companion);
            // ActionModelSerializer is used for elements 45 and 46 only, the two press handlers;
            // every other model-valued element uses the value-model serializer.
            ActionModelSerializer actionSerializer = ActionModelSerializer.INSTANCE;
            serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[47] = BuiltinSerializersKt.getNullable(companion);
            serializers[48] = BuiltinSerializersKt.getNullable(companion);
            serializers[49] = BuiltinSerializersKt.getNullable(companion);
            serializers[50] = BuiltinSerializersKt.getNullable(companion);
            serializers[51] = BuiltinSerializersKt.getNullable(companion);
            // Children use the list serializer kept on JGOAbstractBoxModel without a nullable
            // wrapper, which is why deserialize reads element 52 with decodeSerializableElement
            // rather than the nullable variant.
            serializers[52] = JGOAbstractBoxModel.CHILDREN_SERIALIZER;
            // Indices 53 to 57 are this class's own elements, in the order zoomable, source,
            // imgPosition, imgSize, imgRepeat.
            serializers[53] = BuiltinSerializersKt.getNullable(companion);
            serializers[54] = BuiltinSerializersKt.getNullable(companion);
            serializers[55] = BuiltinSerializersKt.getNullable(companion);
            serializers[56] = BuiltinSerializersKt.getNullable(companion);
            serializers[57] = BuiltinSerializersKt.getNullable(companion);
            return serializers;
        }

        /**
         * Both branches fill the same 58 locals and two masks and then share one endStructure and
         * one constructor call, so any change to an element has to be made in both branches, in
         * the constructor call and in the constructor itself.
         */
        @Override
        public JGOImageBoxModel deserialize(Decoder decoder) {
            JGOBoxType type;
            String boxId;
            String name;
            JGOValueModel accessibilityLabel;
            JGOValueModel visible;
            JGOValueModel opacity;
            JGOValueModel pressConfirmation;
            JGOValueModel pressConfirmationMessage;
            JGOValueModel pressConfirmationNoLabel;
            JGOValueModel pressConfirmationYesLabel;
            JGOValueModel bgColor;
            JGOValueModel fgColor;
            JGOValueModel blur;
            JGOValueModel scrollX;
            JGOValueModel scrollY;
            JGOValueModel pressable;
            JGOValueModel scrollable;
            JGOValueModel scrollDirection;
            JGOValueModel top;
            JGOValueModel left;
            JGOValueModel width;
            JGOValueModel height;
            JGOValueModel paddingLeft;
            JGOValueModel paddingRight;
            JGOValueModel paddingTop;
            JGOValueModel paddingBottom;
            JGOValueModel marginLeft;
            JGOValueModel marginRight;
            JGOValueModel marginTop;
            JGOValueModel marginBottom;
            JGOValueModel grow;
            JGOValueModel alignSelf;
            JGOValueModel borderLeft;
            JGOValueModel borderTop;
            JGOValueModel borderRight;
            JGOValueModel borderBottom;
            JGOValueModel borderColorLeft;
            JGOValueModel borderColorTop;
            JGOValueModel borderColorRight;
            JGOValueModel borderColorBottom;
            JGOValueModel roundedCornerTopLeft;
            JGOValueModel roundedCornerTopRight;
            JGOValueModel roundedCornerBottomLeft;
            JGOValueModel roundedCornerBottomRight;
            JGOValueModel elevation;
            JGOActionModel pressHandler;
            JGOActionModel secondaryPressHandler;
            JGOValueModel fontSize;
            JGOValueModel fontFamily;
            JGOValueModel fontWeight;
            JGOValueModel fontStyle;
            JGOValueModel fontVariant;
            List children;
            JGOValueModel zoomable;
            JGOValueModel source;
            JGOValueModel imgPosition;
            JGOValueModel imgSize;
            JGOValueModel imgRepeat;
            int mask1;
            int mask2;
            // Fails fast on a null decoder before any structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // The structure opened here is closed by endStructure after both branches; an
            // exception thrown while reading skips that call and propagates to the caller.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // decodeSequentially is true only for decoders that promise every element in index
            // order, so this branch reads indices 0 to 57 once each with null as the previous
            // value and skips the index loop.
            if (input.decodeSequentially()) {
                // Element 0 uses decodeSerializableElement because its serializer is not nullable;
                // every other element except 52 uses the nullable variant.
                type = input.decodeSerializableElement(serialDescriptor, 0, BoxTypeSerializer.INSTANCE, null);
                boxId = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
                name = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
                accessibilityLabel = input.decodeNullableSerializableElement(serialDescriptor, 3, JGOValueModel.Companion, null);
                visible = input.decodeNullableSerializableElement(serialDescriptor, 4, JGOValueModel.Companion, null);
                opacity = input.decodeNullableSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, null);
                pressConfirmation = input.decodeNullableSerializableElement(serialDescriptor, 6, JGOValueModel.Companion, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(serialDescriptor, 7, JGOValueModel.Companion, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDescriptor, 8, JGOValueModel.Companion, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDescriptor, 9, JGOValueModel.Companion, null);
                bgColor = input.decodeNullableSerializableElement(serialDescriptor, 10, JGOValueModel.Companion, null);
                fgColor = input.decodeNullableSerializableElement(serialDescriptor, 11, JGOValueModel.Companion, null);
                blur = input.decodeNullableSerializableElement(serialDescriptor, 12, JGOValueModel.Companion, null);
                scrollX = input.decodeNullableSerializableElement(serialDescriptor, 13, JGOValueModel.Companion, null);
                scrollY = input.decodeNullableSerializableElement(serialDescriptor, 14, JGOValueModel.Companion, null);
                pressable = input.decodeNullableSerializableElement(serialDescriptor, 15, JGOValueModel.Companion, null);
                scrollable = input.decodeNullableSerializableElement(serialDescriptor, 16, JGOValueModel.Companion, null);
                scrollDirection = input.decodeNullableSerializableElement(serialDescriptor, 17, JGOValueModel.Companion, null);
                top = input.decodeNullableSerializableElement(serialDescriptor, 18, JGOValueModel.Companion, null);
                left = input.decodeNullableSerializableElement(serialDescriptor, 19, JGOValueModel.Companion, null);
                width = input.decodeNullableSerializableElement(serialDescriptor, 20, JGOValueModel.Companion, null);
                height = input.decodeNullableSerializableElement(serialDescriptor, 21, JGOValueModel.Companion, null);
                paddingLeft = input.decodeNullableSerializableElement(serialDescriptor, 22, JGOValueModel.Companion, null);
                paddingRight = input.decodeNullableSerializableElement(serialDescriptor, 23, JGOValueModel.Companion, null);
                paddingTop = input.decodeNullableSerializableElement(serialDescriptor, 24, JGOValueModel.Companion, null);
                paddingBottom = input.decodeNullableSerializableElement(serialDescriptor, 25, JGOValueModel.Companion, null);
                marginLeft = input.decodeNullableSerializableElement(serialDescriptor, 26, JGOValueModel.Companion, null);
                marginRight = input.decodeNullableSerializableElement(serialDescriptor, 27, JGOValueModel.Companion, null);
                marginTop = input.decodeNullableSerializableElement(serialDescriptor, 28, JGOValueModel.Companion, null);
                marginBottom = input.decodeNullableSerializableElement(serialDescriptor, 29, JGOValueModel.Companion, null);
                grow = input.decodeNullableSerializableElement(serialDescriptor, 30, JGOValueModel.Companion, null);
                alignSelf = input.decodeNullableSerializableElement(serialDescriptor, 31, JGOValueModel.Companion, null);
                borderLeft = input.decodeNullableSerializableElement(serialDescriptor, 32, JGOValueModel.Companion, null);
                borderTop = input.decodeNullableSerializableElement(serialDescriptor, 33, JGOValueModel.Companion, null);
                borderRight = input.decodeNullableSerializableElement(serialDescriptor, 34, JGOValueModel.Companion, null);
                borderBottom = input.decodeNullableSerializableElement(serialDescriptor, 35, JGOValueModel.Companion, null);
                borderColorLeft = input.decodeNullableSerializableElement(serialDescriptor, 36, JGOValueModel.Companion, null);
                borderColorTop = input.decodeNullableSerializableElement(serialDescriptor, 37, JGOValueModel.Companion, null);
                borderColorRight = input.decodeNullableSerializableElement(serialDescriptor, 38, JGOValueModel.Companion, null);
                borderColorBottom = input.decodeNullableSerializableElement(serialDescriptor, 39, JGOValueModel.Companion, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDescriptor, 40, JGOValueModel.Companion, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(serialDescriptor, 41, JGOValueModel.Companion, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDescriptor, 42, JGOValueModel.Companion, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDescriptor, 43, JGOValueModel.Companion, null);
                elevation = input.decodeNullableSerializableElement(serialDescriptor, 44, JGOValueModel.Companion, null);
                pressHandler = input.decodeNullableSerializableElement(serialDescriptor, 45, ActionModelSerializer.INSTANCE, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(serialDescriptor, 46, ActionModelSerializer.INSTANCE, null);
                fontSize = input.decodeNullableSerializableElement(serialDescriptor, 47, JGOValueModel.Companion, null);
                fontFamily = input.decodeNullableSerializableElement(serialDescriptor, 48, JGOValueModel.Companion, null);
                fontWeight = input.decodeNullableSerializableElement(serialDescriptor, 49, JGOValueModel.Companion, null);
                fontStyle = input.decodeNullableSerializableElement(serialDescriptor, 50, JGOValueModel.Companion, null);
                fontVariant = input.decodeNullableSerializableElement(serialDescriptor, 51, JGOValueModel.Companion, null);
                // Children are read with the non-nullable call, matching the unwrapped serializer
                // at index 52 of childSerializers.
                children = input.decodeSerializableElement(serialDescriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                zoomable = input.decodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, null);
                source = input.decodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, null);
                imgPosition = input.decodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, null);
                imgSize = input.decodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, null);
                imgRepeat = input.decodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, null);
                // Integer.MAX_VALUE has bits 0 to 30 set, which include bits 21 to 25 of mask2
                // tested by this class's constructor, so all five image values read above are
                // kept.
                mask1 = Integer.MAX_VALUE;
                mask2 = Integer.MAX_VALUE;
            } else {
                // Keyed formats may omit or reorder elements, so every local starts as null and
                // both masks start at zero; an element that never arrives keeps null and a clear
                // bit.
                type = null;
                boxId = null;
                name = null;
                accessibilityLabel = null;
                visible = null;
                opacity = null;
                pressConfirmation = null;
                pressConfirmationMessage = null;
                pressConfirmationNoLabel = null;
                pressConfirmationYesLabel = null;
                bgColor = null;
                fgColor = null;
                blur = null;
                scrollX = null;
                scrollY = null;
                pressable = null;
                scrollable = null;
                scrollDirection = null;
                top = null;
                left = null;
                width = null;
                height = null;
                paddingLeft = null;
                paddingRight = null;
                paddingTop = null;
                paddingBottom = null;
                marginLeft = null;
                marginRight = null;
                marginTop = null;
                marginBottom = null;
                grow = null;
                alignSelf = null;
                borderLeft = null;
                borderTop = null;
                borderRight = null;
                borderBottom = null;
                borderColorLeft = null;
                borderColorTop = null;
                borderColorRight = null;
                borderColorBottom = null;
                roundedCornerTopLeft = null;
                roundedCornerTopRight = null;
                roundedCornerBottomLeft = null;
                roundedCornerBottomRight = null;
                elevation = null;
                pressHandler = null;
                secondaryPressHandler = null;
                fontSize = null;
                fontFamily = null;
                fontWeight = null;
                fontStyle = null;
                fontVariant = null;
                children = null;
                zoomable = null;
                source = null;
                imgPosition = null;
                imgSize = null;
                imgRepeat = null;
                mask1 = 0;
                mask2 = 0;
                boolean reading = true;
                // Elements 0-31 are flagged in mask1, elements 32-57 in mask2.
                while (reading) {
                    // Returns the index of the next element found by matching its key against the
                    // descriptor names, so the key "imgSrc" arrives here as 54; -1 signals that no
                    // elements remain.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE; it ends the loop without an error,
                        // and control continues to endStructure.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed as the previous value, so a repeated key
                            // is decoded again with the earlier result available to the element
                            // serializer, and the same bit is simply set again.
                            type = input.decodeSerializableElement(serialDescriptor, 0, BoxTypeSerializer.INSTANCE, type);
                            // For elements 0 to 31, element n sets bit 1 << n of mask1; element 5
                            // sets 0x20 and element 20 sets 1048576.
                            mask1 |= 1;
                            break;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, boxId);
                            mask1 |= 2;
                            break;
                        case 2:
                            name = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                            mask1 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(serialDescriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            mask1 |= 0x8;
                            break;
                        case 4:
                            visible = input.decodeNullableSerializableElement(serialDescriptor, 4, JGOValueModel.Companion, visible);
                            mask1 |= 0x10;
                            break;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, opacity);
                            mask1 |= 0x20;
                            break;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(serialDescriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            mask1 |= 0x40;
                            break;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(serialDescriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            mask1 |= 0x80;
                            break;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDescriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            mask1 |= 0x100;
                            break;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDescriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            mask1 |= 0x200;
                            break;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(serialDescriptor, 10, JGOValueModel.Companion, bgColor);
                            mask1 |= 0x400;
                            break;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(serialDescriptor, 11, JGOValueModel.Companion, fgColor);
                            mask1 |= 0x800;
                            break;
                        case 12:
                            blur = input.decodeNullableSerializableElement(serialDescriptor, 12, JGOValueModel.Companion, blur);
                            mask1 |= 0x1000;
                            break;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(serialDescriptor, 13, JGOValueModel.Companion, scrollX);
                            mask1 |= 0x2000;
                            break;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(serialDescriptor, 14, JGOValueModel.Companion, scrollY);
                            mask1 |= 0x4000;
                            break;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(serialDescriptor, 15, JGOValueModel.Companion, pressable);
                            mask1 |= 0x8000;
                            break;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(serialDescriptor, 16, JGOValueModel.Companion, scrollable);
                            mask1 |= 0x10000;
                            break;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(serialDescriptor, 17, JGOValueModel.Companion, scrollDirection);
                            mask1 |= 0x20000;
                            break;
                        case 18:
                            top = input.decodeNullableSerializableElement(serialDescriptor, 18, JGOValueModel.Companion, top);
                            mask1 |= 0x40000;
                            break;
                        case 19:
                            left = input.decodeNullableSerializableElement(serialDescriptor, 19, JGOValueModel.Companion, left);
                            mask1 |= 0x80000;
                            break;
                        case 20:
                            width = input.decodeNullableSerializableElement(serialDescriptor, 20, JGOValueModel.Companion, width);
                            mask1 |= 1048576;
                            break;
                        case 21:
                            height = input.decodeNullableSerializableElement(serialDescriptor, 21, JGOValueModel.Companion, height);
                            mask1 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(serialDescriptor, 22, JGOValueModel.Companion, paddingLeft);
                            mask1 |= 4194304;
                            break;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(serialDescriptor, 23, JGOValueModel.Companion, paddingRight);
                            mask1 |= 8388608;
                            break;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(serialDescriptor, 24, JGOValueModel.Companion, paddingTop);
                            mask1 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(serialDescriptor, 25, JGOValueModel.Companion, paddingBottom);
                            mask1 |= 33554432;
                            break;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(serialDescriptor, 26, JGOValueModel.Companion, marginLeft);
                            mask1 |= 67108864;
                            break;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(serialDescriptor, 27, JGOValueModel.Companion, marginRight);
                            mask1 |= 134217728;
                            break;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(serialDescriptor, 28, JGOValueModel.Companion, marginTop);
                            mask1 |= 268435456;
                            break;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(serialDescriptor, 29, JGOValueModel.Companion, marginBottom);
                            mask1 |= 536870912;
                            break;
                        case 30:
                            grow = input.decodeNullableSerializableElement(serialDescriptor, 30, JGOValueModel.Companion, grow);
                            mask1 |= 1073741824;
                            break;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(serialDescriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Element 31 uses bit 1 << 31, the sign bit, which as a Java int is
                            // Integer.MIN_VALUE; mask1 is therefore negative whenever alignSelf
                            // was read.
                            mask1 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(serialDescriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From element 32 on, the bit is the index minus 32 in mask2, so
                            // element 32 sets 1 and element 57 sets 1 << 25.
                            mask2 |= 1;
                            break;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(serialDescriptor, 33, JGOValueModel.Companion, borderTop);
                            mask2 |= 2;
                            break;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(serialDescriptor, 34, JGOValueModel.Companion, borderRight);
                            mask2 |= 4;
                            break;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(serialDescriptor, 35, JGOValueModel.Companion, borderBottom);
                            mask2 |= 0x8;
                            break;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(serialDescriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            mask2 |= 0x10;
                            break;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(serialDescriptor, 37, JGOValueModel.Companion, borderColorTop);
                            mask2 |= 0x20;
                            break;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(serialDescriptor, 38, JGOValueModel.Companion, borderColorRight);
                            mask2 |= 0x40;
                            break;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(serialDescriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            mask2 |= 0x80;
                            break;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDescriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            mask2 |= 0x100;
                            break;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(serialDescriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            mask2 |= 0x200;
                            break;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDescriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            mask2 |= 0x400;
                            break;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDescriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            mask2 |= 0x800;
                            break;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(serialDescriptor, 44, JGOValueModel.Companion, elevation);
                            mask2 |= 0x1000;
                            break;
                        case 45:
                            pressHandler = input.decodeNullableSerializableElement(serialDescriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            mask2 |= 0x2000;
                            break;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(serialDescriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            mask2 |= 0x4000;
                            break;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(serialDescriptor, 47, JGOValueModel.Companion, fontSize);
                            mask2 |= 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(serialDescriptor, 48, JGOValueModel.Companion, fontFamily);
                            mask2 |= 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(serialDescriptor, 49, JGOValueModel.Companion, fontWeight);
                            mask2 |= 131072;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(serialDescriptor, 50, JGOValueModel.Companion, fontStyle);
                            mask2 |= 262144;
                            break;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(serialDescriptor, 51, JGOValueModel.Companion, fontVariant);
                            mask2 |= 524288;
                            break;
                        case 52:
                            // Read with the non-nullable call, the same as in the sequential
                            // branch.
                            children = input.decodeSerializableElement(serialDescriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            mask2 |= 0x100000;
                            break;
                        case 53:
                            zoomable = input.decodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, zoomable);
                            // 53 - 32 = 21, so zoomable sets 1 << 21 = 2097152, the exact bit the
                            // constructor tests before keeping the value.
                            mask2 |= 2097152;
                            break;
                        case 54:
                            source = input.decodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, source);
                            // The key "imgSrc" resolves to index 54 and sets 1 << 22 = 4194304.
                            mask2 |= 4194304;
                            break;
                        case 55:
                            imgPosition = input.decodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, imgPosition);
                            mask2 |= 8388608;
                            break;
                        case 56:
                            imgSize = input.decodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, imgSize);
                            mask2 |= 16777216;
                            break;
                        case 57:
                            imgRepeat = input.decodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, imgRepeat);
                            mask2 |= 33554432;
                            break;
                        // Any index outside 0 to 57, other than -1, raises UnknownFieldException
                        // before endStructure is reached, so no object is built.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure, after whichever branch ran.
            input.endStructure(serialDescriptor);
            // Arguments follow the constructor's parameter order, masks first and then descriptor
            // order, not the order the fields are declared in; source comes before imgPosition
            // here and imgSize before imgRepeat.
            return new JGOImageBoxModel(mask1, mask2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, zoomable, source, imgPosition, imgSize, imgRepeat);
        }

        /**
         * Returns the object built in the static initializer, so the descriptor is the same on
         * every call.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The class has no type parameters, so the array of their serializers is empty.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes the shared elements through JGOAbstractBoxModel.writeSelf and then indices 53 to
         * 57, all between one beginStructure and one endStructure.
         */
        @Override
        public void serialize(Encoder encoder, JGOImageBoxModel value) {
            // Fails fast on a null encoder or value before any structure is opened.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Receives the same output and descriptor, so the shared elements it writes and the
            // image elements below form one structure; it runs first so that elements 53 to 57
            // come after whatever it writes.
            JGOAbstractBoxModel.writeSelf(value, output, serialDescriptor);
            // Null fields are written only when the format asks for default values.
            if (!Intrinsics.areEqual(value.zoomable, null) || output.shouldEncodeElementDefault(serialDescriptor, 53)) {
                // encodeNullableSerializableElement accepts null, so when the format asks for
                // defaults a null zoomable is written as an explicit null under the key
                // "zoomable".
                output.encodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, value.zoomable);
            }
            if (!Intrinsics.areEqual(value.source, null) || output.shouldEncodeElementDefault(serialDescriptor, 54)) {
                // Written under the key "imgSrc", the descriptor name at index 54, not under the
                // field name source.
                output.encodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, value.source);
            }
            if (!Intrinsics.areEqual(value.imgPosition, null) || output.shouldEncodeElementDefault(serialDescriptor, 55)) {
                output.encodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, value.imgPosition);
            }
            if (!Intrinsics.areEqual(value.imgSize, null) || output.shouldEncodeElementDefault(serialDescriptor, 56)) {
                output.encodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, value.imgSize);
            }
            if (!Intrinsics.areEqual(value.imgRepeat, null) || output.shouldEncodeElementDefault(serialDescriptor, 57)) {
                output.encodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, value.imgRepeat);
            }
            // Closes the structure only after all five image elements have been handled.
            output.endStructure(serialDescriptor);
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer itself; the descriptor field is assigned last.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and the element count 58 must
            // equal the number of addElement calls below and the length of the childSerializers
            // array.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOImageBoxModel", serializer, 58);
            // The second argument marks the element optional, so an input missing this key, or any
            // other, still decodes; an absent element ends up null with a clear bit.
            serialDesc.addElement("type", true);
            serialDesc.addElement("boxId", true);
            serialDesc.addElement("name", true);
            serialDesc.addElement("accessibilityLabel", true);
            serialDesc.addElement("visible", true);
            serialDesc.addElement("opacity", true);
            serialDesc.addElement("pressConfirmation", true);
            serialDesc.addElement("pressConfirmationMessage", true);
            serialDesc.addElement("pressConfirmationNoLabel", true);
            serialDesc.addElement("pressConfirmationYesLabel", true);
            serialDesc.addElement("bgColor", true);
            serialDesc.addElement("fgColor", true);
            serialDesc.addElement("blur", true);
            serialDesc.addElement("scrollX", true);
            serialDesc.addElement("scrollY", true);
            serialDesc.addElement("pressable", true);
            serialDesc.addElement("scrollable", true);
            serialDesc.addElement("scrollDirection", true);
            serialDesc.addElement("top", true);
            serialDesc.addElement("left", true);
            serialDesc.addElement("width", true);
            serialDesc.addElement("height", true);
            serialDesc.addElement("paddingLeft", true);
            serialDesc.addElement("paddingRight", true);
            serialDesc.addElement("paddingTop", true);
            serialDesc.addElement("paddingBottom", true);
            serialDesc.addElement("marginLeft", true);
            serialDesc.addElement("marginRight", true);
            serialDesc.addElement("marginTop", true);
            serialDesc.addElement("marginBottom", true);
            serialDesc.addElement("grow", true);
            serialDesc.addElement("alignSelf", true);
            serialDesc.addElement("borderLeft", true);
            serialDesc.addElement("borderTop", true);
            serialDesc.addElement("borderRight", true);
            serialDesc.addElement("borderBottom", true);
            serialDesc.addElement("borderColorLeft", true);
            serialDesc.addElement("borderColorTop", true);
            serialDesc.addElement("borderColorRight", true);
            serialDesc.addElement("borderColorBottom", true);
            serialDesc.addElement("roundedCornerTopLeft", true);
            serialDesc.addElement("roundedCornerTopRight", true);
            serialDesc.addElement("roundedCornerBottomLeft", true);
            serialDesc.addElement("roundedCornerBottomRight", true);
            serialDesc.addElement("elevation", true);
            serialDesc.addElement("pressHandler", true);
            serialDesc.addElement("secondaryPressHandler", true);
            serialDesc.addElement("fontSize", true);
            serialDesc.addElement("fontFamily", true);
            serialDesc.addElement("fontWeight", true);
            serialDesc.addElement("fontStyle", true);
            serialDesc.addElement("fontVariant", true);
            // Children sit at index 52, the last shared element; the image elements that follow
            // occupy 53 to 57.
            serialDesc.addElement("children", true);
            serialDesc.addElement("zoomable", true);
            // The wire name here is "imgSrc" while the Java field is source, so renaming the
            // field does not change the JSON key, and renaming this string breaks decoding of
            // existing payloads.
            serialDesc.addElement("imgSrc", true);
            serialDesc.addElement("imgPosition", true);
            serialDesc.addElement("imgSize", true);
            serialDesc.addElement("imgRepeat", true);
            // Stored once all 58 names are registered; each name's element index is its position
            // in this sequence, counting from 0.
            descriptor = serialDesc;
        }
    }
}
