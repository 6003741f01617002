/*
 * Defines a serializable box model that adds one optional string, transition, to the fields it
 * inherits from JGOAbstractBoxModel, together with the kotlinx.serialization serializer that reads
 * and writes all 54 elements. Deserialization collects each element into a local and records which
 * elements arrived in two 32-bit masks. It then hands the values and masks to the masked
 * constructor, which forwards everything but transition to the base class and keeps transition
 * only when its bit is set. Serialization lets the base class's writeSelf write into the same
 * encoder and then appends transition. The element indices in the descriptor, in childSerializers,
 * in the decode switch and in the mask bits must all agree.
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
 * The kotlinx.serialization plugin picks up this annotation; the static serializer() and the
 * Companion both hand out the single $serializer.INSTANCE, so every encode and decode shares one
 * descriptor.
 */
@Serializable
public final class JGOPagerBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOPagerBoxModel.serializer()). */
    public static KSerializer<JGOPagerBoxModel> serializer() {
        // Returns the shared singleton rather than building a new serializer, so repeated calls
        // are cheap and return the same object.
        return $serializer.INSTANCE;
    }

    /**
     * Optional string at element index 53. It is null when the input had no transition key, or
     * after the no-argument constructor. Being final, it is set once in a constructor and never
     * changed.
     */
    public final String transition;

    /**
     * Created eagerly when the class initializes; the null marker only selects the synthetic
     * constructor and carries no value.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Holder for the serializer() that Kotlin code reaches as JGOPagerBoxModel.serializer(); it
     * keeps no state of its own.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The DefaultConstructorMarker parameter exists only to give this constructor a distinct
         * signature; passing null, as the Companion field does, is the normal call.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Gives the same result as the static serializer() above, since both return
         * $serializer.INSTANCE.
         */
        public final KSerializer<JGOPagerBoxModel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; seen1 and seen2 are bit masks of the fields present in the input.
    public JGOPagerBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, String transition) {
        // Every argument except transition is forwarded to the base constructor, including both
        // masks, so the base class receives the same presence bits the decoder recorded.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        if ((seen1 & 0) != 0 || (seen2 & 0) != 0) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 2097152 is 1 << 21, and seen2 covers element indices 32 and up, so this bit marks
        // index 53, transition. For example, input holding only type and transition gives seen1 =
        // 1 and seen2 = 2097152, so the decoded string is stored.
        if ((2097152 & seen2) != 0) {
            this.transition = transition;
        } else {
            // A missing key falls back to null, which is also the value the serializer leaves out
            // unless the format asks for defaults, so a null transition round-trips as null.
            this.transition = null;
        }
    }

    /**
     * Builds a model with transition null; the base class's no-argument constructor runs
     * implicitly before this body.
     */
    public JGOPagerBoxModel() {
        this.transition = null;
    }

    /**
     * Equality is decided by transition alone, compared null-safely through Intrinsics.areEqual,
     * so two instances whose transitions are both null are equal.
     */
    @Override
    public boolean equals(Object other) {
        // The identity check skips the field comparison when both references point to the same
        // object.
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false without a separate null
        // check.
        if (!(other instanceof JGOPagerBoxModel)) {
            return false;
        }
        return Intrinsics.areEqual(transition, ((JGOPagerBoxModel) other).transition);
    }

    /**
     * Hashes the same single field that equals compares, so equal objects get equal hashes; a null
     * transition hashes to 0.
     */
    @Override
    public int hashCode() {
        String transition = this.transition;
        return transition != null ? transition.hashCode() : 0;
    }

    /**
     * Prints only transition; for example, a fresh instance prints as
     * JGOPagerBoxModel(transition=null), and inherited fields do not appear.
     */
    @Override
    public String toString() {
        return "JGOPagerBoxModel(transition=" + transition + ")";
    }

    /**
     * Serializer for this class. It implements GeneratedSerializer so the library can ask for
     * childSerializers and typeParametersSerializers as well as calling serialize and deserialize.
     */
    public static final class $serializer implements GeneratedSerializer<JGOPagerBoxModel> {
        /**
         * Declared before the static block below, and static initializers run in textual order, so
         * INSTANCE is already set when it is passed into the descriptor there.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and never reassigned; getDescriptor, serialize and
         * deserialize all read this one object.
         */
        private static final SerialDescriptor serialDesc;

        static {
            // The 54 is the element count and must equal the number of addElement calls that
            // follow. The serial name is the fully qualified class name. The order of the calls
            // fixes each index, from type at 0 to transition at 53, and the decode switch and mask
            // bits depend on that order.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOPagerBoxModel", INSTANCE, 54);
            // The true flag marks each element optional, so an input may leave out any key, type
            // and children included. The element names are the keys a format reads and writes, so
            // renaming one here changes the key expected in input.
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
            // children sits at index 52 and is the only element that goes through
            // JGOAbstractBoxModel.CHILDREN_SERIALIZER; its presence bit is 1048576 in seen2.
            descriptor.addElement("children", true);
            // This is the last element, index 53. A field added after it would take index 54, a
            // new seen2 bit, a new childSerializers entry and a raised count in the constructor
            // call above.
            descriptor.addElement("transition", true);
            // Assigned only after all 54 elements are added, so anything reading serialDesc sees
            // the complete descriptor.
            serialDesc = descriptor;
        }

        /**
         * Private, so INSTANCE stays the only serializer object.
         */
        private $serializer() {
        }

        /**
         * Writes one structure in a fixed order: beginStructure, then the inherited elements
         * through writeSelf, then transition, then endStructure, all on the same CompositeEncoder
         * and descriptor.
         */
        @Override
        public void serialize(Encoder encoder, JGOPagerBoxModel value) {
            // A null encoder or value fails here, before anything is written.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // The descriptor is read once into a local, and every call below passes this same
            // object.
            SerialDescriptor descriptor = serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // The base class's writeSelf gets the same output and descriptor, so its elements land
            // inside this structure; only index 53 is written in this method.
            JGOAbstractBoxModel.writeSelf(value, output, descriptor);
            // transition is written when it is non-null, or when the format asks for defaults
            // through shouldEncodeElementDefault. With a null value and a format that skips
            // defaults, the key is left out entirely.
            if (!Intrinsics.areEqual(value.transition, (Object) null) || output.shouldEncodeElementDefault(descriptor, 53)) {
                // Writing it as a nullable element lets a format that does encode defaults emit an
                // explicit null.
                output.encodeNullableSerializableElement(descriptor, 53, StringSerializer.INSTANCE, value.transition);
            }
            // Pairs with the beginStructure call above on the same descriptor.
            output.endStructure(descriptor);
        }

        /**
         * The class has no type parameters, so the shared empty array is returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Entry i is the serializer for element i of the descriptor, 54 entries in all. type and
         * children are non-nullable, and every other entry is wrapped by getNullable. The order
         * must match the addElement calls exactly, or a serializer would be paired with the wrong
         * element.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    BoxTypeSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    JGOAbstractBoxModel.CHILDREN_SERIALIZER,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        /**
         * Reads the input either in one fixed pass or key by key, filling locals that start at
         * null and recording presence in seen1 and seen2. It then builds the object through the
         * masked constructor, which leaves transition null when its bit is clear.
         */
        @Override
        public JGOPagerBoxModel deserialize(Decoder decoder) {
            // A null decoder fails here, before the structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Every local starts at null, so an element missing from the key-by-key path reaches
            // the constructor as null with its mask bit clear.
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
            String transition = null;
            // seen1 holds one bit per element index 0 to 31; seen2 holds one per index from 32 on,
            // with bit n standing for index 32 + n.
            int seen1 = 0;
            int seen2 = 0;
            // decodeSequentially returns true only for formats that promise every element in index
            // order, so this branch needs no element-index loop.
            if (input.decodeSequentially()) {
                // All elements come in order, so every field is read once and marked as present.
                type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, null);
                // The previous-value argument is null throughout this pass because each element is
                // read exactly once.
                boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, null);
                visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, null);
                opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, null);
                pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, null);
                bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, null);
                fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, null);
                blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, null);
                scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, null);
                scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, null);
                pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, null);
                scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, null);
                scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, null);
                top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, null);
                left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, null);
                width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, null);
                height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, null);
                paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, null);
                paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, null);
                paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, null);
                paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, null);
                marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, null);
                marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, null);
                marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, null);
                marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, null);
                grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, null);
                alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, null);
                borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, null);
                borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, null);
                borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, null);
                borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, null);
                borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, null);
                borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, null);
                borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, null);
                borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, null);
                elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, null);
                pressHandler = input.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, null);
                fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, null);
                fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, null);
                fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, null);
                fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, null);
                fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, null);
                // children uses the non-nullable decode call, matching its entry in
                // childSerializers, and the result is cast to a raw List.
                children = (List) input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                // transition is read last, at index 53, as a nullable String.
                transition = input.decodeNullableSerializableElement(descriptor, 53, StringSerializer.INSTANCE, null);
                // Here the masks are filled in one step instead of bit by bit. Integer.MAX_VALUE
                // has bits 0 to 30 set, which includes bit 21 of seen2, so the constructor keeps
                // the decoded transition.
                seen1 = Integer.MAX_VALUE;
                seen2 = Integer.MAX_VALUE;
            } else {
                // Key-by-key path, used by formats such as JSON, where keys may come in any order
                // or be absent.
                while (true) {
                    // decodeElementIndex maps the next key to its descriptor index, so the switch
                    // below works on indices, not names.
                    int index = input.decodeElementIndex(descriptor);
                    // -1 is CompositeDecoder.DECODE_DONE, meaning the structure has no more
                    // elements.
                    if (index == -1) {
                        break;
                    }
                    switch (index) {
                        case 0:
                            // Each case passes the value read so far as the previous value, so a
                            // repeated key hands the earlier result to the element serializer
                            // instead of starting from null.
                            type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
                            // The bit for index i in seen1 is 1 << i; index 0 gives 1 and index 10
                            // gives 1024.
                            seen1 |= 1;
                            break;
                        case 1:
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
                            // Index 31 uses the sign bit, 1 << 31, which is Integer.MIN_VALUE.
                            seen1 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 on, the bits restart at 1 in seen2; index 32 gives 1
                            // and index 44 gives 1 << 12 = 4096.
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
                        // Same non-nullable call as in the sequential branch; the list read so far
                        // is passed along as the previous value.
                        case 52:
                            children = (List) input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            seen2 |= 1048576;
                            break;
                        case 53:
                            transition = input.decodeNullableSerializableElement(descriptor, 53, StringSerializer.INSTANCE, transition);
                            // Index 53 sets 1 << 21 = 2097152 in seen2, the bit the constructor
                            // tests before keeping transition.
                            seen2 |= 2097152;
                            break;
                        // Any index other than -1 and 0 to 53 stops decoding with an
                        // UnknownFieldException that carries that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Pairs with the beginStructure call above and runs after either path, before the
            // object is built.
            input.endStructure(descriptor);
            // Values and masks go in together. Elements that never arrived still hold their
            // initial null, and this class's constructor uses the seen2 bit for transition and
            // forwards everything else to the base class.
            return new JGOPagerBoxModel(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, transition);
        }

        /**
         * Returns the single descriptor built in the static block, whose 54 elements are named as
         * in the addElement calls.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return serialDesc;
        }
    }
}
