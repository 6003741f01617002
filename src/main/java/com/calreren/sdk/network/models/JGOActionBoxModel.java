/*
 * Defines a box model that adds one optional action, actionHandler, to the inherited box fields,
 * along with the kotlinx.serialization serializer that reads and writes it. Writing goes through
 * serialize, which hands the structure to JGOAbstractBoxModel.writeSelf and then adds element 53.
 * Reading goes through deserialize, which gathers up to 54 elements into locals plus two presence
 * bit masks and passes them to the 56-argument constructor; that constructor decides from the
 * masks which values to keep. The element order fixed in the descriptor is shared by serialize,
 * deserialize, childSerializers and the constructor's mask test, so these must change together.
 * Equality, hashing and the string form look only at actionHandler.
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
 * Marks the class for kotlinx.serialization. The static serializer() method,
 * Companion.serializer() and the nested $serializer all hand out the one $serializer.INSTANCE, so
 * every path to this class's format shares a single descriptor and element layout.
 */
@Serializable
public final class JGOActionBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOActionBoxModel.serializer()). */
    public static KSerializer<JGOActionBoxModel> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Action read from element 53 through ActionModelSerializer. It stays null when the box comes
     * from the no-argument constructor, or when decoded input had no actionHandler key. While
     * null, serialize leaves it out unless the format asks for defaults to be written.
     */
    public final JGOActionModel actionHandler;

    /**
     * Serializer for this model. It implements GeneratedSerializer, so formats can ask it for the
     * per-element serializers as well as the descriptor. It keeps no per-call state in fields:
     * each serialize or deserialize call works only on its own locals, so the single INSTANCE can
     * be reused by any number of calls.
     */
    public static final class $serializer implements GeneratedSerializer<JGOActionBoxModel> {
        /**
         * Created before the static block below runs, because Java runs static initializers in
         * textual order. The descriptor constructor is handed INSTANCE, so moving this line below
         * the static block would pass null there.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Descriptor used by every method here. Its element indices 0-53 are the numbers used in
         * each encode and decode call and in the seen1/seen2 bit masks.
         */
        private static final SerialDescriptor $$serialDesc;

        /**
         * Private, so INSTANCE stays the only instance and the only owner of the descriptor.
         */
        private $serializer() {
        }

        static {
            // Builds a descriptor named after the class's full name and sized for 54 elements.
            // Each addElement call takes the next index in call order, so type is 0 and
            // actionHandler is 53. Inserting or reordering a call shifts every later index and
            // breaks the hard-coded numbers in serialize, deserialize, childSerializers and the
            // constructor.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                    "com.calreren.sdk.network.models.JGOActionBoxModel", INSTANCE, 54);
            // The second argument true marks the element optional, so input may omit the key
            // without a missing-field error. Indices 0-31, starting here, are tracked in seen1
            // during decoding at bit 1 << index.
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
            // borderLeft is index 32, the first element tracked in seen2, at bit 1 << (index -
            // 32); so borderLeft is bit 1 and borderBottom (35) is bit 8.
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
            // pressHandler (45) and secondaryPressHandler (46) are action-typed like actionHandler
            // and use ActionModelSerializer. The elements around them use JGOValueModel.Companion.
            descriptor.addElement("pressHandler", true);
            descriptor.addElement("secondaryPressHandler", true);
            descriptor.addElement("fontSize", true);
            descriptor.addElement("fontFamily", true);
            descriptor.addElement("fontWeight", true);
            descriptor.addElement("fontStyle", true);
            descriptor.addElement("fontVariant", true);
            // children is index 52. Apart from type, it is the only element read and listed as
            // non-nullable, through JGOAbstractBoxModel.CHILDREN_SERIALIZER.
            descriptor.addElement("children", true);
            // actionHandler is index 53, the one element this class adds. Since 53 - 32 = 21, its
            // seen2 bit is 1 << 21 = 0x200000, the bit tested in the constructor.
            descriptor.addElement("actionHandler", true);
            $$serialDesc = descriptor;
        }

        @Override
        public void serialize(Encoder encoder, JGOActionBoxModel value) {
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            JGOAbstractBoxModel.writeSelf(value, output, descriptor);
            // A null actionHandler is skipped unless the format's shouldEncodeElementDefault asks
            // for defaults. Example: with a null handler and a format that drops defaults, no
            // actionHandler key is written. Decoding that output leaves bit 0x200000 clear, so the
            // constructor sets the field back to null and the round trip keeps it null.
            if (!Intrinsics.areEqual(value.actionHandler, null) || output.shouldEncodeElementDefault(descriptor, 53)) {
                // Nullable encoding is needed because the shouldEncodeElementDefault branch can
                // reach this call with a null value.
                output.encodeNullableSerializableElement(descriptor, 53, ActionModelSerializer.INSTANCE, value.actionHandler);
            }
            // Closes the structure opened above; no element may be written after this.
            output.endStructure(descriptor);
        }

        @Override
        public JGOActionBoxModel deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $$serialDesc;
            // beginStructure must come before any element read and is paired with endStructure
            // after both modes finish.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // type is read with the non-nullable call, but the local still starts null, so input
            // without a type key passes null with seen1 bit 1 clear.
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
            // Raw List because the cast at each children decode is the only typing applied here.
            List children = null;
            JGOActionModel actionHandler = null;
            // Bit masks of the elements present: seen1 holds indices 0-31, seen2 holds indices 32-53
            int seen1 = 0;
            int seen2 = 0;
            // decodeSequentially is true only for formats that promise every element in index
            // order. This branch then reads all 54 without asking for indices, so its calls must
            // follow the descriptor order exactly.
            if(input.decodeSequentially()) {
                // Each call passes null as the previous value, because nothing has been read yet
                // in this mode.
                type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, null);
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
                children = (List) input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                actionHandler = input.decodeNullableSerializableElement(descriptor, 53, ActionModelSerializer.INSTANCE, null);
                // Marks the elements as read after a full sequential pass.
                seen1 = Integer.MAX_VALUE;
                // seen2 = Integer.MAX_VALUE includes 0x200000, so the constructor keeps the
                // decoded actionHandler even when that value is null.
                seen2 = Integer.MAX_VALUE;
            }
            else {
                // In this mode the decoder names each element by index, in whatever order the
                // input holds them, and the loop runs until it reports the end.
                boolean done = false;
                while(!done) {
                    int index = input.decodeElementIndex(descriptor);
                    int bit;
                    switch(index) {
                        // -1 is CompositeDecoder.DECODE_DONE, the end-of-structure signal. Setting
                        // done and continuing re-tests the loop condition, which then exits.
                        case -1: {
                            done = true;
                            continue;
                        }
                        case 0: {
                            // The value read so far is passed as the previous value. A key that
                            // appears twice is decoded again with the earlier result available,
                            // and the later result replaces the local.
                            type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
                            // Index 0 sets bit 1 << 0 = 1. Each later case up to index 31 sets 1
                            // << index in seen1; for example, opacity at 5 sets 0x20.
                            seen1 |= 1;
                            continue;
                        }
                        case 1: {
                            boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen1 |= 2;
                            continue;
                        }
                        case 2: {
                            name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            seen1 |= 4;
                            continue;
                        }
                        case 3: {
                            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen1 |= 8;
                            continue;
                        }
                        case 4: {
                            visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            seen1 |= 16;
                            continue;
                        }
                        case 5: {
                            opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen1 |= 0x20;
                            continue;
                        }
                        case 6: {
                            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen1 |= 0x40;
                            continue;
                        }
                        case 7: {
                            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen1 |= 0x80;
                            continue;
                        }
                        case 8: {
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen1 |= 0x100;
                            continue;
                        }
                        case 9: {
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen1 |= 0x200;
                            continue;
                        }
                        case 10: {
                            bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen1 |= 0x400;
                            continue;
                        }
                        case 11: {
                            fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen1 |= 0x800;
                            continue;
                        }
                        case 12: {
                            blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen1 |= 0x1000;
                            continue;
                        }
                        case 13: {
                            scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen1 |= 0x2000;
                            continue;
                        }
                        case 14: {
                            scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen1 |= 0x4000;
                            continue;
                        }
                        case 15: {
                            pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            seen1 |= 0x8000;
                            continue;
                        }
                        case 16: {
                            scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen1 |= 0x10000;
                            continue;
                        }
                        case 17: {
                            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen1 |= 0x20000;
                            continue;
                        }
                        case 18: {
                            top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen1 |= 0x40000;
                            continue;
                        }
                        case 19: {
                            left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen1 |= 0x80000;
                            continue;
                        }
                        case 20: {
                            width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen1 |= 0x100000;
                            continue;
                        }
                        case 21: {
                            // For indices 21-31 the bit is held in a local before decoding. The
                            // effect on seen1 is the same as the direct OR used in the earlier
                            // cases.
                            bit = 0x200000;
                            height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            seen1 |= bit;
                            continue;
                        }
                        case 22: {
                            bit = 0x400000;
                            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen1 |= bit;
                            continue;
                        }
                        case 23: {
                            bit = 0x800000;
                            paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen1 |= bit;
                            continue;
                        }
                        case 24: {
                            bit = 0x1000000;
                            paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen1 |= bit;
                            continue;
                        }
                        case 25: {
                            bit = 0x2000000;
                            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen1 |= bit;
                            continue;
                        }
                        case 26: {
                            bit = 0x4000000;
                            marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen1 |= bit;
                            continue;
                        }
                        case 27: {
                            bit = 0x8000000;
                            marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen1 |= bit;
                            continue;
                        }
                        case 28: {
                            bit = 0x10000000;
                            marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen1 |= bit;
                            continue;
                        }
                        case 29: {
                            bit = 0x20000000;
                            marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen1 |= bit;
                            continue;
                        }
                        case 30: {
                            bit = 0x40000000;
                            grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            seen1 |= bit;
                            continue;
                        }
                        case 31: {
                            // Index 31 is the sign bit (0x80000000), so seen1 turns negative once
                            // alignSelf is read. In this file the masks are only tested with
                            // bitwise AND, so the sign has no effect there.
                            bit = 0x80000000;
                            alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            seen1 |= bit;
                            continue;
                        }
                        case 32: {
                            // From index 32 the bits go into seen2: borderLeft at 32 sets 1 << (32
                            // - 32) = 1.
                            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            seen2 |= 1;
                            continue;
                        }
                        case 33: {
                            borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen2 |= 2;
                            continue;
                        }
                        case 34: {
                            borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen2 |= 4;
                            continue;
                        }
                        case 35: {
                            borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen2 |= 8;
                            continue;
                        }
                        case 36: {
                            borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen2 |= 0x10;
                            continue;
                        }
                        case 37: {
                            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen2 |= 0x20;
                            continue;
                        }
                        case 38: {
                            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen2 |= 0x40;
                            continue;
                        }
                        case 39: {
                            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen2 |= 0x80;
                            continue;
                        }
                        case 40: {
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen2 |= 0x100;
                            continue;
                        }
                        case 41: {
                            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen2 |= 0x200;
                            continue;
                        }
                        case 42: {
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen2 |= 0x400;
                            continue;
                        }
                        case 43: {
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen2 |= 0x800;
                            continue;
                        }
                        case 44: {
                            elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen2 |= 0x1000;
                            continue;
                        }
                        case 45: {
                            // Action-typed elements decode through ActionModelSerializer instead
                            // of JGOValueModel.Companion, matching the serializers listed for
                            // indices 45 and 46 in childSerializers.
                            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            seen2 |= 0x2000;
                            continue;
                        }
                        case 46: {
                            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen2 |= 0x4000;
                            continue;
                        }
                        case 47: {
                            fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            seen2 |= 0x8000;
                            continue;
                        }
                        case 48: {
                            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen2 |= 0x10000;
                            continue;
                        }
                        case 49: {
                            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen2 |= 0x20000;
                            continue;
                        }
                        case 50: {
                            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen2 |= 0x40000;
                            continue;
                        }
                        case 51: {
                            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen2 |= 0x80000;
                            continue;
                        }
                        case 52: {
                            // children is read non-nullably and cast to a raw List. If the key
                            // never appears, the local stays null and seen2 bit 0x100000 stays
                            // clear.
                            children = (List) input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            seen2 |= 0x100000;
                            continue;
                        }
                        case 53: {
                            // Index 53 sets 1 << 21 = 0x200000 in seen2, the bit the constructor
                            // checks before keeping actionHandler.
                            actionHandler = input.decodeNullableSerializableElement(descriptor, 53, ActionModelSerializer.INSTANCE, actionHandler);
                            seen2 |= 0x200000;
                            continue;
                        }
                        default: {
                            // Any index other than -1 and 0-53 stops decoding with
                            // UnknownFieldException carrying that index, and no model is built.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            // Runs after either mode has read its last element and before the object is built.
            input.endStructure(descriptor);
            // Hands both masks and all 54 decoded values to the constructor, which uses the masks
            // to decide which values to keep.
            return new JGOActionBoxModel(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity,
                    pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel,
                    bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width,
                    height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop,
                    marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft,
                    borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                    roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                    fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, actionHandler);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // These locals hold the serializers that getNullable wraps many times below. Only type
            // and children are left unwrapped, matching the non-nullable decode calls for indices
            // 0 and 52 in deserialize.
            KSerializer valueSerializer = JGOValueModel.Companion;
            KSerializer actionSerializer = ActionModelSerializer.INSTANCE;
            return new KSerializer[]{BoxTypeSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer),
                    BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer),
                    BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer),
                    BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer),
                    BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer),
                    BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer),
                    BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer),
                    BuiltinSerializersKt.getNullable(actionSerializer), BuiltinSerializersKt.getNullable(actionSerializer),
                    BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer), BuiltinSerializersKt.getNullable(valueSerializer),
                    JGOAbstractBoxModel.CHILDREN_SERIALIZER,
                    BuiltinSerializersKt.getNullable(actionSerializer)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // The same descriptor that serialize and deserialize open their structures with.
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // This model has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Companion instance, created in the static block below, exposing serializer() through an
     * instance as well as the static method.
     */
    public static final Companion Companion;

    static {
        // Uses the marker-taking constructor with null; the marker only selects that overload.
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes a DefaultConstructorMarker that its body never reads, which is why the static
         * block can pass null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<JGOActionBoxModel> serializer() {
            // Returns the same singleton as the static JGOActionBoxModel.serializer().
            return $serializer.INSTANCE;
        }
    }

    /**
     * Builds a box with no action. The inherited part comes from the implicit super() call.
     */
    public JGOActionBoxModel() {
        this.actionHandler = null;
    }

    /**
     * Constructor used by deserialize. actionHandler is kept only when seen2 bit 0x200000 shows
     * the input contained it; otherwise the field becomes null whatever value was passed.
     */
    public JGOActionBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOActionModel actionHandler) {
        // Passes both masks and every inherited value, everything except actionHandler, on to
        // JGOAbstractBoxModel.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // Required-field masks are zero: every element is optional
        if((seen1 & 0) != 0 || (seen2 & 0) != 0) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            // throw null only ends this branch for the Java compiler; control is not meant to get
            // past the helper call above.
            throw null;
        }
        // Without the bit, the argument is ignored. Example: input holding only boxId leaves seen2
        // = 0; since 0 & 0x200000 is 0, actionHandler ends null.
        if((seen2 & 0x200000) == 0) {
            this.actionHandler = null;
            return;
        }
        // Bit present: the decoded value is kept as it is, including an explicit null from the
        // input.
        this.actionHandler = actionHandler;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            return other instanceof JGOActionBoxModel ? Intrinsics.areEqual(this.actionHandler, ((JGOActionBoxModel)other).actionHandler) : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        JGOActionModel actionHandler = this.actionHandler;
        return actionHandler == null ? 0 : actionHandler.hashCode();
    }

    @Override
    public String toString() {
        return "JGOActionBoxModel(actionHandler=" + this.actionHandler + ')';
    }
}
