/*
 * Describes a box with three optional values of its own, includeUrl, requestMethod and postData,
 * on top of the fields it inherits, and converts it to and from kotlinx.serialization formats. The
 * nested serializer builds one 56-element descriptor that its encode and decode paths share.
 * serialize hands the inherited part to JGOAbstractBoxModel.writeSelf and then writes elements 53
 * to 55. deserialize reads elements either in fixed order or by index, records the ones it saw in
 * two int masks, and passes those masks to the masked constructor, which keeps each of its own
 * values only if its bit is set. The descriptor indexes, the childSerializers order, the switch
 * cases and the mask bits must stay in step, and equality, hashing and text form look only at the
 * three fields declared here.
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
 * A box model that adds three nullable JGOValueModel elements to those of JGOAbstractBoxModel.
 * Instances come either from the no-argument constructor or from deserialization through the
 * masked constructor, and because the fields are final a decoded value cannot change after
 * construction.
 */
@Serializable
public final class JGOWebviewBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOWebviewBoxModel.serializer()). */
    public static KSerializer<JGOWebviewBoxModel> serializer() {
        // Returns the single shared serializer instance, the same object that
        // Companion.serializer() returns, so both ways of asking for a serializer end up with one
        // descriptor.
        return $serializer.INSTANCE;
    }

    /**
     * The only Companion instance, built through the marker constructor with null because that
     * constructor ignores its argument. It lets callers reach serializer() through Companion.
     */
    public static final JGOWebviewBoxModel.Companion Companion = new JGOWebviewBoxModel.Companion(null);
    /**
     * Optional element at descriptor index 53, tracked by bit 21 of the second mask (0x200000). It
     * is null when the input omits it or carries null, and it is also null after the no-argument
     * constructor.
     */
    public final JGOValueModel includeUrl;
    /**
     * Optional element at descriptor index 54, tracked by bit 22 of the second mask (0x400000).
     * The same null rules as for includeUrl apply.
     */
    public final JGOValueModel requestMethod;
    /**
     * Optional element at descriptor index 55, tracked by bit 23 of the second mask (0x800000). It
     * is the last element, so another element would take index 56, bit 24 of the second mask, and
     * a descriptor count of 57.
     */
    public final JGOValueModel postData;

    /**
     * Holds only the serializer accessor and keeps no state.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker parameter is never read, so passing null, as the Companion field does, is
         * enough.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }


        /**
         * @return a serializer for [JGOWebviewBoxModel]
         */
        public final KSerializer<JGOWebviewBoxModel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Builds a model from decoded values plus two presence masks. seen1 covers descriptor indexes
     * 0 to 31 and seen2 covers 32 to 55, with bit n of seen2 standing for index 32 + n. The
     * inherited values and both masks go to the parent unchanged, and this constructor then keeps
     * each of its own three values only when its bit is set. A value passed with a clear bit is
     * dropped and the field becomes null.
     */
    public JGOWebviewBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel includeUrl, JGOValueModel requestMethod, JGOValueModel postData) {
        // The parent receives both masks and the values for indexes 0 to 52 before any own field
        // is set, since Java requires the super call to come first.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // No element of this class is required, so the masks are empty.
        if ((seen1 & 0) != 0 || (seen2 & 0) != 0) {
            // The helper reports the seen masks against the required masks {0, 0}, using the
            // descriptor for element names, and it ends by throwing.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            // The helper is declared as an ordinary call, so this throw tells Java that the branch
            // never falls through to the final-field assignments below.
            throw null;
        }
        // 0x200000 is 1 << 21, which is index 53 minus 32. For example, a JSON object with an
        // includeUrl key sets this bit during indexed decoding, and the decoded value is kept.
        if ((0x200000 & seen2) != 0) {
            this.includeUrl = includeUrl;
        } else {
            // When the element was absent, the field is null even if a non-null argument was
            // passed.
            this.includeUrl = null;
        }
        // 0x400000 is 1 << 22, which is index 54 minus 32.
        if ((0x400000 & seen2) != 0) {
            this.requestMethod = requestMethod;
        } else {
            this.requestMethod = null;
        }
        // 0x800000 is 1 << 23, which is index 55 minus 32.
        if ((0x800000 & seen2) != 0) {
            this.postData = postData;
        } else {
            this.postData = null;
        }
    }

    /**
     * Creates a model whose three own fields are null. The parent's no-argument constructor runs
     * implicitly for the inherited part.
     */
    public JGOWebviewBoxModel() {
        this.includeUrl = null;
        this.requestMethod = null;
        this.postData = null;
    }

    /**
     * Encodes and decodes JGOWebviewBoxModel against one fixed descriptor. Its only fields are
     * static finals, so the single INSTANCE serves every call.
     */
    public static final class $serializer implements GeneratedSerializer<JGOWebviewBoxModel> {
        /**
         * The only instance, since the constructor is private. Both serializer() methods return
         * it.
         */
        public static final $serializer INSTANCE;

        /**
         * The element layout shared by serialize, deserialize and getDescriptor. Its indexes are
         * the ones the switch cases, the mask bits and childSerializers use.
         */
        private static final SerialDescriptor $$serialDesc;

        static {
            // The instance is created before the descriptor because the descriptor constructor
            // takes it as an argument.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the class's full name, and 56 is the element count. That count
            // must equal the number of addElement calls below, which fill indexes 0 to 55.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOWebviewBoxModel", serializer, 56);
            // Each addElement call takes the next free index, here 0. The true flag marks the
            // element optional, so no input is rejected for leaving it out. Element names are the
            // keys that a format such as JSON reads and writes.
            generatedSerialDescriptor.addElement("type", true);
            generatedSerialDescriptor.addElement("boxId", true);
            generatedSerialDescriptor.addElement("name", true);
            generatedSerialDescriptor.addElement("accessibilityLabel", true);
            generatedSerialDescriptor.addElement("visible", true);
            generatedSerialDescriptor.addElement("opacity", true);
            generatedSerialDescriptor.addElement("pressConfirmation", true);
            generatedSerialDescriptor.addElement("pressConfirmationMessage", true);
            generatedSerialDescriptor.addElement("pressConfirmationNoLabel", true);
            generatedSerialDescriptor.addElement("pressConfirmationYesLabel", true);
            generatedSerialDescriptor.addElement("bgColor", true);
            generatedSerialDescriptor.addElement("fgColor", true);
            generatedSerialDescriptor.addElement("blur", true);
            generatedSerialDescriptor.addElement("scrollX", true);
            generatedSerialDescriptor.addElement("scrollY", true);
            generatedSerialDescriptor.addElement("pressable", true);
            generatedSerialDescriptor.addElement("scrollable", true);
            generatedSerialDescriptor.addElement("scrollDirection", true);
            generatedSerialDescriptor.addElement("top", true);
            generatedSerialDescriptor.addElement("left", true);
            generatedSerialDescriptor.addElement("width", true);
            generatedSerialDescriptor.addElement("height", true);
            generatedSerialDescriptor.addElement("paddingLeft", true);
            generatedSerialDescriptor.addElement("paddingRight", true);
            generatedSerialDescriptor.addElement("paddingTop", true);
            generatedSerialDescriptor.addElement("paddingBottom", true);
            generatedSerialDescriptor.addElement("marginLeft", true);
            generatedSerialDescriptor.addElement("marginRight", true);
            generatedSerialDescriptor.addElement("marginTop", true);
            generatedSerialDescriptor.addElement("marginBottom", true);
            generatedSerialDescriptor.addElement("grow", true);
            generatedSerialDescriptor.addElement("alignSelf", true);
            generatedSerialDescriptor.addElement("borderLeft", true);
            generatedSerialDescriptor.addElement("borderTop", true);
            generatedSerialDescriptor.addElement("borderRight", true);
            generatedSerialDescriptor.addElement("borderBottom", true);
            generatedSerialDescriptor.addElement("borderColorLeft", true);
            generatedSerialDescriptor.addElement("borderColorTop", true);
            generatedSerialDescriptor.addElement("borderColorRight", true);
            generatedSerialDescriptor.addElement("borderColorBottom", true);
            generatedSerialDescriptor.addElement("roundedCornerTopLeft", true);
            generatedSerialDescriptor.addElement("roundedCornerTopRight", true);
            generatedSerialDescriptor.addElement("roundedCornerBottomLeft", true);
            generatedSerialDescriptor.addElement("roundedCornerBottomRight", true);
            generatedSerialDescriptor.addElement("elevation", true);
            generatedSerialDescriptor.addElement("pressHandler", true);
            generatedSerialDescriptor.addElement("secondaryPressHandler", true);
            generatedSerialDescriptor.addElement("fontSize", true);
            generatedSerialDescriptor.addElement("fontFamily", true);
            generatedSerialDescriptor.addElement("fontWeight", true);
            generatedSerialDescriptor.addElement("fontStyle", true);
            generatedSerialDescriptor.addElement("fontVariant", true);
            // children takes index 52, the last inherited element. The three elements declared in
            // this class follow it.
            generatedSerialDescriptor.addElement("children", true);
            // includeUrl is the 54th call, so its index is 53, the number used in serialize, in
            // deserialize and, as bit 21, in the masked constructor.
            generatedSerialDescriptor.addElement("includeUrl", true);
            generatedSerialDescriptor.addElement("requestMethod", true);
            generatedSerialDescriptor.addElement("postData", true);
            // The field is assigned only after every element has been added, so once class
            // initialization is done, readers of it see the full layout.
            $$serialDesc = generatedSerialDescriptor;
        }

        /**
         * Private so that INSTANCE stays the only object.
         */
        private $serializer() {
        }

        /**
         * Writes a model as one structure. The inherited part goes first through the parent's
         * writeSelf, then the three own elements follow, each written only when it is non-null or
         * when the format asks for default values.
         */
        @Override
        public void serialize(Encoder encoder, JGOWebviewBoxModel jGOWebviewBoxModel) {
            // Both parameters are checked for null up front, so a null argument fails here with
            // the parameter's name rather than deeper inside encoding.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jGOWebviewBoxModel, "value");
            SerialDescriptor serialDesc2 = $$serialDesc;
            // Every element write goes through this structure encoder, which must be closed by
            // endStructure with the same descriptor once all elements are written.
            CompositeEncoder output = encoder.beginStructure(serialDesc2);
            // The parent writes its elements with the same encoder and descriptor. It runs first,
            // so in formats that keep write order the inherited elements come before indexes 53 to
            // 55, the order the sequential decode path reads.
            JGOAbstractBoxModel.writeSelf(jGOWebviewBoxModel, output, serialDesc2);
            // Intrinsics.areEqual against null is a null test. A non-null includeUrl is always
            // written. A null one is written only if shouldEncodeElementDefault allows it, as with
            // Json and encodeDefaults enabled; otherwise it is left out, and reading it back
            // yields null.
            if (!Intrinsics.areEqual(jGOWebviewBoxModel.includeUrl, null) || output.shouldEncodeElementDefault(serialDesc2, 53)) {
                // The nullable writer is used because a null value can reach this call through the
                // default branch.
                output.encodeNullableSerializableElement(serialDesc2, 53, JGOValueModel.Companion, jGOWebviewBoxModel.includeUrl);
            }
            // The same rule as for includeUrl, applied to index 54.
            if (!Intrinsics.areEqual(jGOWebviewBoxModel.requestMethod, null) || output.shouldEncodeElementDefault(serialDesc2, 54)) {
                output.encodeNullableSerializableElement(serialDesc2, 54, JGOValueModel.Companion, jGOWebviewBoxModel.requestMethod);
            }
            // The same rule, applied to index 55.
            if (!Intrinsics.areEqual(jGOWebviewBoxModel.postData, null) || output.shouldEncodeElementDefault(serialDesc2, 55)) {
                output.encodeNullableSerializableElement(serialDesc2, 55, JGOValueModel.Companion, jGOWebviewBoxModel.postData);
            }
            // Closes the structure opened above, which the encoder needs in order to finish the
            // object.
            output.endStructure(serialDesc2);
        }

        /**
         * The model has no type parameters, so the array is empty.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Gives one serializer per element, in index order: index 0 BoxTypeSerializer, 1 and 2
         * nullable strings, 3 to 44 nullable JGOValueModel, 45 and 46 nullable
         * ActionModelSerializer, 47 to 51 nullable JGOValueModel, 52 the shared children
         * serializer, and 53 to 55 nullable JGOValueModel. Only type and children are not wrapped
         * as nullable.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // The array must hold 56 entries that match the descriptor position by position and
            // match the serializer each switch case below passes. Inserting an entry anywhere
            // shifts every later index.
            return new KSerializer[]{BoxTypeSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    JGOAbstractBoxModel.CHILDREN_SERIALIZER,
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion)};
        }

        /**
         * Returns the descriptor built in the static block, the same object that serialize and
         * deserialize use.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Reads one model in one of two modes, chosen by the decoder. In indexed mode elements may
         * arrive in any order or be missing, and presence is tracked in two masks. In sequential
         * mode every element is read in index order. Both modes end by closing the structure and
         * calling the masked constructor.
         */
        @Override
        public JGOWebviewBoxModel deserialize(Decoder decoder) {
            // Presence mask for indexes 0 to 31, where bit n set means element n was read.
            int i = 0;
            // Checked before use, so a null decoder fails here with the parameter's name.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc2 = $$serialDesc;
            // Opens the structure that all element reads go through. Both modes close it with
            // endStructure.
            CompositeDecoder input = decoder.beginStructure(serialDesc2);
            // Declared without values because each mode assigns them in its own way: the indexed
            // mode starts them at null, and the sequential mode assigns every one directly.
            JGOValueModel includeUrl;
            JGOValueModel requestMethod;
            JGOValueModel postData;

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
            // Loop flag for the indexed mode, cleared when the decoder reports the end of the
            // structure.
            boolean z = true;
            // decodeSequentially returns true for decoders that can supply all elements in index
            // order without element indexes. JSON decoders return false and take the indexed
            // branch.
            if (!input.decodeSequentially()) {
                // Presence mask for indexes 32 to 55, where bit n set means element 32 + n was
                // read.
                int i2 = 0;
                // Every element starts as null, so one that is missing from the input reaches the
                // constructor as null with its bit clear.
                postData = null;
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
                includeUrl = null;
                requestMethod = null;
                type = null;
                boxId = null;
                name = null;
                // Reads keys until the decoder returns -1. Each pass decodes one element, stores
                // it in its local variable and sets its presence bit.
                while (z) {
                    // The decoder maps the next key to its descriptor index, and -1 means there
                    // are no more elements.
                    int w = input.decodeElementIndex(serialDesc2);
                    switch (w) {
                        case -1:
                            // Ending the loop here is the only normal way out, because every other
                            // index either decodes an element or throws.
                            z = false;
                            break;
                        case 0:
                            // type is read with the non-nullable reader, matching its unwrapped
                            // entry in childSerializers. The current local is passed as the
                            // previous value, and bit 1 << 0 records that it was seen.
                            type = (JGOBoxType) input.decodeSerializableElement(serialDesc2, 0, BoxTypeSerializer.INSTANCE, type);
                            i |= 1;
                            break;
                        case 1:
                            // boxId and name are nullable strings read with StringSerializer, and
                            // 2 is 1 << 1.
                            boxId = (String) input.decodeNullableSerializableElement(serialDesc2, 1, StringSerializer.INSTANCE, boxId);
                            i |= 2;
                            break;
                        case 2:
                            name = (String) input.decodeNullableSerializableElement(serialDesc2, 2, StringSerializer.INSTANCE, name);
                            i |= 4;
                            break;
                        case 3:
                            // From index 3 on, each JGOValueModel case passes
                            // JGOValueModel.Companion as the element serializer, and the bit value
                            // doubles with the index: index 3 gives 8, and index 10 gives 1024.
                            accessibilityLabel = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 3, JGOValueModel.Companion, accessibilityLabel);
                            i |= 8;
                            break;
                        case 4:
                            visible = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 4, JGOValueModel.Companion, visible);
                            i |= 16;
                            break;
                        case 5:
                            opacity = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 5, JGOValueModel.Companion, opacity);
                            i |= 32;
                            break;
                        case 6:
                            pressConfirmation = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 6, JGOValueModel.Companion, pressConfirmation);
                            i |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            i |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            i |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            i |= 512;
                            break;
                        case 10:
                            bgColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 10, JGOValueModel.Companion, bgColor);
                            i |= 1024;
                            break;
                        case 11:
                            fgColor = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 11, JGOValueModel.Companion, fgColor);
                            i |= 2048;
                            break;
                        case 12:
                            blur = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 12, JGOValueModel.Companion, blur);
                            i |= 4096;
                            break;
                        case 13:
                            scrollX = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 13, JGOValueModel.Companion, scrollX);
                            i |= 8192;
                            break;
                        case 14:
                            scrollY = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 14, JGOValueModel.Companion, scrollY);
                            i |= 16384;
                            break;
                        case 15:
                            pressable = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 15, JGOValueModel.Companion, pressable);
                            i |= 32768;
                            break;
                        case 16:
                            scrollable = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 16, JGOValueModel.Companion, scrollable);
                            i |= 65536;
                            break;
                        case 17:
                            scrollDirection = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 17, JGOValueModel.Companion, scrollDirection);
                            i |= 131072;
                            break;
                        case 18:
                            top = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 18, JGOValueModel.Companion, top);
                            i |= 262144;
                            break;
                        case 19:
                            left = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 19, JGOValueModel.Companion, left);
                            i |= 524288;
                            break;
                        case 20:
                            width = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 20, JGOValueModel.Companion, width);
                            i |= 1048576;
                            break;
                        case 21:
                            height = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 21, JGOValueModel.Companion, height);
                            i |= 2097152;
                            break;
                        case 22:
                            paddingLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 22, JGOValueModel.Companion, paddingLeft);
                            i |= 4194304;
                            break;
                        case 23:
                            paddingRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 23, JGOValueModel.Companion, paddingRight);
                            i |= 8388608;
                            break;
                        case 24:
                            paddingTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 24, JGOValueModel.Companion, paddingTop);
                            i |= 16777216;
                            break;
                        case 25:
                            paddingBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 25, JGOValueModel.Companion, paddingBottom);
                            i |= 33554432;
                            break;
                        case 26:
                            marginLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 26, JGOValueModel.Companion, marginLeft);
                            i |= 67108864;
                            break;
                        case 27:
                            marginRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 27, JGOValueModel.Companion, marginRight);
                            i |= 134217728;
                            break;
                        case 28:
                            marginTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 28, JGOValueModel.Companion, marginTop);
                            i |= 268435456;
                            break;
                        case 29:
                            marginBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 29, JGOValueModel.Companion, marginBottom);
                            i |= 536870912;
                            break;
                        case 30:
                            grow = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 30, JGOValueModel.Companion, grow);
                            i |= 1073741824;
                            break;
                        case 31:
                            alignSelf = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 is the top bit of the first mask. 1 << 31 wraps to
                            // Integer.MIN_VALUE, so all 32 positions of the int are in use.
                            i |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            // Index 32 no longer fits in the first mask, so counting starts again
                            // in i2 at bit 0, value 1.
                            borderLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 32, JGOValueModel.Companion, borderLeft);
                            i2 |= 1;
                            break;
                        case 33:
                            borderTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 33, JGOValueModel.Companion, borderTop);
                            i2 |= 2;
                            break;
                        case 34:
                            borderRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 34, JGOValueModel.Companion, borderRight);
                            i2 |= 4;
                            break;
                        case 35:
                            borderBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 35, JGOValueModel.Companion, borderBottom);
                            i2 |= 8;
                            break;
                        case 36:
                            borderColorLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 36, JGOValueModel.Companion, borderColorLeft);
                            i2 |= 16;
                            break;
                        case 37:
                            borderColorTop = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 37, JGOValueModel.Companion, borderColorTop);
                            i2 |= 32;
                            break;
                        case 38:
                            borderColorRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 38, JGOValueModel.Companion, borderColorRight);
                            i2 |= 64;
                            break;
                        case 39:
                            borderColorBottom = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 39, JGOValueModel.Companion, borderColorBottom);
                            i2 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            i2 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            i2 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            i2 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            i2 |= 2048;
                            break;
                        case 44:
                            elevation = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 44, JGOValueModel.Companion, elevation);
                            i2 |= 4096;
                            break;
                        case 45:
                            // The two press handlers are JGOActionModel values, read with
                            // ActionModelSerializer instead of the value serializer.
                            pressHandler = (JGOActionModel) input.decodeNullableSerializableElement(serialDesc2, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            i2 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = (JGOActionModel) input.decodeNullableSerializableElement(serialDesc2, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            i2 |= 16384;
                            break;
                        case 47:
                            fontSize = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 47, JGOValueModel.Companion, fontSize);
                            i2 |= 32768;
                            break;
                        case 48:
                            fontFamily = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 48, JGOValueModel.Companion, fontFamily);
                            i2 |= 65536;
                            break;
                        case 49:
                            fontWeight = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 49, JGOValueModel.Companion, fontWeight);
                            i2 |= 131072;
                            break;
                        case 50:
                            fontStyle = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 50, JGOValueModel.Companion, fontStyle);
                            i2 |= 262144;
                            break;
                        case 51:
                            fontVariant = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 51, JGOValueModel.Companion, fontVariant);
                            i2 |= 524288;
                            break;
                        case 52:
                            // children uses the parent's CHILDREN_SERIALIZER with the non-nullable
                            // reader. Its bit in i2 is 1 << 20, since 52 - 32 = 20.
                            children = (List) input.decodeSerializableElement(serialDesc2, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            i2 |= 1048576;
                            break;
                        case 53:
                            // Bits 21, 22 and 23 of i2, set in these last three cases, are the
                            // ones the masked constructor tests before it keeps includeUrl,
                            // requestMethod and postData.
                            includeUrl = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 53, JGOValueModel.Companion, includeUrl);
                            i2 |= 2097152;
                            break;
                        case 54:
                            requestMethod = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 54, JGOValueModel.Companion, requestMethod);
                            i2 |= 4194304;
                            break;
                        case 55:
                            postData = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 55, JGOValueModel.Companion, postData);
                            i2 |= 8388608;
                            break;
                        default:
                            // Any index other than -1 and 0 to 55 is rejected with the index in
                            // the exception, which ends the decode without building a model.
                            throw new UnknownFieldException(w);
                    }
                }
                // The structure is closed after the loop, so the decoder finishes the object
                // before the model is built.
                input.endStructure(serialDesc2);
                // Passes both masks and the decoded locals in descriptor order. For input holding
                // only type and includeUrl, i is 1 and i2 is 0x200000, so the constructor keeps
                // includeUrl and sets the other two own fields to null.
                return new JGOWebviewBoxModel(i, i2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, includeUrl, requestMethod, postData);
            } else {
                // Sequential mode reads every index from 0 to 55 in order. It passes null as the
                // previous value because nothing has been read yet, and the order of these calls
                // must match the descriptor.
                JGOBoxType type2 = (JGOBoxType) input.decodeSerializableElement(serialDesc2, 0, BoxTypeSerializer.INSTANCE, null);
                String boxId2 = (String) input.decodeNullableSerializableElement(serialDesc2, 1, StringSerializer.INSTANCE, null);
                String name2 = (String) input.decodeNullableSerializableElement(serialDesc2, 2, StringSerializer.INSTANCE, null);
                JGOValueModel accessibilityLabel2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 3, JGOValueModel.Companion, null);
                JGOValueModel visible2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 4, JGOValueModel.Companion, null);
                JGOValueModel opacity2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 5, JGOValueModel.Companion, null);
                JGOValueModel pressConfirmation2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 6, JGOValueModel.Companion, null);
                JGOValueModel pressConfirmationMessage2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 7, JGOValueModel.Companion, null);
                JGOValueModel pressConfirmationNoLabel2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 8, JGOValueModel.Companion, null);
                JGOValueModel pressConfirmationYesLabel2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 9, JGOValueModel.Companion, null);
                JGOValueModel bgColor2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 10, JGOValueModel.Companion, null);
                JGOValueModel fgColor2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 11, JGOValueModel.Companion, null);
                JGOValueModel blur2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 12, JGOValueModel.Companion, null);
                JGOValueModel scrollX2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 13, JGOValueModel.Companion, null);
                JGOValueModel scrollY2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 14, JGOValueModel.Companion, null);
                JGOValueModel pressable2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 15, JGOValueModel.Companion, null);
                JGOValueModel scrollable2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 16, JGOValueModel.Companion, null);
                JGOValueModel scrollDirection2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 17, JGOValueModel.Companion, null);
                JGOValueModel top2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 18, JGOValueModel.Companion, null);
                JGOValueModel left2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 19, JGOValueModel.Companion, null);
                JGOValueModel width2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 20, JGOValueModel.Companion, null);
                JGOValueModel height2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 21, JGOValueModel.Companion, null);
                JGOValueModel paddingLeft2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 22, JGOValueModel.Companion, null);
                JGOValueModel paddingRight2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 23, JGOValueModel.Companion, null);
                JGOValueModel paddingTop2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 24, JGOValueModel.Companion, null);
                JGOValueModel paddingBottom2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 25, JGOValueModel.Companion, null);
                JGOValueModel marginLeft2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 26, JGOValueModel.Companion, null);
                JGOValueModel marginRight2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 27, JGOValueModel.Companion, null);
                JGOValueModel marginTop2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 28, JGOValueModel.Companion, null);
                JGOValueModel marginBottom2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 29, JGOValueModel.Companion, null);
                JGOValueModel grow2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 30, JGOValueModel.Companion, null);
                JGOValueModel alignSelf2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 31, JGOValueModel.Companion, null);
                JGOValueModel borderLeft2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 32, JGOValueModel.Companion, null);
                JGOValueModel borderTop2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 33, JGOValueModel.Companion, null);
                JGOValueModel borderRight2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 34, JGOValueModel.Companion, null);
                JGOValueModel borderBottom2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 35, JGOValueModel.Companion, null);
                JGOValueModel borderColorLeft2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 36, JGOValueModel.Companion, null);
                JGOValueModel borderColorTop2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 37, JGOValueModel.Companion, null);
                JGOValueModel borderColorRight2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 38, JGOValueModel.Companion, null);
                JGOValueModel borderColorBottom2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 39, JGOValueModel.Companion, null);
                JGOValueModel roundedCornerTopLeft2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 40, JGOValueModel.Companion, null);
                JGOValueModel roundedCornerTopRight2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 41, JGOValueModel.Companion, null);
                JGOValueModel roundedCornerBottomLeft2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 42, JGOValueModel.Companion, null);
                JGOValueModel roundedCornerBottomRight2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 43, JGOValueModel.Companion, null);
                JGOValueModel elevation2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 44, JGOValueModel.Companion, null);
                JGOActionModel pressHandler2 = (JGOActionModel) input.decodeNullableSerializableElement(serialDesc2, 45, ActionModelSerializer.INSTANCE, null);
                JGOActionModel secondaryPressHandler2 = (JGOActionModel) input.decodeNullableSerializableElement(serialDesc2, 46, ActionModelSerializer.INSTANCE, null);
                JGOValueModel fontSize2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 47, JGOValueModel.Companion, null);
                JGOValueModel fontFamily2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 48, JGOValueModel.Companion, null);
                JGOValueModel fontWeight2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 49, JGOValueModel.Companion, null);
                JGOValueModel fontStyle2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 50, JGOValueModel.Companion, null);
                JGOValueModel fontVariant2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 51, JGOValueModel.Companion, null);
                // children is read with the non-nullable reader here as well, matching the indexed
                // case.
                List children2 = (List) input.decodeSerializableElement(serialDesc2, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                JGOValueModel includeUrl2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 53, JGOValueModel.Companion, null);
                JGOValueModel requestMethod2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 54, JGOValueModel.Companion, null);
                JGOValueModel postData2 = (JGOValueModel) input.decodeNullableSerializableElement(serialDesc2, 55, JGOValueModel.Companion, null);
                // Closed after the last element, as in the indexed mode.
                input.endStructure(serialDesc2);
                // This mode keeps no masks and passes Integer.MAX_VALUE, 0x7FFFFFFF, for both.
                // Bits 21 to 23 of that value are set, so the constructor keeps all three decoded
                // own values.
                return new JGOWebviewBoxModel(Integer.MAX_VALUE, Integer.MAX_VALUE, type2, boxId2, name2, accessibilityLabel2, visible2, opacity2, pressConfirmation2, pressConfirmationMessage2, pressConfirmationNoLabel2, pressConfirmationYesLabel2, bgColor2, fgColor2, blur2, scrollX2, scrollY2, pressable2, scrollable2, scrollDirection2, top2, left2, width2, height2, paddingLeft2, paddingRight2, paddingTop2, paddingBottom2, marginLeft2, marginRight2, marginTop2, marginBottom2, grow2, alignSelf2, borderLeft2, borderTop2, borderRight2, borderBottom2, borderColorLeft2, borderColorTop2, borderColorRight2, borderColorBottom2, roundedCornerTopLeft2, roundedCornerTopRight2, roundedCornerBottomLeft2, roundedCornerBottomRight2, elevation2, pressHandler2, secondaryPressHandler2, fontSize2, fontFamily2, fontWeight2, fontStyle2, fontVariant2, children2, includeUrl2, requestMethod2, postData2);
            }
        }
    }

    /**
     * Two models are equal when the other object is a JGOWebviewBoxModel and their includeUrl,
     * requestMethod and postData values are pairwise equal. Inherited fields play no part.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Intrinsics.areEqual counts
        // two nulls as equal and otherwise calls equals on the first value.
        if (!(other instanceof JGOWebviewBoxModel) || !Intrinsics.areEqual(this.includeUrl, ((JGOWebviewBoxModel) other).includeUrl) || !Intrinsics.areEqual(this.requestMethod, ((JGOWebviewBoxModel) other).requestMethod) || !Intrinsics.areEqual(this.postData, ((JGOWebviewBoxModel) other).postData)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same three fields that equals compares, so equal models get equal hashes.
     */
    @Override
    public int hashCode() {
        JGOValueModel jGOValueModel = this.includeUrl;
        int i = 0;
        // Each field adds its hash, or 0 when it is null, and the running total is multiplied by
        // 31 before the next field is added. With only includeUrl set, to hash h, the result is h
        // * 31 * 31 = 961h; with all three null it is 0.
        int hashCode = (jGOValueModel != null ? jGOValueModel.hashCode() : 0) * 31;
        JGOValueModel jGOValueModel2 = this.requestMethod;
        int hashCode2 = (hashCode + (jGOValueModel2 != null ? jGOValueModel2.hashCode() : 0)) * 31;
        JGOValueModel jGOValueModel3 = this.postData;
        if (jGOValueModel3 != null) {
            i = jGOValueModel3.hashCode();
        }
        // int overflow in the multiplications wraps around, and the result is still the same for
        // the same field values.
        return hashCode2 + i;
    }

    /**
     * Shows only the three own fields and leaves out the inherited ones.
     */
    @Override
    public String toString() {
        // For a model with all three fields null, the result is
        // JGOWebviewBoxModel(includeUrl=null, requestMethod=null, postData=null), because
        // StringBuilder appends a null object as the text null.
        StringBuilder builder = new StringBuilder("JGOWebviewBoxModel(includeUrl=");
        // A non-null value is shown through its own toString.
        builder.append(this.includeUrl);
        builder.append(", requestMethod=");
        builder.append(this.requestMethod);
        builder.append(", postData=");
        builder.append(this.postData);
        builder.append(")");
        return builder.toString();
    }
}
