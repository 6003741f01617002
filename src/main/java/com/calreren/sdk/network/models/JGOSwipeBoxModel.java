/*
 * Maps a box with two optional swipe action handlers to and from kotlinx.serialization. Everything
 * else the box carries comes from JGOAbstractBoxModel. The nested $serializer builds one
 * 55-element descriptor in its static block and uses it in both directions. deserialize reads
 * elements by index into locals and records which ones arrived in two bit masks. It then passes
 * the values and masks to the long constructor, which hands elements 0–52 to the superclass and
 * keeps the two handlers only if their bits are set. serialize lets JGOAbstractBoxModel.writeSelf
 * write the inherited part, then writes the handlers; equals, hashCode and toString look only at
 * the two handlers.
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
 * Both the static serializer() and the Companion return the single $serializer.INSTANCE, so every
 * encode and decode of this type goes through one serializer object and one descriptor.
 */
@Serializable
public final class JGOSwipeBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOSwipeBoxModel.serializer()). */
    public static KSerializer<JGOSwipeBoxModel> serializer() {
        // Returns the shared instance, not a new one; the instance and its descriptor are built
        // once, when $serializer is first initialized.
        return $serializer.INSTANCE;
    }

   /**
    * Action for a left swipe. It is null when element 53, swipeLeftActionHandler, was absent from
    * the input or the no-argument constructor was used. It is final, so only a constructor sets
    * it.
    */
   public final JGOActionModel swipeLeftActionHandler;
   /**
    * Action for a right swipe, stored from element 54 under the same rule: null when that element
    * did not arrive.
    */
   public final JGOActionModel swipeRightActionHandler;
   /**
    * Kotlin-style companion whose serializer() returns the same instance as the static
    * serializer() above.
    */
   public static final JGOSwipeBoxModel.Companion Companion = new JGOSwipeBoxModel.Companion((DefaultConstructorMarker)null);

   /**
    * Leaves both handlers null; what the superclass holds in this case is up to its own
    * no-argument constructor.
    */
   public JGOSwipeBoxModel() {
      this.swipeLeftActionHandler = null;
      this.swipeRightActionHandler = null;
   }

   /**
    * Constructor that deserialize calls. seen1 holds one bit for each of elements 0–31, and seen2
    * one bit for each of elements 32–54, where bit i of seen2 stands for element 32 + i. A clear
    * bit means the element did not arrive, and the matching argument is then not used. All
    * arguments except the last two go to the superclass together with both masks.
    */
   public JGOSwipeBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOActionModel swipeLeftActionHandler, JGOActionModel swipeRightActionHandler) {
      // The superclass runs first and receives both masks, so the present-or-absent information
      // for elements 0–52 reaches it in the same form this constructor uses for 53 and 54.
      super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
      // Required-field check; no field of this model is required, so it never fails.
      if ((seen1 & 0) != 0 || (seen2 & 0) != 0) {
         // Takes the seen masks, the required masks and the descriptor, so that any error can name
         // the missing elements by their descriptor names.
         PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
         // The compiler cannot tell that the call above throws. throw null ends the branch, so the
         // final fields below need no assignment on this path.
         throw null;
      }
      // 2097152 is 1 << 21, bit 21 of seen2, which stands for element 32 + 21 = 53. Example: an
      // input holding only type and swipeLeftActionHandler gives seen2 = 2097152. This branch then
      // keeps the decoded left handler and the next test sets the right handler to null.
      if ((seen2 & 2097152) != 0) {
         this.swipeLeftActionHandler = swipeLeftActionHandler;
      } else {
         this.swipeLeftActionHandler = null;
      }

      // 4194304 is 1 << 22, which stands for element 32 + 22 = 54. When this bit is clear,
      // whatever was passed in is dropped and the field is null.
      if ((seen2 & 4194304) != 0) {
         this.swipeRightActionHandler = swipeRightActionHandler;
      } else {
         this.swipeRightActionHandler = null;
      }

   }

   /**
    * Equality is decided by the two swipe handlers alone. super.equals is not called and no
    * inherited field is compared.
    */
   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once, without comparing any field.
      if (this != other) {
         if (other instanceof JGOSwipeBoxModel) {
            JGOSwipeBoxModel model = (JGOSwipeBoxModel)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on its
            // first argument. So two models that both lack both handlers compare equal.
            if (Intrinsics.areEqual(this.swipeLeftActionHandler, model.swipeLeftActionHandler) && Intrinsics.areEqual(this.swipeRightActionHandler, model.swipeRightActionHandler)) {
               return true;
            }
         }

         // Reached for null, for an object of another class, or when either handler differs.
         return false;
      } else {
         return true;
      }
   }

   /**
    * Uses the same two fields as equals, so objects that are equal get equal hashes, as the equals
    * and hashCode contract requires.
    */
   @Override
   public int hashCode() {
      JGOActionModel handler = this.swipeLeftActionHandler;
      // A null handler counts as 0. Example: a left handler with hash 7 and no right handler gives
      // 7 * 31 + 0 = 217.
      int result = (handler != null ? handler.hashCode() : 0) * 31;
      handler = this.swipeRightActionHandler;
      // Adds the right handler's hash, or 0 for null, to 31 times the left one. The two fields are
      // weighted differently, so swapping the handlers usually changes the result.
      return result + (handler != null ? handler.hashCode() : 0);
   }

   /**
    * Shows only the two handlers. A model built with the no-argument constructor prints as
    * JGOSwipeBoxModel(swipeLeftActionHandler=null, swipeRightActionHandler=null); inherited fields
    * never appear.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("JGOSwipeBoxModel(swipeLeftActionHandler=");
      // StringBuilder.append(Object) writes the text null for a null handler and otherwise uses
      // the handler's own toString.
      builder.append(this.swipeLeftActionHandler);
      builder.append(", swipeRightActionHandler=");
      builder.append(this.swipeRightActionHandler);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Singleton serializer reached through INSTANCE. childSerializers, the static-block descriptor,
    * deserialize and serialize must all keep the same element order. Index 0 is type, 1 through 52
    * are the inherited properties ending with children, and 53 and 54 are the swipe handlers.
    */
   public static final class $serializer implements GeneratedSerializer<JGOSwipeBoxModel> {
      /**
       * Built once in the static block and returned by getDescriptor. It is passed to every
       * element read and write, so all indices resolve against one list of names.
       */
      private static final SerialDescriptor serialDesc;
      /**
       * The one instance; the private constructor below keeps any other from being made.
       */
      public static final JGOSwipeBoxModel.$serializer INSTANCE;

      private $serializer() {
      }

      /**
       * Returns one serializer per descriptor element, 55 in all, in index order; entry i must
       * match how deserialize reads element i. type at 0 and children at 52 are not wrapped in
       * getNullable, which matches their decodeSerializableElement reads. Every other entry
       * accepts null.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
         return new KSerializer<?>[]{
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
            BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE)
         };
      }

      /**
       * Reads one structure and builds the model. Each element lands in a local and sets its bit
       * in seen1 or seen2; the constructor then decides from those bits which values to keep.
       */
      @Override
      public JGOSwipeBoxModel deserialize(Decoder decoder) {
         // Fails fast on a null decoder, before any structure is opened.
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         // Local alias of the static descriptor, used for every element call below.
         SerialDescriptor descriptor = serialDesc;
         // Opens the structure; endStructure closes it once all elements are read, on both the
         // sequential and the indexed path.
         CompositeDecoder input = decoder.beginStructure(descriptor);
         // Bit masks of the elements present in the input: indices 0-31 and 32-54.
         int seen1 = 0;
         int seen2 = 0;
         // Every local starts null. An element the input lacks therefore reaches the constructor
         // as null, with its bit clear.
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
         JGOActionModel swipeLeftActionHandler = null;
         JGOActionModel swipeRightActionHandler = null;
         // Returns true only for decoders that promise every element, in index order. The code
         // then reads 0 through 54 straight through, with no index lookup and null as each
         // previous value.
         if (input.decodeSequentially()) {
            // type here and children at 52 are read as non-nullable elements; all other elements
            // may decode to null.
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
            children = input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
            swipeLeftActionHandler = input.decodeNullableSerializableElement(descriptor, 53, ActionModelSerializer.INSTANCE, null);
            swipeRightActionHandler = input.decodeNullableSerializableElement(descriptor, 54, ActionModelSerializer.INSTANCE, null);
            // Integer.MAX_VALUE has bits 0–30 set. In seen2 that includes bits 21 and 22, so the
            // constructor keeps both handlers read above.
            seen1 = Integer.MAX_VALUE;
            seen2 = Integer.MAX_VALUE;
         } else {
            // On this path elements come in whatever order the input has them, each identified by
            // the index that decodeElementIndex returns.
            boolean reading = true;

            while(reading) {
               // The index is the element's position in the descriptor, so case n handles the
               // element added at position n in the static block.
               int index = input.decodeElementIndex(descriptor);
               switch(index) {
               // -1 is CompositeDecoder.DECODE_DONE: no elements remain, so the loop ends and
               // endStructure runs.
               case -1:
                  reading = false;
                  break;
               // Each case sets the element's bit first, then decodes the element, passing the
               // value read so far as the previous value. If an element appears twice, the second
               // read receives the first result, and the local keeps whatever the decoder returns.
               case 0:
                  seen1 |= 1;
                  type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
                  break;
               case 1:
                  seen1 |= 2;
                  boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                  break;
               case 2:
                  seen1 |= 4;
                  name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                  break;
               case 3:
                  seen1 |= 8;
                  accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                  break;
               case 4:
                  seen1 |= 16;
                  visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                  break;
               case 5:
                  seen1 |= 32;
                  opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                  break;
               case 6:
                  seen1 |= 64;
                  pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                  break;
               case 7:
                  seen1 |= 128;
                  pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                  break;
               case 8:
                  seen1 |= 256;
                  pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                  break;
               case 9:
                  seen1 |= 512;
                  pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                  break;
               case 10:
                  seen1 |= 1024;
                  bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                  break;
               case 11:
                  seen1 |= 2048;
                  fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                  break;
               case 12:
                  seen1 |= 4096;
                  blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                  break;
               case 13:
                  seen1 |= 8192;
                  scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                  break;
               case 14:
                  seen1 |= 16384;
                  scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                  break;
               case 15:
                  seen1 |= 32768;
                  pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                  break;
               case 16:
                  seen1 |= 65536;
                  scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                  break;
               case 17:
                  seen1 |= 131072;
                  scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                  break;
               case 18:
                  seen1 |= 262144;
                  top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                  break;
               case 19:
                  seen1 |= 524288;
                  left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                  break;
               case 20:
                  seen1 |= 1048576;
                  width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                  break;
               case 21:
                  seen1 |= 2097152;
                  height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                  break;
               case 22:
                  seen1 |= 4194304;
                  paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                  break;
               case 23:
                  seen1 |= 8388608;
                  paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                  break;
               case 24:
                  seen1 |= 16777216;
                  paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                  break;
               case 25:
                  seen1 |= 33554432;
                  paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                  break;
               case 26:
                  seen1 |= 67108864;
                  marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                  break;
               case 27:
                  seen1 |= 134217728;
                  marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                  break;
               case 28:
                  seen1 |= 268435456;
                  marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                  break;
               case 29:
                  seen1 |= 536870912;
                  marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                  break;
               case 30:
                  seen1 |= 1073741824;
                  grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                  break;
               // Element 31 takes the top bit of seen1, which is Integer.MIN_VALUE rather than a
               // positive power of two.
               case 31:
                  seen1 |= Integer.MIN_VALUE;
                  alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                  break;
               // From element 32 on, bits go into seen2 starting again at 1, so element n sets bit
               // n - 32 there.
               case 32:
                  seen2 |= 1;
                  borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                  break;
               case 33:
                  seen2 |= 2;
                  borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                  break;
               case 34:
                  seen2 |= 4;
                  borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                  break;
               case 35:
                  seen2 |= 8;
                  borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                  break;
               case 36:
                  seen2 |= 16;
                  borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                  break;
               case 37:
                  seen2 |= 32;
                  borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                  break;
               case 38:
                  seen2 |= 64;
                  borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                  break;
               case 39:
                  seen2 |= 128;
                  borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                  break;
               case 40:
                  seen2 |= 256;
                  roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                  break;
               case 41:
                  seen2 |= 512;
                  roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                  break;
               case 42:
                  seen2 |= 1024;
                  roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                  break;
               case 43:
                  seen2 |= 2048;
                  roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                  break;
               case 44:
                  seen2 |= 4096;
                  elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                  break;
               case 45:
                  seen2 |= 8192;
                  pressHandler = input.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                  break;
               case 46:
                  seen2 |= 16384;
                  secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                  break;
               case 47:
                  seen2 |= 32768;
                  fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                  break;
               case 48:
                  seen2 |= 65536;
                  fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                  break;
               case 49:
                  seen2 |= 131072;
                  fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                  break;
               case 50:
                  seen2 |= 262144;
                  fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                  break;
               case 51:
                  seen2 |= 524288;
                  fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                  break;
               // Children use JGOAbstractBoxModel.CHILDREN_SERIALIZER and, like type at index 0,
               // the non-nullable read.
               case 52:
                  seen2 |= 1048576;
                  children = input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
                  break;
               // Bit 21 of seen2 (2097152) is the bit the constructor tests before it keeps
               // swipeLeftActionHandler.
               case 53:
                  seen2 |= 2097152;
                  swipeLeftActionHandler = input.decodeNullableSerializableElement(descriptor, 53, ActionModelSerializer.INSTANCE, swipeLeftActionHandler);
                  break;
               // Bit 22 (4194304) is the bit the constructor tests before it keeps
               // swipeRightActionHandler.
               case 54:
                  seen2 |= 4194304;
                  swipeRightActionHandler = input.decodeNullableSerializableElement(descriptor, 54, ActionModelSerializer.INSTANCE, swipeRightActionHandler);
                  break;
               // Any index other than -1 or 0 through 54 ends decoding with UnknownFieldException
               // carrying that index.
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         // Closes the structure opened above. Both reading paths reach this point before the model
         // is built.
         input.endStructure(descriptor);
         // The masks travel with the values; the constructor, not this method, turns a clear bit
         // into a null field.
         return new JGOSwipeBoxModel(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, swipeLeftActionHandler, swipeRightActionHandler);
      }

      /**
       * The model has no type parameters, so this returns the shared empty array from the plugin
       * helpers.
       */
      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      /**
       * Returns the same object on every call; it is built once in the static block.
       */
      @Override
      public SerialDescriptor getDescriptor() {
         return serialDesc;
      }

      static {
         // INSTANCE is assigned before the descriptor is built, and the descriptor is constructed
         // with this instance, which ties the two together.
         JGOSwipeBoxModel.$serializer instance = new JGOSwipeBoxModel.$serializer();
         INSTANCE = instance;
         // The serial name is the fully qualified class name. 55 is the element count, 53
         // inherited elements plus the two handlers. It must match the length of childSerializers
         // and the highest index, 54, used in deserialize and serialize.
         PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSwipeBoxModel", instance, 55);
         // true marks the element optional, so an input may omit it; this agrees with the all-zero
         // required masks in the constructor. The order of these calls fixes the indices, starting
         // with type at 0.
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
         // children is index 52. The two swipe handlers follow as 53 and 54, the indices serialize
         // writes and that bits 21 and 22 of seen2 stand for.
         descriptor.addElement("children", true);
         descriptor.addElement("swipeLeftActionHandler", true);
         descriptor.addElement("swipeRightActionHandler", true);
         // Stored only after every element has been added, so getDescriptor returns a complete
         // descriptor once class initialization has finished.
         serialDesc = descriptor;
      }

      /**
       * Writes one structure: the inherited elements first, then each swipe handler, but only when
       * it is set or the format asks for defaults.
       */
      @Override
      public void serialize(Encoder encoder, JGOSwipeBoxModel value) {
         // Both arguments are checked for null before beginStructure, so a bad call writes
         // nothing.
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = serialDesc;
         // Opened here and closed by endStructure at the end. writeSelf and both handler writes go
         // through this same output.
         CompositeEncoder output = encoder.beginStructure(descriptor);
         Intrinsics.checkNotNullParameter(value, "self");
         Intrinsics.checkNotNullParameter(output, "output");
         Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
         // This method itself writes only elements 53 and 54. Every other element of the
         // descriptor is left to JGOAbstractBoxModel.writeSelf, called first with the same output
         // and descriptor so that elements go out in index order.
         JGOAbstractBoxModel.writeSelf(value, output, descriptor);
         // A null handler matches the default, so it is skipped unless shouldEncodeElementDefault
         // reports that the format wants defaults. Example: with defaults off and no left handler,
         // element 53 is not written. On decoding, bit 21 is then never set, the constructor
         // stores null, and the round trip returns the same value.
         if (!Intrinsics.areEqual(value.swipeLeftActionHandler, null) || output.shouldEncodeElementDefault(descriptor, 53)) {
            output.encodeNullableSerializableElement(descriptor, 53, ActionModelSerializer.INSTANCE, value.swipeLeftActionHandler);
         }

         // Same rule for element 54: it is written when a right handler is set or when defaults
         // are requested.
         if (!Intrinsics.areEqual(value.swipeRightActionHandler, null) || output.shouldEncodeElementDefault(descriptor, 54)) {
            output.encodeNullableSerializableElement(descriptor, 54, ActionModelSerializer.INSTANCE, value.swipeRightActionHandler);
         }

         // Closes the structure after both handlers have been written.
         output.endStructure(descriptor);
      }
   }

   /**
    * Reached through the static Companion field; gives Kotlin-style access to this model's
    * serializer.
    */
   public static final class Companion {
      public Companion() {
      }

      /**
       * Returns the same shared instance as the outer static serializer().
       */
      public final KSerializer<JGOSwipeBoxModel> serializer() {
         return JGOSwipeBoxModel.$serializer.INSTANCE;
      }

      /**
       * Takes a DefaultConstructorMarker only to tell this overload apart from the no-argument
       * one. The static field passes null, and the marker is never read.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
