/*
 * Defines a layout box model and the kotlinx.serialization serializer that turns it into and out
 * of any supported format; the class adds no instance fields, so every property lives in
 * JGOAbstractBoxModel. The nested serializer's descriptor lists 53 named elements,
 * childSerializers gives the serializer for each element by the same position, deserialize reads
 * elements into locals and passes them to the superclass constructor together with two presence
 * bitmasks, and serialize hands writing to JGOAbstractBoxModel.writeSelf. One index per element is
 * shared by the descriptor, the serializer array, both decode paths and the bitmasks, so a
 * property added or moved must change in all of them together. Elements 0 to 31 set bits in seen1,
 * and elements 32 to 52 set bits in seen2.
 */
package com.calreren.sdk.network.models;

import app.serial.ActionModelSerializer;
import app.serial.BoxTypeSerializer;

import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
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
 * Marks the class for kotlinx.serialization; the serializer it is paired with is the nested
 * $serializer, which both the static serializer() method and Companion.serializer() return.
 */
@Serializable
public final class JGOLayoutBoxModel extends JGOAbstractBoxModel
{
    /** The serializer of this model (Kotlin callers write JGOLayoutBoxModel.serializer()). */
    public static KSerializer<JGOLayoutBoxModel> serializer() {
        // Returns the one shared instance held in $serializer.INSTANCE, the same object that
        // Companion.serializer() returns, so Java and Kotlin callers get identical encoding and
        // decoding.
        return $serializer.INSTANCE;
    }

    /**
     * Builds a box without any decoded input; nothing is set here, so every property keeps
     * whatever the superclass's own initialization gives it.
     */
    public JGOLayoutBoxModel()
    {
    }

    /**
     * Constructor used only by deserialize in this file: seen1 and seen2 are presence bitmasks and
     * the 53 values follow the descriptor's element order exactly, index 0 (type) through index 52
     * (children), so reordering parameters without reordering the descriptor would put values into
     * the wrong properties.
     */
    public JGOLayoutBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name,
            JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity,
            JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage,
            JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor,
            JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY,
            JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top,
            JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft,
            JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom,
            JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom,
            JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop,
            JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft,
            JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom,
            JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight,
            JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation,
            JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize,
            JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant,
            List children)
    {
        // Passes the masks and every value on unchanged; the superclass receives the values in the
        // same order the descriptor declares them.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur,
                scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft,
                paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow,
                alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
                borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // No element is required, so this missing-field check never fires.
        if ((seen1 & 0) != 0 || (seen2 & 0) != 0)
        {
            // The first array holds the observed masks and the second the required masks; both
            // required masks are zero because every element is added as optional.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            // Java cannot tell that the call above never returns normally, so this throw ends the
            // path for the compiler; if the call ever did return, throwing null would raise a
            // NullPointerException.
            throw null;
        }
    }

    /**
     * Mirrors a Kotlin companion object, so Kotlin code can call JGOLayoutBoxModel.serializer()
     * through it as with any serializable class.
     */
    public static final Companion Companion = new Companion();
    /**
     * Holds no state; its only job is to expose serializer().
     */
    public static final class Companion
    {
        public Companion()
        {
        }

        /**
         * Returns the same singleton as the static serializer() method, so both entry points stay
         * in step if the serializer changes.
         */
        public final KSerializer<JGOLayoutBoxModel> serializer()
        {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that encodes and decodes JGOLayoutBoxModel; its descriptor is built once
     * in the static block and shared by every call, so one instance can serve concurrent use.
     */
    public static final class $serializer implements GeneratedSerializer<JGOLayoutBoxModel>
    {
        /**
         * The model has no type parameters, so the library's shared empty array is returned
         * instead of allocating a new one.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() { return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY; }

        /**
         * Declared before the static block below on purpose: Java runs static initializers in
         * textual order, so INSTANCE is already non-null when the block passes it to the
         * descriptor; moving the block above this line would hand the descriptor a null
         * serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by getDescriptor; the encoder and decoder
         * both look up element names and indices through it.
         */
        private static final SerialDescriptor serialDesc;
        static
        {
            // Creates a descriptor for 53 elements under the fully qualified class name; INSTANCE
            // is passed so the descriptor can reach childSerializers when it needs element types.
            PluginGeneratedSerialDescriptor descriptor =
                    new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOLayoutBoxModel",INSTANCE, 53);
            // Each addElement call assigns the next index in order, so "type" gets 0, "boxId" gets
            // 1 and so on up to "children" at 52; the second argument true marks the element
            // optional, so input that omits it is accepted.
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
            // Index 18 here must line up with slot 18 of childSerializers and case 18 of the
            // decode switch, which sets bit 1 << 18 = 262144 in seen1.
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
            // Index 30 is the highest element whose bit, 1 << 30 = 1073741824, is still a positive
            // int in seen1.
            descriptor.addElement("grow", true);
            // Index 31 takes seen1's sign bit, which is why its decode case uses Integer.MIN_VALUE
            // instead of a positive power of two.
            descriptor.addElement("alignSelf", true);
            // The first element tracked in seen2: index 32 maps to bit 0 of that mask, so the bit
            // for any later element is its index minus 32.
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
            // The two press handlers at indices 45 and 46 are the only elements decoded with
            // ActionModelSerializer rather than the value-model serializer.
            descriptor.addElement("pressHandler", true);
            descriptor.addElement("secondaryPressHandler", true);
            descriptor.addElement("fontSize", true);
            descriptor.addElement("fontFamily", true);
            descriptor.addElement("fontWeight", true);
            descriptor.addElement("fontStyle", true);
            descriptor.addElement("fontVariant", true);
            // The last element, index 52; it maps to seen2 bit 52 - 32 = 20, the value 1048576.
            descriptor.addElement("children", true);
            // Published only after all 53 elements are added, so getDescriptor never hands out a
            // partly built descriptor.
            serialDesc = descriptor;
        }

        /**
         * Private so that INSTANCE stays the only serializer object and every caller shares the
         * one descriptor.
         */
        private $serializer()
        {
        }

        /**
         * Returns one serializer per element, matched by array position to the descriptor indices;
         * a format can use this array to inspect element types without decoding a value.
         */
        @Override
        public KSerializer<?>[] childSerializers()
        {
            // Order follows the descriptor: slot 0 is the box-type serializer, slots 1 and 2 are
            // nullable strings, slots 45 and 46 are nullable action serializers, and slot 52 is
            // the shared children serializer; every other slot is a nullable value-model
            // serializer. Only type and children are not wrapped with getNullable, matching the
            // non-nullable decode calls used for them.
            return new KSerializer[] {
                BoxTypeSerializer.INSTANCE,BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                JGOAbstractBoxModel.CHILDREN_SERIALIZER
            };
        }

        /**
         * Always returns the same descriptor built in the static block; both decode paths pass it
         * to every decode call, so element indices mean the same thing everywhere.
         */
        @Override
        public SerialDescriptor getDescriptor() { return serialDesc; }

        /**
         * Reads one box from the decoder along one of two paths: a sequential path that reads
         * every element in index order, or a keyed loop that accepts elements in any order and any
         * subset. Both paths end the structure before building the result through the constructor
         * that takes the presence masks.
         */
        @Override
        public JGOLayoutBoxModel deserialize(Decoder decoder)
        {
            // Locals hold each element until the whole structure has been read, because the
            // constructor needs all 53 values at once.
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
            // Opens the nested structure for this box; each path below closes it with endStructure
            // before returning, so the decoder's position stays correct for whatever surrounds
            // this box.
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // The decoder supplies every element in declaration order.
            if (input.decodeSequentially())
            {
                // The type is decoded without a nullable wrapper, matching slot 0 of
                // childSerializers; passing null as the previous value means there is nothing
                // earlier to merge with.
                type = input.decodeSerializableElement(serialDesc,0, BoxTypeSerializer.INSTANCE,null);
                // Nullable decode: a null in the input is accepted and stored, and the string
                // serializer is only used for a non-null value.
                boxId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE,null);
                name = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE,null);
                accessibilityLabel = input.decodeNullableSerializableElement(serialDesc, 3, JGOValueModel.Companion,null);
                visible = input.decodeNullableSerializableElement(serialDesc, 4, JGOValueModel.Companion,null);
                opacity = input.decodeNullableSerializableElement(serialDesc, 5, JGOValueModel.Companion,null);
                pressConfirmation = input.decodeNullableSerializableElement(serialDesc, 6, JGOValueModel.Companion,null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(serialDesc, 7, JGOValueModel.Companion,null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDesc, 8, JGOValueModel.Companion,null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDesc, 9, JGOValueModel.Companion,null);
                bgColor = input.decodeNullableSerializableElement(serialDesc, 10, JGOValueModel.Companion,null);
                fgColor = input.decodeNullableSerializableElement(serialDesc, 11, JGOValueModel.Companion,null);
                blur = input.decodeNullableSerializableElement(serialDesc, 12, JGOValueModel.Companion,null);
                scrollX = input.decodeNullableSerializableElement(serialDesc, 13, JGOValueModel.Companion,null);
                scrollY = input.decodeNullableSerializableElement(serialDesc, 14, JGOValueModel.Companion,null);
                pressable = input.decodeNullableSerializableElement(serialDesc, 15, JGOValueModel.Companion,null);
                scrollable = input.decodeNullableSerializableElement(serialDesc, 16, JGOValueModel.Companion,null);
                scrollDirection = input.decodeNullableSerializableElement(serialDesc, 17, JGOValueModel.Companion,null);
                top = input.decodeNullableSerializableElement(serialDesc, 18, JGOValueModel.Companion,null);
                left = input.decodeNullableSerializableElement(serialDesc, 19, JGOValueModel.Companion,null);
                width = input.decodeNullableSerializableElement(serialDesc, 20, JGOValueModel.Companion,null);
                height = input.decodeNullableSerializableElement(serialDesc, 21, JGOValueModel.Companion,null);
                paddingLeft = input.decodeNullableSerializableElement(serialDesc, 22, JGOValueModel.Companion,null);
                paddingRight = input.decodeNullableSerializableElement(serialDesc, 23, JGOValueModel.Companion,null);
                paddingTop = input.decodeNullableSerializableElement(serialDesc, 24, JGOValueModel.Companion,null);
                paddingBottom = input.decodeNullableSerializableElement(serialDesc, 25, JGOValueModel.Companion,null);
                marginLeft = input.decodeNullableSerializableElement(serialDesc, 26, JGOValueModel.Companion,null);
                marginRight = input.decodeNullableSerializableElement(serialDesc, 27, JGOValueModel.Companion,null);
                marginTop = input.decodeNullableSerializableElement(serialDesc, 28, JGOValueModel.Companion,null);
                marginBottom = input.decodeNullableSerializableElement(serialDesc, 29, JGOValueModel.Companion,null);
                grow = input.decodeNullableSerializableElement(serialDesc, 30, JGOValueModel.Companion,null);
                alignSelf = input.decodeNullableSerializableElement(serialDesc, 31, JGOValueModel.Companion,null);
                borderLeft = input.decodeNullableSerializableElement(serialDesc, 32, JGOValueModel.Companion,null);
                borderTop = input.decodeNullableSerializableElement(serialDesc, 33, JGOValueModel.Companion,null);
                borderRight = input.decodeNullableSerializableElement(serialDesc, 34, JGOValueModel.Companion,null);
                borderBottom = input.decodeNullableSerializableElement(serialDesc, 35, JGOValueModel.Companion,null);
                borderColorLeft = input.decodeNullableSerializableElement(serialDesc, 36, JGOValueModel.Companion,null);
                borderColorTop = input.decodeNullableSerializableElement(serialDesc, 37, JGOValueModel.Companion,null);
                borderColorRight = input.decodeNullableSerializableElement(serialDesc, 38, JGOValueModel.Companion,null);
                borderColorBottom = input.decodeNullableSerializableElement(serialDesc, 39, JGOValueModel.Companion,null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDesc, 40, JGOValueModel.Companion,null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(serialDesc, 41, JGOValueModel.Companion,null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDesc, 42, JGOValueModel.Companion,null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDesc, 43, JGOValueModel.Companion,null);
                elevation = input.decodeNullableSerializableElement(serialDesc, 44, JGOValueModel.Companion,null);
                // Press handlers are decoded with ActionModelSerializer, the same serializer
                // listed at slots 45 and 46 of childSerializers.
                pressHandler = input.decodeNullableSerializableElement(serialDesc, 45, ActionModelSerializer.INSTANCE,null);
                secondaryPressHandler = input.decodeNullableSerializableElement(serialDesc,
                        46, ActionModelSerializer.INSTANCE,null);
                fontSize = input.decodeNullableSerializableElement(serialDesc, 47, JGOValueModel.Companion,null);
                fontFamily = input.decodeNullableSerializableElement(serialDesc, 48, JGOValueModel.Companion,null);
                fontWeight = input.decodeNullableSerializableElement(serialDesc, 49, JGOValueModel.Companion,null);
                fontStyle = input.decodeNullableSerializableElement(serialDesc, 50, JGOValueModel.Companion,null);
                fontVariant = input.decodeNullableSerializableElement(serialDesc, 51, JGOValueModel.Companion,null);
                // Children use the same shared serializer that childSerializers lists for slot 52,
                // and like type they are decoded without a nullable wrapper.
                children = input.decodeSerializableElement(serialDesc,52,
                        JGOAbstractBoxModel.CHILDREN_SERIALIZER,null);
                // Closed before the object is built so that a decoder which checks for leftover
                // content can report it before construction.
                input.endStructure(serialDesc);
                // Here both masks are Integer.MAX_VALUE rather than bits built up element by
                // element, since this path reads every element and does not track presence.
                return new JGOLayoutBoxModel(Integer.MAX_VALUE,Integer.MAX_VALUE,
                        type,boxId,name,accessibilityLabel,visible,opacity,pressConfirmation,pressConfirmationMessage,
                        pressConfirmationNoLabel,pressConfirmationYesLabel,bgColor,fgColor,blur,scrollX,scrollY,pressable,
                        scrollable,scrollDirection,top,left,width,height,paddingLeft,paddingRight,paddingTop,paddingBottom,
                        marginLeft,marginRight,marginTop,marginBottom,grow,alignSelf,borderLeft,borderTop,borderRight,borderBottom,
                        borderColorLeft,borderColorTop,borderColorRight,borderColorBottom,roundedCornerTopLeft,roundedCornerTopRight,
                        roundedCornerBottomLeft,roundedCornerBottomRight,elevation,pressHandler,secondaryPressHandler,
                        fontSize,fontFamily,fontWeight,fontStyle,fontVariant,children);
            }
            else
            {
                // Every local starts as null, which also satisfies Java's definite-assignment
                // rule; an element that never appears in the input therefore reaches the
                // constructor as null, and this applies to type and children too.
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
                // Both masks start empty and gain one bit per element actually read, so the
                // constructor can tell which properties the input supplied.
                int seen1 = 0;
                int seen2 = 0;
                // Holds the index the decoder returns for the next element found in the input.
                int flag;
                // Set only by the end-of-structure case; every other case reads one element and
                // loops again.
                boolean localDone0 = false;
                while (!localDone0)
                {
                    // Indices come in input order, not declaration order: for input holding name,
                    // then type, this returns 2, then 0, then -1.
                    flag = input.decodeElementIndex(serialDesc);
                    switch(flag)
                    {
                        // -1 is the decoder's end-of-structure signal, and it is the only case
                        // that ends the loop.
                        case -1:
                            localDone0 = true;
                            break;
                        case 0:
                            // The current value is passed back as the previous value, so if the
                            // same key appears twice the later occurrence is decoded with the
                            // earlier one available and normally replaces it.
                            type = input.decodeSerializableElement(serialDesc,0, BoxTypeSerializer.INSTANCE, type);
                            // Index 0 maps to bit 1 << 0 = 1; setting a bit twice for a repeated
                            // key leaves the mask unchanged.
                            seen1 |= 1;
                            break;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, boxId);
                            seen1 |= 2;
                            break;
                        case 2:
                            name = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, name);
                            seen1 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(serialDesc, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen1 |= 8;
                            break;
                        case 4:
                            visible = input.decodeNullableSerializableElement(serialDesc, 4, JGOValueModel.Companion, visible);
                            seen1 |= 16;
                            break;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(serialDesc, 5, JGOValueModel.Companion, opacity);
                            seen1 |= 32;
                            break;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(serialDesc, 6, JGOValueModel.Companion, pressConfirmation);
                            seen1 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage =
                                    input.decodeNullableSerializableElement(serialDesc, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen1 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDesc, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen1 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDesc, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen1 |= 512;
                            break;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(serialDesc, 10, JGOValueModel.Companion, bgColor);
                            seen1 |= 1024;
                            break;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(serialDesc, 11, JGOValueModel.Companion, fgColor);
                            seen1 |= 2048;
                            break;
                        case 12:
                            blur = input.decodeNullableSerializableElement(serialDesc, 12, JGOValueModel.Companion, blur);
                            seen1 |= 4096;
                            break;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(serialDesc, 13, JGOValueModel.Companion, scrollX);
                            // Worked example: element 13 maps to bit 1 << 13 = 8192 in seen1.
                            seen1 |= 8192;
                            break;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(serialDesc, 14, JGOValueModel.Companion, scrollY);
                            seen1 |= 16384;
                            break;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(serialDesc, 15, JGOValueModel.Companion, pressable);
                            seen1 |= 32768;
                            break;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(serialDesc, 16, JGOValueModel.Companion, scrollable);
                            seen1 |= 65536;
                            break;
                        case 17:
                            scrollDirection =
                                    input.decodeNullableSerializableElement(serialDesc, 17, JGOValueModel.Companion, scrollDirection);
                            seen1 |= 131072;
                            break;
                        case 18:
                            top = input.decodeNullableSerializableElement(serialDesc, 18, JGOValueModel.Companion, top);
                            seen1 |= 262144;
                            break;
                        case 19:
                            left = input.decodeNullableSerializableElement(serialDesc, 19, JGOValueModel.Companion, left);
                            seen1 |= 524288;
                            break;
                        case 20:
                            width = input.decodeNullableSerializableElement(serialDesc, 20, JGOValueModel.Companion, width);
                            seen1 |= 1048576;
                            break;
                        case 21:
                            height = input.decodeNullableSerializableElement(serialDesc, 21, JGOValueModel.Companion, height);
                            seen1 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(serialDesc, 22, JGOValueModel.Companion, paddingLeft);
                            seen1 |= 4194304;
                            break;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(serialDesc, 23, JGOValueModel.Companion, paddingRight);
                            seen1 |= 8388608;
                            break;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(serialDesc, 24, JGOValueModel.Companion, paddingTop);
                            seen1 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(serialDesc, 25, JGOValueModel.Companion, paddingBottom);
                            seen1 |= 33554432;
                            break;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(serialDesc, 26, JGOValueModel.Companion, marginLeft);
                            seen1 |= 67108864;
                            break;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(serialDesc, 27, JGOValueModel.Companion, marginRight);
                            seen1 |= 134217728;
                            break;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(serialDesc, 28, JGOValueModel.Companion, marginTop);
                            seen1 |= 268435456;
                            break;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(serialDesc, 29, JGOValueModel.Companion, marginBottom);
                            seen1 |= 536870912;
                            break;
                        case 30:
                            grow = input.decodeNullableSerializableElement(serialDesc, 30, JGOValueModel.Companion, grow);
                            // Index 30 gives 1 << 30 = 1073741824, the largest positive single bit
                            // an int can hold.
                            seen1 |= 1073741824;
                            break;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(serialDesc, 31, JGOValueModel.Companion, alignSelf);
                            // 1 << 31 overflows to the int sign bit, which is Integer.MIN_VALUE;
                            // this bit makes seen1 negative whenever alignSelf was read.
                            seen1 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(serialDesc, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 on, bits start again at 1 in seen2, because seen1 has
                            // no bits left.
                            seen2 |= 1;
                            break;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(serialDesc, 33, JGOValueModel.Companion, borderTop);
                            seen2 |= 2;
                            break;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(serialDesc, 34, JGOValueModel.Companion, borderRight);
                            seen2 |= 4;
                            break;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(serialDesc, 35, JGOValueModel.Companion, borderBottom);
                            seen2 |= 8;
                            break;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(serialDesc, 36, JGOValueModel.Companion, borderColorLeft);
                            seen2 |= 16;
                            break;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(serialDesc, 37, JGOValueModel.Companion, borderColorTop);
                            seen2 |= 32;
                            break;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(serialDesc, 38, JGOValueModel.Companion, borderColorRight);
                            seen2 |= 64;
                            break;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(serialDesc, 39, JGOValueModel.Companion, borderColorBottom);
                            seen2 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDesc, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen2 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight =
                                    input.decodeNullableSerializableElement(serialDesc, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen2 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft =
                                    input.decodeNullableSerializableElement(serialDesc, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen2 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight =
                                    input.decodeNullableSerializableElement(serialDesc, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen2 |= 2048;
                            break;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(serialDesc, 44, JGOValueModel.Companion, elevation);
                            seen2 |= 4096;
                            break;
                        case 45:
                            // The previous pressHandler is passed as the previous value, so a
                            // repeated key is decoded with the earlier handler available, the same
                            // as for the other elements.
                            pressHandler = input.decodeNullableSerializableElement(serialDesc, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            // Worked example: index 45 minus 32 gives bit 13, and 1 << 13 = 8192,
                            // the same value element 13 uses in seen1.
                            seen2 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(serialDesc, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen2 |= 16384;
                            break;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(serialDesc, 47, JGOValueModel.Companion, fontSize);
                            seen2 |= 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(serialDesc, 48, JGOValueModel.Companion, fontFamily);
                            seen2 |= 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(serialDesc, 49, JGOValueModel.Companion, fontWeight);
                            seen2 |= 131072;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(serialDesc, 50, JGOValueModel.Companion, fontStyle);
                            seen2 |= 262144;
                            break;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(serialDesc, 51, JGOValueModel.Companion, fontVariant);
                            seen2 |= 524288;
                            break;
                        case 52:
                            // Children are decoded with the shared serializer and without a
                            // nullable wrapper, with any earlier children passed as the previous
                            // value.
                            children = input.decodeSerializableElement(serialDesc, 52,
                                    JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            // Index 52 minus 32 gives bit 20, and 1 << 20 = 1048576, the highest
                            // bit either mask uses.
                            seen2 |= 1048576;
                            break;
                        default:
                            // Any index other than -1 or 0 to 52 stops decoding with an exception
                            // naming that index, so no partly filled box is returned.
                            throw new UnknownFieldException(flag);
                    }
                }
                // Reached only after the loop ends, so the structure is closed exactly once on
                // this path.
                input.endStructure(serialDesc);

                // The accumulated masks go to the constructor with the values; for example, input
                // holding only type and children gives seen1 = 1 and seen2 = 1048576.
                return new JGOLayoutBoxModel(seen1, seen2, type, boxId, name, accessibilityLabel,
                        visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel,
                        pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable,
                        scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop,
                        paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft,
                        borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight,
                        borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft,
                        roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily,
                        fontWeight, fontStyle, fontVariant, children);
            }
        }

        /**
         * Writes one box as a single structure; begin and end calls bracket the write so the box
         * is nested correctly in whatever is being encoded around it.
         */
        @Override
        public void serialize(Encoder encoder, JGOLayoutBoxModel value)
        {
            // Opens the structure with this serializer's descriptor, the same one deserialize
            // reads against.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // JGOAbstractBoxModel.writeSelf receives this descriptor, so the element indices it
            // writes are the 53 declared in the static block; changing the descriptor's order
            // without matching writeSelf would move values between keys.
            JGOAbstractBoxModel.writeSelf(value, output, serialDesc);
            // Closes the structure opened above after writeSelf returns; an exception thrown by
            // writeSelf skips this call.
            output.endStructure(serialDesc);
        }
    }
}
