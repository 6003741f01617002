/*
 * Models a box that adds a duration value, a repeat value and a done action to the settings
 * inherited from JGOAbstractBoxModel, and converts it to and from kotlinx.serialization formats.
 * Its nested $serializer uses one 56-element index order everywhere: 0 to 52 for inherited
 * settings and 53 to 55 for the own three. Decoding gathers elements into locals, marks each one
 * read in two int bit masks, and passes both masks to the mask-taking constructor, which keeps a
 * field only when its bit is set. Encoding lets the superclass write the shared elements and then
 * appends the own three. Equality, hashing and text use only the own three.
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

/**
 * The superclass must supply writeSelf and CHILDREN_SERIALIZER, both used by the nested
 * serializer, and must accept the mask-taking super call made by the first constructor.
 */
@Serializable
public final class JGOTimerBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOTimerBoxModel.serializer()). */
    public static KSerializer<JGOTimerBoxModel> serializer() {
        // Hands back the single shared serializer instance, the same object Companion.serializer()
        // returns, so both entry points encode and decode identically.
        return $serializer.INSTANCE;
    }

   /**
    * Assigned once in the static initializer below; callers that expect a companion object reach
    * the serializer through it.
    */
   public static final Companion Companion;
   /**
    * Element 53; left null when the input omits it, and then skipped on encode unless the encoder
    * asks for default values.
    */
   public final JGOValueModel duration;
   /**
    * Element 54; follows the same null rule as duration.
    */
   public final JGOValueModel repeat;
   /**
    * Element 55; written and read with ActionModelSerializer rather than the value-model
    * serializer used for the other two own fields.
    */
   public final JGOActionModel doneHandler;

   /**
    * Used by deserialize. seen1 carries one bit per element 0 to 31, and seen2 carries bit (index
    * - 32) for elements 32 to 55. The superclass gets both masks and every inherited value; this
    * body then picks the three own fields by their bits in seen2, so an element the input never
    * mentioned ends up null even if a non-null argument was passed.
    */
   public JGOTimerBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel duration, JGOValueModel repeat, JGOActionModel doneHandler) {
      // Both masks go to the superclass so it can apply the same present-or-absent rule to
      // elements 0 to 52.
      super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
      // The required-field masks are zero, so no field is mandatory.
      if ((seen1 & 0) != 0 || (seen2 & 0) != 0) {
         PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      // Element 53 is bit 53 - 32 = 21 of seen2, and 1 << 21 = 2097152.
      if ((2097152 & seen2) != 0) {
         this.duration = duration;
      } else {
         this.duration = null;
      }

      // Element 54 is bit 22 of seen2, 1 << 22 = 4194304.
      if ((4194304 & seen2) != 0) {
         this.repeat = repeat;
      } else {
         this.repeat = null;
      }

      // Element 55 is bit 23 of seen2, 1 << 23 = 8388608. Example: input holding only repeat gives
      // seen2 = 4194304, so repeat is kept while duration and doneHandler stay null.
      if ((8388608 & seen2) != 0) {
         this.doneHandler = doneHandler;
      } else {
         this.doneHandler = null;
      }
   }

   /**
    * Builds a box with all three own fields null; the superclass no-argument constructor runs
    * implicitly before these assignments.
    */
   public JGOTimerBoxModel() {
      this.duration = null;
      this.repeat = null;
      this.doneHandler = null;
   }

   /**
    * Two instances are equal when duration, repeat and doneHandler match; inherited settings such
    * as boxId, name or children are not compared, so boxes differing only there are equal.
    */
   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once without reading any field.
      if (this != other) {
         if (other instanceof JGOTimerBoxModel) {
            JGOTimerBoxModel model = (JGOTimerBoxModel)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first argument, so a null field matches only a null field.
            if (Intrinsics.areEqual(this.duration, model.duration) && Intrinsics.areEqual(this.repeat, model.repeat) && Intrinsics.areEqual(this.doneHandler, model.doneHandler)) {
               return true;
            }
         }

         // Reached for null, for an object of another class, or when any of the three fields
         // differs.
         return false;
      } else {
         return true;
      }
   }

   /**
    * Folds the three own fields with multiplier 31, a null field counting as 0, so it agrees with
    * equals, which looks at the same three fields. Example: field hashes 1, 2 and 3 give (1 * 31 +
    * 2) * 31 + 3 = 1026; three null fields give 0.
    */
   @Override
   public int hashCode() {
      JGOValueModel duration = this.duration;
      // Starts from the duration hash already multiplied once, so duration ends up weighted by 31
      // squared.
      int result = (duration != null ? duration.hashCode() : 0) * 31;
      JGOValueModel repeat = this.repeat;
      // int arithmetic here may overflow and wrap silently, which still yields a valid hash value.
      result = (result + (repeat != null ? repeat.hashCode() : 0)) * 31;
      JGOActionModel doneHandler = this.doneHandler;
      // The last field is added without a further multiply, so doneHandler contributes its hash
      // unscaled.
      return result + (doneHandler != null ? doneHandler.hashCode() : 0);
   }

   /**
    * Shows only the three own fields, each through its own toString or as null; an empty instance
    * prints JGOTimerBoxModel(duration=null, repeat=null, doneHandler=null).
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("JGOTimerBoxModel(duration=");
      // StringBuilder.append writes the text null for a null reference, so no null check is needed
      // here.
      builder.append(this.duration);
      builder.append(", repeat=");
      builder.append(this.repeat);
      builder.append(", doneHandler=");
      builder.append(this.doneHandler);
      builder.append(")");
      return builder.toString();
   }

   static {
      // Runs at class load, so Companion is set before any lookup through it.
      Companion = new Companion(null);
   }

   /**
    * Holds serializer() for companion-style access; it keeps no state of its own.
    */
   public static final class Companion {
      public Companion() {
      }

      /**
       * Returns the same singleton as the outer static serializer(), never a new instance.
       */
      public final KSerializer<JGOTimerBoxModel> serializer() {
         return JGOTimerBoxModel.$serializer.INSTANCE;
      }

      /**
       * Marker-taking constructor used by the static initializer; the marker argument is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
      }
   }

   /**
    * Singleton that fulfils the GeneratedSerializer contract for this class. Its descriptor fixes
    * element names and indexes; childSerializers must list serializers in that same index order,
    * and serialize, deserialize and the constructor must use the same indexes, or values land in
    * the wrong fields.
    */
   public static final class $serializer implements GeneratedSerializer<JGOTimerBoxModel> {
      /**
       * INSTANCE is assigned before the static block at the end of this class runs, so the
       * descriptor built there can be given INSTANCE.
       */
      public static final JGOTimerBoxModel.$serializer INSTANCE = new JGOTimerBoxModel.$serializer();
      /**
       * Built once in the static block at the end of this class and returned by every
       * getDescriptor call.
       */
      private static final SerialDescriptor $$serialDesc;

      private $serializer() {
      }

      /**
       * Returns one serializer per element in descriptor order, for formats that inspect element
       * types. Only element 0 (type) and element 52 (children) are not wrapped as nullable,
       * matching deserialize, which reads exactly those two with the non-null decode call.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
         // The array length 56 must equal the descriptor's element count; a new element needs a
         // slot here too.
         KSerializer[] serializers = new KSerializer[56];
         serializers[0] = BoxTypeSerializer.INSTANCE;
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // boxId and name share one StringSerializer, wrapped so a null string is accepted.
         serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
         // The companion object of JGOValueModel serves as its serializer; it is wrapped once per
         // slot for indexes 3 to 44, 47 to 51, 53 and 54.
         JGOValueModel.Companion valueSerializer = JGOValueModel.Companion;
         serializers[3] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[4] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[5] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[6] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[7] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[8] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[9] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[10] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[11] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[12] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[13] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[14] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[15] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[16] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[17] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[18] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[19] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[20] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[21] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[22] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[23] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[24] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[25] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[26] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[27] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[28] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[29] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[30] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[31] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[32] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[33] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[34] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[35] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[36] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[37] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[38] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[39] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[40] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[41] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[42] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[43] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[44] = BuiltinSerializersKt.getNullable(valueSerializer);
         // Slots 45, 46 and 55 hold actions and use ActionModelSerializer; every other slot from 3
         // to 54 except 52 uses the value-model serializer.
         ActionModelSerializer actionSerializer = ActionModelSerializer.INSTANCE;
         serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
         serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
         serializers[47] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[48] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[49] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[50] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[51] = BuiltinSerializersKt.getNullable(valueSerializer);
         // Children use the serializer the superclass exposes, the same one deserialize reads
         // element 52 with.
         serializers[52] = JGOAbstractBoxModel.CHILDREN_SERIALIZER;
         serializers[53] = BuiltinSerializersKt.getNullable(valueSerializer);
         serializers[54] = BuiltinSerializersKt.getNullable(valueSerializer);
         // Slot 55 must stay the action serializer to match serialize, which writes doneHandler
         // with ActionModelSerializer.
         serializers[55] = BuiltinSerializersKt.getNullable(actionSerializer);
         return serializers;
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // The class has no type parameters, so the shared empty array is returned.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         // Returns the one descriptor built in the static block, so every call sees the same
         // element order.
         return $$serialDesc;
      }

      @Override
      public void serialize(Encoder encoder, JGOTimerBoxModel value) {
         SerialDescriptor serialDesc = $$serialDesc;
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         // writeSelf receives this class's descriptor rather than the superclass's, so inherited
         // elements are written under the indexes this decoder expects.
         JGOAbstractBoxModel.writeSelf(value, output, serialDesc);
         // A null duration is left out unless the encoder asks for defaults; the decoder then
         // leaves bit 21 of seen2 clear and the constructor restores null, so the round trip still
         // yields null.
         if (!Intrinsics.areEqual(value.duration, null) || output.shouldEncodeElementDefault(serialDesc, 53)) {
            output.encodeNullableSerializableElement(serialDesc, 53, JGOValueModel.Companion, value.duration);
         }

         // Same omit-when-null rule for repeat at index 54.
         if (!Intrinsics.areEqual(value.repeat, null) || output.shouldEncodeElementDefault(serialDesc, 54)) {
            output.encodeNullableSerializableElement(serialDesc, 54, JGOValueModel.Companion, value.repeat);
         }

         // doneHandler is written with ActionModelSerializer at index 55, matching slot 55 of
         // childSerializers.
         if (!Intrinsics.areEqual(value.doneHandler, null) || output.shouldEncodeElementDefault(serialDesc, 55)) {
            output.encodeNullableSerializableElement(serialDesc, 55, ActionModelSerializer.INSTANCE, value.doneHandler);
         }

         output.endStructure(serialDesc);
      }

      @Override
      public JGOTimerBoxModel deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $$serialDesc;
         CompositeDecoder input = decoder.beginStructure(descriptor);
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
         JGOValueModel duration;
         JGOValueModel repeat;
         JGOActionModel doneHandler;
         // Bit masks of the elements read: seen1 covers indexes 0 to 31 and seen2 covers 32 to 55.
         int seen1;
         int seen2;
         // Sequential mode: the decoder promises all 56 elements in index order, so each one is
         // read exactly once with no previous value.
         if (input.decodeSequentially()) {
            // type uses the non-null decode call, like children at index 52; the others accept
            // null.
            type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            boxId = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
            name = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
            // Serializers are fetched once into locals here and reused for every element of the
            // same kind.
            JGOValueModel.Companion valueSerializer = JGOValueModel.Companion;
            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, valueSerializer, null);
            visible = input.decodeNullableSerializableElement(descriptor, 4, valueSerializer, null);
            opacity = input.decodeNullableSerializableElement(descriptor, 5, valueSerializer, null);
            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, valueSerializer, null);
            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, valueSerializer, null);
            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, valueSerializer, null);
            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, valueSerializer, null);
            bgColor = input.decodeNullableSerializableElement(descriptor, 10, valueSerializer, null);
            fgColor = input.decodeNullableSerializableElement(descriptor, 11, valueSerializer, null);
            blur = input.decodeNullableSerializableElement(descriptor, 12, valueSerializer, null);
            scrollX = input.decodeNullableSerializableElement(descriptor, 13, valueSerializer, null);
            scrollY = input.decodeNullableSerializableElement(descriptor, 14, valueSerializer, null);
            pressable = input.decodeNullableSerializableElement(descriptor, 15, valueSerializer, null);
            scrollable = input.decodeNullableSerializableElement(descriptor, 16, valueSerializer, null);
            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, valueSerializer, null);
            top = input.decodeNullableSerializableElement(descriptor, 18, valueSerializer, null);
            left = input.decodeNullableSerializableElement(descriptor, 19, valueSerializer, null);
            width = input.decodeNullableSerializableElement(descriptor, 20, valueSerializer, null);
            height = input.decodeNullableSerializableElement(descriptor, 21, valueSerializer, null);
            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, valueSerializer, null);
            paddingRight = input.decodeNullableSerializableElement(descriptor, 23, valueSerializer, null);
            paddingTop = input.decodeNullableSerializableElement(descriptor, 24, valueSerializer, null);
            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, valueSerializer, null);
            marginLeft = input.decodeNullableSerializableElement(descriptor, 26, valueSerializer, null);
            marginRight = input.decodeNullableSerializableElement(descriptor, 27, valueSerializer, null);
            marginTop = input.decodeNullableSerializableElement(descriptor, 28, valueSerializer, null);
            marginBottom = input.decodeNullableSerializableElement(descriptor, 29, valueSerializer, null);
            grow = input.decodeNullableSerializableElement(descriptor, 30, valueSerializer, null);
            alignSelf = input.decodeNullableSerializableElement(descriptor, 31, valueSerializer, null);
            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, valueSerializer, null);
            borderTop = input.decodeNullableSerializableElement(descriptor, 33, valueSerializer, null);
            borderRight = input.decodeNullableSerializableElement(descriptor, 34, valueSerializer, null);
            borderBottom = input.decodeNullableSerializableElement(descriptor, 35, valueSerializer, null);
            borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, valueSerializer, null);
            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, valueSerializer, null);
            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, valueSerializer, null);
            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, valueSerializer, null);
            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, valueSerializer, null);
            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, valueSerializer, null);
            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, valueSerializer, null);
            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, valueSerializer, null);
            elevation = input.decodeNullableSerializableElement(descriptor, 44, valueSerializer, null);
            // The action serializer serves indexes 45, 46 and 55 in this pass.
            ActionModelSerializer actionSerializer = ActionModelSerializer.INSTANCE;
            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, actionSerializer, null);
            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, actionSerializer, null);
            fontSize = input.decodeNullableSerializableElement(descriptor, 47, valueSerializer, null);
            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, valueSerializer, null);
            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, valueSerializer, null);
            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, valueSerializer, null);
            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, valueSerializer, null);
            // children is read between fontVariant and duration because the descriptor places it
            // at index 52.
            children = input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
            duration = input.decodeNullableSerializableElement(descriptor, 53, valueSerializer, null);
            repeat = input.decodeNullableSerializableElement(descriptor, 54, valueSerializer, null);
            doneHandler = input.decodeNullableSerializableElement(descriptor, 55, actionSerializer, null);
            // Both masks become Integer.MAX_VALUE, which sets bits 0 to 30; in seen2 that includes
            // bits 21 to 23, so the constructor keeps duration, repeat and doneHandler.
            seen1 = Integer.MAX_VALUE;
            seen2 = Integer.MAX_VALUE;
         } else {
            // Key-by-key mode starts every local at null and both masks at 0, so an element never
            // seen stays null and unmarked.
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
            duration = null;
            repeat = null;
            doneHandler = null;
            seen2 = 0;
            seen1 = 0;

            // Each pass asks the decoder for the next element index and reads that element; the
            // label lets the end signal leave both the switch and the loop.
            decodeLoop:
            while(true) {
               // The decoder chooses the order, so elements may come in any sequence and may be
               // absent.
               int index = input.decodeElementIndex(descriptor);
               switch(index) {
               // -1 is the library's end-of-structure signal and the only normal exit from the
               // loop.
               case -1:
                  break decodeLoop;
               case 0:
                  // Each case passes the value read so far as the previous value, so a key that
                  // appears twice is given its earlier result, and then ORs in the element's bit:
                  // index i sets 1 << i in seen1.
                  type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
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
                  // Index 31 is the sign bit, so its mask is Integer.MIN_VALUE.
                  seen1 |= Integer.MIN_VALUE;
                  break;
               case 32:
                  borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                  // From index 32 on the bits restart in seen2: index 32 sets 1 << 0.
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
               case 52:
                  // children is the one element in this loop read with the non-null decode call.
                  children = input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                  seen2 |= 1048576;
                  break;
               case 53:
                  // Index 53 sets 1 << 21 = 2097152, the bit the constructor tests before keeping
                  // duration.
                  duration = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, duration);
                  seen2 |= 2097152;
                  break;
               case 54:
                  // Index 54 sets 1 << 22 = 4194304, tested for repeat.
                  repeat = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, repeat);
                  seen2 |= 4194304;
                  break;
               case 55:
                  // Index 55 sets 1 << 23 = 8388608, tested for doneHandler.
                  doneHandler = input.decodeNullableSerializableElement(descriptor, 55, ActionModelSerializer.INSTANCE, doneHandler);
                  seen2 |= 8388608;
                  break;
               default:
                  // Any index outside 0 to 55 other than -1 aborts decoding, reporting the
                  // offending index; no model is built.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // Closes the structure before construction; if decoding threw earlier, this line is not
         // reached.
         input.endStructure(descriptor);
         // Arguments must follow the constructor's parameter order, which matches the element
         // indexes, with both masks first.
         return new JGOTimerBoxModel(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, duration, repeat, doneHandler);
      }

      static {
         // The serial name is the fully qualified class name and the count is 56; the order of the
         // addElement calls below assigns indexes 0 to 55.
         PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOTimerBoxModel", INSTANCE, 56);
         // true marks each element optional, so input may omit any key; the names become the keys
         // in keyed formats.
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
         descriptor.addElement("children", true);
         // The own elements come after every inherited one, so their indexes 53 to 55 follow
         // children at 52.
         descriptor.addElement("duration", true);
         descriptor.addElement("repeat", true);
         descriptor.addElement("doneHandler", true);
         // Published only after all 56 elements are added, so getDescriptor never returns a partly
         // filled descriptor.
         $$serialDesc = descriptor;
      }
   }
}
