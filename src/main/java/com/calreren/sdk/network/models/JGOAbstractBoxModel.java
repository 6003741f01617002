/*
 * Defines the serializable base of every box: a fixed box type, many optional styling, layout and
 * text values, two optional actions and a list of child boxes. writeSelf encodes elements 0 to 52
 * in index order and skips each element still at its default unless the encoder asks for defaults.
 * The mask constructor rebuilds an instance, taking each argument only when its presence bit is
 * set. Both sides must agree on the defaults (BOX for the type, null for optional fields, an empty
 * list for children), so an omitted element decodes back to the value that caused it to be left
 * out. Children go through the polymorphic serializer, so boxes nest to any depth.
 */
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
 * Serializable base model for a box: elements 0 to 52 of every box model's descriptor, in field
 * order (boxType is 0, id and name are 1 and 2, ..., children is 52). Each field is named after
 * its wire key, except boxType ("type"), id ("boxId"), backgroundColor ("bgColor"),
 * foregroundColor ("fgColor"), pressAction ("pressHandler") and secondaryPressAction
 * ("secondaryPressHandler"). Subclasses add their own elements from 53 on.
 */
@Serializable
public abstract class JGOAbstractBoxModel {
    /**
     * Static access point for serializer(), reached as JGOAbstractBoxModel.Companion in the same
     * way Kotlin code reaches a companion object.
     */
    public static final Companion Companion = new Companion();

    /**
     * The polymorphic serializer of a box: the concrete model is chosen from the "type" key by
     * the Json's serializers module (JGOJsonSerialization).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final KSerializer<JGOAbstractBoxModel> SERIALIZER =
            (KSerializer) new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(JGOAbstractBoxModel.class));

    /** Element 52 of every box model: the child boxes, each read polymorphically. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final KSerializer<List<JGOAbstractBoxModel>> CHILDREN_SERIALIZER =
            (KSerializer) new ArrayListSerializer(SERIALIZER);

    /**
     * Element 0. The no-argument constructor fixes it at BOX, so only the mask constructor can
     * give a box another type. writeSelf treats BOX as the default and leaves it out unless
     * defaults are requested.
     */
    public final JGOBoxType boxType;

    /**
     * id and name are elements 1 and 2, both plain nullable strings. null is their default, so a
     * box without them writes neither.
     */
    public String id;
    public String name;
    /**
     * Every JGOValueModel field defaults to null and is written with the serializer exposed
     * through JGOValueModel.Companion. null is both the default and what a missing input key
     * decodes to.
     */
    public JGOValueModel accessibilityLabel;
    public JGOValueModel visible;
    public JGOValueModel opacity;
    public JGOValueModel pressConfirmation;
    public JGOValueModel pressConfirmationMessage;
    public JGOValueModel pressConfirmationNoLabel;
    public JGOValueModel pressConfirmationYesLabel;
    public JGOValueModel backgroundColor;
    public JGOValueModel foregroundColor;
    public JGOValueModel blur;
    public JGOValueModel scrollX;
    public JGOValueModel scrollY;
    public JGOValueModel pressable;
    public JGOValueModel scrollable;
    public JGOValueModel scrollDirection;
    public JGOValueModel top;
    public JGOValueModel left;
    public JGOValueModel width;
    public JGOValueModel height;
    public JGOValueModel paddingLeft;
    public JGOValueModel paddingRight;
    public JGOValueModel paddingTop;
    public JGOValueModel paddingBottom;
    public JGOValueModel marginLeft;
    public JGOValueModel marginRight;
    public JGOValueModel marginTop;
    public JGOValueModel marginBottom;
    public JGOValueModel grow;
    public JGOValueModel alignSelf;
    public JGOValueModel borderLeft;
    public JGOValueModel borderTop;
    public JGOValueModel borderRight;
    public JGOValueModel borderBottom;
    public JGOValueModel borderColorLeft;
    public JGOValueModel borderColorTop;
    public JGOValueModel borderColorRight;
    public JGOValueModel borderColorBottom;
    public JGOValueModel roundedCornerTopLeft;
    public JGOValueModel roundedCornerTopRight;
    public JGOValueModel roundedCornerBottomLeft;
    public JGOValueModel roundedCornerBottomRight;
    public JGOValueModel elevation;
    /**
     * Elements 45 and 46 hold actions rather than values. They are the only fields written with
     * ActionModelSerializer.
     */
    public JGOActionModel pressAction;
    public JGOActionModel secondaryPressAction;
    public JGOValueModel fontSize;
    public JGOValueModel fontFamily;
    public JGOValueModel fontWeight;
    public JGOValueModel fontStyle;
    public JGOValueModel fontVariant;
    /**
     * Element 52. The reference is final, but the list is whatever was passed in, and it defaults
     * to the shared empty list.
     */
    public final List<JGOAbstractBoxModel> children;

    /**
     * Builds a box with every field at its default: type BOX, every optional field null and no
     * children. An encoder without forced defaults would therefore write none of elements 0 to 52
     * for it.
     */
    public JGOAbstractBoxModel() {
        this.boxType = JGOBoxType.BOX;
        // The shared EmptyList is the default that writeSelf compares against in its last block.
        this.children = (List)EmptyList.INSTANCE;
    }

    // Writes every field that differs from its default, or whose default the encoder asks for.
    public static final void writeSelf(JGOAbstractBoxModel self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // All three arguments are checked before any element is written, so a null argument stops
        // the call before output starts.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Every block follows one rule: element k is written when its field differs from the
        // default, or when shouldEncodeElementDefault(serialDesc, k) is true, as with a Json
        // configured with encodeDefaults. The index must match the field's position in the
        // descriptor, because it selects which element, and therefore which key, gets the value.
        // boxType uses the non-nullable encode call.
        if (!Intrinsics.areEqual(self.boxType, JGOBoxType.BOX) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeSerializableElement(serialDesc, 0, BoxTypeSerializer.INSTANCE, self.boxType);
        }

        // Worked case: a box built with only id set writes just element 1 here. name and every
        // later nullable field still equal null and are skipped, unless the encoder forces
        // defaults.
        if (!Intrinsics.areEqual(self.id, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.id);
        }

        if (!Intrinsics.areEqual(self.name, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.name);
        }

        if (!Intrinsics.areEqual(self.accessibilityLabel, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            // JGOValueModel.Companion is cast to KSerializer and serves as the value serializer
            // for elements 3 to 44 and 47 to 51. The nullable encode call lets it write null when
            // defaults are forced.
            output.encodeNullableSerializableElement(serialDesc, 3, (KSerializer)JGOValueModel.Companion, self.accessibilityLabel);
        }

        if (!Intrinsics.areEqual(self.visible, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, (KSerializer)JGOValueModel.Companion, self.visible);
        }

        if (!Intrinsics.areEqual(self.opacity, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, (KSerializer)JGOValueModel.Companion, self.opacity);
        }

        if (!Intrinsics.areEqual(self.pressConfirmation, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            // pressConfirmation and its message, no-label and yes-label fields follow as elements
            // 6 to 9. Each is skipped while null unless defaults are forced.
            output.encodeNullableSerializableElement(serialDesc, 6, (KSerializer)JGOValueModel.Companion, self.pressConfirmation);
        }

        if (!Intrinsics.areEqual(self.pressConfirmationMessage, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, (KSerializer)JGOValueModel.Companion, self.pressConfirmationMessage);
        }

        if (!Intrinsics.areEqual(self.pressConfirmationNoLabel, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeNullableSerializableElement(serialDesc, 8, (KSerializer)JGOValueModel.Companion, self.pressConfirmationNoLabel);
        }

        if (!Intrinsics.areEqual(self.pressConfirmationYesLabel, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeNullableSerializableElement(serialDesc, 9, (KSerializer)JGOValueModel.Companion, self.pressConfirmationYesLabel);
        }

        if (!Intrinsics.areEqual(self.backgroundColor, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 10)) {
            output.encodeNullableSerializableElement(serialDesc, 10, (KSerializer)JGOValueModel.Companion, self.backgroundColor);
        }

        if (!Intrinsics.areEqual(self.foregroundColor, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 11)) {
            output.encodeNullableSerializableElement(serialDesc, 11, (KSerializer)JGOValueModel.Companion, self.foregroundColor);
        }

        if (!Intrinsics.areEqual(self.blur, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 12)) {
            output.encodeNullableSerializableElement(serialDesc, 12, (KSerializer)JGOValueModel.Companion, self.blur);
        }

        if (!Intrinsics.areEqual(self.scrollX, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 13)) {
            // scrollX and scrollY, elements 13 and 14, are tested independently, so setting one
            // never causes the other to be written.
            output.encodeNullableSerializableElement(serialDesc, 13, (KSerializer)JGOValueModel.Companion, self.scrollX);
        }

        if (!Intrinsics.areEqual(self.scrollY, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 14)) {
            output.encodeNullableSerializableElement(serialDesc, 14, (KSerializer)JGOValueModel.Companion, self.scrollY);
        }

        if (!Intrinsics.areEqual(self.pressable, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 15)) {
            output.encodeNullableSerializableElement(serialDesc, 15, (KSerializer)JGOValueModel.Companion, self.pressable);
        }

        if (!Intrinsics.areEqual(self.scrollable, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 16)) {
            output.encodeNullableSerializableElement(serialDesc, 16, (KSerializer)JGOValueModel.Companion, self.scrollable);
        }

        if (!Intrinsics.areEqual(self.scrollDirection, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 17)) {
            output.encodeNullableSerializableElement(serialDesc, 17, (KSerializer)JGOValueModel.Companion, self.scrollDirection);
        }

        if (!Intrinsics.areEqual(self.top, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 18)) {
            output.encodeNullableSerializableElement(serialDesc, 18, (KSerializer)JGOValueModel.Companion, self.top);
        }

        if (!Intrinsics.areEqual(self.left, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 19)) {
            output.encodeNullableSerializableElement(serialDesc, 19, (KSerializer)JGOValueModel.Companion, self.left);
        }

        if (!Intrinsics.areEqual(self.width, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 20)) {
            // Layout elements 18 to 21 (top, left, width, height) follow the same null-default
            // rule. With Json's default settings a null width is left out rather than written as
            // an explicit null.
            output.encodeNullableSerializableElement(serialDesc, 20, (KSerializer)JGOValueModel.Companion, self.width);
        }

        if (!Intrinsics.areEqual(self.height, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 21)) {
            output.encodeNullableSerializableElement(serialDesc, 21, (KSerializer)JGOValueModel.Companion, self.height);
        }

        if (!Intrinsics.areEqual(self.paddingLeft, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 22)) {
            // Padding uses elements 22 to 25 in the order left, right, top, bottom. That order
            // differs from the border order further down, and the index passed, not the side name,
            // decides which element is written.
            output.encodeNullableSerializableElement(serialDesc, 22, (KSerializer)JGOValueModel.Companion, self.paddingLeft);
        }

        if (!Intrinsics.areEqual(self.paddingRight, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 23)) {
            output.encodeNullableSerializableElement(serialDesc, 23, (KSerializer)JGOValueModel.Companion, self.paddingRight);
        }

        if (!Intrinsics.areEqual(self.paddingTop, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 24)) {
            output.encodeNullableSerializableElement(serialDesc, 24, (KSerializer)JGOValueModel.Companion, self.paddingTop);
        }

        if (!Intrinsics.areEqual(self.paddingBottom, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 25)) {
            output.encodeNullableSerializableElement(serialDesc, 25, (KSerializer)JGOValueModel.Companion, self.paddingBottom);
        }

        if (!Intrinsics.areEqual(self.marginLeft, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 26)) {
            output.encodeNullableSerializableElement(serialDesc, 26, (KSerializer)JGOValueModel.Companion, self.marginLeft);
        }

        if (!Intrinsics.areEqual(self.marginRight, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 27)) {
            output.encodeNullableSerializableElement(serialDesc, 27, (KSerializer)JGOValueModel.Companion, self.marginRight);
        }

        if (!Intrinsics.areEqual(self.marginTop, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 28)) {
            output.encodeNullableSerializableElement(serialDesc, 28, (KSerializer)JGOValueModel.Companion, self.marginTop);
        }

        if (!Intrinsics.areEqual(self.marginBottom, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 29)) {
            output.encodeNullableSerializableElement(serialDesc, 29, (KSerializer)JGOValueModel.Companion, self.marginBottom);
        }

        if (!Intrinsics.areEqual(self.grow, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 30)) {
            output.encodeNullableSerializableElement(serialDesc, 30, (KSerializer)JGOValueModel.Companion, self.grow);
        }

        if (!Intrinsics.areEqual(self.alignSelf, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 31)) {
            output.encodeNullableSerializableElement(serialDesc, 31, (KSerializer)JGOValueModel.Companion, self.alignSelf);
        }

        if (!Intrinsics.areEqual(self.borderLeft, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 32)) {
            // Border widths use elements 32 to 35 in the order left, top, right, bottom. Border
            // colours at 36 to 39 repeat that order.
            output.encodeNullableSerializableElement(serialDesc, 32, (KSerializer)JGOValueModel.Companion, self.borderLeft);
        }

        if (!Intrinsics.areEqual(self.borderTop, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 33)) {
            output.encodeNullableSerializableElement(serialDesc, 33, (KSerializer)JGOValueModel.Companion, self.borderTop);
        }

        if (!Intrinsics.areEqual(self.borderRight, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 34)) {
            output.encodeNullableSerializableElement(serialDesc, 34, (KSerializer)JGOValueModel.Companion, self.borderRight);
        }

        if (!Intrinsics.areEqual(self.borderBottom, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 35)) {
            output.encodeNullableSerializableElement(serialDesc, 35, (KSerializer)JGOValueModel.Companion, self.borderBottom);
        }

        if (!Intrinsics.areEqual(self.borderColorLeft, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 36)) {
            output.encodeNullableSerializableElement(serialDesc, 36, (KSerializer)JGOValueModel.Companion, self.borderColorLeft);
        }

        if (!Intrinsics.areEqual(self.borderColorTop, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 37)) {
            output.encodeNullableSerializableElement(serialDesc, 37, (KSerializer)JGOValueModel.Companion, self.borderColorTop);
        }

        if (!Intrinsics.areEqual(self.borderColorRight, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 38)) {
            output.encodeNullableSerializableElement(serialDesc, 38, (KSerializer)JGOValueModel.Companion, self.borderColorRight);
        }

        if (!Intrinsics.areEqual(self.borderColorBottom, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 39)) {
            output.encodeNullableSerializableElement(serialDesc, 39, (KSerializer)JGOValueModel.Companion, self.borderColorBottom);
        }

        if (!Intrinsics.areEqual(self.roundedCornerTopLeft, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 40)) {
            output.encodeNullableSerializableElement(serialDesc, 40, (KSerializer)JGOValueModel.Companion, self.roundedCornerTopLeft);
        }

        if (!Intrinsics.areEqual(self.roundedCornerTopRight, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 41)) {
            output.encodeNullableSerializableElement(serialDesc, 41, (KSerializer)JGOValueModel.Companion, self.roundedCornerTopRight);
        }

        if (!Intrinsics.areEqual(self.roundedCornerBottomLeft, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 42)) {
            output.encodeNullableSerializableElement(serialDesc, 42, (KSerializer)JGOValueModel.Companion, self.roundedCornerBottomLeft);
        }

        if (!Intrinsics.areEqual(self.roundedCornerBottomRight, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 43)) {
            output.encodeNullableSerializableElement(serialDesc, 43, (KSerializer)JGOValueModel.Companion, self.roundedCornerBottomRight);
        }

        if (!Intrinsics.areEqual(self.elevation, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 44)) {
            // Element 44 closes the run of value fields whose presence bits sit in seen2 bits 0 to
            // 12 in the mask constructor.
            output.encodeNullableSerializableElement(serialDesc, 44, (KSerializer)JGOValueModel.Companion, self.elevation);
        }

        if (!Intrinsics.areEqual(self.pressAction, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 45)) {
            // The first of the two action elements. ActionModelSerializer takes the place of the
            // value serializer used by the neighbouring elements.
            output.encodeNullableSerializableElement(serialDesc, 45, ActionModelSerializer.INSTANCE, self.pressAction);
        }

        if (!Intrinsics.areEqual(self.secondaryPressAction, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 46)) {
            output.encodeNullableSerializableElement(serialDesc, 46, ActionModelSerializer.INSTANCE, self.secondaryPressAction);
        }

        if (!Intrinsics.areEqual(self.fontSize, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 47)) {
            // Text styling fills elements 47 to 51. These are again written only when set or when
            // defaults are forced.
            output.encodeNullableSerializableElement(serialDesc, 47, (KSerializer)JGOValueModel.Companion, self.fontSize);
        }

        if (!Intrinsics.areEqual(self.fontFamily, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 48)) {
            output.encodeNullableSerializableElement(serialDesc, 48, (KSerializer)JGOValueModel.Companion, self.fontFamily);
        }

        if (!Intrinsics.areEqual(self.fontWeight, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 49)) {
            output.encodeNullableSerializableElement(serialDesc, 49, (KSerializer)JGOValueModel.Companion, self.fontWeight);
        }

        if (!Intrinsics.areEqual(self.fontStyle, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 50)) {
            output.encodeNullableSerializableElement(serialDesc, 50, (KSerializer)JGOValueModel.Companion, self.fontStyle);
        }

        if (!Intrinsics.areEqual(self.fontVariant, (Object)null) || output.shouldEncodeElementDefault(serialDesc, 51)) {
            output.encodeNullableSerializableElement(serialDesc, 51, (KSerializer)JGOValueModel.Companion, self.fontVariant);
        }

        // Intrinsics.areEqual calls the list's own equals, and list equality compares contents.
        // Any empty list therefore counts as the default and is skipped, whether or not it is the
        // EmptyList instance. A list holding even one child always differs and is written.
        if (!Intrinsics.areEqual(self.children, (List)EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDesc, 52)) {
            KSerializer<List<JGOAbstractBoxModel>> childrenSerializer = JGOAbstractBoxModel.CHILDREN_SERIALIZER;
            // The list serializer wraps the polymorphic SERIALIZER, so each child is encoded as
            // its own concrete model. A child's own children are handled the same way, level after
            // level.
            output.encodeSerializableElement(serialDesc, 52, childrenSerializer, self.children);
        }
    }

    // Deserialization constructor: each bit of seen1/seen2 marks a field that was present in the input.
    public JGOAbstractBoxModel(int seen1, int seen2, JGOBoxType boxType, String id, String name,
            JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation,
            JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel backgroundColor,
            JGOValueModel foregroundColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY,
            JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top,
            JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft,
            JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft,
            JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow,
            JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight,
            JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight,
            JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft,
            JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressAction, JGOActionModel secondaryPressAction,
            JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle,
            JGOValueModel fontVariant, List children) {
        // seen1 bit k flags element k for elements 0 to 31, and seen2 bit k flags element 32 + k.
        // For example, scrollable is element 16, tested with 65536 = 1 << 16 in seen1.
        if ((seen1 & 1) != 0) {
            // Bit 0 set means the type was read, so the decoded value is kept. Otherwise the type
            // falls back to BOX, the same value writeSelf treats as the default and leaves out.
            this.boxType = boxType;
        } else {
            this.boxType = JGOBoxType.BOX;
        }

        // Each absent optional field is set to null explicitly, matching the default writeSelf
        // skips. An encode followed by a decode therefore keeps unset fields unset.
        if ((seen1 & 2) != 0) {
            this.id = id;
        } else {
            this.id = null;
        }

        // name is element 2, mask 4. Whether the bit is set or not, a decoded null ends up stored
        // as null here.
        if ((seen1 & 4) != 0) {
            this.name = name;
        } else {
            this.name = null;
        }

        if ((seen1 & 8) != 0) {
            this.accessibilityLabel = accessibilityLabel;
        } else {
            this.accessibilityLabel = null;
        }

        // Masks double in field order: visible is element 4 with mask 16, and opacity is element 5
        // with mask 32.
        if ((seen1 & 16) != 0) {
            this.visible = visible;
        } else {
            this.visible = null;
        }

        if ((seen1 & 32) != 0) {
            this.opacity = opacity;
        } else {
            this.opacity = null;
        }

        if ((seen1 & 64) != 0) {
            this.pressConfirmation = pressConfirmation;
        } else {
            this.pressConfirmation = null;
        }

        if ((seen1 & 128) != 0) {
            this.pressConfirmationMessage = pressConfirmationMessage;
        } else {
            this.pressConfirmationMessage = null;
        }

        // pressConfirmationNoLabel is element 8, mask 256 = 1 << 8, and the yes-label follows at
        // 512.
        if ((seen1 & 256) != 0) {
            this.pressConfirmationNoLabel = pressConfirmationNoLabel;
        } else {
            this.pressConfirmationNoLabel = null;
        }

        if ((seen1 & 512) != 0) {
            this.pressConfirmationYesLabel = pressConfirmationYesLabel;
        } else {
            this.pressConfirmationYesLabel = null;
        }

        // backgroundColor is element 10, mask 1024 = 1 << 10, and foregroundColor follows at 2048.
        if ((seen1 & 1024) != 0) {
            this.backgroundColor = backgroundColor;
        } else {
            this.backgroundColor = null;
        }

        if ((seen1 & 2048) != 0) {
            this.foregroundColor = foregroundColor;
        } else {
            this.foregroundColor = null;
        }

        if ((seen1 & 4096) != 0) {
            this.blur = blur;
        } else {
            this.blur = null;
        }

        // scrollX is element 13, mask 8192, and scrollY follows at 16384.
        if ((seen1 & 8192) != 0) {
            this.scrollX = scrollX;
        } else {
            this.scrollX = null;
        }

        if ((seen1 & 16384) != 0) {
            this.scrollY = scrollY;
        } else {
            this.scrollY = null;
        }

        // pressable is element 15, mask 32768. From element 16 the constant is written first in
        // the test, which does not change the result.
        if ((seen1 & 32768) != 0) {
            this.pressable = pressable;
        } else {
            this.pressable = null;
        }

        if ((65536 & seen1) != 0) {
            this.scrollable = scrollable;
        } else {
            this.scrollable = null;
        }

        if ((131072 & seen1) != 0) {
            this.scrollDirection = scrollDirection;
        } else {
            this.scrollDirection = null;
        }

        if ((262144 & seen1) != 0) {
            this.top = top;
        } else {
            this.top = null;
        }

        if ((524288 & seen1) != 0) {
            this.left = left;
        } else {
            this.left = null;
        }

        // width is element 20, mask 1048576 = 1 << 20, and height follows at 1 << 21.
        if ((1048576 & seen1) != 0) {
            this.width = width;
        } else {
            this.width = null;
        }

        if ((2097152 & seen1) != 0) {
            this.height = height;
        } else {
            this.height = null;
        }

        // From element 22 on, both operands are widened to long. Each mask has one bit below bit
        // 31 set, so the sign-extended high bits of seen1 are cleared and the result equals the
        // int test. paddingLeft is element 22, mask 4194304 = 1 << 22.
        if (((long)4194304 & (long)seen1) != 0L) {
            this.paddingLeft = paddingLeft;
        } else {
            this.paddingLeft = null;
        }

        if (((long)8388608 & (long)seen1) != 0L) {
            this.paddingRight = paddingRight;
        } else {
            this.paddingRight = null;
        }

        if (((long)16777216 & (long)seen1) != 0L) {
            this.paddingTop = paddingTop;
        } else {
            this.paddingTop = null;
        }

        if (((long)33554432 & (long)seen1) != 0L) {
            this.paddingBottom = paddingBottom;
        } else {
            this.paddingBottom = null;
        }

        // The margins are elements 26 to 29, masks 1 << 26 to 1 << 29, in the order left, right,
        // top, bottom.
        if (((long)67108864 & (long)seen1) != 0L) {
            this.marginLeft = marginLeft;
        } else {
            this.marginLeft = null;
        }

        if (((long)134217728 & (long)seen1) != 0L) {
            this.marginRight = marginRight;
        } else {
            this.marginRight = null;
        }

        if (((long)268435456 & (long)seen1) != 0L) {
            this.marginTop = marginTop;
        } else {
            this.marginTop = null;
        }

        if (((long)536870912 & (long)seen1) != 0L) {
            this.marginBottom = marginBottom;
        } else {
            this.marginBottom = null;
        }

        // grow is element 30, mask 1073741824 = 1 << 30, the highest positive bit of an int.
        if (((long)1073741824 & (long)seen1) != 0L) {
            this.grow = grow;
        } else {
            this.grow = null;
        }

        // -2147483648 is 1 << 31, the sign bit of seen1, which flags element 31 (alignSelf).
        // The cast to long sign-extends both operands, but the mask keeps only that bit, so the
        // test is still correct.
        if (((long)-2147483648 & (long)seen1) != 0L) {
            this.alignSelf = alignSelf;
        } else {
            this.alignSelf = null;
        }

        // Elements from 32 up use seen2, starting again at bit 0: borderLeft is element 32,
        // tested with seen2 bit 0.
        if ((seen2 & 1) != 0) {
            // borderLeft uses mask 1 again, but in seen2, so it is independent of boxType's bit 0
            // in seen1.
            this.borderLeft = borderLeft;
        } else {
            this.borderLeft = null;
        }

        // borderTop is element 33, seen2 bit 1, mask 2.
        if ((seen2 & 2) != 0) {
            this.borderTop = borderTop;
        } else {
            this.borderTop = null;
        }

        if ((seen2 & 4) != 0) {
            this.borderRight = borderRight;
        } else {
            this.borderRight = null;
        }

        if ((seen2 & 8) != 0) {
            this.borderBottom = borderBottom;
        } else {
            this.borderBottom = null;
        }

        // The border colours are elements 36 to 39, seen2 masks 16 to 128.
        if ((seen2 & 16) != 0) {
            this.borderColorLeft = borderColorLeft;
        } else {
            this.borderColorLeft = null;
        }

        if ((seen2 & 32) != 0) {
            this.borderColorTop = borderColorTop;
        } else {
            this.borderColorTop = null;
        }

        if ((seen2 & 64) != 0) {
            this.borderColorRight = borderColorRight;
        } else {
            this.borderColorRight = null;
        }

        if ((seen2 & 128) != 0) {
            this.borderColorBottom = borderColorBottom;
        } else {
            this.borderColorBottom = null;
        }

        // The corner radii run from element 40 to 43, seen2 masks 256 to 2048.
        if ((seen2 & 256) != 0) {
            this.roundedCornerTopLeft = roundedCornerTopLeft;
        } else {
            this.roundedCornerTopLeft = null;
        }

        if ((seen2 & 512) != 0) {
            this.roundedCornerTopRight = roundedCornerTopRight;
        } else {
            this.roundedCornerTopRight = null;
        }

        if ((seen2 & 1024) != 0) {
            this.roundedCornerBottomLeft = roundedCornerBottomLeft;
        } else {
            this.roundedCornerBottomLeft = null;
        }

        if ((seen2 & 2048) != 0) {
            this.roundedCornerBottomRight = roundedCornerBottomRight;
        } else {
            this.roundedCornerBottomRight = null;
        }

        // elevation is element 44, seen2 bit 12, mask 4096.
        if ((seen2 & 4096) != 0) {
            this.elevation = elevation;
        } else {
            this.elevation = null;
        }

        // pressAction is element 45, so it is tested with seen2 bit 45 - 32 = 13, which is 8192.
        if ((seen2 & 8192) != 0) {
            this.pressAction = pressAction;
        } else {
            this.pressAction = null;
        }

        // secondaryPressAction is element 46, seen2 bit 14, mask 16384.
        if ((seen2 & 16384) != 0) {
            this.secondaryPressAction = secondaryPressAction;
        } else {
            this.secondaryPressAction = null;
        }

        // fontSize is element 47, seen2 bit 15, mask 32768.
        if ((seen2 & 32768) != 0) {
            this.fontSize = fontSize;
        } else {
            this.fontSize = null;
        }

        // fontFamily is element 48, tested with seen2 bit 16, which is 65536.
        if ((65536 & seen2) != 0) {
            this.fontFamily = fontFamily;
        } else {
            this.fontFamily = null;
        }

        // fontWeight, fontStyle and fontVariant are elements 49 to 51, seen2 bits 17 to 19.
        if ((131072 & seen2) != 0) {
            this.fontWeight = fontWeight;
        } else {
            this.fontWeight = null;
        }

        if ((262144 & seen2) != 0) {
            this.fontStyle = fontStyle;
        } else {
            this.fontStyle = null;
        }

        if ((524288 & seen2) != 0) {
            this.fontVariant = fontVariant;
        } else {
            this.fontVariant = null;
        }

        // children is element 52, seen2 bit 20, mask 1048576. This constructor tests no bit of
        // seen2 above bit 20, so higher bits have no effect here.
        if ((1048576 & seen2) != 0) {
            this.children = children;
        } else {
            // A missing children key yields the shared empty list rather than null. The field then
            // matches the default that writeSelf compares against.
            this.children = (List)EmptyList.INSTANCE;
        }

    }

    /**
     * Holder whose only role in this code is to expose serializer().
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared polymorphic SERIALIZER on every call. Encoding through it also writes
         * the type discriminator that selects the subclass.
         */
        public final KSerializer<JGOAbstractBoxModel> serializer() {
            return SERIALIZER;
        }
    }
}
