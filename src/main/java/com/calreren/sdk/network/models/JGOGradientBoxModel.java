/*
 * Defines a serializable box model that adds five gradient values (angle, start and end color,
 * start and end opacity) to the box fields it inherits from JGOAbstractBoxModel. The nested
 * $serializer singleton addresses 58 elements by fixed index. Indexes 0 to 52 carry the inherited
 * values, which reading passes on to the superclass constructor and writing starts with
 * JGOAbstractBoxModel.writeSelf. Indexes 53 to 57 are the gradient fields under serial names
 * prefixed with gradient. Reading gathers every element into locals, records which indexes arrived
 * in two bit masks, and calls the masked constructor, which keeps a gradient value only when its
 * bit is set. The descriptor order, the switch cases, the bit constants, the childSerializers
 * array and the constructor parameter order must stay aligned with one another.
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
 * The five gradient fields are public, final and nullable, and null is what both constructors
 * store for a gradient value that was not supplied or not read.
 */
@Serializable
public final class JGOGradientBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOGradientBoxModel.serializer()). */
    public static KSerializer<JGOGradientBoxModel> serializer() {
        // Returns the same $serializer singleton as Companion.serializer(), so both entry points
        // share one descriptor.
        return $serializer.INSTANCE;
    }

   /**
    * The constructor body ignores the null marker, and the companion holds no state; it only
    * exposes serializer().
    */
   public static final JGOGradientBoxModel.Companion Companion = new JGOGradientBoxModel.Companion(null);
   /**
    * These five values are written and read under the serial names gradientAngle,
    * gradientStartColor, gradientStartOpacity, gradientEndColor and gradientEndOpacity at element
    * indexes 53 to 57, not under these field names, so renaming a field here leaves the wire
    * format unchanged while changing those descriptor names does not.
    */
   public final JGOValueModel angle;
   public final JGOValueModel startColor;
   public final JGOValueModel startOpacity;
   public final JGOValueModel endColor;
   public final JGOValueModel endOpacity;

   /**
    * Leaves every gradient value null; the superclass part comes from its no-argument constructor,
    * which Java calls implicitly here.
    */
   public JGOGradientBoxModel() {
      this.angle = null;
      this.startColor = null;
      this.startOpacity = null;
      this.endColor = null;
      this.endOpacity = null;
   }

   // Used by the serializer; each bit of seen1/seen2 tells whether the matching field was read.
   public JGOGradientBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel angle, JGOValueModel startColor, JGOValueModel startOpacity, JGOValueModel endColor, JGOValueModel endOpacity) {
      // The same two masks go to the superclass along with the inherited values; this constructor
      // itself reads only bits 21 to 25 of seen2.
      super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
      // No field is required, so this check never fires.
      if ((seen1 & 0) != 0 || (seen2 & 0) != 0) {
         PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      // Index 53 maps to seen2 bit 53 - 32 = 21, giving 2097152 (1 << 21); when that bit is clear
      // the argument is ignored and the field stays null even if a non-null value was passed.
      if ((seen2 & 2097152) == 0) {
         this.angle = null;
      } else {
         this.angle = angle;
      }

      // Index 54 gives bit 22, 4194304.
      if ((seen2 & 4194304) == 0) {
         this.startColor = null;
      } else {
         this.startColor = startColor;
      }

      // Index 55 gives 1 << 23 = 8388608.
      if ((seen2 & 8388608) == 0) {
         this.startOpacity = null;
      } else {
         this.startOpacity = startOpacity;
      }

      // Index 56 gives 1 << 24 = 16777216.
      if ((seen2 & 16777216) == 0) {
         this.endColor = null;
      } else {
         this.endColor = endColor;
      }

      // Index 57 gives 1 << 25 = 33554432, the highest bit either mask uses.
      if ((seen2 & 33554432) == 0) {
         this.endOpacity = null;
      } else {
         this.endOpacity = endOpacity;
      }

   }

   @Override
   public boolean equals(Object o) {
      // Identity returns true before any field is compared.
      if (this == o) {
         return true;
      } else if (!(o instanceof JGOGradientBoxModel)) {
         // Anything that is not a JGOGradientBoxModel is unequal, including null, because
         // instanceof is false for null.
         return false;
      } else {
         JGOGradientBoxModel other = (JGOGradientBoxModel)o;
         // Only the five gradient fields are compared, in declaration order, stopping at the first
         // mismatch; Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on
         // its first argument, and inherited box fields take no part in the result.
         if (!Intrinsics.areEqual(this.angle, other.angle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.startColor, other.startColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.startOpacity, other.startOpacity)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endColor, other.endColor)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.endOpacity, other.endOpacity);
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts at 0 so that a null endOpacity contributes 0 without an else branch, the same value
      // the other null fields get.
      int endOpacityHash = 0;
      JGOValueModel value = this.angle;
      int angleHash;
      if (value != null) {
         angleHash = value.hashCode();
      } else {
         angleHash = 0;
      }

      value = this.startColor;
      int startColorHash;
      if (value != null) {
         startColorHash = value.hashCode();
      } else {
         startColorHash = 0;
      }

      value = this.startOpacity;
      int startOpacityHash;
      if (value != null) {
         startOpacityHash = value.hashCode();
      } else {
         startOpacityHash = 0;
      }

      value = this.endColor;
      int endColorHash;
      if (value != null) {
         endColorHash = value.hashCode();
      } else {
         endColorHash = 0;
      }

      value = this.endOpacity;
      if (value != null) {
         endOpacityHash = value.hashCode();
      }

      // Combines the same five fields that equals compares, using multiplier 31, so equal objects
      // hash alike. With only angle non-null and hashing to 1, the result is 31^4 = 923521; with
      // all five null it is 0. Overflow wraps silently in int arithmetic.
      return (((angleHash * 31 + startColorHash) * 31 + startOpacityHash) * 31 + endColorHash) * 31 + endOpacityHash;
   }

   @Override
   public String toString() {
      // Labels use the serial names rather than the field names, and only the gradient fields
      // appear; a null field prints as null, so an all-null model gives
      // JGOGradientBoxModel(gradientAngle=null, gradientStartColor=null,
      // gradientStartOpacity=null, gradientEndColor=null, gradientEndOpacity=null).
      StringBuilder builder = new StringBuilder("JGOGradientBoxModel(gradientAngle=");
      builder.append(this.angle);
      builder.append(", gradientStartColor=");
      builder.append(this.startColor);
      builder.append(", gradientStartOpacity=");
      builder.append(this.startOpacity);
      builder.append(", gradientEndColor=");
      builder.append(this.endColor);
      builder.append(", gradientEndOpacity=");
      builder.append(this.endOpacity);
      builder.append(")");
      return builder.toString();
   }

   /**
    * serialize and deserialize address every element by index, and those indexes come from the
    * order of the addElement calls in the static block below.
    */
   public static final class $serializer implements GeneratedSerializer<JGOGradientBoxModel> {
      /**
       * Declared before the static block so that INSTANCE is already set when the block hands it
       * to the descriptor, since static initializers run in textual order.
       */
      public static final $serializer INSTANCE = new $serializer();
      /**
       * Built once in the static block and shared by every call to serialize, deserialize and
       * getDescriptor.
       */
      private static final SerialDescriptor $$serialDesc;

      static {
         // The serial name is the fully qualified class name, and 58 is the element count,
         // matching the number of addElement calls below and the length of the childSerializers
         // array.
         PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOGradientBoxModel", INSTANCE, 58);
         // The second argument true marks each element optional, so any of the 58 may be absent
         // from the input; inserting a call in the middle would shift every later index used in
         // the switch, the bit constants and the encode calls.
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
         // children is index 52, the last inherited element and the only one besides type that
         // uses a non-nullable serializer.
         descriptor.addElement("children", true);
         // Indexes 53 to 57 belong to this class, and their names carry the gradient prefix that
         // the Java fields lack.
         descriptor.addElement("gradientAngle", true);
         descriptor.addElement("gradientStartColor", true);
         descriptor.addElement("gradientStartOpacity", true);
         descriptor.addElement("gradientEndColor", true);
         descriptor.addElement("gradientEndOpacity", true);
         $$serialDesc = descriptor;
      }

      /**
       * Private so that INSTANCE stays the only instance.
       */
      private $serializer() {
      }

      @Override
      public void serialize(Encoder encoder, JGOGradientBoxModel value) {
         // The same descriptor opens the structure here and closes it at the end.
         SerialDescriptor descriptor = $$serialDesc;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // Runs first with the same output and descriptor, so the gradient elements at indexes 53
         // to 57 come after whatever it writes.
         JGOAbstractBoxModel.writeSelf(value, output, descriptor);
         // A null field is written only when shouldEncodeElementDefault allows it for this element index. Otherwise
         // nulls are left out of the output, and the reader restores them as null through the
         // missing seen2 bit.
         if (!Intrinsics.areEqual(value.angle, null) || output.shouldEncodeElementDefault(descriptor, 53)) {
            // Index 53 must match the position of gradientAngle in the descriptor, and
            // JGOValueModel.Companion serves as the element serializer, as in deserialize.
            output.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.angle);
         }

         if (!Intrinsics.areEqual(value.startColor, null) || output.shouldEncodeElementDefault(descriptor, 54)) {
            output.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.startColor);
         }

         if (!Intrinsics.areEqual(value.startOpacity, null) || output.shouldEncodeElementDefault(descriptor, 55)) {
            output.encodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, value.startOpacity);
         }

         if (!Intrinsics.areEqual(value.endColor, null) || output.shouldEncodeElementDefault(descriptor, 56)) {
            output.encodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, value.endColor);
         }

         if (!Intrinsics.areEqual(value.endOpacity, null) || output.shouldEncodeElementDefault(descriptor, 57)) {
            // endOpacity at index 57 is the last element, and nothing else is written before the
            // structure is closed.
            output.encodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, value.endOpacity);
         }

         // Closes the structure opened by beginStructure; this call must come after the last
         // element is written.
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // The model has no type parameters, so the shared empty array is returned.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public JGOGradientBoxModel deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $$serialDesc;
         // The composite decoder opened with this class descriptor is the source of all 58
         // elements.
         CompositeDecoder input = decoder.beginStructure(descriptor);
         // One local per element, in index order; the values are gathered here and passed to the
         // masked constructor at the end because the fields are final.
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
         JGOValueModel angle;
         JGOValueModel startColor;
         JGOValueModel startOpacity;
         JGOValueModel endColor;
         JGOValueModel endOpacity;
         // seen1 collects bits for indexes 0 to 31 (bit = 1 << index), and seen2 collects bits for
         // indexes 32 to 57 (bit = 1 << (index - 32)).
         int seen1;
         int seen2;
         // input.decodeSequentially() picks the decoding mode. When it is false, elements arrive in any order and
         // are read by index until -1. When it is true, all 58 elements are read in declaration
         // order with no index lookup.
         if (!input.decodeSequentially()) {
            // Every local starts null, so an element missing from the input reaches the
            // constructor as null with its bit clear.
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
            angle = null;
            startColor = null;
            startOpacity = null;
            endColor = null;
            endOpacity = null;
            // No element has been seen yet.
            seen1 = 0;
            seen2 = 0;

            readLoop:
            while (true) {
               // Returns the index of the next element present in the input, or -1 once the
               // structure holds no more.
               int index = input.decodeElementIndex(descriptor);
               switch (index) {
               case -1:
                  // The labeled break leaves the while loop; a plain break would only leave the
                  // switch.
                  break readLoop;
               case 0:
                  // type is read with the non-nullable decodeSerializableElement, matching its
                  // entry in childSerializers, and the current local is passed as the previous
                  // value.
                  type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
                  seen1 |= 1;
                  // continue goes straight to the next decodeElementIndex call; if an index
                  // appears twice, the later decode replaces the local and setting the same bit
                  // again changes nothing.
                  continue;
               case 1:
                  boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                  seen1 |= 2;
                  continue;
               case 2:
                  name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                  seen1 |= 4;
                  continue;
               case 3:
                  accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                  // From here the constants are written in hex: 0x8 is 1 << 3 for index 3.
                  seen1 |= 0x8;
                  continue;
               case 4:
                  visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                  seen1 |= 0x10;
                  continue;
               case 5:
                  opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                  seen1 |= 0x20;
                  continue;
               case 6:
                  pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                  seen1 |= 0x40;
                  continue;
               case 7:
                  pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                  seen1 |= 0x80;
                  continue;
               case 8:
                  pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                  seen1 |= 0x100;
                  continue;
               case 9:
                  pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                  seen1 |= 0x200;
                  continue;
               case 10:
                  bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                  seen1 |= 0x400;
                  continue;
               case 11:
                  fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                  seen1 |= 0x800;
                  continue;
               case 12:
                  blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                  seen1 |= 0x1000;
                  continue;
               case 13:
                  scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                  seen1 |= 0x2000;
                  continue;
               case 14:
                  scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                  seen1 |= 0x4000;
                  continue;
               case 15:
                  pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                  seen1 |= 0x8000;
                  continue;
               case 16:
                  scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                  seen1 |= 0x10000;
                  continue;
               case 17:
                  scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                  seen1 |= 0x20000;
                  continue;
               case 18:
                  top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                  seen1 |= 0x40000;
                  continue;
               case 19:
                  left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                  seen1 |= 0x80000;
                  continue;
               case 20:
                  width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                  // Index 20 gives 1 << 20 = 1048576, and from here the constants are written in
                  // decimal.
                  seen1 |= 1048576;
                  continue;
               case 21:
                  height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                  seen1 |= 2097152;
                  continue;
               case 22:
                  paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                  seen1 |= 4194304;
                  continue;
               case 23:
                  paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                  seen1 |= 8388608;
                  continue;
               case 24:
                  paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                  seen1 |= 16777216;
                  continue;
               case 25:
                  paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                  seen1 |= 33554432;
                  continue;
               case 26:
                  marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                  seen1 |= 67108864;
                  continue;
               case 27:
                  marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                  seen1 |= 134217728;
                  continue;
               case 28:
                  marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                  seen1 |= 268435456;
                  continue;
               case 29:
                  marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                  seen1 |= 536870912;
                  continue;
               case 30:
                  grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                  seen1 |= 1073741824;
                  continue;
               case 31:
                  alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                  // Index 31 is the sign bit, 1 << 31, which as an int is Integer.MIN_VALUE.
                  seen1 |= Integer.MIN_VALUE;
                  continue;
               case 32:
                  borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                  // Index 32 starts the second mask at bit 0, so the constant is 1.
                  seen2 |= 1;
                  continue;
               case 33:
                  borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                  seen2 |= 2;
                  continue;
               case 34:
                  borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                  seen2 |= 4;
                  continue;
               case 35:
                  borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                  seen2 |= 8;
                  continue;
               case 36:
                  borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                  seen2 |= 0x10;
                  continue;
               case 37:
                  borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                  seen2 |= 0x20;
                  continue;
               case 38:
                  borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                  seen2 |= 0x40;
                  continue;
               case 39:
                  borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                  seen2 |= 0x80;
                  continue;
               case 40:
                  roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                  seen2 |= 0x100;
                  continue;
               case 41:
                  roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                  seen2 |= 0x200;
                  continue;
               case 42:
                  roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                  seen2 |= 0x400;
                  continue;
               case 43:
                  roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                  seen2 |= 0x800;
                  continue;
               case 44:
                  elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                  seen2 |= 0x1000;
                  continue;
               case 45:
                  // The two press handlers at indexes 45 and 46 are JGOActionModel values read
                  // with ActionModelSerializer instead of JGOValueModel.Companion.
                  pressHandler = input.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                  seen2 |= 0x2000;
                  continue;
               case 46:
                  secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                  seen2 |= 0x4000;
                  continue;
               case 47:
                  fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                  seen2 |= 32768;
                  continue;
               case 48:
                  fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                  seen2 |= 65536;
                  continue;
               case 49:
                  fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                  seen2 |= 131072;
                  continue;
               case 50:
                  fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                  seen2 |= 262144;
                  continue;
               case 51:
                  fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                  seen2 |= 524288;
                  continue;
               case 52:
                  // children is read non-nullable with CHILDREN_SERIALIZER; index 52 is seen2 bit
                  // 20, 0x100000 = 1048576.
                  children = input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                  seen2 |= 0x100000;
                  continue;
               case 53:
                  angle = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, angle);
                  // Bit 21 is the same constant the masked constructor tests before keeping angle.
                  seen2 |= 2097152;
                  continue;
               case 54:
                  startColor = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, startColor);
                  seen2 |= 4194304;
                  continue;
               case 55:
                  startOpacity = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, startOpacity);
                  seen2 |= 8388608;
                  continue;
               case 56:
                  endColor = input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, endColor);
                  seen2 |= 16777216;
                  continue;
               case 57:
                  endOpacity = input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, endOpacity);
                  seen2 |= 33554432;
                  continue;
               default:
                  // Any index outside -1 to 57 stops decoding with an UnknownFieldException that
                  // carries that index.
                  throw new UnknownFieldException(index);
               }
            }
         } else {
            // Index 0 and index 52 go through decodeSerializableElement, and the other elements go through decodeNullableSerializableElement,
            // matching the serializer kinds listed in childSerializers.
            type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, null);
            // Throughout this branch null is passed as the previous value, because each element is
            // decoded by one call, in index order.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            boxId = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
            name = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
            JGOValueModel.Companion companion = JGOValueModel.Companion;
            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, companion, null);
            visible = input.decodeNullableSerializableElement(descriptor, 4, companion, null);
            opacity = input.decodeNullableSerializableElement(descriptor, 5, companion, null);
            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, companion, null);
            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, companion, null);
            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, companion, null);
            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, companion, null);
            bgColor = input.decodeNullableSerializableElement(descriptor, 10, companion, null);
            fgColor = input.decodeNullableSerializableElement(descriptor, 11, companion, null);
            blur = input.decodeNullableSerializableElement(descriptor, 12, companion, null);
            scrollX = input.decodeNullableSerializableElement(descriptor, 13, companion, null);
            scrollY = input.decodeNullableSerializableElement(descriptor, 14, companion, null);
            pressable = input.decodeNullableSerializableElement(descriptor, 15, companion, null);
            scrollable = input.decodeNullableSerializableElement(descriptor, 16, companion, null);
            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, companion, null);
            top = input.decodeNullableSerializableElement(descriptor, 18, companion, null);
            left = input.decodeNullableSerializableElement(descriptor, 19, companion, null);
            width = input.decodeNullableSerializableElement(descriptor, 20, companion, null);
            height = input.decodeNullableSerializableElement(descriptor, 21, companion, null);
            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, companion, null);
            paddingRight = input.decodeNullableSerializableElement(descriptor, 23, companion, null);
            paddingTop = input.decodeNullableSerializableElement(descriptor, 24, companion, null);
            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, companion, null);
            marginLeft = input.decodeNullableSerializableElement(descriptor, 26, companion, null);
            marginRight = input.decodeNullableSerializableElement(descriptor, 27, companion, null);
            marginTop = input.decodeNullableSerializableElement(descriptor, 28, companion, null);
            marginBottom = input.decodeNullableSerializableElement(descriptor, 29, companion, null);
            grow = input.decodeNullableSerializableElement(descriptor, 30, companion, null);
            alignSelf = input.decodeNullableSerializableElement(descriptor, 31, companion, null);
            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, companion, null);
            borderTop = input.decodeNullableSerializableElement(descriptor, 33, companion, null);
            borderRight = input.decodeNullableSerializableElement(descriptor, 34, companion, null);
            borderBottom = input.decodeNullableSerializableElement(descriptor, 35, companion, null);
            borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, companion, null);
            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, companion, null);
            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, companion, null);
            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, companion, null);
            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, companion, null);
            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, companion, null);
            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, companion, null);
            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, companion, null);
            elevation = input.decodeNullableSerializableElement(descriptor, 44, companion, null);
            // ActionModelSerializer serves indexes 45 and 46 here, as it does in the loop.
            ActionModelSerializer actionSerializer = ActionModelSerializer.INSTANCE;
            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, actionSerializer, null);
            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, actionSerializer, null);
            fontSize = input.decodeNullableSerializableElement(descriptor, 47, companion, null);
            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, companion, null);
            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, companion, null);
            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, companion, null);
            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, companion, null);
            // children at index 52 again uses the non-nullable decode.
            children = input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
            angle = input.decodeNullableSerializableElement(descriptor, 53, companion, null);
            startColor = input.decodeNullableSerializableElement(descriptor, 54, companion, null);
            startOpacity = input.decodeNullableSerializableElement(descriptor, 55, companion, null);
            endColor = input.decodeNullableSerializableElement(descriptor, 56, companion, null);
            endOpacity = input.decodeNullableSerializableElement(descriptor, 57, companion, null);
            // Integer.MAX_VALUE has bits 0 to 30 set, and in seen2 that covers bits 21 to 25, so
            // the constructor keeps all five gradient values read above.
            seen1 = Integer.MAX_VALUE;
            seen2 = Integer.MAX_VALUE;
         }

         // The structure is ended only after the last element is read and before the object is
         // built.
         input.endStructure(descriptor);
         // Arguments follow the constructor's parameter order: the two masks, then the 53
         // inherited values, then the five gradient values. Swapping two JGOValueModel arguments
         // would still compile but would put data into the wrong field.
         return new JGOGradientBoxModel(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, angle, startColor, startOpacity, endColor, endOpacity);
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // Serializers are listed by element index. Only type (index 0) and children (index 52)
         // are not wrapped by getNullable, which matches those two being read with decodeSerializableElement instead of
         // decodeNullableSerializableElement in deserialize.
         KSerializer[] serializers = new KSerializer[]{
            BoxTypeSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
            BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
            BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
            BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
            BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
            BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
            BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
            JGOAbstractBoxModel.CHILDREN_SERIALIZER,
            BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion)
         };
         // The array has 58 entries whose positions are the element indexes. Position 0 is
         // BoxTypeSerializer, 1 and 2 are nullable strings, 45 and 46 are nullable
         // ActionModelSerializer, 52 is CHILDREN_SERIALIZER, and every other position is nullable
         // JGOValueModel.Companion, mirroring the decode calls.
         return serializers;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         // Returns the descriptor built in the static block, so callers see the same 58 elements
         // that serialize and deserialize use.
         return $$serialDesc;
      }
   }

   /**
    * Holder for serializer(), reached through the static Companion field.
    */
   public static final class Companion {
      public Companion() {
      }

      /**
       * The DefaultConstructorMarker argument is unused; the static Companion field is built
       * through this overload with null.
       */
      public Companion(DefaultConstructorMarker marker) {
      }

      /**
       * Returns the same singleton as the static serializer() method.
       */
      public final KSerializer<JGOGradientBoxModel> serializer() {
         return $serializer.INSTANCE;
      }
   }
}
