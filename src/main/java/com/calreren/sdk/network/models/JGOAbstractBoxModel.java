package com.calreren.sdk.network.models;

import app.serial.ActionModelSerializer;
import app.serial.BoxTypeSerializer;

import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;


import kotlinx.serialization.Serializable;

/**
 * Serializable base model for a box. The numbered fields map one-to-one onto serial element
 * indexes: boxType is 0, textValue1 and textValue2 are 1 and 2, field N is element N, and children
 * is 52.
 */
@Serializable
public abstract class JGOAbstractBoxModel {
    public static final Companion Companion = new Companion();

    /**
     * The polymorphic serializer of a box: the concrete model is chosen from the "type" key by
     * the Json's serializers module (JGOBoxModels.serializersModule).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final KSerializer<JGOAbstractBoxModel> SERIALIZER =
            (KSerializer) new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(JGOAbstractBoxModel.class));

    /** Element 52 of every box model: the child boxes, each read polymorphically. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final KSerializer<List<JGOAbstractBoxModel>> CHILDREN_SERIALIZER =
            (KSerializer) new ArrayListSerializer(SERIALIZER);

    public final JGOBoxType boxType;

    /**
     * Every nullable field defaults to null. writeSelf skips a null field and the deserialization
     * constructor fills in null for an absent one, so null means "not sent".
     */
    public String textValue1;
    public String textValue2;
    public JGOValueModel valueModel3;
    public JGOValueModel valueModel4;
    public JGOValueModel valueModel5;
    public JGOValueModel valueModel6;
    public JGOValueModel valueModel7;
    public JGOValueModel valueModel8;
    public JGOValueModel valueModel9;
    public JGOValueModel valueModel10;
    public JGOValueModel valueModel11;
    public JGOValueModel valueModel12;
    public JGOValueModel valueModel13;
    public JGOValueModel valueModel14;
    public JGOValueModel valueModel15;
    public JGOValueModel valueModel16;
    public JGOValueModel valueModel17;
    public JGOValueModel valueModel18;
    public JGOValueModel valueModel19;
    public JGOValueModel valueModel20;
    public JGOValueModel valueModel21;
    public JGOValueModel valueModel22;
    public JGOValueModel valueModel23;
    public JGOValueModel valueModel24;
    public JGOValueModel valueModel25;
    public JGOValueModel valueModel26;
    public JGOValueModel valueModel27;
    public JGOValueModel valueModel28;
    public JGOValueModel valueModel29;
    public JGOValueModel valueModel30;
    public JGOValueModel valueModel31;
    public JGOValueModel valueModel32;
    public JGOValueModel valueModel33;
    public JGOValueModel valueModel34;
    public JGOValueModel valueModel35;
    public JGOValueModel valueModel36;
    public JGOValueModel valueModel37;
    public JGOValueModel valueModel38;
    public JGOValueModel valueModel39;
    public JGOValueModel valueModel40;
    public JGOValueModel valueModel41;
    public JGOValueModel valueModel42;
    public JGOValueModel valueModel43;
    public JGOValueModel valueModel44;
    /**
     * Elements 45 and 46 hold actions and use ActionModelSerializer; every other numbered model
     * field uses the JGOValueModel serializer.
     */
    public JGOActionModel actionModel45;
    public JGOActionModel actionModel46;
    public JGOValueModel valueModel47;
    public JGOValueModel valueModel48;
    public JGOValueModel valueModel49;
    public JGOValueModel valueModel50;
    public JGOValueModel valueModel51;
    /**
     * Child boxes are written and read polymorphically, so each child keeps its concrete subclass.
     * The default is the shared empty list, not a new list.
     */
    public final List<JGOAbstractBoxModel> children;

    /**
     * Defaults set here must match the ones writeSelf compares against and the ones the
     * deserialization constructor assigns; otherwise a value could be dropped on write or come
     * back changed on read.
     */
    public JGOAbstractBoxModel() {
        this.boxType = JGOBoxType.BOX;
        this.children = (List)EmptyList.INSTANCE;
    }

    // Writes every field that differs from its default, or whose default the encoder asks for.
    public static final void writeSelf(JGOAbstractBoxModel self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // BOX is the default box type, so a BOX box writes no type unless the encoder asks for
        // defaults. Changing the default here without also changing the constructors would change
        // how stored data is read.
        if (!Intrinsics.areEqual(self.boxType, JGOBoxType.BOX) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeSerializableElement(serialDesc, 0, BoxTypeSerializer.INSTANCE, self.boxType);
        }

        // Each block writes its field only when it is non-null or the encoder asks for defaults.
        // Indexes must stay in step with the descriptor and with the bit the deserialization
        // constructor tests for the same field.
        if (!Intrinsics.areEqual(self.textValue1, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.textValue1);
        }

        if (!Intrinsics.areEqual(self.textValue2, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.textValue2);
        }

        if (!Intrinsics.areEqual(self.valueModel3, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, (KSerializer)JGOValueModel.Companion, self.valueModel3);
        }

        if (!Intrinsics.areEqual(self.valueModel4, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer)JGOValueModel.Companion, self.valueModel4);
        }

        if (!Intrinsics.areEqual(self.valueModel5, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, (KSerializer)JGOValueModel.Companion, self.valueModel5);
        }

        if (!Intrinsics.areEqual(self.valueModel6, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, (KSerializer)JGOValueModel.Companion, self.valueModel6);
        }

        if (!Intrinsics.areEqual(self.valueModel7, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, (KSerializer)JGOValueModel.Companion, self.valueModel7);
        }

        if (!Intrinsics.areEqual(self.valueModel8, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeNullableSerializableElement(serialDesc, 8, (KSerializer)JGOValueModel.Companion, self.valueModel8);
        }

        if (!Intrinsics.areEqual(self.valueModel9, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeNullableSerializableElement(serialDesc, 9, (KSerializer)JGOValueModel.Companion, self.valueModel9);
        }

        if (!Intrinsics.areEqual(self.valueModel10, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 10)) {
            output.encodeNullableSerializableElement(serialDesc, 10, (KSerializer)JGOValueModel.Companion, self.valueModel10);
        }

        if (!Intrinsics.areEqual(self.valueModel11, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 11)) {
            output.encodeNullableSerializableElement(serialDesc, 11, (KSerializer)JGOValueModel.Companion, self.valueModel11);
        }

        if (!Intrinsics.areEqual(self.valueModel12, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 12)) {
            output.encodeNullableSerializableElement(serialDesc, 12, (KSerializer)JGOValueModel.Companion, self.valueModel12);
        }

        if (!Intrinsics.areEqual(self.valueModel13, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 13)) {
            output.encodeNullableSerializableElement(serialDesc, 13, (KSerializer)JGOValueModel.Companion, self.valueModel13);
        }

        if (!Intrinsics.areEqual(self.valueModel14, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 14)) {
            output.encodeNullableSerializableElement(serialDesc, 14, (KSerializer)JGOValueModel.Companion, self.valueModel14);
        }

        if (!Intrinsics.areEqual(self.valueModel15, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 15)) {
            output.encodeNullableSerializableElement(serialDesc, 15, (KSerializer)JGOValueModel.Companion, self.valueModel15);
        }

        if (!Intrinsics.areEqual(self.valueModel16, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 16)) {
            output.encodeNullableSerializableElement(serialDesc, 16, (KSerializer)JGOValueModel.Companion, self.valueModel16);
        }

        if (!Intrinsics.areEqual(self.valueModel17, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 17)) {
            output.encodeNullableSerializableElement(serialDesc, 17, (KSerializer)JGOValueModel.Companion, self.valueModel17);
        }

        if (!Intrinsics.areEqual(self.valueModel18, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 18)) {
            output.encodeNullableSerializableElement(serialDesc, 18, (KSerializer)JGOValueModel.Companion, self.valueModel18);
        }

        if (!Intrinsics.areEqual(self.valueModel19, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 19)) {
            output.encodeNullableSerializableElement(serialDesc, 19, (KSerializer)JGOValueModel.Companion, self.valueModel19);
        }

        if (!Intrinsics.areEqual(self.valueModel20, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 20)) {
            output.encodeNullableSerializableElement(serialDesc, 20, (KSerializer)JGOValueModel.Companion, self.valueModel20);
        }

        if (!Intrinsics.areEqual(self.valueModel21, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 21)) {
            output.encodeNullableSerializableElement(serialDesc, 21, (KSerializer)JGOValueModel.Companion, self.valueModel21);
        }

        if (!Intrinsics.areEqual(self.valueModel22, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 22)) {
            output.encodeNullableSerializableElement(serialDesc, 22, (KSerializer)JGOValueModel.Companion, self.valueModel22);
        }

        if (!Intrinsics.areEqual(self.valueModel23, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 23)) {
            output.encodeNullableSerializableElement(serialDesc, 23, (KSerializer)JGOValueModel.Companion, self.valueModel23);
        }

        if (!Intrinsics.areEqual(self.valueModel24, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 24)) {
            output.encodeNullableSerializableElement(serialDesc, 24, (KSerializer)JGOValueModel.Companion, self.valueModel24);
        }

        if (!Intrinsics.areEqual(self.valueModel25, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 25)) {
            output.encodeNullableSerializableElement(serialDesc, 25, (KSerializer)JGOValueModel.Companion, self.valueModel25);
        }

        if (!Intrinsics.areEqual(self.valueModel26, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 26)) {
            output.encodeNullableSerializableElement(serialDesc, 26, (KSerializer)JGOValueModel.Companion, self.valueModel26);
        }

        if (!Intrinsics.areEqual(self.valueModel27, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 27)) {
            output.encodeNullableSerializableElement(serialDesc, 27, (KSerializer)JGOValueModel.Companion, self.valueModel27);
        }

        if (!Intrinsics.areEqual(self.valueModel28, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 28)) {
            output.encodeNullableSerializableElement(serialDesc, 28, (KSerializer)JGOValueModel.Companion, self.valueModel28);
        }

        if (!Intrinsics.areEqual(self.valueModel29, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 29)) {
            output.encodeNullableSerializableElement(serialDesc, 29, (KSerializer)JGOValueModel.Companion, self.valueModel29);
        }

        if (!Intrinsics.areEqual(self.valueModel30, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 30)) {
            output.encodeNullableSerializableElement(serialDesc, 30, (KSerializer)JGOValueModel.Companion, self.valueModel30);
        }

        if (!Intrinsics.areEqual(self.valueModel31, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 31)) {
            output.encodeNullableSerializableElement(serialDesc, 31, (KSerializer)JGOValueModel.Companion, self.valueModel31);
        }

        if (!Intrinsics.areEqual(self.valueModel32, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 32)) {
            output.encodeNullableSerializableElement(serialDesc, 32, (KSerializer)JGOValueModel.Companion, self.valueModel32);
        }

        if (!Intrinsics.areEqual(self.valueModel33, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 33)) {
            output.encodeNullableSerializableElement(serialDesc, 33, (KSerializer)JGOValueModel.Companion, self.valueModel33);
        }

        if (!Intrinsics.areEqual(self.valueModel34, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 34)) {
            output.encodeNullableSerializableElement(serialDesc, 34, (KSerializer)JGOValueModel.Companion, self.valueModel34);
        }

        if (!Intrinsics.areEqual(self.valueModel35, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 35)) {
            output.encodeNullableSerializableElement(serialDesc, 35, (KSerializer)JGOValueModel.Companion, self.valueModel35);
        }

        if (!Intrinsics.areEqual(self.valueModel36, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 36)) {
            output.encodeNullableSerializableElement(serialDesc, 36, (KSerializer)JGOValueModel.Companion, self.valueModel36);
        }

        if (!Intrinsics.areEqual(self.valueModel37, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 37)) {
            output.encodeNullableSerializableElement(serialDesc, 37, (KSerializer)JGOValueModel.Companion, self.valueModel37);
        }

        if (!Intrinsics.areEqual(self.valueModel38, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 38)) {
            output.encodeNullableSerializableElement(serialDesc, 38, (KSerializer)JGOValueModel.Companion, self.valueModel38);
        }

        if (!Intrinsics.areEqual(self.valueModel39, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 39)) {
            output.encodeNullableSerializableElement(serialDesc, 39, (KSerializer)JGOValueModel.Companion, self.valueModel39);
        }

        if (!Intrinsics.areEqual(self.valueModel40, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 40)) {
            output.encodeNullableSerializableElement(serialDesc, 40, (KSerializer)JGOValueModel.Companion, self.valueModel40);
        }

        if (!Intrinsics.areEqual(self.valueModel41, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 41)) {
            output.encodeNullableSerializableElement(serialDesc, 41, (KSerializer)JGOValueModel.Companion, self.valueModel41);
        }

        if (!Intrinsics.areEqual(self.valueModel42, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 42)) {
            output.encodeNullableSerializableElement(serialDesc, 42, (KSerializer)JGOValueModel.Companion, self.valueModel42);
        }

        if (!Intrinsics.areEqual(self.valueModel43, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 43)) {
            output.encodeNullableSerializableElement(serialDesc, 43, (KSerializer)JGOValueModel.Companion, self.valueModel43);
        }

        if (!Intrinsics.areEqual(self.valueModel44, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 44)) {
            output.encodeNullableSerializableElement(serialDesc, 44, (KSerializer)JGOValueModel.Companion, self.valueModel44);
        }

        // The action elements use a different serializer from the value elements around them; they
        // must stay at indexes 45 and 46 to match seen2 bits 13 and 14.
        if (!Intrinsics.areEqual(self.actionModel45, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 45)) {
            output.encodeNullableSerializableElement(serialDesc, 45, ActionModelSerializer.INSTANCE, self.actionModel45);
        }

        if (!Intrinsics.areEqual(self.actionModel46, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 46)) {
            output.encodeNullableSerializableElement(serialDesc, 46, ActionModelSerializer.INSTANCE, self.actionModel46);
        }

        if (!Intrinsics.areEqual(self.valueModel47, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 47)) {
            output.encodeNullableSerializableElement(serialDesc, 47, (KSerializer)JGOValueModel.Companion, self.valueModel47);
        }

        if (!Intrinsics.areEqual(self.valueModel48, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 48)) {
            output.encodeNullableSerializableElement(serialDesc, 48, (KSerializer)JGOValueModel.Companion, self.valueModel48);
        }

        if (!Intrinsics.areEqual(self.valueModel49, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 49)) {
            output.encodeNullableSerializableElement(serialDesc, 49, (KSerializer)JGOValueModel.Companion, self.valueModel49);
        }

        if (!Intrinsics.areEqual(self.valueModel50, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 50)) {
            output.encodeNullableSerializableElement(serialDesc, 50, (KSerializer)JGOValueModel.Companion, self.valueModel50);
        }

        if (!Intrinsics.areEqual(self.valueModel51, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 51)) {
            output.encodeNullableSerializableElement(serialDesc, 51, (KSerializer)JGOValueModel.Companion, self.valueModel51);
        }

        // The list is compared by value against the empty list, so any empty list is treated as
        // the default and left out, not only the shared instance.
        if (!Intrinsics.areEqual(self.children, (List)EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDesc, 52)) {
            // Each child is written with the polymorphic serializer of the base class, so
            // subclasses must be registered with the serialization module or encoding a child
            // fails.
            KSerializer<List<JGOAbstractBoxModel>> childrenSerializer = JGOAbstractBoxModel.CHILDREN_SERIALIZER;
            // Index 52 is the last element; on read it is flagged by seen2 bit 20.
            output.encodeSerializableElement(serialDesc, 52, childrenSerializer, self.children);
        }
    }

    // Deserialization constructor: each bit of seen1/seen2 marks a field that was present in the input.
    public JGOAbstractBoxModel(int seen1, int seen2, JGOBoxType boxType, String textValue1, String textValue2,
            JGOValueModel valueModel3, JGOValueModel valueModel4, JGOValueModel valueModel5, JGOValueModel valueModel6,
            JGOValueModel valueModel7, JGOValueModel valueModel8, JGOValueModel valueModel9, JGOValueModel valueModel10,
            JGOValueModel valueModel11, JGOValueModel valueModel12, JGOValueModel valueModel13, JGOValueModel valueModel14,
            JGOValueModel valueModel15, JGOValueModel valueModel16, JGOValueModel valueModel17, JGOValueModel valueModel18,
            JGOValueModel valueModel19, JGOValueModel valueModel20, JGOValueModel valueModel21, JGOValueModel valueModel22,
            JGOValueModel valueModel23, JGOValueModel valueModel24, JGOValueModel valueModel25, JGOValueModel valueModel26,
            JGOValueModel valueModel27, JGOValueModel valueModel28, JGOValueModel valueModel29, JGOValueModel valueModel30,
            JGOValueModel valueModel31, JGOValueModel valueModel32, JGOValueModel valueModel33, JGOValueModel valueModel34,
            JGOValueModel valueModel35, JGOValueModel valueModel36, JGOValueModel valueModel37, JGOValueModel valueModel38,
            JGOValueModel valueModel39, JGOValueModel valueModel40, JGOValueModel valueModel41, JGOValueModel valueModel42,
            JGOValueModel valueModel43, JGOValueModel valueModel44, JGOActionModel actionModel45, JGOActionModel actionModel46,
            JGOValueModel valueModel47, JGOValueModel valueModel48, JGOValueModel valueModel49, JGOValueModel valueModel50,
            JGOValueModel valueModel51, List children) {
        // seen1 bit k flags element k for elements 0 to 31, and seen2 bit k flags element 32 + k.
        // For example, valueModel16 is element 16, tested with 65536 = 1 << 16 in seen1.
        if ((seen1 & 1) != 0) {
            this.boxType = boxType;
        } else {
            // An absent box type falls back to BOX, the same default that writeSelf omits on
            // write.
            this.boxType = JGOBoxType.BOX;
        }

        if ((seen1 & 2) != 0) {
            this.textValue1 = textValue1;
        } else {
            // An absent field becomes null, which is also the value writeSelf treats as the
            // default.
            this.textValue1 = null;
        }

        if ((seen1 & 4) != 0) {
            this.textValue2 = textValue2;
        } else {
            this.textValue2 = null;
        }

        if ((seen1 & 8) != 0) {
            this.valueModel3 = valueModel3;
        } else {
            this.valueModel3 = null;
        }

        if ((seen1 & 16) != 0) {
            this.valueModel4 = valueModel4;
        } else {
            this.valueModel4 = null;
        }

        if ((seen1 & 32) != 0) {
            this.valueModel5 = valueModel5;
        } else {
            this.valueModel5 = null;
        }

        if ((seen1 & 64) != 0) {
            this.valueModel6 = valueModel6;
        } else {
            this.valueModel6 = null;
        }

        if ((seen1 & 128) != 0) {
            this.valueModel7 = valueModel7;
        } else {
            this.valueModel7 = null;
        }

        if ((seen1 & 256) != 0) {
            this.valueModel8 = valueModel8;
        } else {
            this.valueModel8 = null;
        }

        if ((seen1 & 512) != 0) {
            this.valueModel9 = valueModel9;
        } else {
            this.valueModel9 = null;
        }

        if ((seen1 & 1024) != 0) {
            this.valueModel10 = valueModel10;
        } else {
            this.valueModel10 = null;
        }

        if ((seen1 & 2048) != 0) {
            this.valueModel11 = valueModel11;
        } else {
            this.valueModel11 = null;
        }

        if ((seen1 & 4096) != 0) {
            this.valueModel12 = valueModel12;
        } else {
            this.valueModel12 = null;
        }

        if ((seen1 & 8192) != 0) {
            this.valueModel13 = valueModel13;
        } else {
            this.valueModel13 = null;
        }

        if ((seen1 & 16384) != 0) {
            this.valueModel14 = valueModel14;
        } else {
            this.valueModel14 = null;
        }

        if ((seen1 & 32768) != 0) {
            this.valueModel15 = valueModel15;
        } else {
            this.valueModel15 = null;
        }

        if ((65536 & seen1) != 0) {
            this.valueModel16 = valueModel16;
        } else {
            this.valueModel16 = null;
        }

        if ((131072 & seen1) != 0) {
            this.valueModel17 = valueModel17;
        } else {
            this.valueModel17 = null;
        }

        if ((262144 & seen1) != 0) {
            this.valueModel18 = valueModel18;
        } else {
            this.valueModel18 = null;
        }

        if ((524288 & seen1) != 0) {
            this.valueModel19 = valueModel19;
        } else {
            this.valueModel19 = null;
        }

        if ((1048576 & seen1) != 0) {
            this.valueModel20 = valueModel20;
        } else {
            this.valueModel20 = null;
        }

        if ((2097152 & seen1) != 0) {
            this.valueModel21 = valueModel21;
        } else {
            this.valueModel21 = null;
        }

        // The long casts do not change the test: only the single masked bit matters, so the result
        // equals the int test.
        if (((long)4194304 & (long)seen1) != 0L) {
            this.valueModel22 = valueModel22;
        } else {
            this.valueModel22 = null;
        }

        if (((long)8388608 & (long)seen1) != 0L) {
            this.valueModel23 = valueModel23;
        } else {
            this.valueModel23 = null;
        }

        if (((long)16777216 & (long)seen1) != 0L) {
            this.valueModel24 = valueModel24;
        } else {
            this.valueModel24 = null;
        }

        if (((long)33554432 & (long)seen1) != 0L) {
            this.valueModel25 = valueModel25;
        } else {
            this.valueModel25 = null;
        }

        if (((long)67108864 & (long)seen1) != 0L) {
            this.valueModel26 = valueModel26;
        } else {
            this.valueModel26 = null;
        }

        if (((long)134217728 & (long)seen1) != 0L) {
            this.valueModel27 = valueModel27;
        } else {
            this.valueModel27 = null;
        }

        if (((long)268435456 & (long)seen1) != 0L) {
            this.valueModel28 = valueModel28;
        } else {
            this.valueModel28 = null;
        }

        if (((long)536870912 & (long)seen1) != 0L) {
            this.valueModel29 = valueModel29;
        } else {
            this.valueModel29 = null;
        }

        if (((long)1073741824 & (long)seen1) != 0L) {
            this.valueModel30 = valueModel30;
        } else {
            this.valueModel30 = null;
        }

        // -2147483648 is 1 << 31, the sign bit of seen1, which flags element 31 (valueModel31).
        // The cast to long sign-extends both operands, but the mask keeps only that bit, so the
        // test is still correct.
        if (((long)-2147483648 & (long)seen1) != 0L) {
            this.valueModel31 = valueModel31;
        } else {
            this.valueModel31 = null;
        }

        // Elements from 32 up use seen2, starting again at bit 0: valueModel32 is element 32,
        // tested with seen2 bit 0.
        if ((seen2 & 1) != 0) {
            this.valueModel32 = valueModel32;
        } else {
            this.valueModel32 = null;
        }

        if ((seen2 & 2) != 0) {
            this.valueModel33 = valueModel33;
        } else {
            this.valueModel33 = null;
        }

        if ((seen2 & 4) != 0) {
            this.valueModel34 = valueModel34;
        } else {
            this.valueModel34 = null;
        }

        if ((seen2 & 8) != 0) {
            this.valueModel35 = valueModel35;
        } else {
            this.valueModel35 = null;
        }

        if ((seen2 & 16) != 0) {
            this.valueModel36 = valueModel36;
        } else {
            this.valueModel36 = null;
        }

        if ((seen2 & 32) != 0) {
            this.valueModel37 = valueModel37;
        } else {
            this.valueModel37 = null;
        }

        if ((seen2 & 64) != 0) {
            this.valueModel38 = valueModel38;
        } else {
            this.valueModel38 = null;
        }

        if ((seen2 & 128) != 0) {
            this.valueModel39 = valueModel39;
        } else {
            this.valueModel39 = null;
        }

        if ((seen2 & 256) != 0) {
            this.valueModel40 = valueModel40;
        } else {
            this.valueModel40 = null;
        }

        if ((seen2 & 512) != 0) {
            this.valueModel41 = valueModel41;
        } else {
            this.valueModel41 = null;
        }

        if ((seen2 & 1024) != 0) {
            this.valueModel42 = valueModel42;
        } else {
            this.valueModel42 = null;
        }

        if ((seen2 & 2048) != 0) {
            this.valueModel43 = valueModel43;
        } else {
            this.valueModel43 = null;
        }

        if ((seen2 & 4096) != 0) {
            this.valueModel44 = valueModel44;
        } else {
            this.valueModel44 = null;
        }

        // actionModel45 is element 45, so it is tested with seen2 bit 45 - 32 = 13, which is 8192.
        if ((seen2 & 8192) != 0) {
            this.actionModel45 = actionModel45;
        } else {
            this.actionModel45 = null;
        }

        if ((seen2 & 16384) != 0) {
            this.actionModel46 = actionModel46;
        } else {
            this.actionModel46 = null;
        }

        if ((seen2 & 32768) != 0) {
            this.valueModel47 = valueModel47;
        } else {
            this.valueModel47 = null;
        }

        // valueModel48 is element 48, tested with seen2 bit 16, which is 65536.
        if ((65536 & seen2) != 0) {
            this.valueModel48 = valueModel48;
        } else {
            this.valueModel48 = null;
        }

        if ((131072 & seen2) != 0) {
            this.valueModel49 = valueModel49;
        } else {
            this.valueModel49 = null;
        }

        if ((262144 & seen2) != 0) {
            this.valueModel50 = valueModel50;
        } else {
            this.valueModel50 = null;
        }

        if ((524288 & seen2) != 0) {
            this.valueModel51 = valueModel51;
        } else {
            this.valueModel51 = null;
        }

        // children is element 52, tested with seen2 bit 20 = 1048576. If it is absent, it becomes
        // the shared empty list, which writeSelf also treats as the default.
        if ((1048576 & seen2) != 0) {
            // The list that was read is stored as given, without a copy, so whoever passes it in
            // shares it with this box.
            this.children = children;
        } else {
            this.children = (List)EmptyList.INSTANCE;
        }

    }

    /**
     * Gives access to the serializer for the abstract type.
     */
    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<JGOAbstractBoxModel> serializer() {
            // Polymorphic, so the concrete subclass is picked at run time from the input rather
            // than from this abstract class. Subclasses must be registered for that lookup to
            // succeed.
            return SERIALIZER;
        }
    }
}
