/*
 * Carries the eight ring-shape properties of a box (animateChanges, arc, color, endCapRounding,
 * radius, startAngle, startCapRounding, thickness) next to the properties inherited from
 * JGOAbstractBoxModel, and maps the combined 61-element structure to and from
 * kotlinx.serialization formats. Decoding runs through the nested $serializer: deserialize reads
 * elements by index into locals, records which ones arrived as bits in two int masks, and hands
 * everything to the mask-taking constructor, which keeps a value only when its bit is set.
 * Encoding first lets the base class write through writeSelf, then writes indices 53 to 60. The
 * element descriptor is built once in the serializer's static initializer and shared by every
 * call. equals, hashCode and toString look only at the eight fields declared here.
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
 * Every element is registered as optional in the descriptor, so a decoded instance may have any
 * mix of null fields, and code reading these fields must handle null for each one.
 */
@Serializable
public final class JGOAnnulusBoxModel extends JGOAbstractBoxModel {
    /** The serializer of this model (Kotlin callers write JGOAnnulusBoxModel.serializer()). */
    public static KSerializer<JGOAnnulusBoxModel> serializer() {
        // Returns the same singleton as Companion.serializer(), so Java and Kotlin callers share
        // one serializer and one descriptor.
        return $serializer.INSTANCE;
    }

  /**
   * Static companion built through the marker constructor with null; it holds no state and only
   * offers serializer() under the class name.
   */
  public static final JGOAnnulusBoxModel.Companion Companion = new JGOAnnulusBoxModel.Companion(null);
  /**
   * animateChanges is descriptor element 53, flagged by bit 21 (2097152) of seen2; like the seven
   * fields below it, it is null when the input did not contain it. All eight are final, so an
   * instance never changes after construction.
   */
  public final JGOValueModel animateChanges;
  /**
   * arc is element 54, flagged by seen2 bit 22 (4194304).
   */
  public final JGOValueModel arc;
  /**
   * color is element 55, flagged by seen2 bit 23 (8388608).
   */
  public final JGOValueModel color;
  /**
   * endCapRounding is element 56, flagged by seen2 bit 24 (16777216).
   */
  public final JGOValueModel endCapRounding;
  /**
   * radius is element 57, flagged by seen2 bit 25 (33554432).
   */
  public final JGOValueModel radius;
  /**
   * startAngle is element 58, flagged by seen2 bit 26 (67108864).
   */
  public final JGOValueModel startAngle;
  /**
   * startCapRounding is element 59, flagged by seen2 bit 27 (134217728).
   */
  public final JGOValueModel startCapRounding;
  /**
   * thickness is element 60, flagged by seen2 bit 28 (268435456), and is the last entry of the
   * 61-element descriptor.
   */
  public final JGOValueModel thickness;

  /**
   * Leaves all eight fields here null; the base class's no-argument constructor runs implicitly
   * for the inherited state. Serializing such an instance writes none of indices 53 to 60 unless
   * the output asks to encode defaults.
   */
  public JGOAnnulusBoxModel() {
    this.animateChanges = null;
    this.arc = null;
    this.color = null;
    this.endCapRounding = null;
    this.radius = null;
    this.startAngle = null;
    this.startCapRounding = null;
    this.thickness = null;
  }

  // Each bit of seen1/seen2 marks a property that was present in the decoded input.
  public JGOAnnulusBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel animateChanges, JGOValueModel arc, JGOValueModel color, JGOValueModel endCapRounding, JGOValueModel radius, JGOValueModel startAngle, JGOValueModel startCapRounding, JGOValueModel thickness) {
    // Passes both masks up with the 53 inherited values (indices 0 to 52) so the base constructor
    // receives the same presence information before this constructor assigns its own fields.
    super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
    if ((seen1 & 0) != 0 || (seen2 & 0) != 0) {
      PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, JGOAnnulusBoxModel.$serializer.INSTANCE.getDescriptor());
      throw null;
    }

    // Keeps the argument only when seen2 bit 21 says element 53 was decoded; otherwise the field
    // is forced to null even if a non-null argument was passed. Example: seen2 = 4194304 (bit 22
    // only) keeps arc and leaves animateChanges and the other six null.
    if ((seen2 & 2097152) != 0) {
      this.animateChanges = animateChanges;
    } else {
      this.animateChanges = null;
    }

    // Bit 22 guards arc, one position above animateChanges, following the order elements 53 to 60
    // occupy in the descriptor.
    if ((seen2 & 4194304) != 0) {
      this.arc = arc;
    } else {
      this.arc = null;
    }

    if ((seen2 & 8388608) != 0) {
      this.color = color;
    } else {
      this.color = null;
    }

    if ((seen2 & 16777216) != 0) {
      this.endCapRounding = endCapRounding;
    } else {
      this.endCapRounding = null;
    }

    if ((seen2 & 33554432) != 0) {
      this.radius = radius;
    } else {
      this.radius = null;
    }

    if ((seen2 & 67108864) != 0) {
      this.startAngle = startAngle;
    } else {
      this.startAngle = null;
    }

    if ((seen2 & 134217728) != 0) {
      this.startCapRounding = startCapRounding;
    } else {
      this.startCapRounding = null;
    }

    // Bit 28 is the highest seen2 bit this class reads; bits 0 to 20 of seen2 belong to inherited
    // elements 32 to 52 and are not inspected here.
    if ((seen2 & 268435456) != 0) {
      this.thickness = thickness;
    } else {
      this.thickness = null;
    }

  }

  @Override
  public String toString() {
    // Lists only the eight fields declared in this class; inherited properties such as boxId or
    // children do not appear, so two instances that differ only there print identically. Null
    // fields print as "null" through string concatenation.
    return "JGOAnnulusBoxModel(animateChanges=" + this.animateChanges + ", arc=" + this.arc + ", color=" + this.color + ", endCapRounding=" + this.endCapRounding + ", radius=" + this.radius + ", startAngle=" + this.startAngle + ", startCapRounding=" + this.startCapRounding + ", thickness=" + this.thickness + ")";
  }

  @Override
  public int hashCode() {
    // Folds the eight fields in declaration order with multiplier 31, using 0 for null; the int
    // arithmetic wraps silently on overflow. Example: if only animateChanges is set, with hash h,
    // the result is h·31^7; if only thickness is set, the result is its hash unchanged because the
    // last step adds without multiplying. Inherited properties take no part, which keeps the hash
    // consistent with equals below.
    JGOValueModel value = this.animateChanges;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.arc;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.color;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.endCapRounding;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.radius;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.startAngle;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.startCapRounding;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.thickness;
    int last = value != null ? value.hashCode() : 0;
    return result + last;
  }

  @Override
  public boolean equals(Object other) {
    // A reference to the same object returns true at once without comparing fields.
    if (this != other) {
      // The class is final, so instanceof accepts only JGOAnnulusBoxModel itself; null or any
      // other type falls through to false.
      if (other instanceof JGOAnnulusBoxModel) {
        JGOAnnulusBoxModel model = (JGOAnnulusBoxModel)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals on the
        // left value, so an absent field matches only another absent field. Only these eight
        // fields are compared; two instances differing solely in inherited properties such as
        // boxId are equal.
        if (Intrinsics.areEqual(this.animateChanges, model.animateChanges) && Intrinsics.areEqual(this.arc, model.arc) && Intrinsics.areEqual(this.color, model.color) && Intrinsics.areEqual(this.endCapRounding, model.endCapRounding) && Intrinsics.areEqual(this.radius, model.radius) && Intrinsics.areEqual(this.startAngle, model.startAngle) && Intrinsics.areEqual(this.startCapRounding, model.startCapRounding) && Intrinsics.areEqual(this.thickness, model.thickness)) {
          return true;
        }
      }

      // Reached for a non-matching type or when any one of the eight fields differs.
      return false;
    } else {
      return true;
    }
  }

  /**
   * Singleton serializer that decodes and encodes JGOAnnulusBoxModel against the shared 61-element
   * descriptor. Element indices in deserialize, serialize, childSerializers and the static
   * initializer must stay in one order, or values would land in the wrong fields.
   */
  public static final class $serializer implements GeneratedSerializer<JGOAnnulusBoxModel> {
    /**
     * Assigned once in the static block below; serializer() and Companion.serializer() both return
     * this object.
     */
    public static final JGOAnnulusBoxModel.$serializer INSTANCE;
    /**
     * Set at the end of the static block, after all 61 elements are added.
     */
    private static final SerialDescriptor serialDesc;

    /**
     * Private so the instance created in the static block stays the only one.
     */
    private $serializer() {
    }

    @Override
    public JGOAnnulusBoxModel deserialize(Decoder decoder) {
      // Fetches the shared descriptor once; every decode call below passes it so the decoder can
      // map input keys to indices 0 to 60.
      SerialDescriptor descriptor = getDescriptor();
      // beginStructure opens the object and must be matched by endStructure further down before
      // the result is built.
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // seen1 records elements 0 to 31 and seen2 elements 32 to 60, one bit per index; both start
      // at zero so a key absent from the input leaves its bit clear.
      int seen1 = 0;
      int seen2 = 0;
      // Every local starts as null so an element missing from the input reaches the constructor as
      // null, and the first decode of each element receives null as its previous value.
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
      JGOValueModel animateChanges = null;
      JGOValueModel arc = null;
      JGOValueModel color = null;
      JGOValueModel endCapRounding = null;
      JGOValueModel radius = null;
      JGOValueModel startAngle = null;
      JGOValueModel startCapRounding = null;
      JGOValueModel thickness = null;
      // CompositeDecoder's default answer here is false, and then elements arrive in input order
      // through the loop; the else branch serves decoders that promise every element in
      // declaration order.
      if (!input.decodeSequentially()) {
        loop:
        while(true) {
          // decodeElementIndex maps the next key to its descriptor index and returns -1
          // (CompositeDecoder.DECODE_DONE) once the object ends.
          int index = input.decodeElementIndex(descriptor);
          switch(index) {
            // Leaving the loop at end of input keeps unseen elements at null with their bits
            // clear.
            case -1:
              break loop;
            case 0:
              // type and children, unlike the others, are decoded through the non-nullable
              // decodeSerializableElement, matching their unwrapped entries in childSerializers.
              // Each call passes the current local as the previous value so a format that merges
              // repeated elements can build on it.
              type = (JGOBoxType)input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, type);
              // Setting the bit with OR is idempotent, so a key that appears twice leaves the mask
              // unchanged while the assignment above replaces the value with the later decode.
              seen1 |= 1;
              continue;
            case 1:
              // boxId and name use StringSerializer through the nullable call, so an explicit null
              // in the input is accepted and still sets the presence bit, which yields the same
              // null field as an absent key.
              boxId = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
              seen1 |= 2;
              continue;
            case 2:
              name = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
              seen1 |= 4;
              continue;
            case 3:
              // Indices 3 to 44 and 47 to 51 all decode through JGOValueModel.Companion as
              // nullable values; only the index and the bit differ between these cases.
              accessibilityLabel = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
              seen1 |= 8;
              continue;
            case 4:
              visible = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
              seen1 |= 16;
              continue;
            case 5:
              opacity = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
              seen1 |= 32;
              continue;
            case 6:
              pressConfirmation = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
              seen1 |= 64;
              continue;
            case 7:
              pressConfirmationMessage = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
              seen1 |= 128;
              continue;
            case 8:
              pressConfirmationNoLabel = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
              seen1 |= 256;
              continue;
            case 9:
              pressConfirmationYesLabel = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
              seen1 |= 512;
              continue;
            case 10:
              bgColor = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
              seen1 |= 1024;
              continue;
            case 11:
              fgColor = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
              seen1 |= 2048;
              continue;
            case 12:
              blur = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
              seen1 |= 4096;
              continue;
            case 13:
              scrollX = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
              seen1 |= 8192;
              continue;
            case 14:
              scrollY = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
              seen1 |= 16384;
              continue;
            case 15:
              pressable = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
              seen1 |= 32768;
              continue;
            case 16:
              scrollable = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
              seen1 |= 65536;
              continue;
            case 17:
              scrollDirection = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
              seen1 |= 131072;
              continue;
            case 18:
              top = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
              seen1 |= 262144;
              continue;
            case 19:
              left = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
              seen1 |= 524288;
              continue;
            case 20:
              width = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
              seen1 |= 1048576;
              continue;
            case 21:
              height = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
              seen1 |= 2097152;
              continue;
            case 22:
              paddingLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
              seen1 |= 4194304;
              continue;
            case 23:
              paddingRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
              seen1 |= 8388608;
              continue;
            case 24:
              paddingTop = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
              seen1 |= 16777216;
              continue;
            case 25:
              paddingBottom = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
              seen1 |= 33554432;
              continue;
            case 26:
              marginLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
              seen1 |= 67108864;
              continue;
            case 27:
              marginRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
              seen1 |= 134217728;
              continue;
            case 28:
              marginTop = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
              seen1 |= 268435456;
              continue;
            case 29:
              marginBottom = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
              seen1 |= 536870912;
              continue;
            case 30:
              grow = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
              seen1 |= 1073741824;
              continue;
            case 31:
              alignSelf = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
              // Index 31 uses the sign bit of seen1, Integer.MIN_VALUE (1 << 31), because seen1
              // holds exactly the 32 indices 0 to 31.
              seen1 |= Integer.MIN_VALUE;
              continue;
            case 32:
              borderLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
              // From index 32 the bits restart at 1 in seen2: index n sets bit n − 32, so index 32
              // sets 1 and index 45 sets 8192 (1 << 13).
              seen2 |= 1;
              continue;
            case 33:
              borderTop = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
              seen2 |= 2;
              continue;
            case 34:
              borderRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
              seen2 |= 4;
              continue;
            case 35:
              borderBottom = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
              seen2 |= 8;
              continue;
            case 36:
              borderColorLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
              seen2 |= 16;
              continue;
            case 37:
              borderColorTop = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
              seen2 |= 32;
              continue;
            case 38:
              borderColorRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
              seen2 |= 64;
              continue;
            case 39:
              borderColorBottom = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
              seen2 |= 128;
              continue;
            case 40:
              roundedCornerTopLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
              seen2 |= 256;
              continue;
            case 41:
              roundedCornerTopRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
              seen2 |= 512;
              continue;
            case 42:
              roundedCornerBottomLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
              seen2 |= 1024;
              continue;
            case 43:
              roundedCornerBottomRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
              seen2 |= 2048;
              continue;
            case 44:
              elevation = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
              seen2 |= 4096;
              continue;
            case 45:
              // The two handler elements decode through ActionModelSerializer rather than
              // JGOValueModel.Companion, and their results are cast to JGOActionModel.
              pressHandler = (JGOActionModel)input.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, pressHandler);
              seen2 |= 8192;
              continue;
            case 46:
              secondaryPressHandler = (JGOActionModel)input.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, secondaryPressHandler);
              seen2 |= 16384;
              continue;
            case 47:
              fontSize = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
              seen2 |= 32768;
              continue;
            case 48:
              fontFamily = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
              seen2 |= 65536;
              continue;
            case 49:
              fontWeight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
              seen2 |= 131072;
              continue;
            case 50:
              fontStyle = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
              seen2 |= 262144;
              continue;
            case 51:
              fontVariant = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
              seen2 |= 524288;
              continue;
            case 52:
              // children decodes through the base class's CHILDREN_SERIALIZER and is cast to a raw
              // List; its bit, 20 (1048576), is the last inherited one.
              children = (List)input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, children);
              seen2 |= 1048576;
              continue;
            case 53:
              // First element declared in this class: index 53 maps to seen2 bit 21 (53 − 32),
              // value 2097152, the same bit the constructor tests before keeping animateChanges.
              animateChanges = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, animateChanges);
              seen2 |= 2097152;
              continue;
            case 54:
              arc = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, arc);
              seen2 |= 4194304;
              continue;
            case 55:
              color = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, color);
              seen2 |= 8388608;
              continue;
            case 56:
              endCapRounding = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, endCapRounding);
              seen2 |= 16777216;
              continue;
            case 57:
              radius = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, radius);
              seen2 |= 33554432;
              continue;
            case 58:
              startAngle = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, startAngle);
              seen2 |= 67108864;
              continue;
            case 59:
              startCapRounding = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, startCapRounding);
              seen2 |= 134217728;
              continue;
            case 60:
              // Last element: index 60 maps to bit 28 (268435456); with 61 descriptor elements no
              // valid index exceeds 60.
              thickness = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, thickness);
              seen2 |= 268435456;
              continue;
            default:
              // Any index outside 0 to 60 aborts decoding with UnknownFieldException carrying that
              // index; nothing is constructed and endStructure is not reached.
              throw new UnknownFieldException(index);
          }
        }
      } else {
        // Reads all 61 elements once in index order, passing null as each previous value since
        // nothing was read before.
        type = (JGOBoxType)input.decodeSerializableElement(descriptor, 0, BoxTypeSerializer.INSTANCE, null);
        boxId = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
        name = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
        accessibilityLabel = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, null);
        visible = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, null);
        opacity = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, null);
        pressConfirmation = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, null);
        pressConfirmationMessage = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, null);
        pressConfirmationNoLabel = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, null);
        pressConfirmationYesLabel = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, null);
        bgColor = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, null);
        fgColor = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, null);
        blur = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, null);
        scrollX = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, null);
        scrollY = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, null);
        pressable = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, null);
        scrollable = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, null);
        scrollDirection = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, null);
        top = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, null);
        left = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, null);
        width = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, null);
        height = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, null);
        paddingLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, null);
        paddingRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, null);
        paddingTop = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, null);
        paddingBottom = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, null);
        marginLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, null);
        marginRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, null);
        marginTop = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, null);
        marginBottom = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, null);
        grow = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, null);
        alignSelf = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, null);
        borderLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, null);
        borderTop = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, null);
        borderRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, null);
        borderBottom = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, null);
        borderColorLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, null);
        borderColorTop = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, null);
        borderColorRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, null);
        borderColorBottom = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, null);
        roundedCornerTopLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, null);
        roundedCornerTopRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, null);
        roundedCornerBottomLeft = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, null);
        roundedCornerBottomRight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, null);
        elevation = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, null);
        pressHandler = (JGOActionModel)input.decodeNullableSerializableElement(descriptor, 45, ActionModelSerializer.INSTANCE, null);
        secondaryPressHandler = (JGOActionModel)input.decodeNullableSerializableElement(descriptor, 46, ActionModelSerializer.INSTANCE, null);
        fontSize = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, null);
        fontFamily = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, null);
        fontWeight = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, null);
        fontStyle = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, null);
        fontVariant = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, null);
        children = (List)input.decodeSerializableElement(descriptor, 52, JGOAbstractBoxModel.CHILDREN_SERIALIZER, null);
        animateChanges = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, null);
        arc = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, null);
        color = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, null);
        endCapRounding = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, null);
        radius = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, null);
        startAngle = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, null);
        startCapRounding = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, null);
        thickness = (JGOValueModel)input.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, null);
        // Both masks become Integer.MAX_VALUE because every element was read; in seen2 that covers
        // bits 0 to 30, so all eight constructor tests (bits 21 to 28) pass.
        seen1 = Integer.MAX_VALUE;
        seen2 = Integer.MAX_VALUE;
      }

      // endStructure closes the object before the constructor runs; an exception from any decode
      // call above skips it.
      input.endStructure(descriptor);
      // The mask constructor receives both masks and all 61 values; a field whose bit is clear
      // ends up null regardless of the local's value.
      return new JGOAnnulusBoxModel(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, animateChanges, arc, color, endCapRounding, radius, startAngle, startCapRounding, thickness);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // One serializer per element in descriptor order, 61 entries; nullable wrappers mark the 59
      // elements that may be null, while type (index 0) and children (index 52) are left
      // unwrapped. Reordering this array requires the same change in deserialize, serialize and
      // the static block.
      KSerializer[] serializers = new KSerializer[]{BoxTypeSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
          BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
          BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
          BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
          BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
          BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
          BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ActionModelSerializer.INSTANCE),
          BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
          JGOAbstractBoxModel.CHILDREN_SERIALIZER,
          BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion)};
      // A new array is built on every call.
      return serializers;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      // Returns the descriptor stored by the static initializer.
      return serialDesc;
    }

    @Override
    public void serialize(Encoder encoder, JGOAnnulusBoxModel value) {
      SerialDescriptor descriptor = getDescriptor();
      // Opens the object; the matching endStructure is the last step of this method.
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // The base class's writeSelf receives the same output and descriptor and runs before any of
      // this class's indices are written.
      JGOAbstractBoxModel.writeSelf(value, output, descriptor);
      // A null field is written only when the output's shouldEncodeElementDefault returns true for
      // that index; otherwise it is left out, which this serializer decodes back to null because
      // every element is optional. Non-null values are always written.
      if (!Intrinsics.areEqual(value.animateChanges, (Object)null) || output.shouldEncodeElementDefault(descriptor, 53)) {
        output.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.animateChanges);
      }

      if (!Intrinsics.areEqual(value.arc, (Object)null) || output.shouldEncodeElementDefault(descriptor, 54)) {
        output.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.arc);
      }

      if (!Intrinsics.areEqual(value.color, (Object)null) || output.shouldEncodeElementDefault(descriptor, 55)) {
        output.encodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, value.color);
      }

      if (!Intrinsics.areEqual(value.endCapRounding, (Object)null) || output.shouldEncodeElementDefault(descriptor, 56)) {
        output.encodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, value.endCapRounding);
      }

      if (!Intrinsics.areEqual(value.radius, (Object)null) || output.shouldEncodeElementDefault(descriptor, 57)) {
        output.encodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, value.radius);
      }

      if (!Intrinsics.areEqual(value.startAngle, (Object)null) || output.shouldEncodeElementDefault(descriptor, 58)) {
        output.encodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, value.startAngle);
      }

      if (!Intrinsics.areEqual(value.startCapRounding, (Object)null) || output.shouldEncodeElementDefault(descriptor, 59)) {
        output.encodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, value.startCapRounding);
      }

      // thickness, index 60, is the last element written before the object closes.
      if (!Intrinsics.areEqual(value.thickness, (Object)null) || output.shouldEncodeElementDefault(descriptor, 60)) {
        output.encodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, value.thickness);
      }

      output.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // The model has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
      // Creates the only instance and publishes it as INSTANCE before the descriptor exists, since
      // the descriptor constructor takes the serializer as an argument.
      JGOAnnulusBoxModel.$serializer serializer = new JGOAnnulusBoxModel.$serializer();
      INSTANCE = serializer;
      // The serial name is the fully qualified class name, and 61 is the element count, which must
      // equal the number of addElement calls below.
      PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOAnnulusBoxModel", serializer, 61);
      // The second argument true marks the element optional, so an absent key never raises a
      // missing-field error; names must follow the index order used in deserialize and serialize.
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
      // children is index 52, the last inherited element.
      descriptor.addElement("children", true);
      // animateChanges opens this class's own block at index 53; indices 53 to 60 follow in the
      // field order declared above.
      descriptor.addElement("animateChanges", true);
      descriptor.addElement("arc", true);
      descriptor.addElement("color", true);
      descriptor.addElement("endCapRounding", true);
      descriptor.addElement("radius", true);
      descriptor.addElement("startAngle", true);
      descriptor.addElement("startCapRounding", true);
      descriptor.addElement("thickness", true);
      // Stored only after all 61 elements are added, so getDescriptor returns a complete
      // descriptor.
      serialDesc = descriptor;
    }
  }

  /**
   * Its serializer() returns the same singleton as the static serializer() method.
   */
  public static final class Companion {
    public final KSerializer<JGOAnnulusBoxModel> serializer() {
      return JGOAnnulusBoxModel.$serializer.INSTANCE;
    }

    /**
     * Public no-argument constructor; the static field uses the marker variant instead.
     */
    public Companion() {
    }

    /**
     * Receives null from the static field initializer; the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
