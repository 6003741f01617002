/*
 * Describes a replicator box as a serializable model: it adds three optional values,
 * replicationData, replicationLayout and replicationTemplate, to the properties inherited from
 * JGOAbstractBoxModel, and it supplies the kotlinx.serialization serializer that reads and writes
 * all 56 elements. Decoding runs through $serializer.deserialize, which collects every element
 * into locals plus two presence bitmasks and passes them to the constructor that takes both masks.
 * Encoding runs through $serializer.serialize, which calls JGOAbstractBoxModel.writeSelf and then
 * writes the three replication elements. The descriptor order, the childSerializers array, the
 * element indices in serialize and deserialize, and the bit positions tested in the constructor
 * all share one numbering, so adding or moving a property means changing all of them together.
 * Equality, hashing and the string form look only at the three replication fields.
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
 * Box model of a replicator box: the data, layout and template it replicates.
 */
@Serializable
public final class JGOReplicatorBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOReplicatorBoxModel.serializer()). */
    public static KSerializer<JGOReplicatorBoxModel> serializer() {
        // Returns the single shared $serializer instance, the same object that
        // Companion.serializer() returns, so static and companion callers get one serializer and
        // one descriptor.
        return $serializer.INSTANCE;
    }

    /**
     * Built with the marker-taking constructor, passing null for the unused marker; the companion
     * holds no state and only exposes serializer().
     */
    public static final JGOReplicatorBoxModel.Companion Companion = new JGOReplicatorBoxModel.Companion(null);

    /**
     * The data that is replicated.
     */
    public final JGOValueModel replicationData;

    /**
     * How the replicated items are laid out.
     */
    public final JGOValueModel replicationLayout;

    /**
     * The model of the item that is replicated.
     */
    public final JGOValueModel replicationTemplate;

    /**
     * Constructor used by the generated serializer; seen1 and seen2 flag which properties were present.
     */
    public JGOReplicatorBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name,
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
            List children, JGOValueModel replicationData, JGOValueModel replicationLayout,
            JGOValueModel replicationTemplate) {
        // The superclass receives both presence masks together with every inherited value. After
        // that, this constructor consults only seen2 bits 21 to 23, which the deserializer sets
        // for elements 53 to 55: the element index minus 32 gives the bit in the second mask.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur,
                scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft,
                paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow,
                alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
                borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // No property is required, so no missing-field check can fail.
        if ((seen1 & 0) != 0 || (seen2 & 0) != 0) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Element 53, replicationData, maps to bit 53 - 32 = 21 of seen2, that is 1 << 21 =
        // 0x200000 = 2097152, the same constant the decode loop ORs in. When the element is
        // absent, the field is null rather than keeping whatever argument was passed.
        if ((0x200000 & seen2) != 0) {
            this.replicationData = replicationData;
        } else {
            this.replicationData = null;
        }
        // Element 54 maps to bit 22 of seen2 (0x400000 = 4194304). When that bit is clear, the
        // passed replicationLayout argument is ignored and the field stays null.
        if ((0x400000 & seen2) != 0) {
            this.replicationLayout = replicationLayout;
        } else {
            this.replicationLayout = null;
        }
        // Element 55 maps to bit 23 of seen2 (0x800000 = 8388608). Changing the descriptor order
        // would shift these bits, so the masks here and in deserialize must move together.
        if ((0x800000 & seen2) != 0) {
            this.replicationTemplate = replicationTemplate;
        } else {
            this.replicationTemplate = null;
        }
    }

    /**
     * No-argument constructor that builds a replicator box with all three replication fields null;
     * the implicit super() call leaves the inherited properties to JGOAbstractBoxModel's own
     * no-argument constructor.
     */
    public JGOReplicatorBoxModel() {
        this.replicationData = null;
        this.replicationLayout = null;
        this.replicationTemplate = null;
    }

    /**
     * Two replicator models are equal when their replicationData, replicationLayout and
     * replicationTemplate are pairwise equal. Intrinsics.areEqual treats two nulls as equal and
     * otherwise calls equals on the first value. Inherited properties such as boxId or children
     * are not compared here. hashCode uses the same three fields, so equal objects get equal
     * hashes.
     */
    @Override
    public boolean equals(Object o) {
        // An identical reference goes straight to the final true. Any other argument must be a
        // JGOReplicatorBoxModel, so a null argument or any other box model type falls through to
        // false.
        if (this != o) {
            if (o instanceof JGOReplicatorBoxModel) {
                JGOReplicatorBoxModel other = (JGOReplicatorBoxModel) o;
                if (Intrinsics.areEqual(replicationData, other.replicationData)
                        && Intrinsics.areEqual(replicationLayout, other.replicationLayout)
                        && Intrinsics.areEqual(replicationTemplate, other.replicationTemplate)) {
                    return true;
                }
            }
            // Reached when o is null or another type, or when at least one of the three
            // replication fields differs.
            return false;
        }
        return true;
    }

    /**
     * Combines the three replication fields with the multiply-by-31 scheme, counting a null field
     * as 0: hash = (h(data) * 31 + h(layout)) * 31 + h(template). For example, hashes 1, 2 and 3
     * give (1*31 + 2)*31 + 3 = 33*31 + 3 = 1026, and three null fields give 0. Integer overflow
     * simply wraps, so the result stays deterministic.
     */
    @Override
    public int hashCode() {
        JGOValueModel replicationData = this.replicationData;
        int hash = (replicationData != null ? replicationData.hashCode() : 0) * 31;
        JGOValueModel replicationLayout = this.replicationLayout;
        // hash already holds h(data) * 31, and adding h(layout) before multiplying again makes
        // field order matter. Data 1 with layout 2 gives (31 + 2)*31 = 1023 at this step, while
        // data 2 with layout 1 gives (62 + 1)*31 = 1953.
        int hash2 = (hash + (replicationLayout != null ? replicationLayout.hashCode() : 0)) * 31;
        JGOValueModel replicationTemplate = this.replicationTemplate;
        // The template hash is added last without a further multiply, so it only shifts the final
        // value by its own hash.
        return hash2 + (replicationTemplate != null ? replicationTemplate.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints only the three replication fields, each through StringBuilder.append, so a null
        // field shows as the text null; inherited properties do not appear in this form.
        return new StringBuilder("JGOReplicatorBoxModel(replicationData=").append(replicationData)
                .append(", replicationLayout=").append(replicationLayout).append(", replicationTemplate=")
                .append(replicationTemplate).append(")").toString();
    }

    /**
     * Stateless holder whose serializer() hands back the shared $serializer instance, mirroring
     * the static serializer() above.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The DefaultConstructorMarker parameter only gives this constructor a distinct signature;
         * the marker is never read, which is why the static field above can pass null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Same instance as the static serializer(), so either entry point yields one descriptor
         * and one set of element indices.
         */
        public final KSerializer<JGOReplicatorBoxModel> serializer() {
            return JGOReplicatorBoxModel.$serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer that maps the model to and from the 56-element descriptor; the
     * descriptor is built once in the static block and shared by serialize, deserialize and
     * getDescriptor.
     */
    public static final class $serializer implements GeneratedSerializer<JGOReplicatorBoxModel> {
        /**
         * Java runs static initializers in textual order, so INSTANCE already exists when the
         * static block below hands it to the descriptor as its owning serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Assigned once by the static block; every encode and decode call uses this same
         * descriptor, so element indices stay consistent between them.
         */
        private static final SerialDescriptor $$serialDesc;

        static {
            // The element count 56 must equal the number of addElement calls below. Each call's
            // position becomes the element index that serialize, deserialize and childSerializers
            // use.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOReplicatorBoxModel",
                    INSTANCE, 56);
            // The second argument, true, marks an element optional, so input that omits it still
            // decodes. All 56 elements here are marked optional, including type and children.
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
            // children sits at index 52, the last inherited element; the inherited elements follow
            // the same order as the matching parameters of this class's full constructor.
            descriptor.addElement("children", true);
            // The three replication elements take indices 53, 54 and 55. Appending any new
            // property after them keeps every earlier index and bit position unchanged.
            descriptor.addElement("replicationData", true);
            descriptor.addElement("replicationLayout", true);
            descriptor.addElement("replicationTemplate", true);
            $$serialDesc = descriptor;
        }

        /**
         * Private, so INSTANCE is the only instance.
         */
        private $serializer() {
        }

        /**
         * Position i in the returned array must be the serializer used for element i in serialize
         * and deserialize; the two ActionModelSerializer entries sit at 45 and 46, for
         * pressHandler and secondaryPressHandler.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per descriptor element, in the same order. Every element except type
            // (index 0) and children (index 52) is wrapped by getNullable; type and children are decoded
            // without the nullable wrapper.
            return new KSerializer[]{BoxTypeSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), JGOAbstractBoxModel.CHILDREN_SERIALIZER, BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion)};
        }

        /**
         * Returns the one descriptor built in the static block, so callers see the same instance
         * each time.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * The model has no type parameters, so the shared empty serializer array is returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Encodes one model as a structure in four steps: begin, call
         * JGOAbstractBoxModel.writeSelf with the same output and descriptor, write the three
         * replication elements, then end. endStructure is reached only if no element write throws.
         */
        @Override
        public void serialize(Encoder encoder, JGOReplicatorBoxModel value) {
            // Both arguments must be non-null; checkNotNullParameter throws before any structure
            // is started.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc2 = $$serialDesc;
            // All element writes go to this CompositeEncoder rather than the outer encoder, and
            // the structure must be closed by endStructure below.
            CompositeEncoder output = encoder.beginStructure(serialDesc2);
            // Null checks under the names self, output and serialDesc; value has already passed
            // the check above.
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc2, "serialDesc");
            // The superclass call comes first, so whatever it writes precedes indices 53 to 55,
            // and formats that keep write order emit the replication elements last.
            JGOAbstractBoxModel.writeSelf(value, output, serialDesc2);
            // A null field equals what the constructor assigns when the element is absent, so it
            // is skipped unless the format asks for defaults through shouldEncodeElementDefault. A
            // non-null value is always written. Skipping loses nothing, because decoding an absent
            // element also yields null.
            if (!Intrinsics.areEqual(value.replicationData, null) || output.shouldEncodeElementDefault(serialDesc2, 53)) {
                output.encodeNullableSerializableElement(serialDesc2, 53, JGOValueModel.Companion, value.replicationData);
            }
            // Same rule at index 54. The index passed here must match the descriptor position of
            // replicationLayout, or the value would be written under another element's name.
            if (!Intrinsics.areEqual(value.replicationLayout, null) || output.shouldEncodeElementDefault(serialDesc2, 54)) {
                output.encodeNullableSerializableElement(serialDesc2, 54, JGOValueModel.Companion, value.replicationLayout);
            }
            // Index 55 for replicationTemplate, with the same null-means-default rule as above.
            if (!Intrinsics.areEqual(value.replicationTemplate, null) || output.shouldEncodeElementDefault(serialDesc2, 55)) {
                output.encodeNullableSerializableElement(serialDesc2, 55, JGOValueModel.Companion, value.replicationTemplate);
            }
            // Closes the structure opened by beginStructure; without it, the structure would be
            // left unterminated in the output.
            output.endStructure(serialDesc2);
        }

        /**
         * Rebuilds a model from a decoder in one of two modes. In sequential mode, the format
         * promises every element in descriptor order. In indexed mode, decodeElementIndex reports
         * each element as it arrives. Both paths end in the same constructor call, with seenBits
         * and seenBits2 recording which elements were read.
         */
        @Override
        public JGOReplicatorBoxModel deserialize(Decoder decoder) {
            // One local per descriptor element, declared without initial values; each branch below
            // assigns every one of them, so the constructor call after the branches sees them
            // definitely assigned.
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
            JGOValueModel replicationData;
            JGOValueModel replicationLayout;
            JGOValueModel replicationTemplate;
            int seenBits;
            int seenBits2;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc2 = $$serialDesc;
            // Element decoding happens on this CompositeDecoder, which endStructure closes once
            // either path finishes.
            CompositeDecoder input = decoder.beginStructure(serialDesc2);
            // True only when the format guarantees every element in index order with none missing,
            // which lets this path skip decodeElementIndex entirely.
            if (input.decodeSequentially()) {
                // type, and children further down, use decodeSerializableElement rather than the
                // nullable variant. The last argument is the previous value, null here because
                // nothing has been read yet.
                type = input.decodeSerializableElement(serialDesc2, 0, BoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = input.decodeNullableSerializableElement(serialDesc2, 1, stringSerializer, null);
                name = input.decodeNullableSerializableElement(serialDesc2, 2, stringSerializer, null);
                // The JGOValueModel companion serves as the serializer for every value element,
                // here and in the indexed loop.
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = input.decodeNullableSerializableElement(serialDesc2, 3, companion, null);
                visible = input.decodeNullableSerializableElement(serialDesc2, 4, companion, null);
                opacity = input.decodeNullableSerializableElement(serialDesc2, 5, companion, null);
                pressConfirmation = input.decodeNullableSerializableElement(serialDesc2, 6, companion, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(serialDesc2, 7, companion, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDesc2, 8, companion, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDesc2, 9, companion, null);
                bgColor = input.decodeNullableSerializableElement(serialDesc2, 10, companion, null);
                fgColor = input.decodeNullableSerializableElement(serialDesc2, 11, companion, null);
                blur = input.decodeNullableSerializableElement(serialDesc2, 12, companion, null);
                scrollX = input.decodeNullableSerializableElement(serialDesc2, 13, companion, null);
                scrollY = input.decodeNullableSerializableElement(serialDesc2, 14, companion, null);
                pressable = input.decodeNullableSerializableElement(serialDesc2, 15, companion, null);
                scrollable = input.decodeNullableSerializableElement(serialDesc2, 16, companion, null);
                scrollDirection = input.decodeNullableSerializableElement(serialDesc2, 17, companion, null);
                top = input.decodeNullableSerializableElement(serialDesc2, 18, companion, null);
                left = input.decodeNullableSerializableElement(serialDesc2, 19, companion, null);
                width = input.decodeNullableSerializableElement(serialDesc2, 20, companion, null);
                height = input.decodeNullableSerializableElement(serialDesc2, 21, companion, null);
                paddingLeft = input.decodeNullableSerializableElement(serialDesc2, 22, companion, null);
                paddingRight = input.decodeNullableSerializableElement(serialDesc2, 23, companion, null);
                paddingTop = input.decodeNullableSerializableElement(serialDesc2, 24, companion, null);
                paddingBottom = input.decodeNullableSerializableElement(serialDesc2, 25, companion, null);
                marginLeft = input.decodeNullableSerializableElement(serialDesc2, 26, companion, null);
                marginRight = input.decodeNullableSerializableElement(serialDesc2, 27, companion, null);
                marginTop = input.decodeNullableSerializableElement(serialDesc2, 28, companion, null);
                marginBottom = input.decodeNullableSerializableElement(serialDesc2, 29, companion, null);
                grow = input.decodeNullableSerializableElement(serialDesc2, 30, companion, null);
                alignSelf = input.decodeNullableSerializableElement(serialDesc2, 31, companion, null);
                borderLeft = input.decodeNullableSerializableElement(serialDesc2, 32, companion, null);
                borderTop = input.decodeNullableSerializableElement(serialDesc2, 33, companion, null);
                borderRight = input.decodeNullableSerializableElement(serialDesc2, 34, companion, null);
                borderBottom = input.decodeNullableSerializableElement(serialDesc2, 35, companion, null);
                borderColorLeft = input.decodeNullableSerializableElement(serialDesc2, 36, companion, null);
                borderColorTop = input.decodeNullableSerializableElement(serialDesc2, 37, companion, null);
                borderColorRight = input.decodeNullableSerializableElement(serialDesc2, 38, companion, null);
                borderColorBottom = input.decodeNullableSerializableElement(serialDesc2, 39, companion, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDesc2, 40, companion, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(serialDesc2, 41, companion, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDesc2, 42, companion, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDesc2, 43, companion, null);
                elevation = input.decodeNullableSerializableElement(serialDesc2, 44, companion, null);
                // Indices 45 and 46 are the only elements read with ActionModelSerializer.
                ActionModelSerializer actionModelSerializer = ActionModelSerializer.INSTANCE;
                pressHandler = input.decodeNullableSerializableElement(serialDesc2, 45, actionModelSerializer, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(serialDesc2, 46, actionModelSerializer, null);
                fontSize = input.decodeNullableSerializableElement(serialDesc2, 47, companion, null);
                fontFamily = input.decodeNullableSerializableElement(serialDesc2, 48, companion, null);
                fontWeight = input.decodeNullableSerializableElement(serialDesc2, 49, companion, null);
                fontStyle = input.decodeNullableSerializableElement(serialDesc2, 50, companion, null);
                fontVariant = input.decodeNullableSerializableElement(serialDesc2, 51, companion, null);
                // The CHILDREN_SERIALIZER result is cast to the raw List type that the constructor
                // takes.
                children = (List) input.decodeSerializableElement(serialDesc2, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
                // Indices 53 to 55 are read last, matching their descriptor positions.
                replicationData = input.decodeNullableSerializableElement(serialDesc2, 53, companion, null);
                replicationLayout = input.decodeNullableSerializableElement(serialDesc2, 54, companion, null);
                replicationTemplate = input.decodeNullableSerializableElement(serialDesc2, 55, companion, null);
                // Both masks become Integer.MAX_VALUE (0x7FFFFFFF). In seen2 that sets bits 21, 22
                // and 23, so the constructor keeps the three decoded replication values instead of
                // nulls.
                seenBits = Integer.MAX_VALUE;
                seenBits2 = Integer.MAX_VALUE;
            } else {
                // Indexed mode starts every value at null and both masks at 0, so an element the
                // decoder never reports stays null and its bit stays clear.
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
                replicationData = null;
                replicationLayout = null;
                replicationTemplate = null;
                seenBits = 0;
                seenBits2 = 0;
                // Reads elements in whatever order the decoder reports them until it signals the
                // end; the label lets case -1 leave the loop from inside the switch.
                readLoop:
                while (true) {
                    // Returns the descriptor index of the next element present in the input, or -1
                    // (CompositeDecoder.DECODE_DONE) once the structure is finished.
                    int decodeElementIndex = input.decodeElementIndex(serialDesc2);
                    switch (decodeElementIndex) {
                        case -1:
                            break readLoop;
                        case 0:
                            // Each case passes the current local as the previous value. If the
                            // same element appears twice, the second decode receives the first
                            // result, and the already set bit stays set.
                            type = input.decodeSerializableElement(serialDesc2, 0, BoxTypeSerializer.INSTANCE, type);
                            // Element i below 32 sets bit i of seenBits: index 0 gives 1, index 10
                            // gives 1 << 10 = 1024, and index 20 gives 1 << 20 = 1048576.
                            seenBits |= 1;
                            break;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(serialDesc2, 1, StringSerializer.INSTANCE, boxId);
                            seenBits |= 2;
                            break;
                        case 2:
                            name = input.decodeNullableSerializableElement(serialDesc2, 2, StringSerializer.INSTANCE, name);
                            seenBits |= 4;
                            break;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(serialDesc2, 3, JGOValueModel.Companion, accessibilityLabel);
                            seenBits |= 8;
                            break;
                        case 4:
                            visible = input.decodeNullableSerializableElement(serialDesc2, 4, JGOValueModel.Companion, visible);
                            seenBits |= 16;
                            break;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(serialDesc2, 5, JGOValueModel.Companion, opacity);
                            seenBits |= 32;
                            break;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(serialDesc2, 6, JGOValueModel.Companion, pressConfirmation);
                            seenBits |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(serialDesc2, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seenBits |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDesc2, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seenBits |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDesc2, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seenBits |= 512;
                            break;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(serialDesc2, 10, JGOValueModel.Companion, bgColor);
                            seenBits |= 1024;
                            break;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(serialDesc2, 11, JGOValueModel.Companion, fgColor);
                            seenBits |= 2048;
                            break;
                        case 12:
                            blur = input.decodeNullableSerializableElement(serialDesc2, 12, JGOValueModel.Companion, blur);
                            seenBits |= 4096;
                            break;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(serialDesc2, 13, JGOValueModel.Companion, scrollX);
                            seenBits |= 8192;
                            break;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(serialDesc2, 14, JGOValueModel.Companion, scrollY);
                            seenBits |= 16384;
                            break;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(serialDesc2, 15, JGOValueModel.Companion, pressable);
                            seenBits |= 32768;
                            break;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(serialDesc2, 16, JGOValueModel.Companion, scrollable);
                            seenBits |= 65536;
                            break;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(serialDesc2, 17, JGOValueModel.Companion, scrollDirection);
                            seenBits |= 131072;
                            break;
                        case 18:
                            top = input.decodeNullableSerializableElement(serialDesc2, 18, JGOValueModel.Companion, top);
                            seenBits |= 262144;
                            break;
                        case 19:
                            left = input.decodeNullableSerializableElement(serialDesc2, 19, JGOValueModel.Companion, left);
                            seenBits |= 524288;
                            break;
                        case 20:
                            width = input.decodeNullableSerializableElement(serialDesc2, 20, JGOValueModel.Companion, width);
                            seenBits |= 1048576;
                            break;
                        case 21:
                            height = input.decodeNullableSerializableElement(serialDesc2, 21, JGOValueModel.Companion, height);
                            seenBits |= 2097152;
                            break;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(serialDesc2, 22, JGOValueModel.Companion, paddingLeft);
                            seenBits |= 4194304;
                            break;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(serialDesc2, 23, JGOValueModel.Companion, paddingRight);
                            seenBits |= 8388608;
                            break;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(serialDesc2, 24, JGOValueModel.Companion, paddingTop);
                            seenBits |= 16777216;
                            break;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(serialDesc2, 25, JGOValueModel.Companion, paddingBottom);
                            seenBits |= 33554432;
                            break;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(serialDesc2, 26, JGOValueModel.Companion, marginLeft);
                            seenBits |= 67108864;
                            break;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(serialDesc2, 27, JGOValueModel.Companion, marginRight);
                            seenBits |= 134217728;
                            break;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(serialDesc2, 28, JGOValueModel.Companion, marginTop);
                            seenBits |= 268435456;
                            break;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(serialDesc2, 29, JGOValueModel.Companion, marginBottom);
                            seenBits |= 536870912;
                            break;
                        case 30:
                            grow = input.decodeNullableSerializableElement(serialDesc2, 30, JGOValueModel.Companion, grow);
                            seenBits |= 1073741824;
                            break;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(serialDesc2, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 uses the sign bit, 1 << 31, which as an int is
                            // Integer.MIN_VALUE. It is the last bit seenBits can hold, so indices
                            // from 32 on move to seenBits2.
                            seenBits |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(serialDesc2, 32, JGOValueModel.Companion, borderLeft);
                            // Index 32 restarts at bit 0 of seenBits2, since the bit is 1 <<
                            // (index - 32); index 40 gives 256, and index 52 gives 1 << 20 =
                            // 1048576.
                            seenBits2 |= 1;
                            break;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(serialDesc2, 33, JGOValueModel.Companion, borderTop);
                            seenBits2 |= 2;
                            break;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(serialDesc2, 34, JGOValueModel.Companion, borderRight);
                            seenBits2 |= 4;
                            break;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(serialDesc2, 35, JGOValueModel.Companion, borderBottom);
                            seenBits2 |= 8;
                            break;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(serialDesc2, 36, JGOValueModel.Companion, borderColorLeft);
                            seenBits2 |= 16;
                            break;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(serialDesc2, 37, JGOValueModel.Companion, borderColorTop);
                            seenBits2 |= 32;
                            break;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(serialDesc2, 38, JGOValueModel.Companion, borderColorRight);
                            seenBits2 |= 64;
                            break;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(serialDesc2, 39, JGOValueModel.Companion, borderColorBottom);
                            seenBits2 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDesc2, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seenBits2 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(serialDesc2, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seenBits2 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDesc2, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seenBits2 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDesc2, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seenBits2 |= 2048;
                            break;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(serialDesc2, 44, JGOValueModel.Companion, elevation);
                            seenBits2 |= 4096;
                            break;
                        case 45:
                            pressHandler = input.decodeNullableSerializableElement(serialDesc2, 45, ActionModelSerializer.INSTANCE, pressHandler);
                            seenBits2 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(serialDesc2, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seenBits2 |= 16384;
                            break;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(serialDesc2, 47, JGOValueModel.Companion, fontSize);
                            seenBits2 |= 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(serialDesc2, 48, JGOValueModel.Companion, fontFamily);
                            seenBits2 |= 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(serialDesc2, 49, JGOValueModel.Companion, fontWeight);
                            seenBits2 |= 131072;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(serialDesc2, 50, JGOValueModel.Companion, fontStyle);
                            seenBits2 |= 262144;
                            break;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(serialDesc2, 51, JGOValueModel.Companion, fontVariant);
                            seenBits2 |= 524288;
                            break;
                        case 52:
                            // Like type, children goes through the non-nullable decode call, and
                            // its result is cast to the raw List the constructor takes.
                            children = (List) input.decodeSerializableElement(serialDesc2, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                            seenBits2 |= 1048576;
                            break;
                        case 53:
                            // 2097152 = 1 << 21, which matches the 0x200000 test in the
                            // constructor; the two constants must change together.
                            replicationData = input.decodeNullableSerializableElement(serialDesc2, 53, JGOValueModel.Companion, replicationData);
                            seenBits2 |= 2097152;
                            break;
                        case 54:
                            replicationLayout = input.decodeNullableSerializableElement(serialDesc2, 54, JGOValueModel.Companion, replicationLayout);
                            seenBits2 |= 4194304;
                            break;
                        case 55:
                            replicationTemplate = input.decodeNullableSerializableElement(serialDesc2, 55, JGOValueModel.Companion, replicationTemplate);
                            // 8388608 = 1 << 23 = 0x800000, matching the replicationTemplate test
                            // in the constructor. With 24 bits of seenBits2 in use, eight more
                            // elements fit before a third mask would be needed.
                            seenBits2 |= 8388608;
                            break;
                        // Any index other than -1 or 0 to 55 aborts decoding with an
                        // UnknownFieldException carrying that index, and endStructure is then not
                        // called for this structure.
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // Runs after both paths, closing the structure opened by beginStructure before the
            // model is built.
            input.endStructure(serialDesc2);
            // Passes both masks with every local. The superclass receives the inherited values and
            // the masks, and this class keeps a replication value only when its seen2 bit is set,
            // so an element absent from indexed input ends up null.
            return new JGOReplicatorBoxModel(seenBits, seenBits2, type, boxId, name, accessibilityLabel, visible,
                    opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel,
                    pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable,
                    scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom,
                    marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop,
                    borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom,
                    roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight,
                    elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle,
                    fontVariant, children, replicationData, replicationLayout, replicationTemplate);
        }
    }
}
