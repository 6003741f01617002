/*
 * Models a barcode box for kotlinx.serialization. It carries every property of JGOAbstractBoxModel
 * plus four of its own: format, data and color, each a nullable JGOValueModel, and the nullable
 * Boolean maxBrightness. The nested $serializer holds one descriptor of 57 optional elements, and
 * childSerializers, deserialize and serialize all rely on that same element index order. Decoding
 * collects each element into a local, records which elements appeared in two bit masks, and passes
 * locals and masks to the mask-taking constructor, which keeps an own field only when its bit is
 * set. Encoding lets the base class write the inherited elements first, then appends elements 53
 * to 56, skipping nulls unless the format asks for defaults. equals, hashCode and toString look
 * only at the four own fields.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The annotation registers the class with the serialization plugin, while the serializer in use is
 * the nested $serializer below. Adding, removing or reordering a field therefore means editing its
 * descriptor, its child serializer array, both decode branches, the encoder and the constructor's
 * bit tests together.
 */
@Serializable
public final class JGOBarcodeBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOBarcodeBoxModel.serializer()). */
    public static KSerializer<JGOBarcodeBoxModel> serializer() {
        // Returns the single instance created in $serializer's static block, so every caller
        // shares one serializer and one descriptor object.
        return $serializer.INSTANCE;
    }


    /**
     * Gives code written against a companion object the same serializer as the static method. It
     * is built through the marker constructor with a null argument.
     */
    public static final JGOBarcodeBoxModel.Companion Companion = new JGOBarcodeBoxModel.Companion(null);

    /**
     * Descriptor element 53. After decoding it holds the decoded value only when bit 0x200000 of
     * seen2 was set; otherwise it is null.
     */
    public final JGOValueModel format;
    /**
     * Descriptor element 54, kept only when bit 0x400000 of seen2 is set.
     */
    public final JGOValueModel data;
    /**
     * Descriptor element 55, kept only when bit 0x800000 of seen2 is set.
     */
    public final JGOValueModel color;
    /**
     * Descriptor element 56, kept only when bit 0x1000000 of seen2 is set. A boxed Boolean lets
     * null stand for an absent value, separate from FALSE.
     */
    public final Boolean maxBrightness;

    /**
     * Produces the same own-field state that decoding yields when none of elements 53 to 56 appear
     * in the input. The inherited fields are left to the superclass's no-argument constructor.
     */
    public JGOBarcodeBoxModel() {
        // All four assignments are required because the fields are final, and Java demands that
        // every constructor assign each final field exactly once.
        this.format = null;
        this.data = null;
        this.color = null;
        this.maxBrightness = null;
    }

    /**
     * Target of $serializer.deserialize. seen1 holds one bit per element 0 to 31, and seen2 holds
     * one bit per element 32 to 56, starting again at bit 0. The remaining arguments are the
     * decoded values in descriptor order. The inherited values go to the superclass together with
     * both masks, and the four own fields are then settled from seen2.
     */
    public JGOBarcodeBoxModel(
            int seen1,
            int seen2,
            JGOBoxType type,
            String boxId,
            String name,
            JGOValueModel accessibilityLabel,
            JGOValueModel visible,
            JGOValueModel opacity,
            JGOValueModel pressConfirmation,
            JGOValueModel pressConfirmationMessage,
            JGOValueModel pressConfirmationNoLabel,
            JGOValueModel pressConfirmationYesLabel,
            JGOValueModel bgColor,
            JGOValueModel fgColor,
            JGOValueModel blur,
            JGOValueModel scrollX,
            JGOValueModel scrollY,
            JGOValueModel pressable,
            JGOValueModel scrollable,
            JGOValueModel scrollDirection,
            JGOValueModel top,
            JGOValueModel left,
            JGOValueModel width,
            JGOValueModel height,
            JGOValueModel paddingLeft,
            JGOValueModel paddingRight,
            JGOValueModel paddingTop,
            JGOValueModel paddingBottom,
            JGOValueModel marginLeft,
            JGOValueModel marginRight,
            JGOValueModel marginTop,
            JGOValueModel marginBottom,
            JGOValueModel grow,
            JGOValueModel alignSelf,
            JGOValueModel borderLeft,
            JGOValueModel borderTop,
            JGOValueModel borderRight,
            JGOValueModel borderBottom,
            JGOValueModel borderColorLeft,
            JGOValueModel borderColorTop,
            JGOValueModel borderColorRight,
            JGOValueModel borderColorBottom,
            JGOValueModel roundedCornerTopLeft,
            JGOValueModel roundedCornerTopRight,
            JGOValueModel roundedCornerBottomLeft,
            JGOValueModel roundedCornerBottomRight,
            JGOValueModel elevation,
            JGOActionModel pressHandler,
            JGOActionModel secondaryPressHandler,
            JGOValueModel fontSize,
            JGOValueModel fontFamily,
            JGOValueModel fontWeight,
            JGOValueModel fontStyle,
            JGOValueModel fontVariant,
            List children,
            JGOValueModel format,
            JGOValueModel data,
            JGOValueModel color,
            Boolean maxBrightness) {
        // Both masks travel with the inherited values, so the superclass receives the same
        // presence information used for the own fields below. The argument order must line up
        // exactly with the superclass constructor's parameter list, since most arguments share the
        // JGOValueModel type and a swap would still compile.
        super(
                seen1,
                seen2,
                type,
                boxId,
                name,
                accessibilityLabel,
                visible,
                opacity,
                pressConfirmation,
                pressConfirmationMessage,
                pressConfirmationNoLabel,
                pressConfirmationYesLabel,
                bgColor,
                fgColor,
                blur,
                scrollX,
                scrollY,
                pressable,
                scrollable,
                scrollDirection,
                top,
                left,
                width,
                height,
                paddingLeft,
                paddingRight,
                paddingTop,
                paddingBottom,
                marginLeft,
                marginRight,
                marginTop,
                marginBottom,
                grow,
                alignSelf,
                borderLeft,
                borderTop,
                borderRight,
                borderBottom,
                borderColorLeft,
                borderColorTop,
                borderColorRight,
                borderColorBottom,
                roundedCornerTopLeft,
                roundedCornerTopRight,
                roundedCornerBottomLeft,
                roundedCornerBottomRight,
                elevation,
                pressHandler,
                secondaryPressHandler,
                fontSize,
                fontFamily,
                fontWeight,
                fontStyle,
                fontVariant,
                children);
        // No element is required, so the masks never report a missing field
        if ((seen1 & 0) != 0 || (seen2 & 0) != 0) {
            // The second array holds the required-element masks that would be checked against
            // seen1 and seen2 for this descriptor. Both are zero, which agrees with every
            // addElement call passing true for optional.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0},
                    $serializer.INSTANCE.getDescriptor());
            // From Java the helper looks like an ordinary void call, so throw null closes the
            // branch for the compiler.
            throw null;
        }
        // Element 53 maps to bit 21 of seen2, because 53 minus 32 is 21 and 1 << 21 is 0x200000.
        // If "format" was never decoded, the argument is ignored and null is stored. Example: with
        // seen2 equal to 0x200000, format is kept, and data, color and maxBrightness end as null
        // whatever values were passed.
        if ((seen2 & 0x200000) != 0) this.format = format;
        else this.format = null;
        // Element 54 maps to bit 22 of seen2, which is 0x400000.
        if ((seen2 & 0x400000) != 0) this.data = data;
        else this.data = null;
        // Element 55 maps to bit 23 of seen2, which is 0x800000.
        if ((seen2 & 0x800000) != 0) this.color = color;
        else this.color = null;
        // Element 56 maps to bit 24 of seen2, which is 0x1000000. An element decoded as null and
        // an element that never appeared both end as null here.
        if ((seen2 & 0x1000000) != 0) this.maxBrightness = maxBrightness;
        else this.maxBrightness = null;
    }

    /**
     * Equality is decided only by format, data, color and maxBrightness. Inherited properties are
     * not compared, and super.equals is not called.
     */
    @Override
    public boolean equals(Object o) {
        // A reference compared with itself is equal without checking any field.
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof JGOBarcodeBoxModel)) return false;
        JGOBarcodeBoxModel that = (JGOBarcodeBoxModel) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value. The && chain stops at the first field that differs.
        return Intrinsics.areEqual(format, that.format) && Intrinsics
                .areEqual(data, that.data) && Intrinsics.areEqual(color, that.color) && Intrinsics
                .areEqual(maxBrightness, that.maxBrightness);
    }

    /**
     * Hashes exactly the four fields that equals compares, so objects that are equal always
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0, matching the null handling in equals.
        int result = format != null ? format.hashCode() : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        // Worked example: with format, data and color null, the first three steps give 0, 31 × 0 =
        // 0 and 0 again. If maxBrightness is TRUE, the result is Boolean.TRUE.hashCode(), which is
        // 1231.
        result = 31 * result + (maxBrightness != null ? maxBrightness.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the four own fields, and StringBuilder.append(Object) writes null fields as
        // "null". A default-constructed instance prints JGOBarcodeBoxModel(format=null, data=null,
        // color=null, maxBrightness=null).
        StringBuilder sb = new StringBuilder();
        sb.append("JGOBarcodeBoxModel(format=").append(this.format).append(", data=").append(this.data)
                .append(", color=").append(this.color).append(", maxBrightness=")
                .append(this.maxBrightness).append(')');
        return sb.toString();
    }

    /**
     * Stateless holder whose only job is to hand out the shared serializer.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * The DefaultConstructorMarker parameter only tells this overload apart from the other
         * one; the static Companion field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the same instance as the static serializer() method, so both access paths stay
         * interchangeable.
         */
        public final KSerializer<JGOBarcodeBoxModel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Implements GeneratedSerializer by hand for this class: one static descriptor, one child
     * serializer per element, and decode and encode routines that index elements the same way.
     */
    public static final class $serializer implements GeneratedSerializer<JGOBarcodeBoxModel> {

        /**
         * Assigned first in the static block, because the descriptor constructor receives it as
         * its owning serializer.
         */
        public static final $serializer INSTANCE;
        /**
         * Built once and shared by getDescriptor, deserialize and serialize. Those methods pass
         * this object back into the decoder and encoder on every call.
         */
        private static final SerialDescriptor serialDesc;

        static {
            // This assignment has to come before the descriptor is created. With the two steps
            // swapped, INSTANCE would still be null when it is handed to the descriptor
            // constructor.
            INSTANCE = new $serializer();
            // The serial name is the fully qualified class name. The count of 57 must equal the
            // number of addElement calls below.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                    "com.calreren.sdk.network.models.JGOBarcodeBoxModel", INSTANCE, 57);
            // Each addElement appends at the next index, so "type" is element 0 and
            // "maxBrightness" ends at 56. Inserting or moving a line shifts every later index used
            // by childSerializers, the decoder switch, the encoder calls and the mask bits. The
            // true flag makes each element optional.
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
            // Element 52, the last inherited element; the decoder records it as bit 20 of seen2,
            // value 1048576.
            descriptor.addElement("children", true);
            // Elements 53 to 56 belong to this class. serialize writes them itself after handing
            // the earlier elements to JGOAbstractBoxModel.writeSelf.
            descriptor.addElement("format", true);
            descriptor.addElement("data", true);
            descriptor.addElement("color", true);
            descriptor.addElement("maxBrightness", true);
            serialDesc = descriptor;
        }

        /**
         * Private, so INSTANCE remains the only instance.
         */
        private $serializer() {
        }

        /**
         * Array position equals element index, so a new element needs its serializer placed at the
         * same position as its addElement call. Element 0 and element 52 are not wrapped with
         * getNullable; every other entry is, so null values can be decoded and encoded for them.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // One local is reused for every JGOValueModel element. JGOValueModel.Companion is
            // passed wherever a KSerializer is expected, so it serves as that type's serializer.
            JGOValueModel.Companion companion = JGOValueModel.Companion;
            return new KSerializer[]{
                    BoxTypeSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    // accessibilityLabel .. elevation
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    // pressHandler, secondaryPressHandler
                    BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
                    // fontSize .. fontVariant
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    JGOAbstractBoxModel.CHILDREN_SERIALIZER,
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(companion),
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)
            };
        }

        /**
         * Fills one local per element, either in fixed order or in the order the decoder reports
         * indices. It then passes the locals and presence masks to the mask-taking constructor.
         */
        @Override
        public JGOBarcodeBoxModel deserialize(Decoder decoder) {
            // Fails with an exception naming "decoder" before any structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = serialDesc;
            // Opens the composite for this descriptor; the matching endStructure below receives
            // the same descriptor.
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            // Every local starts as null. An element absent from the input keeps that null, and
            // its mask bit stays clear.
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
            JGOValueModel format = null;
            JGOValueModel data = null;
            JGOValueModel color = null;
            Boolean maxBrightness = null;
            // seen1 marks elements 0..31, seen2 marks elements 32..56
            int seen1 = 0;
            int seen2 = 0;
            // In sequential mode the decoder has agreed to supply every element in index order, so
            // no decodeElementIndex calls are made. null is passed as the previous value because
            // each element is read exactly once.
            if (structure.decodeSequentially()) {
                // Element 0 uses the non-nullable decode, in line with its unwrapped
                // BoxTypeSerializer in childSerializers.
                type = structure.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = structure.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                name = structure.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = structure.decodeNullableSerializableElement(descriptor, 3, companion, null);
                visible = structure.decodeNullableSerializableElement(descriptor, 4, companion, null);
                opacity = structure.decodeNullableSerializableElement(descriptor, 5, companion, null);
                pressConfirmation = structure.decodeNullableSerializableElement(descriptor, 6, companion, null);
                pressConfirmationMessage = structure.decodeNullableSerializableElement(descriptor, 7, companion, null);
                pressConfirmationNoLabel = structure.decodeNullableSerializableElement(descriptor, 8, companion, null);
                pressConfirmationYesLabel = structure.decodeNullableSerializableElement(descriptor, 9, companion, null);
                bgColor = structure.decodeNullableSerializableElement(descriptor, 10, companion, null);
                fgColor = structure.decodeNullableSerializableElement(descriptor, 11, companion, null);
                blur = structure.decodeNullableSerializableElement(descriptor, 12, companion, null);
                scrollX = structure.decodeNullableSerializableElement(descriptor, 13, companion, null);
                scrollY = structure.decodeNullableSerializableElement(descriptor, 14, companion, null);
                pressable = structure.decodeNullableSerializableElement(descriptor, 15, companion, null);
                scrollable = structure.decodeNullableSerializableElement(descriptor, 16, companion, null);
                scrollDirection = structure.decodeNullableSerializableElement(descriptor, 17, companion, null);
                top = structure.decodeNullableSerializableElement(descriptor, 18, companion, null);
                left = structure.decodeNullableSerializableElement(descriptor, 19, companion, null);
                width = structure.decodeNullableSerializableElement(descriptor, 20, companion, null);
                height = structure.decodeNullableSerializableElement(descriptor, 21, companion, null);
                paddingLeft = structure.decodeNullableSerializableElement(descriptor, 22, companion, null);
                paddingRight = structure.decodeNullableSerializableElement(descriptor, 23, companion, null);
                paddingTop = structure.decodeNullableSerializableElement(descriptor, 24, companion, null);
                paddingBottom = structure.decodeNullableSerializableElement(descriptor, 25, companion, null);
                marginLeft = structure.decodeNullableSerializableElement(descriptor, 26, companion, null);
                marginRight = structure.decodeNullableSerializableElement(descriptor, 27, companion, null);
                marginTop = structure.decodeNullableSerializableElement(descriptor, 28, companion, null);
                marginBottom = structure.decodeNullableSerializableElement(descriptor, 29, companion, null);
                grow = structure.decodeNullableSerializableElement(descriptor, 30, companion, null);
                alignSelf = structure.decodeNullableSerializableElement(descriptor, 31, companion, null);
                borderLeft = structure.decodeNullableSerializableElement(descriptor, 32, companion, null);
                borderTop = structure.decodeNullableSerializableElement(descriptor, 33, companion, null);
                borderRight = structure.decodeNullableSerializableElement(descriptor, 34, companion, null);
                borderBottom = structure.decodeNullableSerializableElement(descriptor, 35, companion, null);
                borderColorLeft = structure.decodeNullableSerializableElement(descriptor, 36, companion, null);
                borderColorTop = structure.decodeNullableSerializableElement(descriptor, 37, companion, null);
                borderColorRight = structure.decodeNullableSerializableElement(descriptor, 38, companion, null);
                borderColorBottom = structure.decodeNullableSerializableElement(descriptor, 39, companion, null);
                roundedCornerTopLeft = structure.decodeNullableSerializableElement(descriptor, 40, companion, null);
                roundedCornerTopRight = structure.decodeNullableSerializableElement(descriptor, 41, companion, null);
                roundedCornerBottomLeft = structure.decodeNullableSerializableElement(descriptor, 42, companion, null);
                roundedCornerBottomRight = structure.decodeNullableSerializableElement(descriptor, 43, companion, null);
                elevation = structure.decodeNullableSerializableElement(descriptor, 44, companion, null);
                // Elements 45 and 46 use ActionModelSerializer, the same serializer listed at
                // those positions in childSerializers.
                ActionModelSerializer actionSerializer = ActionModelSerializer.INSTANCE;
                pressHandler = structure.decodeNullableSerializableElement(descriptor, 45, actionSerializer, null);
                secondaryPressHandler = structure.decodeNullableSerializableElement(descriptor, 46, actionSerializer, null);
                fontSize = structure.decodeNullableSerializableElement(descriptor, 47, companion, null);
                fontFamily = structure.decodeNullableSerializableElement(descriptor, 48, companion, null);
                fontWeight = structure.decodeNullableSerializableElement(descriptor, 49, companion, null);
                fontStyle = structure.decodeNullableSerializableElement(descriptor, 50, companion, null);
                fontVariant = structure.decodeNullableSerializableElement(descriptor, 51, companion, null);
                // children also uses the non-nullable decode, since element 52's serializer is not
                // wrapped with getNullable.
                children = structure.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                format = structure.decodeNullableSerializableElement(descriptor, 53, companion, null);
                data = structure.decodeNullableSerializableElement(descriptor, 54, companion, null);
                color = structure.decodeNullableSerializableElement(descriptor, 55, companion, null);
                maxBrightness = structure.decodeNullableSerializableElement(descriptor, 56, BooleanSerializer.INSTANCE, null);
                // Integer.MAX_VALUE sets bits 0 to 30. In seen2 this covers bits 21 to 24, so the
                // constructor keeps format, data, color and maxBrightness.
                seen1 = Integer.MAX_VALUE;
                seen2 = Integer.MAX_VALUE;
            } else {
                // Index mode: the decoder returns element indices in input order, possibly
                // skipping some, until it signals that the structure is done.
                loop:
                while (true) {
                    // An index can come back more than once if the input repeats a key. The
                    // current local is then passed as the previous value, the returned value
                    // replaces it, and the already-set bit stays set.
                    int index = structure.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, the signal that no further elements
                        // remain.
                        case -1:
                            break loop;
                        // Each case stores the value and ORs one bit into a mask: bit (index) of
                        // seen1 for indices 0 to 31, or bit (index − 32) of seen2 for 32 to 56.
                        // Example: index 10 sets 1024, which is 1 << 10, in seen1.
                        case 0:
                            type = structure.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
                            seen1 |= 1;
                            continue;
                        case 1:
                            boxId = structure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen1 |= 2;
                            continue;
                        case 2:
                            name = structure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            seen1 |= 4;
                            continue;
                        case 3:
                            accessibilityLabel = structure.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen1 |= 8;
                            continue;
                        case 4:
                            visible = structure.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            seen1 |= 16;
                            continue;
                        case 5:
                            opacity = structure.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen1 |= 32;
                            continue;
                        case 6:
                            pressConfirmation = structure.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen1 |= 64;
                            continue;
                        case 7:
                            pressConfirmationMessage = structure.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen1 |= 128;
                            continue;
                        case 8:
                            pressConfirmationNoLabel = structure.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen1 |= 256;
                            continue;
                        case 9:
                            pressConfirmationYesLabel = structure.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen1 |= 512;
                            continue;
                        case 10:
                            bgColor = structure.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen1 |= 1024;
                            continue;
                        case 11:
                            fgColor = structure.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen1 |= 2048;
                            continue;
                        case 12:
                            blur = structure.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen1 |= 4096;
                            continue;
                        case 13:
                            scrollX = structure.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen1 |= 8192;
                            continue;
                        case 14:
                            scrollY = structure.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen1 |= 16384;
                            continue;
                        case 15:
                            pressable = structure.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            seen1 |= 32768;
                            continue;
                        case 16:
                            scrollable = structure.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen1 |= 65536;
                            continue;
                        case 17:
                            scrollDirection = structure.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen1 |= 131072;
                            continue;
                        case 18:
                            top = structure.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen1 |= 262144;
                            continue;
                        case 19:
                            left = structure.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen1 |= 524288;
                            continue;
                        case 20:
                            width = structure.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen1 |= 1048576;
                            continue;
                        case 21:
                            height = structure.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            seen1 |= 2097152;
                            continue;
                        case 22:
                            paddingLeft = structure.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen1 |= 4194304;
                            continue;
                        case 23:
                            paddingRight = structure.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen1 |= 8388608;
                            continue;
                        case 24:
                            paddingTop = structure.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen1 |= 16777216;
                            continue;
                        case 25:
                            paddingBottom = structure.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen1 |= 33554432;
                            continue;
                        case 26:
                            marginLeft = structure.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen1 |= 67108864;
                            continue;
                        case 27:
                            marginRight = structure.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen1 |= 134217728;
                            continue;
                        case 28:
                            marginTop = structure.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen1 |= 268435456;
                            continue;
                        case 29:
                            marginBottom = structure.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen1 |= 536870912;
                            continue;
                        case 30:
                            grow = structure.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            seen1 |= 1073741824;
                            continue;
                        case 31:
                            alignSelf = structure.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Bit 31 of seen1 is the int sign bit, so element 31 uses
                            // Integer.MIN_VALUE as its mask.
                            seen1 |= Integer.MIN_VALUE;
                            continue;
                        // From element 32 onward, counting restarts at bit 0 of seen2, so index 32
                        // sets 1 and index 56 sets 1 << 24.
                        case 32:
                            borderLeft = structure.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            seen2 |= 1;
                            continue;
                        case 33:
                            borderTop = structure.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen2 |= 2;
                            continue;
                        case 34:
                            borderRight = structure.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen2 |= 4;
                            continue;
                        case 35:
                            borderBottom = structure.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen2 |= 8;
                            continue;
                        case 36:
                            borderColorLeft = structure.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen2 |= 16;
                            continue;
                        case 37:
                            borderColorTop = structure.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen2 |= 32;
                            continue;
                        case 38:
                            borderColorRight = structure.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen2 |= 64;
                            continue;
                        case 39:
                            borderColorBottom = structure.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen2 |= 128;
                            continue;
                        case 40:
                            roundedCornerTopLeft = structure.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen2 |= 256;
                            continue;
                        case 41:
                            roundedCornerTopRight = structure.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen2 |= 512;
                            continue;
                        case 42:
                            roundedCornerBottomLeft = structure.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen2 |= 1024;
                            continue;
                        case 43:
                            roundedCornerBottomRight = structure.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen2 |= 2048;
                            continue;
                        case 44:
                            elevation = structure.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen2 |= 4096;
                            continue;
                        case 45:
                            pressHandler = structure.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            seen2 |= 8192;
                            continue;
                        case 46:
                            secondaryPressHandler = structure.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen2 |= 16384;
                            continue;
                        case 47:
                            fontSize = structure.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            seen2 |= 32768;
                            continue;
                        case 48:
                            fontFamily = structure.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen2 |= 65536;
                            continue;
                        case 49:
                            fontWeight = structure.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen2 |= 131072;
                            continue;
                        case 50:
                            fontStyle = structure.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen2 |= 262144;
                            continue;
                        case 51:
                            fontVariant = structure.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen2 |= 524288;
                            continue;
                        case 52:
                            children = structure.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER,
                                    children);
                            seen2 |= 1048576;
                            continue;
                        case 53:
                            format = structure.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, format);
                            // 2097152 is 0x200000, the bit the constructor tests before keeping
                            // format. The values in cases 54, 55 and 56 likewise equal its other
                            // three tests.
                            seen2 |= 2097152;
                            continue;
                        case 54:
                            data = structure.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, data);
                            seen2 |= 4194304;
                            continue;
                        case 55:
                            color = structure.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, color);
                            seen2 |= 8388608;
                            continue;
                        case 56:
                            maxBrightness = structure.decodeNullableSerializableElement(descriptor, 56, BooleanSerializer.INSTANCE, maxBrightness);
                            seen2 |= 16777216;
                            continue;
                        default:
                            // Reached when decodeElementIndex returns something other than -1 or 0
                            // to 56. The exception carries the offending index.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure before the object is built, using the descriptor that opened
            // it.
            structure.endStructure(descriptor);
            // Locals go in descriptor order together with both masks. The constructor then
            // discards any own value whose bit is clear.
            return new JGOBarcodeBoxModel(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity,
                    pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel,
                    bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width,
                    height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop,
                    marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft,
                    borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                    roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                    fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, format, data, color,
                    maxBrightness);
        }

        /**
         * Writes the inherited elements through writeSelf, then this class's elements from 53 up
         * to 56, so the output follows descriptor index order.
         */
        @Override
        public void serialize(Encoder encoder, JGOBarcodeBoxModel value) {
            // Both arguments are checked before beginStructure, so a null argument fails before
            // anything is written.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = serialDesc;
            CompositeEncoder structure = encoder.beginStructure(descriptor);
            // Called first, so the inherited elements, all below index 53, come before this
            // class's elements. The same structure and descriptor are shared, which keeps the
            // indices consistent.
            JGOAbstractBoxModel.writeSelf(value, structure, descriptor);
            // A null field is written only when the format's shouldEncodeElementDefault returns
            // true for that index; otherwise the element is left out. A left-out element decodes
            // back to null because its mask bit stays clear. Example: with format null and
            // defaults not requested, no "format" element appears at all.
            if (!Intrinsics.areEqual(value.format, null) || structure
                    .shouldEncodeElementDefault(descriptor, 53)) {
                // The nullable encode accepts null, so the path that forces defaults can emit an
                // explicit null value.
                structure.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.format);
            }
            if (!Intrinsics.areEqual(value.data, null) || structure
                    .shouldEncodeElementDefault(descriptor, 54)) {
                structure.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.data);
            }
            if (!Intrinsics.areEqual(value.color, null) || structure
                    .shouldEncodeElementDefault(descriptor, 55)) {
                structure.encodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, value.color);
            }
            // Same rule for maxBrightness. FALSE is not null, so it is always written, while a
            // null maxBrightness depends on shouldEncodeElementDefault.
            if (
                    !Intrinsics.areEqual(value.maxBrightness, null) || structure
                            .shouldEncodeElementDefault(descriptor, 56)) {
                structure.encodeNullableSerializableElement(descriptor, 56, BooleanSerializer.INSTANCE, value.maxBrightness);
            }
            // Closes the structure opened above with the same descriptor.
            structure.endStructure(descriptor);
        }

        /**
         * The class has no type parameters, so there are no argument serializers to supply.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Returns the static descriptor, the same object that deserialize and serialize pass to
         * the decoder and encoder.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return serialDesc;
        }
    }
}
