/*
 * Describes a form-field box whose data is read from and written to a kotlinx.serialization
 * format, adding nineteen nullable input, validation and form-event properties to what
 * JGOAbstractBoxModel is given. The nested $serializer owns a 72-element descriptor, and the order
 * of those elements fixes the indices written by serialize, the switch cases and presence bits in
 * deserialize, and the slots of childSerializers. Decoding collects every element into locals and
 * records in three int bit masks which ones appeared. It then hands everything to the mask-taking
 * constructor, which passes elements 0 to 52 to the superclass and keeps or nulls each of its own
 * fields by its bit. Encoding runs the other way: the superclass writer is called first, then each
 * field declared here is written unless it is null and the format skips defaults. equals, hashCode
 * and toString read only the nineteen fields declared in this class.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Form-field box model whose own fields are all final and nullable, so an instance is either built
 * empty by the no-argument constructor or filled once by the deserializing constructor. A null
 * field means the element was absent from the input or the instance was built empty. The class is
 * final, so the instanceof test in equals also fixes the exact runtime class.
 */
@Serializable
public final class JGOFormFieldBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOFormFieldBoxModel.serializer()). */
    public static KSerializer<JGOFormFieldBoxModel> serializer() {
        // Returns the single $serializer instance, the same object Companion.serializer() returns,
        // so both entry points share one descriptor and one element order.
        return $serializer.INSTANCE;
    }

   /**
    * Created once when the class loads. The null argument selects the DefaultConstructorMarker
    * overload, which does nothing beyond the no-argument one.
    */
   public static final JGOFormFieldBoxModel.Companion Companion = new JGOFormFieldBoxModel.Companion(null);
   /**
    * Descriptor element 53, the first element declared by this class, tracked as bit 0x200000 of
    * seen1 (53 minus 32 is 21, and 1 shifted left by 21 is 0x200000).
    */
   public final JGOValueModel placeholder;
   public final JGOValueModel placeholderColor;
   public final JGOValueModel keyboard;
   /**
    * Appears in the descriptor under the serial name "password", not "isPassword", as element 56.
    * Input keys must use the serial name, and renaming this field does not change the key.
    */
   public final JGOValueModel isPassword;
   public final JGOValueModel capitalization;
   public final JGOValueModel contentType;
   /**
    * minLength and maxLength are held as JGOValueModel objects. No range or ordering between them
    * is checked anywhere in this class.
    */
   public final JGOValueModel minLength;
   public final JGOValueModel maxLength;
   public final JGOValueModel allowedChars;
   /**
    * Held as a single JGOValueModel, element 62, rather than as a list. Its inner shape is left to
    * JGOValueModel.Companion.
    */
   public final JGOValueModel validators;
   /**
    * Element 63, the last element tracked by seen1, so its presence bit is 0x80000000, the sign
    * bit of the int.
    */
   public final JGOValueModel formId;
   /**
    * Element 64, the first element that spills into the third mask, so it is tracked as bit 1 of
    * seen2 instead of in seen1.
    */
   public final JGOValueModel formFieldId;
   public final JGOValueModel defaultValue;
   public final JGOValueModel rollbackValue;
   /**
    * onError, onFailure, onSubmit and onSuccess are elements 67 to 70, and they are encoded and
    * decoded through ActionModelSerializer rather than JGOValueModel.Companion.
    */
   public final JGOActionModel onError;
   public final JGOActionModel onFailure;
   public final JGOActionModel onSubmit;
   public final JGOActionModel onSuccess;
   /**
    * Serial name "requirePIN", element 71, the last element of the descriptor, tracked as bit 0x80
    * of seen2 (71 minus 64 is 7).
    */
   public final JGOValueModel requirePin;

   /**
    * Deserializing constructor. seen0, seen1 and seen2 are bit masks of the
    * descriptor elements 0-31, 32-63 and 64-71 that were present in the input.
    */
   public JGOFormFieldBoxModel(int seen0, int seen1, int seen2, JGOBoxType type, String boxId, String name,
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
         List children, JGOValueModel placeholder, JGOValueModel placeholderColor, JGOValueModel keyboard,
         JGOValueModel isPassword, JGOValueModel capitalization, JGOValueModel contentType,
         JGOValueModel minLength, JGOValueModel maxLength, JGOValueModel allowedChars, JGOValueModel validators,
         JGOValueModel formId, JGOValueModel formFieldId, JGOValueModel defaultValue, JGOValueModel rollbackValue,
         JGOActionModel onError, JGOActionModel onFailure, JGOActionModel onSubmit, JGOActionModel onSuccess,
         JGOValueModel requirePin) {
      // Forwards only seen0 and seen1, together with elements 0 to 52, to the superclass. seen2 is
      // not passed because its bits cover only elements 64 to 71, and all of those are fields of
      // this class.
      super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
            pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur,
            scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft,
            paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow,
            alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
            borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
            roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
            fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
      // No element is required, so the required masks are all zero.
      if ((seen0 & 0) != 0 || (seen1 & 0) != 0 || (seen2 & 0) != 0) {
         // The helper reports missing required elements by throwing, and it is given both the seen
         // masks and the all-zero required masks so it can name the missing elements from the
         // descriptor.
         PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen0, seen1, seen2}, new int[]{0, 0, 0}, $serializer.INSTANCE.getDescriptor());
         // Marks this path as ending in a throw, so Java does not require the final fields below
         // to be assigned on it.
         throw null;
      }
      // Element i of this class maps to bit (i minus 32) of seen1 for i from 53 to 63, and to bit
      // (i minus 64) of seen2 for i from 64 to 71. A field whose bit is clear becomes null even if
      // a non-null argument was passed for it.
      if ((seen1 & 0x200000) != 0) {
         this.placeholder = placeholder;
      } else {
         this.placeholder = null;
      }
      // Element 54: 54 minus 32 is 22, giving bit 0x400000.
      if ((seen1 & 0x400000) != 0) {
         this.placeholderColor = placeholderColor;
      } else {
         this.placeholderColor = null;
      }
      if ((seen1 & 0x800000) != 0) {
         this.keyboard = keyboard;
      } else {
         this.keyboard = null;
      }
      // Element 56, the "password" key: bit 24 of seen1, which is 0x1000000.
      if ((seen1 & 0x1000000) != 0) {
         this.isPassword = isPassword;
      } else {
         this.isPassword = null;
      }
      if ((seen1 & 0x2000000) != 0) {
         this.capitalization = capitalization;
      } else {
         this.capitalization = null;
      }
      if ((seen1 & 0x4000000) != 0) {
         this.contentType = contentType;
      } else {
         this.contentType = null;
      }
      if ((seen1 & 0x8000000) != 0) {
         this.minLength = minLength;
      } else {
         this.minLength = null;
      }
      // Element 60: bit 28 of seen1, which is 0x10000000.
      if ((seen1 & 0x10000000) != 0) {
         this.maxLength = maxLength;
      } else {
         this.maxLength = null;
      }
      if ((seen1 & 0x20000000) != 0) {
         this.allowedChars = allowedChars;
      } else {
         this.allowedChars = null;
      }
      if ((seen1 & 0x40000000) != 0) {
         this.validators = validators;
      } else {
         this.validators = null;
      }
      // The literal 0x80000000 is a negative int in Java (Integer.MIN_VALUE), but the bitwise and
      // test works the same way as for the other bits.
      if ((seen1 & 0x80000000) != 0) {
         this.formId = formId;
      } else {
         this.formId = null;
      }
      // From here on the bits come from seen2. Element 64 maps to bit 0, so the mask is 1.
      if ((seen2 & 1) != 0) {
         this.formFieldId = formFieldId;
      } else {
         this.formFieldId = null;
      }
      if ((seen2 & 2) != 0) {
         this.defaultValue = defaultValue;
      } else {
         this.defaultValue = null;
      }
      // Element 66: 66 minus 64 is 2, so the mask is 4.
      if ((seen2 & 4) != 0) {
         this.rollbackValue = rollbackValue;
      } else {
         this.rollbackValue = null;
      }
      // Element 67: 66 minus 64 is 2, so the mask is 4.
      if ((seen2 & 8) != 0) {
         this.onError = onError;
      } else {
         this.onError = null;
      }
      if ((seen2 & 0x10) != 0) {
         this.onFailure = onFailure;
      } else {
         this.onFailure = null;
      }
      if ((seen2 & 0x20) != 0) {
         this.onSubmit = onSubmit;
      } else {
         this.onSubmit = null;
      }
      if ((seen2 & 0x40) != 0) {
         this.onSuccess = onSuccess;
      } else {
         this.onSuccess = null;
      }
      // Element 71 uses bit 7, so 0x80 is the highest seen2 bit this class reads. For example,
      // input holding only keyboard and onSubmit yields seen1 = 0x800000 and seen2 = 0x20, leaving
      // the other seventeen fields here null.
      if ((seen2 & 0x80) != 0) {
         this.requirePin = requirePin;
      } else {
         this.requirePin = null;
      }
   }

   /**
    * Runs the superclass no-argument constructor implicitly and leaves every own field null. For
    * these fields, that is the same state the deserializing constructor produces when none of
    * elements 53 to 71 were seen.
    */
   public JGOFormFieldBoxModel() {
      placeholder = null;
      placeholderColor = null;
      keyboard = null;
      isPassword = null;
      capitalization = null;
      contentType = null;
      minLength = null;
      maxLength = null;
      allowedChars = null;
      validators = null;
      formId = null;
      formFieldId = null;
      defaultValue = null;
      rollbackValue = null;
      onError = null;
      onFailure = null;
      onSubmit = null;
      onSuccess = null;
      requirePin = null;
   }

   @Override
   public boolean equals(Object o) {
      // The same reference returns true at once, without reading any field.
      if (this != o) {
         // A null argument or any other type fails this test and falls through to return false.
         // Because the class is final, passing it means the exact same class.
         if (o instanceof JGOFormFieldBoxModel) {
            JGOFormFieldBoxModel other = (JGOFormFieldBoxModel) o;
            // Intrinsics.areEqual treats two nulls as equal, a null and a non-null as unequal, and
            // otherwise calls equals on the first value. The && chain stops at the first field
            // that differs. Values held by the superclass are not read here.
            if (Intrinsics.areEqual(placeholder, other.placeholder)
                  && Intrinsics.areEqual(placeholderColor, other.placeholderColor)
                  && Intrinsics.areEqual(keyboard, other.keyboard)
                  && Intrinsics.areEqual(isPassword, other.isPassword)
                  && Intrinsics.areEqual(capitalization, other.capitalization)
                  && Intrinsics.areEqual(contentType, other.contentType)
                  && Intrinsics.areEqual(minLength, other.minLength)
                  && Intrinsics.areEqual(maxLength, other.maxLength)
                  && Intrinsics.areEqual(allowedChars, other.allowedChars)
                  && Intrinsics.areEqual(validators, other.validators)
                  && Intrinsics.areEqual(formId, other.formId)
                  && Intrinsics.areEqual(formFieldId, other.formFieldId)
                  && Intrinsics.areEqual(defaultValue, other.defaultValue)
                  && Intrinsics.areEqual(rollbackValue, other.rollbackValue)
                  && Intrinsics.areEqual(onError, other.onError)
                  && Intrinsics.areEqual(onFailure, other.onFailure)
                  && Intrinsics.areEqual(onSubmit, other.onSubmit)
                  && Intrinsics.areEqual(onSuccess, other.onSuccess)
                  && Intrinsics.areEqual(requirePin, other.requirePin)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Builds the usual 31-based polynomial over the nineteen fields in declaration order, with
      // null counting as 0. If only placeholder is set, with hash h, the result is h times 31 to
      // the power 18, because it is multiplied once here and then seventeen more times. Int
      // overflow simply wraps.
      JGOValueModel placeholder = this.placeholder;
      // Zero stands for a null requirePin at the end, which matches the literal 0 used for the
      // other null fields.
      int nullHash = 0;
      int result = (placeholder != null ? placeholder.hashCode() : 0) * 31;
      JGOValueModel placeholderColor = this.placeholderColor;
      // Each step adds the next field's hash to the running result and then multiplies by 31. The
      // order matters: swapping two fields changes the hash of most instances.
      result = (result + (placeholderColor != null ? placeholderColor.hashCode() : 0)) * 31;
      JGOValueModel keyboard = this.keyboard;
      result = (result + (keyboard != null ? keyboard.hashCode() : 0)) * 31;
      JGOValueModel isPassword = this.isPassword;
      result = (result + (isPassword != null ? isPassword.hashCode() : 0)) * 31;
      JGOValueModel capitalization = this.capitalization;
      result = (result + (capitalization != null ? capitalization.hashCode() : 0)) * 31;
      JGOValueModel contentType = this.contentType;
      result = (result + (contentType != null ? contentType.hashCode() : 0)) * 31;
      JGOValueModel minLength = this.minLength;
      result = (result + (minLength != null ? minLength.hashCode() : 0)) * 31;
      JGOValueModel maxLength = this.maxLength;
      result = (result + (maxLength != null ? maxLength.hashCode() : 0)) * 31;
      JGOValueModel allowedChars = this.allowedChars;
      result = (result + (allowedChars != null ? allowedChars.hashCode() : 0)) * 31;
      JGOValueModel validators = this.validators;
      result = (result + (validators != null ? validators.hashCode() : 0)) * 31;
      JGOValueModel formId = this.formId;
      result = (result + (formId != null ? formId.hashCode() : 0)) * 31;
      JGOValueModel formFieldId = this.formFieldId;
      result = (result + (formFieldId != null ? formFieldId.hashCode() : 0)) * 31;
      JGOValueModel defaultValue = this.defaultValue;
      result = (result + (defaultValue != null ? defaultValue.hashCode() : 0)) * 31;
      JGOValueModel rollbackValue = this.rollbackValue;
      result = (result + (rollbackValue != null ? rollbackValue.hashCode() : 0)) * 31;
      JGOActionModel onError = this.onError;
      result = (result + (onError != null ? onError.hashCode() : 0)) * 31;
      JGOActionModel onFailure = this.onFailure;
      result = (result + (onFailure != null ? onFailure.hashCode() : 0)) * 31;
      JGOActionModel onSubmit = this.onSubmit;
      result = (result + (onSubmit != null ? onSubmit.hashCode() : 0)) * 31;
      JGOActionModel onSuccess = this.onSuccess;
      // onSuccess is the last field that is multiplied. For example, if only onSuccess has hash 2,
      // the result is 2 times 31, which is 62.
      result = (result + (onSuccess != null ? onSuccess.hashCode() : 0)) * 31;
      JGOValueModel requirePin = this.requirePin;
      // The final field is added without a multiply, so an instance whose only set field is
      // requirePin, with hash 5, hashes to exactly 5. An all-null instance hashes to 0.
      return result + (requirePin != null ? requirePin.hashCode() : nullHash);
   }

   @Override
   public String toString() {
      // Prints the nineteen own fields in declaration order under their Java names, so the
      // "password" key shows up as isPassword and "requirePIN" as requirePin.
      // StringBuilder.append(Object) prints a null field as the text null.
      return new StringBuilder("JGOFormFieldBoxModel(placeholder=").append(placeholder).append(", placeholderColor=")
            .append(placeholderColor).append(", keyboard=").append(keyboard).append(", isPassword=")
            .append(isPassword).append(", capitalization=").append(capitalization).append(", contentType=")
            .append(contentType).append(", minLength=").append(minLength).append(", maxLength=").append(maxLength)
            .append(", allowedChars=").append(allowedChars).append(", validators=").append(validators)
            .append(", formId=").append(formId).append(", formFieldId=").append(formFieldId)
            .append(", defaultValue=").append(defaultValue).append(", rollbackValue=").append(rollbackValue)
            .append(", onError=").append(onError).append(", onFailure=").append(onFailure).append(", onSubmit=")
            .append(onSubmit).append(", onSuccess=").append(onSuccess).append(", requirePin=").append(requirePin)
            .append(")").toString();
   }

   /**
    * Holds the Kotlin-style static entry point. Its only behaviour is returning the shared
    * serializer.
    */
   public static final class Companion {
      public Companion() {}

      /**
       * Overload selected by the static Companion field with a null marker. The marker is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {}

      /**
       * Returns the same $serializer.INSTANCE as the static serializer() method on the outer
       * class.
       */
      public final KSerializer<JGOFormFieldBoxModel> serializer() {
         return $serializer.INSTANCE;
      }
   }

   /**
    * Single serializer for the model. It pairs one static descriptor with serialize, deserialize
    * and childSerializers, which must agree with each other on every element index from 0 to 71.
    */
   public static final class $serializer implements GeneratedSerializer<JGOFormFieldBoxModel> {
      /**
       * Declared before the static block so that it is already assigned when the block passes
       * INSTANCE to the descriptor. If the order were reversed, the descriptor would receive null.
       */
      public static final $serializer INSTANCE = new $serializer();
      /**
       * Built once in the static block and returned by getDescriptor. serialize and deserialize
       * also read it directly rather than calling getDescriptor.
       */
      private static final SerialDescriptor $$serialDesc;

      static {
         // The element count of 72 must equal the number of addElement calls that follow. The
         // serial name is the fully qualified class name string.
         PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
               "com.calreren.sdk.network.models.JGOFormFieldBoxModel", INSTANCE, 72);
         // The second argument, true, marks the element as optional. Every element is added that
         // way, which is consistent with the zero required masks checked in the constructor.
         // "type" is index 0, the only element decoded as non-nullable.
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
         // "children" is index 52, the last of the elements that are forwarded to the superclass
         // constructor.
         descriptor.addElement("children", true);
         // Elements declared by this class start here at index 53. Inserting or reordering any
         // addElement call shifts every later index and presence bit in serialize, deserialize,
         // childSerializers and the constructor.
         descriptor.addElement("placeholder", true);
         descriptor.addElement("placeholderColor", true);
         descriptor.addElement("keyboard", true);
         // The serial key for the isPassword field.
         descriptor.addElement("password", true);
         descriptor.addElement("capitalization", true);
         descriptor.addElement("contentType", true);
         descriptor.addElement("minLength", true);
         descriptor.addElement("maxLength", true);
         descriptor.addElement("allowedChars", true);
         descriptor.addElement("validators", true);
         descriptor.addElement("formId", true);
         descriptor.addElement("formFieldId", true);
         descriptor.addElement("defaultValue", true);
         descriptor.addElement("rollbackValue", true);
         descriptor.addElement("onError", true);
         descriptor.addElement("onFailure", true);
         descriptor.addElement("onSubmit", true);
         descriptor.addElement("onSuccess", true);
         // The serial key for the requirePin field, with "PIN" in upper case, unlike the field
         // name.
         descriptor.addElement("requirePIN", true);
         $$serialDesc = descriptor;
      }

      /**
       * Private, so the only instance is INSTANCE.
       */
      private $serializer() {}

      @Override
      public void serialize(Encoder encoder, JGOFormFieldBoxModel value) {
         SerialDescriptor descriptor = $$serialDesc;
         // Opens one structure for all 72 elements. Both the superclass writer and the writes
         // below go into this same encoder before it is closed.
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // Hands the open structure and descriptor to the superclass writer first, so inherited
         // elements are written before elements 53 to 71.
         JGOAbstractBoxModel.writeSelf(value, output, descriptor);
         // Elements that are null are written only if the format asks for defaults.
         if (!Intrinsics.areEqual(value.placeholder, null) || output.shouldEncodeElementDefault(descriptor, 53)) {
            // A null placeholder reaches this call only when the format asks for defaults, and
            // encodeNullableSerializableElement then writes an explicit null for index 53.
            output.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.placeholder);
         }
         if (!Intrinsics.areEqual(value.placeholderColor, null) || output.shouldEncodeElementDefault(descriptor, 54)) {
            output.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.placeholderColor);
         }
         if (!Intrinsics.areEqual(value.keyboard, null) || output.shouldEncodeElementDefault(descriptor, 55)) {
            output.encodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, value.keyboard);
         }
         if (!Intrinsics.areEqual(value.isPassword, null) || output.shouldEncodeElementDefault(descriptor, 56)) {
            // Written under the descriptor name "password", which is index 56, not under the Java
            // field name.
            output.encodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, value.isPassword);
         }
         if (!Intrinsics.areEqual(value.capitalization, null) || output.shouldEncodeElementDefault(descriptor, 57)) {
            output.encodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, value.capitalization);
         }
         if (!Intrinsics.areEqual(value.contentType, null) || output.shouldEncodeElementDefault(descriptor, 58)) {
            output.encodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, value.contentType);
         }
         if (!Intrinsics.areEqual(value.minLength, null) || output.shouldEncodeElementDefault(descriptor, 59)) {
            output.encodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, value.minLength);
         }
         if (!Intrinsics.areEqual(value.maxLength, null) || output.shouldEncodeElementDefault(descriptor, 60)) {
            output.encodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, value.maxLength);
         }
         if (!Intrinsics.areEqual(value.allowedChars, null) || output.shouldEncodeElementDefault(descriptor, 61)) {
            output.encodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, value.allowedChars);
         }
         if (!Intrinsics.areEqual(value.validators, null) || output.shouldEncodeElementDefault(descriptor, 62)) {
            output.encodeNullableSerializableElement(descriptor, 62, JGOValueModel.Companion, value.validators);
         }
         if (!Intrinsics.areEqual(value.formId, null) || output.shouldEncodeElementDefault(descriptor, 63)) {
            // Element 63. Every own element passes its fixed index, so the index here must match
            // the position of formId in the descriptor.
            output.encodeNullableSerializableElement(descriptor, 63, JGOValueModel.Companion, value.formId);
         }
         if (!Intrinsics.areEqual(value.formFieldId, null) || output.shouldEncodeElementDefault(descriptor, 64)) {
            output.encodeNullableSerializableElement(descriptor, 64, JGOValueModel.Companion, value.formFieldId);
         }
         if (!Intrinsics.areEqual(value.defaultValue, null) || output.shouldEncodeElementDefault(descriptor, 65)) {
            output.encodeNullableSerializableElement(descriptor, 65, JGOValueModel.Companion, value.defaultValue);
         }
         if (!Intrinsics.areEqual(value.rollbackValue, null) || output.shouldEncodeElementDefault(descriptor, 66)) {
            output.encodeNullableSerializableElement(descriptor, 66, JGOValueModel.Companion, value.rollbackValue);
         }
         if (!Intrinsics.areEqual(value.onError, null) || output.shouldEncodeElementDefault(descriptor, 67)) {
            // The action elements, 67 to 70, use ActionModelSerializer.INSTANCE. This is the same
            // serializer childSerializers wraps at those indices and deserialize reads with.
            output.encodeNullableSerializableElement(descriptor, 67, ActionModelSerializer.INSTANCE, value.onError);
         }
         if (!Intrinsics.areEqual(value.onFailure, null) || output.shouldEncodeElementDefault(descriptor, 68)) {
            output.encodeNullableSerializableElement(descriptor, 68, ActionModelSerializer.INSTANCE, value.onFailure);
         }
         if (!Intrinsics.areEqual(value.onSubmit, null) || output.shouldEncodeElementDefault(descriptor, 69)) {
            output.encodeNullableSerializableElement(descriptor, 69, ActionModelSerializer.INSTANCE, value.onSubmit);
         }
         if (!Intrinsics.areEqual(value.onSuccess, null) || output.shouldEncodeElementDefault(descriptor, 70)) {
            output.encodeNullableSerializableElement(descriptor, 70, ActionModelSerializer.INSTANCE, value.onSuccess);
         }
         if (!Intrinsics.areEqual(value.requirePin, null) || output.shouldEncodeElementDefault(descriptor, 71)) {
            // The last element, 71, is written under the key "requirePIN".
            output.encodeNullableSerializableElement(descriptor, 71, JGOValueModel.Companion, value.requirePin);
         }
         // Closes the structure only after the superclass part and all nineteen own elements have
         // been written.
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // The model has no type parameters, so the shared empty array is returned.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      /**
       * Indices in this array match the descriptor's element indices, and the length must remain
       * 72. Every entry except 0 and 52 is wrapped by getNullable, in line with the nullable decode of
       * those elements.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
         // Slot i describes element i of the descriptor, for example slot 56 is "password" and
         // slot 71 is "requirePIN".
         KSerializer[] serializers = new KSerializer[72];
         // "type" uses BoxTypeSerializer without getNullable, which matches the non-nullable
         // decodeSerializableElement call for index 0.
         serializers[0] = BoxTypeSerializer.INSTANCE;
         StringSerializer string = StringSerializer.INSTANCE;
         // boxId and name, indices 1 and 2, are nullable strings. They are the only elements that
         // use StringSerializer.
         serializers[1] = BuiltinSerializersKt.getNullable(string);
         serializers[2] = BuiltinSerializersKt.getNullable(string);
         JGOValueModel.Companion companion = JGOValueModel.Companion;
         // Slots 3 to 44 all hold nullable JGOValueModel serializers, covering accessibilityLabel
         // through elevation.
         serializers[3] = BuiltinSerializersKt.getNullable(companion);
         serializers[4] = BuiltinSerializersKt.getNullable(companion);
         serializers[5] = BuiltinSerializersKt.getNullable(companion);
         serializers[6] = BuiltinSerializersKt.getNullable(companion);
         serializers[7] = BuiltinSerializersKt.getNullable(companion);
         serializers[8] = BuiltinSerializersKt.getNullable(companion);
         serializers[9] = BuiltinSerializersKt.getNullable(companion);
         serializers[10] = BuiltinSerializersKt.getNullable(companion);
         serializers[11] = BuiltinSerializersKt.getNullable(companion);
         serializers[12] = BuiltinSerializersKt.getNullable(companion);
         serializers[13] = BuiltinSerializersKt.getNullable(companion);
         serializers[14] = BuiltinSerializersKt.getNullable(companion);
         serializers[15] = BuiltinSerializersKt.getNullable(companion);
         serializers[16] = BuiltinSerializersKt.getNullable(companion);
         serializers[17] = BuiltinSerializersKt.getNullable(companion);
         serializers[18] = BuiltinSerializersKt.getNullable(companion);
         serializers[19] = BuiltinSerializersKt.getNullable(companion);
         serializers[20] = BuiltinSerializersKt.getNullable(companion);
         serializers[21] = BuiltinSerializersKt.getNullable(companion);
         serializers[22] = BuiltinSerializersKt.getNullable(companion);
         serializers[23] = BuiltinSerializersKt.getNullable(companion);
         serializers[24] = BuiltinSerializersKt.getNullable(companion);
         serializers[25] = BuiltinSerializersKt.getNullable(companion);
         serializers[26] = BuiltinSerializersKt.getNullable(companion);
         serializers[27] = BuiltinSerializersKt.getNullable(companion);
         serializers[28] = BuiltinSerializersKt.getNullable(companion);
         serializers[29] = BuiltinSerializersKt.getNullable(companion);
         serializers[30] = BuiltinSerializersKt.getNullable(companion);
         serializers[31] = BuiltinSerializersKt.getNullable(companion);
         serializers[32] = BuiltinSerializersKt.getNullable(companion);
         serializers[33] = BuiltinSerializersKt.getNullable(companion);
         serializers[34] = BuiltinSerializersKt.getNullable(companion);
         serializers[35] = BuiltinSerializersKt.getNullable(companion);
         serializers[36] = BuiltinSerializersKt.getNullable(companion);
         serializers[37] = BuiltinSerializersKt.getNullable(companion);
         serializers[38] = BuiltinSerializersKt.getNullable(companion);
         serializers[39] = BuiltinSerializersKt.getNullable(companion);
         serializers[40] = BuiltinSerializersKt.getNullable(companion);
         serializers[41] = BuiltinSerializersKt.getNullable(companion);
         serializers[42] = BuiltinSerializersKt.getNullable(companion);
         serializers[43] = BuiltinSerializersKt.getNullable(companion);
         serializers[44] = BuiltinSerializersKt.getNullable(companion);
         ActionModelSerializer action = ActionModelSerializer.INSTANCE;
         // pressHandler and secondaryPressHandler, indices 45 and 46, are the two inherited action
         // elements.
         serializers[45] = BuiltinSerializersKt.getNullable(action);
         serializers[46] = BuiltinSerializersKt.getNullable(action);
         // Slots 47 to 51 cover fontSize through fontVariant.
         serializers[47] = BuiltinSerializersKt.getNullable(companion);
         serializers[48] = BuiltinSerializersKt.getNullable(companion);
         serializers[49] = BuiltinSerializersKt.getNullable(companion);
         serializers[50] = BuiltinSerializersKt.getNullable(companion);
         serializers[51] = BuiltinSerializersKt.getNullable(companion);
         // Children are decoded as a list of polymorphic JGOAbstractBoxModel, so each child
         // resolves to a concrete subclass through the polymorphic serializer. Children is the
         // only element that is not wrapped by getNullable.
         serializers[52] = JGOAbstractBoxModel.CHILDREN_SERIALIZER;
         // Slots 53 to 66 cover the JGOValueModel fields declared in this class, from placeholder
         // to rollbackValue.
         serializers[53] = BuiltinSerializersKt.getNullable(companion);
         serializers[54] = BuiltinSerializersKt.getNullable(companion);
         serializers[55] = BuiltinSerializersKt.getNullable(companion);
         serializers[56] = BuiltinSerializersKt.getNullable(companion);
         serializers[57] = BuiltinSerializersKt.getNullable(companion);
         serializers[58] = BuiltinSerializersKt.getNullable(companion);
         serializers[59] = BuiltinSerializersKt.getNullable(companion);
         serializers[60] = BuiltinSerializersKt.getNullable(companion);
         serializers[61] = BuiltinSerializersKt.getNullable(companion);
         serializers[62] = BuiltinSerializersKt.getNullable(companion);
         serializers[63] = BuiltinSerializersKt.getNullable(companion);
         serializers[64] = BuiltinSerializersKt.getNullable(companion);
         serializers[65] = BuiltinSerializersKt.getNullable(companion);
         serializers[66] = BuiltinSerializersKt.getNullable(companion);
         // Slots 67 to 70, onError through onSuccess, use ActionModelSerializer, as serialize and
         // deserialize do.
         serializers[67] = BuiltinSerializersKt.getNullable(action);
         serializers[68] = BuiltinSerializersKt.getNullable(action);
         serializers[69] = BuiltinSerializersKt.getNullable(action);
         serializers[70] = BuiltinSerializersKt.getNullable(action);
         // The last slot, 71, requirePin, is a nullable JGOValueModel again.
         serializers[71] = BuiltinSerializersKt.getNullable(companion);
         return serializers;
      }

      @Override
      public JGOFormFieldBoxModel deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $$serialDesc;
         // Every element decode below reads from this one composite decoder, which endStructure
         // closes after the last element.
         CompositeDecoder input = decoder.beginStructure(descriptor);
         // When the format reports sequential decoding, all 72 elements are read in index order.
         // Otherwise, indices are requested one at a time until the decoder signals the end.
         boolean sequential = input.decodeSequentially();
         // Every local starts as null. An element that never appears keeps null, its presence bit
         // stays clear, and the constructor then stores null for it.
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
         JGOValueModel placeholder = null;
         JGOValueModel placeholderColor = null;
         JGOValueModel keyboard = null;
         JGOValueModel isPassword = null;
         JGOValueModel capitalization = null;
         JGOValueModel contentType = null;
         JGOValueModel minLength = null;
         JGOValueModel maxLength = null;
         JGOValueModel allowedChars = null;
         JGOValueModel validators = null;
         JGOValueModel formId = null;
         JGOValueModel formFieldId = null;
         JGOValueModel defaultValue = null;
         JGOValueModel rollbackValue = null;
         JGOActionModel onError = null;
         JGOActionModel onFailure = null;
         JGOActionModel onSubmit = null;
         JGOActionModel onSuccess = null;
         JGOValueModel requirePin = null;
         // seen0 tracks elements 0 to 31, seen1 tracks elements 32 to 63, and seen2 tracks
         // elements 64 to 71. Each starts at 0, meaning nothing has been seen yet.
         int seen0 = 0;
         int seen1 = 0;
         int seen2 = 0;
         if (!sequential) {
            decodeLoop:
            while (true) {
               // Returns the index of the next element present in the input, or -1 once the
               // structure has no more elements, in whatever order the input holds them.
               int index = input.decodeElementIndex(descriptor);
               switch (index) {
                  case -1:
                     // Leaves the labelled loop, not just the switch, so decoding moves on to
                     // endStructure.
                     break decodeLoop;
                  case 0:
                     // Passes the value decoded so far as the previous value, so a repeated key is
                     // given its earlier value. Or-ing the same bit again leaves the mask
                     // unchanged for duplicates.
                     type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
                     seen0 |= 1;
                     break;
                  case 1:
                     // boxId may decode as null, and a present-but-null value still sets bit 0x2
                     // of seen0.
                     boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                     seen0 |= 2;
                     break;
                  case 2:
                     name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                     seen0 |= 4;
                     break;
                  case 3:
                     accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                     seen0 |= 0x8;
                     break;
                  case 4:
                     visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                     seen0 |= 0x10;
                     break;
                  case 5:
                     opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                     seen0 |= 0x20;
                     break;
                  case 6:
                     pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                     seen0 |= 0x40;
                     break;
                  case 7:
                     pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                     seen0 |= 0x80;
                     break;
                  case 8:
                     pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                     seen0 |= 0x100;
                     break;
                  case 9:
                     pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                     seen0 |= 0x200;
                     break;
                  case 10:
                     bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                     seen0 |= 0x400;
                     break;
                  case 11:
                     fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                     seen0 |= 0x800;
                     break;
                  case 12:
                     blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                     seen0 |= 0x1000;
                     break;
                  case 13:
                     scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                     seen0 |= 0x2000;
                     break;
                  case 14:
                     scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                     seen0 |= 0x4000;
                     break;
                  case 15:
                     pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                     seen0 |= 0x8000;
                     break;
                  case 16:
                     scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                     seen0 |= 0x10000;
                     break;
                  case 17:
                     scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                     seen0 |= 0x20000;
                     break;
                  case 18:
                     top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                     seen0 |= 0x40000;
                     break;
                  case 19:
                     left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                     seen0 |= 0x80000;
                     break;
                  case 20:
                     width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                     seen0 |= 0x100000;
                     break;
                  case 21:
                     height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                     seen0 |= 0x200000;
                     break;
                  case 22:
                     paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                     seen0 |= 0x400000;
                     break;
                  case 23:
                     paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                     seen0 |= 0x800000;
                     break;
                  case 24:
                     paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                     seen0 |= 0x1000000;
                     break;
                  case 25:
                     paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                     seen0 |= 0x2000000;
                     break;
                  case 26:
                     marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                     seen0 |= 0x4000000;
                     break;
                  case 27:
                     marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                     seen0 |= 0x8000000;
                     break;
                  case 28:
                     marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                     seen0 |= 0x10000000;
                     break;
                  case 29:
                     marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                     seen0 |= 0x20000000;
                     break;
                  case 30:
                     grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                     seen0 |= 0x40000000;
                     break;
                  case 31:
                     alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                     // Element 31 sets the sign bit of seen0, which is the last bit that mask
                     // holds.
                     seen0 |= 0x80000000;
                     break;
                  case 32:
                     borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                     // Element 32 starts over at bit 1 of seen1.
                     seen1 |= 1;
                     break;
                  case 33:
                     borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                     seen1 |= 2;
                     break;
                  case 34:
                     borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                     seen1 |= 4;
                     break;
                  case 35:
                     borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                     seen1 |= 8;
                     break;
                  case 36:
                     borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                     seen1 |= 0x10;
                     break;
                  case 37:
                     borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                     seen1 |= 0x20;
                     break;
                  case 38:
                     borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                     seen1 |= 0x40;
                     break;
                  case 39:
                     borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                     seen1 |= 0x80;
                     break;
                  case 40:
                     roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                     seen1 |= 0x100;
                     break;
                  case 41:
                     roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                     seen1 |= 0x200;
                     break;
                  case 42:
                     roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                     seen1 |= 0x400;
                     break;
                  case 43:
                     roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                     seen1 |= 0x800;
                     break;
                  case 44:
                     elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                     seen1 |= 0x1000;
                     break;
                  case 45:
                     // The inherited action elements are read through ActionModelSerializer,
                     // matching childSerializers.
                     pressHandler = input.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
                     seen1 |= 0x2000;
                     break;
                  case 46:
                     secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
                     seen1 |= 0x4000;
                     break;
                  case 47:
                     fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                     seen1 |= 0x8000;
                     break;
                  case 48:
                     fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                     seen1 |= 0x10000;
                     break;
                  case 49:
                     fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                     seen1 |= 0x20000;
                     break;
                  case 50:
                     fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                     seen1 |= 0x40000;
                     break;
                  case 51:
                     fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                     seen1 |= 0x80000;
                     break;
                  case 52:
                     // Children are read with the same non-nullable serializer that fills slot 52
                     // of childSerializers.
                     children = input.decodeSerializableElement(descriptor, 52,
                           JGOAbstractBoxModel.CHILDREN_SERIALIZER,
                           children);
                     seen1 |= 0x100000;
                     break;
                  case 53:
                     // First element declared by this class: it sets seen1 bit 0x200000, the bit
                     // the constructor tests for placeholder.
                     placeholder = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, placeholder);
                     seen1 |= 0x200000;
                     break;
                  case 54:
                     placeholderColor = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, placeholderColor);
                     seen1 |= 0x400000;
                     break;
                  case 55:
                     keyboard = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, keyboard);
                     seen1 |= 0x800000;
                     break;
                  case 56:
                     // The "password" key arrives as index 56 and is stored in isPassword.
                     isPassword = input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, isPassword);
                     seen1 |= 0x1000000;
                     break;
                  case 57:
                     capitalization = input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, capitalization);
                     seen1 |= 0x2000000;
                     break;
                  case 58:
                     contentType = input.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, contentType);
                     seen1 |= 0x4000000;
                     break;
                  case 59:
                     minLength = input.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, minLength);
                     seen1 |= 0x8000000;
                     break;
                  case 60:
                     maxLength = input.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, maxLength);
                     seen1 |= 0x10000000;
                     break;
                  case 61:
                     allowedChars = input.decodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, allowedChars);
                     seen1 |= 0x20000000;
                     break;
                  case 62:
                     validators = input.decodeNullableSerializableElement(descriptor, 62, JGOValueModel.Companion, validators);
                     seen1 |= 0x40000000;
                     break;
                  case 63:
                     formId = input.decodeNullableSerializableElement(descriptor, 63, JGOValueModel.Companion, formId);
                     // Element 63 sets the sign bit of seen1, the bit the constructor tests for
                     // formId.
                     seen1 |= 0x80000000;
                     break;
                  case 64:
                     formFieldId = input.decodeNullableSerializableElement(descriptor, 64, JGOValueModel.Companion, formFieldId);
                     // Element 64 moves to seen2, bit 1, the bit the constructor tests for
                     // formFieldId.
                     seen2 |= 1;
                     break;
                  case 65:
                     defaultValue = input.decodeNullableSerializableElement(descriptor, 65, JGOValueModel.Companion, defaultValue);
                     seen2 |= 2;
                     break;
                  case 66:
                     rollbackValue = input.decodeNullableSerializableElement(descriptor, 66, JGOValueModel.Companion, rollbackValue);
                     seen2 |= 4;
                     break;
                  case 67:
                     // Element 67, onError, uses ActionModelSerializer and seen2 bit 8.
                     onError = input.decodeNullableSerializableElement(descriptor, 67, ActionModelSerializer.INSTANCE, onError);
                     seen2 |= 8;
                     break;
                  case 68:
                     onFailure = input.decodeNullableSerializableElement(descriptor, 68, ActionModelSerializer.INSTANCE, onFailure);
                     seen2 |= 0x10;
                     break;
                  case 69:
                     onSubmit = input.decodeNullableSerializableElement(descriptor, 69, ActionModelSerializer.INSTANCE, onSubmit);
                     seen2 |= 0x20;
                     break;
                  case 70:
                     onSuccess = input.decodeNullableSerializableElement(descriptor, 70, ActionModelSerializer.INSTANCE, onSuccess);
                     seen2 |= 0x40;
                     break;
                  case 71:
                     requirePin = input.decodeNullableSerializableElement(descriptor, 71, JGOValueModel.Companion, requirePin);
                     // The "requirePIN" key, index 71, sets seen2 bit 0x80.
                     seen2 |= 0x80;
                     break;
                  default:
                     // Any index outside 0 to 71, apart from -1 which ends the loop, stops
                     // decoding with UnknownFieldException carrying that index.
                     throw new UnknownFieldException(index);
               }
            }
         } else {
            // In this branch, each element is decoded exactly once, in descriptor order, with null
            // as the previous value, and decodeElementIndex is not called.
            type = input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, null);
            // The serializer references are pulled into locals once and reused for the remaining
            // elements, in the same groups that childSerializers uses.
            StringSerializer string = StringSerializer.INSTANCE;
            boxId = input.decodeNullableSerializableElement(descriptor, 1, string, null);
            name = input.decodeNullableSerializableElement(descriptor, 2, string, null);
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
            ActionModelSerializer action = ActionModelSerializer.INSTANCE;
            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, action, null);
            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, action, null);
            fontSize = input.decodeNullableSerializableElement(descriptor, 47, companion, null);
            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, companion, null);
            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, companion, null);
            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, companion, null);
            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, companion, null);
            // Children are read at their fixed position, 52, between fontVariant and placeholder.
            children = input.decodeSerializableElement(descriptor, 52,
                  JGOAbstractBoxModel.CHILDREN_SERIALIZER,
                  null);
            // The nineteen own elements follow in order from 53. Their order here must match the
            // order of addElement calls.
            placeholder = input.decodeNullableSerializableElement(descriptor, 53, companion, null);
            placeholderColor = input.decodeNullableSerializableElement(descriptor, 54, companion, null);
            keyboard = input.decodeNullableSerializableElement(descriptor, 55, companion, null);
            isPassword = input.decodeNullableSerializableElement(descriptor, 56, companion, null);
            capitalization = input.decodeNullableSerializableElement(descriptor, 57, companion, null);
            contentType = input.decodeNullableSerializableElement(descriptor, 58, companion, null);
            minLength = input.decodeNullableSerializableElement(descriptor, 59, companion, null);
            maxLength = input.decodeNullableSerializableElement(descriptor, 60, companion, null);
            allowedChars = input.decodeNullableSerializableElement(descriptor, 61, companion, null);
            validators = input.decodeNullableSerializableElement(descriptor, 62, companion, null);
            formId = input.decodeNullableSerializableElement(descriptor, 63, companion, null);
            formFieldId = input.decodeNullableSerializableElement(descriptor, 64, companion, null);
            defaultValue = input.decodeNullableSerializableElement(descriptor, 65, companion, null);
            rollbackValue = input.decodeNullableSerializableElement(descriptor, 66, companion, null);
            // Indices 67 to 70 use the ActionModelSerializer local, action.
            onError = input.decodeNullableSerializableElement(descriptor, 67, action, null);
            onFailure = input.decodeNullableSerializableElement(descriptor, 68, action, null);
            onSubmit = input.decodeNullableSerializableElement(descriptor, 69, action, null);
            onSuccess = input.decodeNullableSerializableElement(descriptor, 70, action, null);
            requirePin = input.decodeNullableSerializableElement(descriptor, 71, companion, null);
            seen0 = Integer.MAX_VALUE;
            seen1 = Integer.MAX_VALUE;
            seen2 = Integer.MAX_VALUE;
         }
         // Closes the structure after every element has been read and before the model is built,
         // so the decoder has consumed the end of this object.
         input.endStructure(descriptor);
         // Passes the three masks together with all 72 values. The constructor, not this method,
         // decides from the masks which fields keep their decoded values.
         return new JGOFormFieldBoxModel(seen0, seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity,
               pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel,
               bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width,
               height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop,
               marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft,
               borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
               roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
               fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, placeholder, placeholderColor,
               keyboard, isPassword, capitalization, contentType, minLength, maxLength, allowedChars, validators,
               formId, formFieldId, defaultValue, rollbackValue, onError, onFailure, onSubmit, onSuccess, requirePin);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         // The same descriptor built in the static block, shared by every call.
         return $$serialDesc;
      }
   }
}
