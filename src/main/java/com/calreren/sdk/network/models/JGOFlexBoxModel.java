/*
 * Defines a serializable layout-box model that adds three flex properties (direction,
 * justifyContent, alignItems) to the fields it inherits, together with the kotlinx.serialization
 * strategy that reads and writes it. The nested $serializer decodes a 56-element structure, either
 * all in order or by element index. It collects each value in a local and records which indices
 * appeared in two bitmasks, then passes everything to the synthetic constructor. That constructor
 * hands elements 0-52 and both masks to the superclass and keeps each flex value only when its bit
 * is set. Encoding runs the other way: the superclass's writeSelf goes first, then the three flex
 * elements. The descriptor's element order is the contract shared by deserialize, serialize,
 * childSerializers and the bit positions, so all four must change together.
 */
package com.calreren.sdk.network.models;

import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import app.serial.ActionModelSerializer;
import app.serial.BoxTypeSerializer;

/**
 * Marks the class for kotlinx.serialization; the strategy itself is the nested $serializer
 * singleton, reached through either the static serializer() on the class or
 * Companion.serializer(), both returning the same INSTANCE.
 */
@Serializable
public final class JGOFlexBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOFlexBoxModel.serializer()). */
    public static KSerializer<JGOFlexBoxModel> serializer() {
        // Returns the one shared strategy object, so every caller uses the same descriptor
        // instance built once in the static initializer.
        return $serializer.INSTANCE;
    }

    /**
     * Built through the marker constructor with null, because the marker argument only selects
     * that overload and is ignored.
     */
    public static final JGOFlexBoxModel.Companion Companion = new Companion(null);
    /**
     * Element index 55, presence bit 23 of seen1 (8388608); null when the element was absent, when
     * the input held an explicit null, or when built by the no-argument constructor.
     */
    public final JGOValueModel alignItems;
    /**
     * Element index 53, presence bit 21 of seen1 (2097152); null in the same cases as alignItems.
     */
    public final JGOValueModel direction;
    /**
     * Element index 54, presence bit 22 of seen1 (4194304); null in the same cases as alignItems.
     */
    public final JGOValueModel justifyContent;

    /**
     * Called by deserialize with two presence masks: bit i of seen0 marks element i for indices
     * 0-31, and bit i-32 of seen1 marks elements 32-55. For example, alignItems at index 55 is bit
     * 23 of seen1, value 1 << 23 = 8388608. The argument order follows descriptor order, so a
     * reordered descriptor needs this signature and the call in deserialize changed to match.
     */
    public JGOFlexBoxModel(int seen0, int seen1, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel direction, JGOValueModel justifyContent, JGOValueModel alignItems) {
        // Both masks go to the superclass unchanged, with the 53 inherited element values in
        // descriptor order 0-52; the flex fields are set only after this returns.
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // Each mask is ANDed with 0, the required-element mask, so this test holds for every
        // input; that fits the descriptor, where every one of the 56 elements is added as
        // optional.
        if ((seen0 & 0 | seen1 & 0) == 0) {
            // Bits 21-23 of seen1 tell which flex properties were present in the input.
            if ((seen1 & 2097152) != 0) {
                // Present in the input, so the decoded value is kept; it can still be null,
                // because the element was read with a nullable decoder.
                this.direction = direction;
            } else {
                // Absent from the input, so the field takes null, the same value serialize treats
                // as the default and omits.
                this.direction = null;
            }
            // With sequential decoding seen1 is Integer.MAX_VALUE (0x7FFFFFFF), so 4194304 & seen1
            // is non-zero here and at the other two tests, and all three decoded values are kept.
            if ((seen1 & 4194304) != 0) {
                this.justifyContent = justifyContent;
            } else {
                this.justifyContent = null;
            }
            if ((seen1 & 8388608) != 0) {
                this.alignItems = alignItems;
                // Returning in both branches of this last test keeps control out of the
                // missing-field block below, which would otherwise run after every successful
                // construction.
                return;
            } else {
                // No alignItems bit in seen1, so the field falls back to null before the
                // constructor ends.
                this.alignItems = null;
                return;
            }
        }
        // The masks and required mask are wrapped in arrays because the element count exceeds 32,
        // with one int per 32 elements, in the same order as the seen0/seen1 split.
        int[] seenArray = {seen0, seen1};
        int[] goldenMaskArray = {0, 0};
        // throwArrayMissingFieldException compares seen bits with required bits, names the missing
        // elements from the descriptor, and throws MissingFieldException. The following throw only
        // tells Java that this path never completes normally, since the final fields are
        // unassigned on it.
        PluginExceptionsKt.throwArrayMissingFieldException(seenArray, goldenMaskArray, JGOFlexBoxModel.$serializer.INSTANCE.getDescriptor());
        throw null;
    }

    /**
     * Gives a box with all three flex properties null; the inherited fields are set up by the
     * superclass's no-argument constructor, which Java calls implicitly here.
     */
    public JGOFlexBoxModel() {
        this.direction = null;
        this.justifyContent = null;
        this.alignItems = null;
    }

    /**
     * Equality rests on direction, justifyContent and alignItems alone, each compared with the
     * null-tolerant Intrinsics.areEqual. Because the class is final, the instanceof test admits
     * only JGOFlexBoxModel itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JGOFlexBoxModel)) {
            return false;
        }
        JGOFlexBoxModel other = (JGOFlexBoxModel) obj;
        return Intrinsics.areEqual(this.direction, other.direction) && Intrinsics.areEqual(this.justifyContent, other.justifyContent) && Intrinsics.areEqual(this.alignItems, other.alignItems);
    }

    /**
     * Folds the same three fields that equals compares, with multiplier 31 and null counted as 0,
     * so equal objects hash alike. With all three null the result is (0*31 + 0)*31 + 0 = 0; with
     * only alignItems set, it is alignItems.hashCode().
     */
    @Override
    public int hashCode() {
        // The first term is multiplied twice by 31 in total, once here and once in the next line,
        // so swapping field order changes the hash.
        int hashCode = (this.direction == null ? 0 : this.direction.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.justifyContent == null ? 0 : this.justifyContent.hashCode())) * 31;
        return hashCode2 + (this.alignItems == null ? 0 : this.alignItems.hashCode());
    }

    /**
     * Prints only the three flex properties, in the form JGOFlexBoxModel(direction=...,
     * justifyContent=..., alignItems=...); StringBuilder.append(Object) writes a null field as the
     * text null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JGOFlexBoxModel(direction=");
        builder.append(this.direction);
        builder.append(", justifyContent=");
        builder.append(this.justifyContent);
        builder.append(", alignItems=");
        builder.append(this.alignItems);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Kotlin-style static holder whose only job is to hand out the serializer; it carries no
     * state.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Exists only to match the new Companion(null) call on the outer class; the marker is
         * never read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Same singleton as the static serializer() on the outer class, so either entry point
         * yields identical behavior.
         */
        public final KSerializer<JGOFlexBoxModel> serializer() {
            return JGOFlexBoxModel.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless strategy: its only data is the static descriptor, so the single INSTANCE can serve
     * concurrent calls without per-call setup beyond locals.
     */
    public static final class $serializer implements GeneratedSerializer<JGOFlexBoxModel> {
        /**
         * Element names in index order: 0-52 are the inherited box properties ending with
         * children, and 53-55 are the flex properties.
         */
        private static final SerialDescriptor serialDesc;
        /**
         * Declared before the static block, so static initialization constructs INSTANCE first and
         * the block below passes a non-null reference to the descriptor. Moving the block above
         * this line would hand the descriptor null.
         */
        public static final JGOFlexBoxModel.$serializer INSTANCE = new $serializer();

        static {
            // The serial name is the class's fully qualified name, and 56 sizes the descriptor's
            // internal element storage, so it has to equal the number of addElement calls that
            // follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFlexBoxModel", JGOFlexBoxModel.$serializer.INSTANCE, 56);
            // The true argument marks the element optional, so a missing key is not an error. Call
            // order fixes the element index: this is index 0, and each following call is the next
            // integer.
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("boxId", true);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("accessibilityLabel", true);
            pluginGeneratedSerialDescriptor.addElement("visible", true);
            pluginGeneratedSerialDescriptor.addElement("opacity", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmation", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmationMessage", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmationNoLabel", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmationYesLabel", true);
            pluginGeneratedSerialDescriptor.addElement("bgColor", true);
            pluginGeneratedSerialDescriptor.addElement("fgColor", true);
            pluginGeneratedSerialDescriptor.addElement("blur", true);
            pluginGeneratedSerialDescriptor.addElement("scrollX", true);
            pluginGeneratedSerialDescriptor.addElement("scrollY", true);
            pluginGeneratedSerialDescriptor.addElement("pressable", true);
            pluginGeneratedSerialDescriptor.addElement("scrollable", true);
            pluginGeneratedSerialDescriptor.addElement("scrollDirection", true);
            pluginGeneratedSerialDescriptor.addElement("top", true);
            pluginGeneratedSerialDescriptor.addElement("left", true);
            pluginGeneratedSerialDescriptor.addElement("width", true);
            pluginGeneratedSerialDescriptor.addElement("height", true);
            pluginGeneratedSerialDescriptor.addElement("paddingLeft", true);
            pluginGeneratedSerialDescriptor.addElement("paddingRight", true);
            pluginGeneratedSerialDescriptor.addElement("paddingTop", true);
            pluginGeneratedSerialDescriptor.addElement("paddingBottom", true);
            pluginGeneratedSerialDescriptor.addElement("marginLeft", true);
            pluginGeneratedSerialDescriptor.addElement("marginRight", true);
            pluginGeneratedSerialDescriptor.addElement("marginTop", true);
            pluginGeneratedSerialDescriptor.addElement("marginBottom", true);
            pluginGeneratedSerialDescriptor.addElement("grow", true);
            pluginGeneratedSerialDescriptor.addElement("alignSelf", true);
            pluginGeneratedSerialDescriptor.addElement("borderLeft", true);
            pluginGeneratedSerialDescriptor.addElement("borderTop", true);
            pluginGeneratedSerialDescriptor.addElement("borderRight", true);
            pluginGeneratedSerialDescriptor.addElement("borderBottom", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorLeft", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorTop", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorRight", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorBottom", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerTopLeft", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerTopRight", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerBottomLeft", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerBottomRight", true);
            pluginGeneratedSerialDescriptor.addElement("elevation", true);
            pluginGeneratedSerialDescriptor.addElement("pressHandler", true);
            pluginGeneratedSerialDescriptor.addElement("secondaryPressHandler", true);
            pluginGeneratedSerialDescriptor.addElement("fontSize", true);
            pluginGeneratedSerialDescriptor.addElement("fontFamily", true);
            pluginGeneratedSerialDescriptor.addElement("fontWeight", true);
            pluginGeneratedSerialDescriptor.addElement("fontStyle", true);
            pluginGeneratedSerialDescriptor.addElement("fontVariant", true);
            // Index 52, the last inherited element; it maps to seen1 bit 20 (1048576) in
            // deserialize.
            pluginGeneratedSerialDescriptor.addElement("children", true);
            // The flex elements take indices 53, 54 and 55, which become seen1 bits 21, 22 and 23
            // (53 - 32 = 21, and so on).
            pluginGeneratedSerialDescriptor.addElement("direction", true);
            pluginGeneratedSerialDescriptor.addElement("justifyContent", true);
            pluginGeneratedSerialDescriptor.addElement("alignItems", true);
            // Assigned last, so getDescriptor never sees a partly filled descriptor once class
            // initialization completes.
            serialDesc = pluginGeneratedSerialDescriptor;
        }

        /**
         * Private, so INSTANCE stays the only instance.
         */
        private $serializer() {
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            // Returns the descriptor built once in the static block; deserialize and serialize use
            // this same object when addressing elements.
            return serialDesc;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Slot i holds the serializer for descriptor element i, so this array must track the
            // addElement order and the 56 count exactly.
            KSerializer[] serializers = new KSerializer[56];
            // Index 0 uses BoxTypeSerializer without a nullable wrapper, matching the non-null
            // decodeSerializableElement that deserialize uses for type.
            serializers[0] = BoxTypeSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // boxId and name are nullable strings, so a null value is written and read as null
            // rather than rejected.
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            // JGOValueModel's companion is passed where a KSerializer is expected, so it acts as
            // the value-model serializer. getNullable wraps it for every value element below,
            // making null a legal value.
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
            // Indices 45 and 46 are action models and use ActionModelSerializer, also wrapped as
            // nullable.
            ActionModelSerializer actionModelSerializer = ActionModelSerializer.INSTANCE;
            serializers[45] = BuiltinSerializersKt.getNullable(actionModelSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionModelSerializer);
            // The run of value-model elements resumes at 47 after the two action slots and
            // continues through 51.
            serializers[47] = BuiltinSerializersKt.getNullable(companion);
            serializers[48] = BuiltinSerializersKt.getNullable(companion);
            serializers[49] = BuiltinSerializersKt.getNullable(companion);
            serializers[50] = BuiltinSerializersKt.getNullable(companion);
            serializers[51] = BuiltinSerializersKt.getNullable(companion);
            // children at index 52 uses the superclass's shared serializer as is, with no nullable
            // wrapper, matching the non-null read of children in deserialize.
            serializers[52] = JGOAbstractBoxModel.CHILDREN_SERIALIZER;
            // Indices 53-55 are the three flex properties, each a nullable value model, the same
            // serializer serialize uses for them.
            serializers[53] = BuiltinSerializersKt.getNullable(companion);
            serializers[54] = BuiltinSerializersKt.getNullable(companion);
            serializers[55] = BuiltinSerializersKt.getNullable(companion);
            return serializers;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // The model has no type parameters, so the plugin helper's shared empty array is
            // returned instead of allocating one.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public JGOFlexBoxModel deserialize(Decoder decoder) {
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
            JGOValueModel direction = null;
            JGOValueModel justifyContent = null;
            JGOValueModel alignItems = null;
            // Left unassigned here because both decoding branches set them before the constructor
            // call.
            int seen0;
            int seen1;
            // A null decoder fails here with an exception before any structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = serialDesc;
            // Opens the structure described by serialDesc; the matching endStructure after
            // decoding closes it.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            if (input.decodeSequentially()) {
                // All elements are read in declaration order.
                type = input.decodeSerializableElement(serialDescriptor, 0, BoxTypeSerializer.INSTANCE, null);
                // One string serializer instance is shared by indices 1 and 2.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = input.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
                name = input.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
                // One companion reference serves every value-model index in this branch.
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
                // The action serializer is fetched once for indices 45 and 46.
                ActionModelSerializer actionModelSerializer = ActionModelSerializer.INSTANCE;
                pressHandler = input.decodeNullableSerializableElement(serialDescriptor, 45, actionModelSerializer, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(serialDescriptor, 46, actionModelSerializer, null);
                fontSize = input.decodeNullableSerializableElement(serialDescriptor, 47, companion, null);
                fontFamily = input.decodeNullableSerializableElement(serialDescriptor, 48, companion, null);
                fontWeight = input.decodeNullableSerializableElement(serialDescriptor, 49, companion, null);
                fontStyle = input.decodeNullableSerializableElement(serialDescriptor, 50, companion, null);
                fontVariant = input.decodeNullableSerializableElement(serialDescriptor, 51, companion, null);
                // children is read with the non-null variant, as in childSerializers.
                children = input.decodeSerializableElement(serialDescriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                direction = input.decodeNullableSerializableElement(serialDescriptor, 53, companion, null);
                justifyContent = input.decodeNullableSerializableElement(serialDescriptor, 54, companion, null);
                alignItems = input.decodeNullableSerializableElement(serialDescriptor, 55, companion, null);
                // Every element was read, so both masks are filled with set bits.
                // Integer.MAX_VALUE has bits 0-30 set, which covers seen1's bits 21-23, so the
                // constructor keeps all three flex values.
                seen0 = Integer.MAX_VALUE;
                seen1 = Integer.MAX_VALUE;
            } else {
                // Masks start empty and each case ORs in its element's bit, so at the end they
                // record exactly which indices the input supplied.
                seen0 = 0;
                seen1 = 0;
                boolean reading = true;
                // Reads keys in whatever order the input presents them until the decoder signals
                // the end.
                while (reading) {
                    // Returns the descriptor index of the next element in the input, not a running
                    // position, so the switch dispatches by element.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain; the loop
                        // ends and construction follows.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current local is passed as the previous value, so if an index
                            // appears twice the decoder receives the earlier result. The OR leaves
                            // the mask unchanged on a repeat.
                            type = input.decodeSerializableElement(serialDescriptor, 0, BoxTypeSerializer.INSTANCE, type);
                            // Index 0 is bit 0 of seen0, value 1; each later index doubles this
                            // value up to index 30.
                            seen0 |= 1;
                            break;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen0 |= 2;
                            break;
                        case 2:
                            name = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                            seen0 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(serialDescriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 8;
                            break;
                        case 4:
                            visible = input.decodeNullableSerializableElement(serialDescriptor, 4, JGOValueModel.Companion, visible);
                            seen0 |= 16;
                            break;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 32;
                            break;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(serialDescriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(serialDescriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen0 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDescriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen0 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDescriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen0 |= 512;
                            break;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(serialDescriptor, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 1024;
                            break;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(serialDescriptor, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 2048;
                            break;
                        case 12:
                            blur = input.decodeNullableSerializableElement(serialDescriptor, 12, JGOValueModel.Companion, blur);
                            seen0 |= 4096;
                            break;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(serialDescriptor, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 8192;
                            break;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(serialDescriptor, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 16384;
                            break;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(serialDescriptor, 15, JGOValueModel.Companion, pressable);
                            seen0 |= 32768;
                            break;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(serialDescriptor, 16, JGOValueModel.Companion, scrollable);
                            seen0 |= 65536;
                            break;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(serialDescriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 |= 131072;
                            break;
                        case 18:
                            top = input.decodeNullableSerializableElement(serialDescriptor, 18, JGOValueModel.Companion, top);
                            seen0 |= 262144;
                            break;
                        case 19:
                            left = input.decodeNullableSerializableElement(serialDescriptor, 19, JGOValueModel.Companion, left);
                            seen0 |= 524288;
                            break;
                        case 20:
                            width = input.decodeNullableSerializableElement(serialDescriptor, 20, JGOValueModel.Companion, width);
                            seen0 |= 1048576;
                            break;
                        case 21:
                            height = input.decodeNullableSerializableElement(serialDescriptor, 21, JGOValueModel.Companion, height);
                            seen0 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(serialDescriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 |= 4194304;
                            break;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(serialDescriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen0 |= 8388608;
                            break;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(serialDescriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen0 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(serialDescriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 |= 33554432;
                            break;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(serialDescriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen0 |= 67108864;
                            break;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(serialDescriptor, 27, JGOValueModel.Companion, marginRight);
                            seen0 |= 134217728;
                            break;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(serialDescriptor, 28, JGOValueModel.Companion, marginTop);
                            seen0 |= 268435456;
                            break;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(serialDescriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen0 |= 536870912;
                            break;
                        case 30:
                            grow = input.decodeNullableSerializableElement(serialDescriptor, 30, JGOValueModel.Companion, grow);
                            seen0 |= 1073741824;
                            break;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(serialDescriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 is the top bit of seen0: Integer.MIN_VALUE is 1 << 31
                            // (0x80000000), so once alignSelf is read seen0 is negative.
                            seen0 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(serialDescriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 the bits move to seen1 and restart at 1, so element i
                            // sets bit i-32; borderLeft at 32 becomes bit 0.
                            seen1 |= 1;
                            break;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(serialDescriptor, 33, JGOValueModel.Companion, borderTop);
                            seen1 |= 2;
                            break;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(serialDescriptor, 34, JGOValueModel.Companion, borderRight);
                            seen1 |= 4;
                            break;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(serialDescriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen1 |= 8;
                            break;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(serialDescriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen1 |= 16;
                            break;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(serialDescriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 32;
                            break;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(serialDescriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 64;
                            break;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(serialDescriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen1 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDescriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen1 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(serialDescriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen1 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDescriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen1 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDescriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen1 |= 2048;
                            break;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(serialDescriptor, 44, JGOValueModel.Companion, elevation);
                            seen1 |= 4096;
                            break;
                        case 45:
                            pressHandler = input.decodeNullableSerializableElement(serialDescriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            // Index 45 is bit 45 - 32 = 13 of seen1, value 8192.
                            seen1 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(serialDescriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen1 |= 16384;
                            break;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(serialDescriptor, 47, JGOValueModel.Companion, fontSize);
                            seen1 |= 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(serialDescriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen1 |= 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(serialDescriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 131072;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(serialDescriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 262144;
                            break;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(serialDescriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 524288;
                            break;
                        case 52:
                            // children uses the non-null read here too; an input null for it is
                            // rejected by the decoder, not stored.
                            children = input.decodeSerializableElement(serialDescriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            // Index 52 gives bit 20 of seen1, value 1048576.
                            seen1 |= 1048576;
                            break;
                        case 53:
                            direction = input.decodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, direction);
                            // Index 53 gives bit 21, value 2097152, the bit the constructor tests
                            // before keeping direction.
                            seen1 |= 2097152;
                            break;
                        case 54:
                            justifyContent = input.decodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, justifyContent);
                            // Index 54 gives bit 22, value 4194304.
                            seen1 |= 4194304;
                            break;
                        case 55:
                            alignItems = input.decodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, alignItems);
                            // Index 55 gives bit 23, value 8388608, the last element and highest
                            // bit used.
                            seen1 |= 8388608;
                            break;
                        default:
                            // Any other index, including negative codes other than -1, aborts
                            // decoding with UnknownFieldException carrying that index;
                            // endStructure is then skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure once all elements are consumed and before any object is built,
            // so a format can check for leftovers first.
            input.endStructure(serialDescriptor);
            // Arguments follow descriptor order exactly, masks first, matching the synthetic
            // constructor's parameter list.
            return new JGOFlexBoxModel(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, direction, justifyContent, alignItems);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, JGOFlexBoxModel value) {
            // Null encoder or value fails here before any structure is opened.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = serialDesc;
            // Opens the structure; every element below is written into this composite output and
            // addressed by descriptor index.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // The superclass's static writeSelf receives the same output and descriptor first, so
            // whatever it emits precedes elements 53-55.
            JGOAbstractBoxModel.writeSelf(value, output, serialDescriptor);
            // A null direction is skipped unless shouldEncodeElementDefault asks for defaults, as
            // Json does with encodeDefaults. Null is the default here, so a null direction is left
            // out and decodes back to null through the constructor's unset-bit branch.
            if ((!Intrinsics.areEqual(value.direction, null)) || output.shouldEncodeElementDefault(serialDescriptor, 53)) {
                output.encodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, value.direction);
            }
            // Same default rule for justifyContent at index 54.
            if ((!Intrinsics.areEqual(value.justifyContent, null)) || output.shouldEncodeElementDefault(serialDescriptor, 54)) {
                output.encodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, value.justifyContent);
            }
            // Same default rule for alignItems at index 55.
            if ((!Intrinsics.areEqual(value.alignItems, null)) || output.shouldEncodeElementDefault(serialDescriptor, 55)) {
                output.encodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, value.alignItems);
            }
            // Closes the structure opened above; it must follow the last element write.
            output.endStructure(serialDescriptor);
        }
    }
}
