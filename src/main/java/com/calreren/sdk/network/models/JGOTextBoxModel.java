/*
 * Holds the nine text settings of a box and converts a whole box, inherited elements included, to
 * and from kotlinx.serialization formats. The nested serializer describes 62 optional elements.
 * Indices 0 to 52 are handed to the JGOAbstractBoxModel constructor, and 53 to 61 are the fields
 * declared here. Decoding gathers every element into locals and records in two int bit masks which
 * indices were present, then passes masks and values to the mask-taking constructor, which keeps a
 * text value only when its bit is set. Encoding lets JGOAbstractBoxModel.writeSelf write first,
 * then writes each text field that is non-null or that the encoder asks for. The descriptor is
 * built once in a static block and shared by every call.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Instances do not change after construction. Each of the nine fields is final and assigned
 * exactly once, either in the no-argument constructor or in the mask-taking constructor that
 * deserialize calls.
 */
@Serializable
public final class JGOTextBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOTextBoxModel.serializer()). */
    public static KSerializer<JGOTextBoxModel> serializer() {
        // Returns the single shared serializer, so this method and Companion.serializer() both
        // return the same object, with the same descriptor.
        return $serializer.INSTANCE;
    }

    /**
     * The fields are declared in roughly the reverse of their serial order. The descriptor,
     * childSerializers, deserialize, serialize and the mask constructor all use index 53 for text
     * through 61 for maxLength, so reordering these declarations does not change the wire format.
     */
    public final JGOValueModel maxLength;
    public final JGOValueModel letterSpacing;
    public final JGOValueModel lineHeight;
    /**
     * Serial element 58 and bit 26 of the second mask (0x4000000, or 67108864). The descriptor
     * names this element markup, not textMarkupSupport, so any format that keys elements by name
     * reads and writes it as markup.
     */
    public final JGOValueModel textMarkupSupport;
    public final JGOValueModel textDecoration;
    public final JGOValueModel textTransform;
    public final JGOValueModel textAlign;
    public final JGOValueModel textIndent;

    /**
     * Serial element 53 and bit 21 of the second mask (0x200000, or 2097152). It is the first of
     * the nine text elements that serialize writes after writeSelf has run.
     */
    public final JGOValueModel text;

    /**
     * All nine fields start null. So serialize omits each of them unless shouldEncodeElementDefault returns true
     * for its index.
     */
    public JGOTextBoxModel() {
        // The inherited values are left to the JGOAbstractBoxModel no-argument constructor; this
        // constructor assigns only the nine text fields.
        super();
        this.text = null;
        this.textIndent = null;
        this.textAlign = null;
        this.textTransform = null;
        this.textDecoration = null;
        this.textMarkupSupport = null;
        this.lineHeight = null;
        this.letterSpacing = null;
        this.maxLength = null;
    }

    @Override
    public boolean equals(final Object other) {
        // Identity shortcut: a model always equals itself without any field being compared.
        if (this == other) return true;

        // The instanceof test also rejects null, so equals(null) returns false without a separate
        // check. The class is final, so no subclass instance can reach the field comparison.
        if (other instanceof JGOTextBoxModel) {
            final JGOTextBoxModel castedOther = (JGOTextBoxModel) other;

            // Only the nine text fields are compared, each with Intrinsics.areEqual, which treats
            // two nulls as equal and otherwise calls equals on the first value. Inherited values
            // such as type, boxId or children are not consulted, so two boxes that differ only in
            // those values compare equal here.
            return Intrinsics.areEqual(this.text, castedOther.text)
            && Intrinsics.areEqual(this.textIndent, castedOther.textIndent)
            && Intrinsics.areEqual(this.textAlign, castedOther.textAlign)
            && Intrinsics.areEqual(this.textTransform, castedOther.textTransform)
            && Intrinsics.areEqual(this.textDecoration, castedOther.textDecoration)
            && Intrinsics.areEqual(this.textMarkupSupport, castedOther.textMarkupSupport)
            && Intrinsics.areEqual(this.lineHeight, castedOther.lineHeight)
            && Intrinsics.areEqual(this.letterSpacing, castedOther.letterSpacing)
            && Intrinsics.areEqual(this.maxLength, castedOther.maxLength);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the same nine fields that equals compares, in the same order, using multiply-by-31
        // and 0 for a null field, so equal models give equal hashes. If every field is null, the
        // result is 0. If only maxLength is set and its hash is 5, the result is 5, because it is
        // added last and never multiplied. If only letterSpacing is set with hash 5, the result is
        // 5 * 31 = 155. Larger values wrap silently in int arithmetic.
        int result = this.text != null ? this.text.hashCode() : 0;
        result = result * 31 + (this.textIndent != null ? this.textIndent.hashCode() : 0);
        result = result * 31 + (this.textAlign != null ? this.textAlign.hashCode() : 0);
        result = result * 31 + (this.textTransform != null ? this.textTransform.hashCode() : 0);
        result = result * 31 + (this.textDecoration != null ? this.textDecoration.hashCode() : 0);
        result = result * 31 + (this.textMarkupSupport != null ? this.textMarkupSupport.hashCode() : 0);
        result = result * 31 + (this.lineHeight != null ? this.lineHeight.hashCode() : 0);
        result = result * 31 + (this.letterSpacing != null ? this.letterSpacing.hashCode() : 0);
        result = result * 31 + (this.maxLength != null ? this.maxLength.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Builds JGOTextBoxModel(text=..., textIndent=..., ..., maxLength=...) listing only the
        // nine fields declared here. StringBuilder.append(Object) prints a null field as the word
        // null, so a model from the no-argument constructor shows null for all nine.
        final StringBuilder result = new StringBuilder("JGOTextBoxModel(");
        result.append("text=").append(this.text).append(", ");
        result.append("textIndent=").append(this.textIndent).append(", ");
        result.append("textAlign=").append(this.textAlign).append(", ");
        result.append("textTransform=").append(this.textTransform).append(", ");
        result.append("textDecoration=").append(this.textDecoration).append(", ");
        result.append("textMarkupSupport=").append(this.textMarkupSupport).append(", ");
        result.append("lineHeight=").append(this.lineHeight).append(", ");
        result.append("letterSpacing=").append(this.letterSpacing).append(", ");
        // The last field is followed by the closing parenthesis instead of the ", " separator used
        // for the others.
        result.append("maxLength=").append(this.maxLength).append(")");

        return result.toString();
    }




    // region Serialization
    public static final class $serializer implements GeneratedSerializer<JGOTextBoxModel> {
        /**
         * The one serializer instance. It is created before the static block below runs, because
         * Java runs static initializers in text order. That block passes INSTANCE into the
         * descriptor, so moving that block above this line would hand the descriptor a null
         * serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Private, so INSTANCE is the only instance. Callers reach it through serializer(),
         * Companion.serializer() or INSTANCE.
         */
        private $serializer() {
            super();
        }
        /**
         * One serializer per element index, 62 in all, in the same order as the descriptor.
         * Entries 0 (type) and 52 (children) are used without getNullable. These are the same two indices
         * that deserialize reads with decodeSerializableElement instead of decodeNullableSerializableElement.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            // A new array is built on each call. Entries 1 and 2 use the nullable string
            // serializer, and 45 and 46 use the nullable ActionModelSerializer. Entry 58 is the
            // serializer for textMarkupSupport, which the descriptor names markup. Every other
            // nullable entry wraps JGOValueModel.Companion.
            return new KSerializer[] {
                BoxTypeSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                JGOAbstractBoxModel.CHILDREN_SERIALIZER,
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                BuiltinSerializersKt.getNullable(JGOValueModel.Companion)
            };
        }

        @Override
        public final JGOTextBoxModel deserialize(final Decoder decoder) {
            // Fails fast with an exception naming the decoder parameter if Java code passes null,
            // before any input is read.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // This is the same static descriptor that serialize uses, so element indices and names
            // agree in both directions.
            final SerialDescriptor descriptor = this.getDescriptor();
            // Opens the structure that holds all 62 elements. It must be matched by the
            // endStructure call after decoding, whichever branch runs.
            final CompositeDecoder decoded = decoder.beginStructure(descriptor);

            // Presence bits for indices 0 to 31, where bit n stands for index n. For example,
            // reading opacity at index 5 sets 0x20.
            int mask0 = 0;
            // Presence bits for indices 32 to 61, where bit n - 32 stands for index n. For
            // example, text at index 53 sets bit 21, 0x200000, which is the bit the mask
            // constructor tests before keeping text.
            int mask1 = 0;


            // Every local starts null. An element missing from the input therefore stays null and
            // its presence bit stays clear, which is how the constructor tells "absent" from
            // "decoded".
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
            // The only local typed as a list; index 52 is decoded into it with
            // JGOAbstractBoxModel.CHILDREN_SERIALIZER.
            List<JGOAbstractBoxModel> children = null;
            JGOValueModel text = null;
            JGOValueModel textIndent = null;
            JGOValueModel textAlign = null;
            JGOValueModel textTransform = null;
            JGOValueModel textDecoration = null;
            JGOValueModel textMarkupSupport = null;
            JGOValueModel lineHeight = null;
            JGOValueModel letterSpacing = null;
            JGOValueModel maxLength = null;

            // When the decoder reports that it supplies elements strictly in index order, all 62
            // are read one after another with no index lookups. Otherwise the loop below asks for
            // each next index, so elements may come in any order or be left out.
            if (decoded.decodeSequentially()) {
                // Sequential decoding: every element is read in order and marked as present
                type = decoded.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, null);
                // Nullable reads: the format may supply an explicit null, which is stored as null,
                // just like an element that is absent.
                boxId = decoded.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                name = decoded.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                accessibilityLabel = decoded.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, null);
                visible = decoded.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, null);
                opacity = decoded.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, null);
                pressConfirmation = decoded.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, null);
                pressConfirmationMessage = decoded.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, null);
                pressConfirmationNoLabel = decoded.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, null);
                pressConfirmationYesLabel = decoded.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, null);
                bgColor = decoded.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, null);
                fgColor = decoded.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, null);
                blur = decoded.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, null);
                scrollX = decoded.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, null);
                scrollY = decoded.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, null);
                pressable = decoded.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, null);
                scrollable = decoded.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, null);
                scrollDirection = decoded.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, null);
                top = decoded.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, null);
                left = decoded.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, null);
                width = decoded.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, null);
                height = decoded.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, null);
                paddingLeft = decoded.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, null);
                paddingRight = decoded.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, null);
                paddingTop = decoded.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, null);
                paddingBottom = decoded.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, null);
                marginLeft = decoded.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, null);
                marginRight = decoded.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, null);
                marginTop = decoded.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, null);
                marginBottom = decoded.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, null);
                grow = decoded.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, null);
                alignSelf = decoded.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, null);
                borderLeft = decoded.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, null);
                borderTop = decoded.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, null);
                borderRight = decoded.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, null);
                borderBottom = decoded.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, null);
                borderColorLeft = decoded.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, null);
                borderColorTop = decoded.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, null);
                borderColorRight = decoded.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, null);
                borderColorBottom = decoded.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, null);
                roundedCornerTopLeft = decoded.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, null);
                roundedCornerTopRight = decoded.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, null);
                roundedCornerBottomLeft = decoded.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, null);
                roundedCornerBottomRight = decoded.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, null);
                elevation = decoded.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, null);
                pressHandler = decoded.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, null);
                secondaryPressHandler = decoded.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, null);
                fontSize = decoded.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, null);
                fontFamily = decoded.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, null);
                fontWeight = decoded.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, null);
                fontStyle = decoded.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, null);
                fontVariant = decoded.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, null);
                // Like index 0, children is read with decodeSerializableElement and the serializer
                // as given, not through a nullable wrapper, matching entry 52 of childSerializers.
                children = decoded.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                text = decoded.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, null);
                textIndent = decoded.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, null);
                textAlign = decoded.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, null);
                textTransform = decoded.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, null);
                textDecoration = decoded.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, null);
                textMarkupSupport = decoded.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, null);
                lineHeight = decoded.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, null);
                letterSpacing = decoded.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, null);
                // maxLength at 61 is the last element, so reading it completes the 62 reads this
                // branch performs.
                maxLength = decoded.decodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, null);
                // Every element was just read, so the masks are filled rather than built bit by
                // bit. For mask1, Integer.MAX_VALUE sets bits 0 to 30, which covers bits 21 to 29
                // of the nine text fields, so the constructor keeps all nine decoded values.
                mask0 = Integer.MAX_VALUE;
                mask1 = Integer.MAX_VALUE;
            } else {
                // The loop runs until decodeElementIndex returns -1. An index that occurs more
                // than once is decoded again each time.
                boolean cont = true;
                while (cont) {
                    // Yields the index of the next element present in the input, or -1 when the
                    // structure is finished.
                    final int index = decoded.decodeElementIndex(descriptor);

                    switch(index) {
                        // Case numbers equal descriptor indices, so each case must stay in step
                        // with the addElement order in the static block.
                        case 0:
                            // The value decoded so far, null on first sight, is passed as the
                            // previous value. If the input repeats an element, the decoder
                            // receives the earlier result, and the local keeps whatever the latest
                            // call returns.
                            type = decoded.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
                            // Sets the presence bit even when the decoded value is null, so
                            // "present as null" and "absent" both end up null. They differ only in
                            // the bit.
                            mask0 = mask0 | 0x1;
                            break;
                        case 1:
                            boxId = decoded.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            mask0 = mask0 | 0x2;
                            break;
                        case 2:
                            name = decoded.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            mask0 = mask0 | 0x4;
                            break;
                        case 3:
                            accessibilityLabel = decoded.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            mask0 = mask0 | 0x8;
                            break;
                        case 4:
                            visible = decoded.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            mask0 = mask0 | 0x10;
                            break;
                        case 5:
                            opacity = decoded.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            mask0 = mask0 | 0x20;
                            break;
                        case 6:
                            pressConfirmation = decoded.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            mask0 = mask0 | 0x40;
                            break;
                        case 7:
                            pressConfirmationMessage = decoded.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            mask0 = mask0 | 0x80;
                            break;
                        case 8:
                            pressConfirmationNoLabel = decoded.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            mask0 = mask0 | 0x100;
                            break;
                        case 9:
                            pressConfirmationYesLabel = decoded.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            mask0 = mask0 | 0x200;
                            break;
                        case 10:
                            bgColor = decoded.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            mask0 = mask0 | 0x400;
                            break;
                        case 11:
                            fgColor = decoded.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            mask0 = mask0 | 0x800;
                            break;
                        case 12:
                            blur = decoded.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            mask0 = mask0 | 0x1000;
                            break;
                        case 13:
                            scrollX = decoded.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            mask0 = mask0 | 0x2000;
                            break;
                        case 14:
                            scrollY = decoded.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            mask0 = mask0 | 0x4000;
                            break;
                        case 15:
                            pressable = decoded.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            mask0 = mask0 | 0x8000;
                            break;
                        case 16:
                            scrollable = decoded.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            mask0 = mask0 | 0x10000;
                            break;
                        case 17:
                            scrollDirection = decoded.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            mask0 = mask0 | 0x20000;
                            break;
                        case 18:
                            top = decoded.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            mask0 = mask0 | 0x40000;
                            break;
                        case 19:
                            left = decoded.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            mask0 = mask0 | 0x80000;
                            break;
                        case 20:
                            width = decoded.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            mask0 = mask0 | 0x100000;
                            break;
                        case 21:
                            height = decoded.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            mask0 = mask0 | 0x200000;
                            break;
                        case 22:
                            paddingLeft = decoded.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            mask0 = mask0 | 0x400000;
                            break;
                        case 23:
                            paddingRight = decoded.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            mask0 = mask0 | 0x800000;
                            break;
                        case 24:
                            paddingTop = decoded.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            mask0 = mask0 | 0x1000000;
                            break;
                        case 25:
                            paddingBottom = decoded.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            mask0 = mask0 | 0x2000000;
                            break;
                        case 26:
                            marginLeft = decoded.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            mask0 = mask0 | 0x4000000;
                            break;
                        case 27:
                            marginRight = decoded.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            mask0 = mask0 | 0x8000000;
                            break;
                        case 28:
                            marginTop = decoded.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            mask0 = mask0 | 0x10000000;
                            break;
                        case 29:
                            marginBottom = decoded.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            mask0 = mask0 | 0x20000000;
                            break;
                        case 30:
                            grow = decoded.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            // Index 30 maps to bit 30 of mask0, 0x40000000.
                            mask0 = mask0 | 0x40000000;
                            break;
                        case 31:
                            alignSelf = decoded.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 uses bit 31, the sign bit, so mask0 becomes negative from
                            // here on. It is only ever read as a set of bits, so the sign has no
                            // other effect.
                            mask0 = mask0 | 0x80000000;
                            break;
                        // From index 32 on, bits go into mask1 and numbering restarts at 0x1. The
                        // bit for index n is 1 shifted left by n - 32.
                        case 32:
                            borderLeft = decoded.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            mask1 = mask1 | 0x1;
                            break;
                        case 33:
                            borderTop = decoded.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            mask1 = mask1 | 0x2;
                            break;
                        case 34:
                            borderRight = decoded.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            mask1 = mask1 | 0x4;
                            break;
                        case 35:
                            borderBottom = decoded.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            mask1 = mask1 | 0x8;
                            break;
                        case 36:
                            borderColorLeft = decoded.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            mask1 = mask1 | 0x10;
                            break;
                        case 37:
                            borderColorTop = decoded.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            mask1 = mask1 | 0x20;
                            break;
                        case 38:
                            borderColorRight = decoded.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            mask1 = mask1 | 0x40;
                            break;
                        case 39:
                            borderColorBottom = decoded.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            mask1 = mask1 | 0x80;
                            break;
                        case 40:
                            roundedCornerTopLeft = decoded.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            mask1 = mask1 | 0x100;
                            break;
                        case 41:
                            roundedCornerTopRight = decoded.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            mask1 = mask1 | 0x200;
                            break;
                        case 42:
                            roundedCornerBottomLeft = decoded.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            mask1 = mask1 | 0x400;
                            break;
                        case 43:
                            roundedCornerBottomRight = decoded.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            mask1 = mask1 | 0x800;
                            break;
                        case 44:
                            elevation = decoded.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            mask1 = mask1 | 0x1000;
                            break;
                        case 45:
                            pressHandler = decoded.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            mask1 = mask1 | 0x2000;
                            break;
                        case 46:
                            secondaryPressHandler = decoded.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            mask1 = mask1 | 0x4000;
                            break;
                        case 47:
                            fontSize = decoded.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            mask1 = mask1 | 0x8000;
                            break;
                        case 48:
                            fontFamily = decoded.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            mask1 = mask1 | 0x10000;
                            break;
                        case 49:
                            fontWeight = decoded.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            mask1 = mask1 | 0x20000;
                            break;
                        case 50:
                            fontStyle = decoded.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            mask1 = mask1 | 0x40000;
                            break;
                        case 51:
                            fontVariant = decoded.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            mask1 = mask1 | 0x80000;
                            break;
                        // Index 52 maps to bit 20 of mask1, 0x100000.
                        case 52:
                            // Unlike the other cases, a non-nullable read, matching the sequential
                            // branch and childSerializers entry 52.
                            children = decoded.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            mask1 = mask1 | 0x100000;
                            break;
                        // Index 53 maps to bit 53 - 32 = 21, 0x200000 = 2097152, the exact
                        // constant the mask constructor tests for text.
                        case 53:
                            text = decoded.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, text);
                            mask1 = mask1 | 0x200000;
                            break;
                        case 54:
                            textIndent = decoded.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, textIndent);
                            mask1 = mask1 | 0x400000;
                            break;
                        case 55:
                            textAlign = decoded.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, textAlign);
                            mask1 = mask1 | 0x800000;
                            break;
                        case 56:
                            textTransform = decoded.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, textTransform);
                            mask1 = mask1 | 0x1000000;
                            break;
                        case 57:
                            textDecoration = decoded.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, textDecoration);
                            mask1 = mask1 | 0x2000000;
                            break;
                        // Index 58 is the element the descriptor names markup. Its value goes into
                        // textMarkupSupport, with bit 26, 0x4000000 = 67108864.
                        case 58:
                            textMarkupSupport = decoded.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, textMarkupSupport);
                            mask1 = mask1 | 0x4000000;
                            break;
                        case 59:
                            lineHeight = decoded.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, lineHeight);
                            mask1 = mask1 | 0x8000000;
                            break;
                        case 60:
                            letterSpacing = decoded.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, letterSpacing);
                            mask1 = mask1 | 0x10000000;
                            break;
                        // Index 61 maps to bit 29, 0x20000000 = 536870912, the highest bit either
                        // mask uses.
                        case 61:
                            maxLength = decoded.decodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, maxLength);
                            mask1 = mask1 | 0x20000000;
                            break;

                        // -1 marks the end of the structure. Clearing cont ends the loop after
                        // this switch, with the masks holding exactly the indices that were seen.
                        case -1:
                            cont = false;
                            break;

                        // Any index outside 0 to 61 and other than -1 cannot be mapped to a field,
                        // so decoding stops with UnknownFieldException carrying that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure. It runs after either branch, but is
            // skipped if a read or the default case throws.
            decoded.endStructure(descriptor);


            // Both masks and all 62 values go to the mask-taking constructor in descriptor order.
            // It passes the first 53 values to JGOAbstractBoxModel and keeps each of the last nine
            // only if its mask1 bit is set.
            return new JGOTextBoxModel(mask0, mask1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, text, textIndent, textAlign, textTransform, textDecoration, textMarkupSupport, lineHeight, letterSpacing, maxLength);
        }

@Override
        public final KSerializer<?>[] typeParametersSerializers() {
        // The model has no type parameters, so the shared empty serializer array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

        @Override
        public final void serialize(final Encoder encoder, final JGOTextBoxModel obj) {
            // Fails fast with an exception naming the encoder parameter if Java code passes null.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // The null check reports the object under the name value, not obj.
            Intrinsics.checkNotNullParameter(obj, "value");

            // The same static descriptor deserialize uses, so the indices written here match the
            // ones read there.
            final SerialDescriptor descriptor = this.getDescriptor();
            // Opens the output structure. Every element, including the ones written by writeSelf,
            // goes through this encoder until endStructure closes it.
            final CompositeEncoder encoded = encoder.beginStructure(descriptor);

            // Receives the same encoder and descriptor and runs before any text element is
            // written, so its output comes before index 53 in the stream.
            JGOAbstractBoxModel.writeSelf(obj, encoded, descriptor);
            // A non-null field is always written, and a null field only when shouldEncodeElementDefault returns
            // true for its index. An omitted null reads back as null, because the constructor
            // nulls every field whose bit is clear.
            if (!Intrinsics.areEqual(obj.text, null) || encoded.shouldEncodeElementDefault(descriptor, 53)) {
                encoded.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, obj.text);
            }
            // Same rule as for text: a non-null textIndent is always written at index 54, and a
            // null one only if the encoder asks.
            if (!Intrinsics.areEqual(obj.textIndent, null) || encoded.shouldEncodeElementDefault(descriptor, 54)) {
                encoded.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, obj.textIndent);
            }
            if (!Intrinsics.areEqual(obj.textAlign, null) || encoded.shouldEncodeElementDefault(descriptor, 55)) {
                encoded.encodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, obj.textAlign);
            }
            if (!Intrinsics.areEqual(obj.textTransform, null) || encoded.shouldEncodeElementDefault(descriptor, 56)) {
                encoded.encodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, obj.textTransform);
            }
            if (!Intrinsics.areEqual(obj.textDecoration, null) || encoded.shouldEncodeElementDefault(descriptor, 57)) {
                encoded.encodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, obj.textDecoration);
            }
            // Written at index 58, whose serial name is markup. A reader must look for that name,
            // not textMarkupSupport.
            if (!Intrinsics.areEqual(obj.textMarkupSupport, null) || encoded.shouldEncodeElementDefault(descriptor, 58)) {
                encoded.encodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, obj.textMarkupSupport);
            }
            if (!Intrinsics.areEqual(obj.lineHeight, null) || encoded.shouldEncodeElementDefault(descriptor, 59)) {
                encoded.encodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, obj.lineHeight);
            }
            if (!Intrinsics.areEqual(obj.letterSpacing, null) || encoded.shouldEncodeElementDefault(descriptor, 60)) {
                encoded.encodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, obj.letterSpacing);
            }
            // maxLength at index 61 is the last element this method writes before closing the
            // structure.
            if (!Intrinsics.areEqual(obj.maxLength, null) || encoded.shouldEncodeElementDefault(descriptor, 61)) {
                encoded.encodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, obj.maxLength);
            }

            // Closes the structure after the nine text elements. It is skipped if any earlier
            // write throws.
            encoded.endStructure(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Every call returns the one descriptor built in the static block; no new descriptor
            // is built per call.
            return $$serialDesc;
        }

        /**
         * Set exactly once by the static block below and never reassigned. It is shared by both
         * serialize and deserialize.
         */
        private static final SerialDescriptor $$serialDesc;
        static {
            // The serial name is the fully qualified class name, the generated serializer is
            // INSTANCE, and 62 is the element count. Each addElement call below takes the next
            // index, starting at 0.
            final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOTextBoxModel", INSTANCE, 62);
            // The second argument marks the element as optional. Every one of the 62 is added this
            // way, so input that lacks any of them still decodes, leaving that value null and its
            // bit clear.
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
            // children is index 52, the last element passed to the JGOAbstractBoxModel
            // constructor. The text elements follow it.
            serialDesc.addElement("children", true);

            // text takes index 53. From here on, each name's index is 53 plus its position in this
            // group, ending with maxLength at 61.
            serialDesc.addElement("text", true);
            serialDesc.addElement("textIndent", true);
            serialDesc.addElement("textAlign", true);
            serialDesc.addElement("textTransform", true);
            serialDesc.addElement("textDecoration", true);
            // Index 58 is named markup, while the field it fills is textMarkupSupport. A
            // name-based format must use markup for this value in both directions.
            serialDesc.addElement("markup", true);
            serialDesc.addElement("lineHeight", true);
            serialDesc.addElement("letterSpacing", true);
            // maxLength is the 62nd element, index 61, which matches the count given to the
            // descriptor constructor.
            serialDesc.addElement("maxLength", true);

            // Published only after all 62 elements are added, so getDescriptor never returns a
            // partly built descriptor.
            $$serialDesc = serialDesc;
        }
    }

    /**
     * A single Companion instance, built with the marker-taking constructor and a null marker. It
     * exposes serializer() for callers that go through Companion.
     */
    public static final JGOTextBoxModel.Companion Companion = new JGOTextBoxModel.Companion(null);
    // Used by the serializer; the bits of seen0/seen1 mark which elements were present
    public JGOTextBoxModel(int seen0, int seen1, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel text, JGOValueModel textIndent, JGOValueModel textAlign, JGOValueModel textTransform, JGOValueModel textDecoration, JGOValueModel textMarkupSupport, JGOValueModel lineHeight, JGOValueModel letterSpacing, JGOValueModel maxLength) {
        // seen0, seen1 and the first 53 values go to the JGOAbstractBoxModel constructor
        // unchanged. This constructor then handles only the nine text fields.
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // The required-bit masks here are zero for both words, so the test holds for any seen0 and
        // seen1. No element of this class is required.
        if ((0 & seen1) == 0 && (0 & seen0) == 0) {
            // 2097152 is 0x200000, bit 21 of seen1, which deserialize sets for index 53. If the
            // bit is clear, text is null even when a non-null argument was passed.
            if ((2097152 & seen1) != 0) {
                this.text = text;
            } else {
                this.text = null;
            }

            if ((4194304 & seen1) != 0) {
                this.textIndent = textIndent;
            } else {
                this.textIndent = null;
            }

            if ((8388608 & seen1) != 0) {
                this.textAlign = textAlign;
            } else {
                this.textAlign = null;
            }

            if ((16777216 & seen1) != 0) {
                this.textTransform = textTransform;
            } else {
                this.textTransform = null;
            }

            if ((33554432 & seen1) != 0) {
                this.textDecoration = textDecoration;
            } else {
                this.textDecoration = null;
            }

            // 67108864 is bit 26, the bit set for index 58, named markup in the descriptor.
            if ((67108864 & seen1) != 0) {
                this.textMarkupSupport = textMarkupSupport;
            } else {
                this.textMarkupSupport = null;
            }

            if ((134217728 & seen1) != 0) {
                this.lineHeight = lineHeight;
            } else {
                this.lineHeight = null;
            }

            if ((268435456 & seen1) != 0) {
                this.letterSpacing = letterSpacing;
            } else {
                this.letterSpacing = null;
            }

            // 536870912 is bit 29, the bit set for index 61, the last element.
            if ((536870912 & seen1) != 0) {
                this.maxLength = maxLength;
            } else {
                this.maxLength = null;
            }

        } else {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen0, seen1}, new int[]{0, 0}, JGOTextBoxModel.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Exposes serializer() so callers that go through Companion get the same INSTANCE as the
     * static serializer() method.
     */
    public static final class Companion {
        public Companion() {
            super();
        }

        /**
         * The marker argument is ignored. This constructor only gives the static Companion field a
         * way to be built with an extra parameter.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the shared $serializer.INSTANCE, the same object the static
         * JGOTextBoxModel.serializer() method returns.
         */
        public final KSerializer<JGOTextBoxModel> serializer() {
            return $serializer.INSTANCE;
        }
    }
    // endregion
}
