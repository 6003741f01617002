/*
 * Describes one include box for kotlinx.serialization: the model adds two nullable values, include
 * and includeContentId, to the box properties held by JGOAbstractBoxModel, and its nested
 * $serializer maps all 55 elements to and from any format. Decoding collects element values,
 * records each element found as a bit in one of two int masks, and hands values and masks to the
 * 57-argument constructor. That constructor passes the inherited values to the parent and keeps
 * the last two only when their bits are set. Encoding hands the inherited elements to
 * JGOAbstractBoxModel.writeSelf and then writes the two local values. Equality, hashing and the
 * text form look only at the two local fields.
 */
package com.calreren.sdk.network.models;

import com.calreren.sdk.box.params.JGOBoxType;

import app.serial.ActionModelSerializer;
import app.serial.BoxTypeSerializer;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The element index order must agree in five places: the static block's addElement calls,
 * childSerializers, deserialize, serialize, and the mask bits the constructor checks. Adding or
 * moving an element means changing all five together.
 */
@Serializable
public final class JGOIncludeBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOIncludeBoxModel.serializer()). */
    public static KSerializer<JGOIncludeBoxModel> serializer() {
        // Returns the same singleton as Companion.serializer(), so both routes give the one
        // INSTANCE.
        return $serializer.INSTANCE;
    }

    /**
     * Element 53. It is null when the input had no include key, when it held an explicit null, or
     * when the no-argument constructor made the object. Its presence bit is 2097152 (1 << 21) in
     * seen2.
     */
    public final JGOValueModel include;
    /**
     * Element 54, with the same null rules as include; its presence bit is 4194304 (1 << 22) in
     * seen2.
     */
    public final JGOValueModel includeContentId;
    /**
     * Built with the marker constructor and a null argument; it gives Kotlin-style access to
     * serializer() through JGOIncludeBoxModel.Companion.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Constructor that deserialize calls. seen1 holds one bit per element for elements 0 to 31,
     * and seen2 holds elements 32 to 54, so element n sits at bit n - 32 of seen2 once n is 32 or
     * more. Only include and includeContentId are settled here. Any other caller must build the
     * masks the same way, or those two values are replaced by null even when passed in.
     */
    public JGOIncludeBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel include, JGOValueModel includeContentId) {
        // Elements 0 to 52 go to the parent together with both masks; this class never reads them
        // back.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // Both required masks are 0, because all 55 elements were registered as optional, so this
        // branch is taken for any seen values.
        if ((seen1 & 0) == 0 && (seen2 & 0) == 0) {
            // Bit 21 of seen2 is element 53 (32 + 21). Example: a payload holding only include
            // gives seen2 = 2097152, so 2097152 & 2097152 is non-zero and the decoded value is
            // kept.
            if ((seen2 & 2097152) != 0) {
                this.include = include;
            } else {
                // With the key absent, the field falls back to null, which is also the value
                // serialize treats as the default.
                this.include = null;
            }
            // Bit 22 of seen2 is element 54. After sequential decoding, seen2 is
            // Integer.MAX_VALUE, and 0x7FFFFFFF & 4194304 is non-zero, so the value is kept.
            if ((seen2 & 4194304) != 0) {
                this.includeContentId = includeContentId;
            } else {
                // An absent includeContentId likewise defaults to null.
                this.includeContentId = null;
            }
            return;
        }
        PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    /**
     * For code that builds the model directly. The parent's no-argument constructor runs first,
     * and both local values start as null, the same state as decoding an object with neither key.
     */
    public JGOIncludeBoxModel() {
        this.include = null;
        this.includeContentId = null;
    }

    /**
     * Equality depends only on include and includeContentId. Two include boxes with different
     * boxId or children but the same two values compare equal. Intrinsics.areEqual treats two
     * nulls as equal, so two default-constructed models are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this admits only JGOIncludeBoxModel; instanceof also rejects
        // null, so equals(null) returns false.
        if (!(other instanceof JGOIncludeBoxModel)) {
            return false;
        }
        JGOIncludeBoxModel otherModel = (JGOIncludeBoxModel) other;
        return Intrinsics.areEqual(this.include, otherModel.include) && Intrinsics.areEqual(this.includeContentId, otherModel.includeContentId);
    }

    /**
     * Hashes the same two fields that equals compares, so equal models share a hash: result = 31 *
     * hash(include) + hash(includeContentId), with null counting as 0. Example: include null and
     * an includeContentId whose hash is 7 give 0 * 31 + 7 = 7; both null give 0.
     */
    @Override
    public int hashCode() {
        JGOValueModel include = this.include;
        int result = (include == null ? 0 : include.hashCode()) * 31;
        JGOValueModel includeContentId = this.includeContentId;
        return result + (includeContentId != null ? includeContentId.hashCode() : 0);
    }

    /**
     * Prints only the two local fields, for example JGOIncludeBoxModel(include=null,
     * includeContentId=null) for a default-constructed model. StringBuilder.append writes null as
     * the text null, and inherited properties are not shown.
     */
    @Override
    public String toString() {
        return new StringBuilder("JGOIncludeBoxModel(include=").append(this.include).append(", includeContentId=").append(this.includeContentId).append(")").toString();
    }

    /**
     * Holder for the serializer() accessor; the static Companion field above holds the instance
     * created by this class.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Overload used by the Companion field initializer with a null argument; the marker is
         * ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the single $serializer.INSTANCE for code that needs this class's serializer.
         */
        public final KSerializer<JGOIncludeBoxModel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer. INSTANCE is the object returned by both serializer() methods, and
     * serialDesc describes the 55 elements in index order.
     */
    public static final class $serializer implements GeneratedSerializer<JGOIncludeBoxModel> {
        /**
         * Assigned once in the static block; getDescriptor hands out this shared descriptor to
         * every caller.
         */
        private static final SerialDescriptor serialDesc;
        /**
         * Its place above the static block matters. Java runs static initializers in text order,
         * so INSTANCE is already set when the block passes it to the descriptor; moving this line
         * below the block would pass null.
         */
        public static final $serializer INSTANCE = new $serializer();

        static {
            // The serial name is the fully qualified class name and 55 is the element count. The
            // position of each addElement call below is the index that childSerializers,
            // deserialize and serialize use for that element.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOIncludeBoxModel", INSTANCE, 55);
            // Every element is added with isOptional true, so a payload may omit any key,
            // including type and children.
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
            // children is element 52, the last inherited one; include and includeContentId at 53
            // and 54 are the only elements this class adds.
            descriptor.addElement("children", true);
            descriptor.addElement("include", true);
            descriptor.addElement("includeContentId", true);
            serialDesc = descriptor;
        }

        /**
         * Private, and the only call is the INSTANCE initializer, so INSTANCE is the single
         * instance.
         */
        private $serializer() {
        }

        /**
         * The model has no type parameters, so the shared empty array is returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Returns one serializer per element, at the same index as its addElement call and its
         * case in deserialize. type (0) and children (52) are not wrapped in getNullable; every
         * other slot accepts null.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // A new array is built on each call.
            KSerializer[] serializers = new KSerializer[55];
            // type uses BoxTypeSerializer without the nullable wrapper, matching the
            // decodeSerializableElement call for index 0.
            serializers[0] = BoxTypeSerializer.INSTANCE;
            // boxId and name, at 1 and 2, are the only String elements, both nullable.
            serializers[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[2] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            // Indices 3 through 44 all share the nullable JGOValueModel companion serializer.
            serializers[3] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[4] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[5] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[6] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[7] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[8] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[9] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[10] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[11] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[12] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[13] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[14] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[15] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[16] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[17] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[18] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[19] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[20] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[21] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[22] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[23] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[24] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[25] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[26] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[27] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[28] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[29] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[30] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[31] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[32] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[33] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[34] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[35] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[36] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[37] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[38] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[39] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[40] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[41] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[42] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[43] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[44] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            // Press handlers at 45 and 46 take ActionModelSerializer; 47 to 51 return to
            // JGOValueModel.
            serializers[45] = BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE);
            serializers[46] = BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE);
            serializers[47] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[48] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[49] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[50] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[51] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            // children uses the parent's shared CHILDREN_SERIALIZER unwrapped, matching the
            // non-nullable decode at index 52.
            serializers[52] = JGOAbstractBoxModel.CHILDREN_SERIALIZER;
            // The two local elements, both nullable JGOValueModel values.
            serializers[53] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[54] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            return serializers;
        }

        /**
         * Reads one object in one of two modes. If the format delivers elements in order
         * (decodeSequentially), each index from 0 to 54 is read once and both masks become
         * Integer.MAX_VALUE. Otherwise the decoder is asked for indices until -1, and each index
         * is recorded in a mask. Either way endStructure runs before the mask constructor builds
         * the model.
         */
        @Override
        public JGOIncludeBoxModel deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            // beginStructure must be paired with the endStructure call below before the result is
            // returned.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Every slot starts as null; a key absent from the input keeps that null, and its mask
            // bit stays clear.
            JGOBoxType type = null;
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
            List children = null;
            JGOValueModel include = null;
            JGOValueModel includeContentId = null;
            int seen1;
            int seen2;
            // Formats that guarantee all elements in index order return true here, and the else
            // branch then reads them without asking for indices.
            if (!input.decodeSequentially()) {
                // Each decoded element sets its bit in one of the two seen masks.
                seen1 = 0;
                seen2 = 0;
                // The label lets the -1 case leave the while loop rather than only the switch.
                loop:
                while (true) {
                    // Returns the next element's index in descriptor order, or -1 when the object
                    // ends; keys may arrive in any order.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is the decoder's end-of-object value.
                        case -1:
                            break loop;
                        case 0:
                            // The current value is passed in as the previous value. A repeated key
                            // is therefore decoded again with the earlier result available to the
                            // decoder, and the result of the last occurrence is what gets stored.
                            type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
                            // Element n below 32 sets bit n of seen1: index 0 sets 1, and index 21
                            // sets 2097152.
                            seen1 |= 1;
                            break;
                        case 1:
                            // An explicit null for boxId stores null but still sets the bit, while
                            // an absent key leaves both value and bit unset.
                            boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen1 |= 2;
                            break;
                        case 2:
                            name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            seen1 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen1 |= 8;
                            break;
                        case 4:
                            visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            seen1 |= 16;
                            break;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen1 |= 32;
                            break;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen1 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen1 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen1 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen1 |= 512;
                            break;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen1 |= 1024;
                            break;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen1 |= 2048;
                            break;
                        case 12:
                            blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen1 |= 4096;
                            break;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen1 |= 8192;
                            break;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen1 |= 16384;
                            break;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            seen1 |= 32768;
                            break;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen1 |= 65536;
                            break;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen1 |= 131072;
                            break;
                        case 18:
                            top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen1 |= 262144;
                            break;
                        case 19:
                            left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen1 |= 524288;
                            break;
                        case 20:
                            width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen1 |= 1048576;
                            break;
                        case 21:
                            height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            seen1 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen1 |= 4194304;
                            break;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen1 |= 8388608;
                            break;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen1 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen1 |= 33554432;
                            break;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen1 |= 67108864;
                            break;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen1 |= 134217728;
                            break;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen1 |= 268435456;
                            break;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen1 |= 536870912;
                            break;
                        case 30:
                            grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            seen1 |= 1073741824;
                            break;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 uses the sign bit, so seen1 becomes negative once alignSelf
                            // is seen.
                            seen1 |= 0x80000000;
                            break;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 on, the bits restart in seen2: index 32 sets 1, and
                            // index 45 sets 8192 (1 << 13).
                            seen2 |= 1;
                            break;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen2 |= 2;
                            break;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen2 |= 4;
                            break;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen2 |= 8;
                            break;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen2 |= 16;
                            break;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen2 |= 32;
                            break;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen2 |= 64;
                            break;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen2 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen2 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen2 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen2 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen2 |= 2048;
                            break;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen2 |= 4096;
                            break;
                        case 45:
                            // Press handlers go through ActionModelSerializer, not the
                            // JGOValueModel companion.
                            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            seen2 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen2 |= 16384;
                            break;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            seen2 |= 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen2 |= 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen2 |= 131072;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen2 |= 262144;
                            break;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen2 |= 524288;
                            break;
                        case 52:
                            // children uses the non-nullable call with the shared
                            // CHILDREN_SERIALIZER, like its childSerializers slot.
                            children = (List) input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            seen2 |= 1048576;
                            break;
                        case 53:
                            // Example: input with only the include key reaches this case once,
                            // leaving seen1 = 0 and seen2 = 2097152; the constructor then keeps
                            // include and sets includeContentId to null. An explicit null here
                            // sets the bit but gives the same null value as an absent key.
                            include = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, include);
                            seen2 |= 2097152;
                            break;
                        case 54:
                            // Bit 1 << 22 marks includeContentId, the bit the constructor checks
                            // before keeping the value.
                            includeContentId = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, includeContentId);
                            seen2 |= 4194304;
                            break;
                        // An index beyond 54 means the decoder and descriptor disagree; decoding
                        // fails with UnknownFieldException carrying that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                // Sequential mode: each element is read exactly once, in index order, with no
                // previous value to merge.
                type = (JGOBoxType) input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, null);
                // The serializer instances are held in locals so the repeated calls below share
                // them.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = (String) input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                name = (String) input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 3, companion, null);
                visible = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 4, companion, null);
                opacity = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 5, companion, null);
                pressConfirmation = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 6, companion, null);
                pressConfirmationMessage = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 7, companion, null);
                pressConfirmationNoLabel = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 8, companion, null);
                pressConfirmationYesLabel = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 9, companion, null);
                bgColor = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 10, companion, null);
                fgColor = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 11, companion, null);
                blur = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 12, companion, null);
                scrollX = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 13, companion, null);
                scrollY = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 14, companion, null);
                pressable = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 15, companion, null);
                scrollable = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 16, companion, null);
                scrollDirection = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 17, companion, null);
                top = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 18, companion, null);
                left = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 19, companion, null);
                width = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 20, companion, null);
                height = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 21, companion, null);
                paddingLeft = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 22, companion, null);
                paddingRight = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 23, companion, null);
                paddingTop = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 24, companion, null);
                paddingBottom = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 25, companion, null);
                marginLeft = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 26, companion, null);
                marginRight = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 27, companion, null);
                marginTop = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 28, companion, null);
                marginBottom = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 29, companion, null);
                grow = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 30, companion, null);
                alignSelf = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 31, companion, null);
                borderLeft = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 32, companion, null);
                borderTop = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 33, companion, null);
                borderRight = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 34, companion, null);
                borderBottom = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 35, companion, null);
                borderColorLeft = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 36, companion, null);
                borderColorTop = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 37, companion, null);
                borderColorRight = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 38, companion, null);
                borderColorBottom = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 39, companion, null);
                roundedCornerTopLeft = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 40, companion, null);
                roundedCornerTopRight = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 41, companion, null);
                roundedCornerBottomLeft = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 42, companion, null);
                roundedCornerBottomRight = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 43, companion, null);
                elevation = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 44, companion, null);
                pressHandler = (JGOActionModel) input.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, null);
                secondaryPressHandler = (JGOActionModel) input.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, null);
                fontSize = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 47, companion, null);
                fontFamily = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 48, companion, null);
                fontWeight = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 49, companion, null);
                fontStyle = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 50, companion, null);
                fontVariant = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 51, companion, null);
                children = (List) input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                include = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 53, companion, null);
                includeContentId = (JGOValueModel) input.decodeNullableSerializableElement(descriptor, 54, companion, null);
                // Integer.MAX_VALUE sets bits 0 to 30 of each mask. For seen2 that covers bits 21
                // and 22, so include and includeContentId pass the constructor's checks.
                seen1 = Integer.MAX_VALUE;
                seen2 = Integer.MAX_VALUE;
            }
            // Closes the structure opened by beginStructure; it must run after all elements are
            // read and before returning.
            input.endStructure(descriptor);
            // The argument order must match the constructor's parameter order exactly. Many
            // neighbouring parameters share the JGOValueModel type, so a swap would still compile.
            return new JGOIncludeBoxModel(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, include, includeContentId);
        }

        /**
         * Returns the shared descriptor from the static block; deserialize and serialize both
         * fetch it first, so their indices agree.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return serialDesc;
        }

        /**
         * Writes one model. JGOAbstractBoxModel.writeSelf emits the inherited elements, then this
         * method writes include (53) and includeContentId (54) and closes the structure. A null
         * local value is written only if the format asks for defaults through
         * shouldEncodeElementDefault. A dropped null key decodes back to null, so the value
         * survives a round trip either way.
         */
        @Override
        public void serialize(Encoder encoder, JGOIncludeBoxModel value) {
            SerialDescriptor descriptor = getDescriptor();
            // All element writes, including those done by writeSelf, must happen between this
            // beginStructure and the endStructure below.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Passes this class's 55-element descriptor, the same one deserialize reads, to the
            // parent's writer.
            JGOAbstractBoxModel.writeSelf(value, output, descriptor);
            // areEqual with null is a plain null check: a non-null include is always written, and
            // a null one only when shouldEncodeElementDefault for index 53 returns true.
            if (!Intrinsics.areEqual(value.include, null) || output.shouldEncodeElementDefault(descriptor, 53)) {
                output.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.include);
            }
            // The same rule applies to index 54, checked independently of include.
            if (!Intrinsics.areEqual(value.includeContentId, null) || output.shouldEncodeElementDefault(descriptor, 54)) {
                output.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.includeContentId);
            }
            // Closes the object after both local elements; nothing may be written to output after
            // this call.
            output.endStructure(descriptor);
        }
    }
}
