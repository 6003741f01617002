/*
 * Wraps one nullable preference value of a fixed type (Boolean, Float, String, Integer or Long) in
 * its own final subclass; PreferenceStore.putAll takes a map of these wrappers. Each subclass
 * keeps its value in a public final field and gives value equality, a matching hash and a readable
 * string, in the manner of a Kotlin data class.
 */
package app.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyValue {
  public PropertyValue() {}

  /**
   * Every subclass calls this constructor with null; the marker argument is ignored, so it acts
   * just like the no-argument constructor.
   */
  public PropertyValue(DefaultConstructorMarker marker) {}

  public static final class BooleanValue extends PropertyValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
      super(null);
      this.value = value;
    }

    @Override
    public boolean equals(Object other) {
      // Two values are equal only when they are the same subclass and their wrapped values are
      // equal or both null; so BooleanValue(null) equals BooleanValue(null), while IntValue(1)
      // never equals LongValue(1L).
      return this == other || (other instanceof BooleanValue && Intrinsics.areEqual(this.value, ((BooleanValue) other).value));
    }

    @Override
    public int hashCode() {
      Boolean value = this.value;
      // A null value hashes to 0, which agrees with equals treating two nulls as equal.
      return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
      // Prints the class and field, for example BooleanValue(value=true), or value=null when
      // empty.
      return "BooleanValue(value=" + value + ")";
    }
  }

  public static final class FloatValue extends PropertyValue {
    public final Float value;

    public FloatValue(Float value) {
      super(null);
      this.value = value;
    }

    @Override
    public boolean equals(Object other) {
      // For non-null values this uses Float.equals, so FloatValue(NaN) equals FloatValue(NaN),
      // while FloatValue(0.0f) does not equal FloatValue(-0.0f).
      return this == other || (other instanceof FloatValue && Intrinsics.areEqual(this.value, ((FloatValue) other).value));
    }

    @Override
    public int hashCode() {
      Float value = this.value;
      return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "FloatValue(value=" + value + ")";
    }
  }

  public static final class StringValue extends PropertyValue {
    public final String value;

    public StringValue(String value) {
      super(null);
      this.value = value;
    }

    @Override
    public boolean equals(Object other) {
      return this == other || (other instanceof StringValue && Intrinsics.areEqual(this.value, ((StringValue) other).value));
    }

    @Override
    public int hashCode() {
      String value = this.value;
      return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "StringValue(value=" + value + ")";
    }
  }

  public static final class IntValue extends PropertyValue {
    public final Integer value;

    public IntValue(Integer value) {
      super(null);
      this.value = value;
    }

    @Override
    public boolean equals(Object other) {
      return this == other || (other instanceof IntValue && Intrinsics.areEqual(this.value, ((IntValue) other).value));
    }

    @Override
    public int hashCode() {
      Integer value = this.value;
      return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "IntValue(value=" + value + ")";
    }
  }

  public static final class LongValue extends PropertyValue {
    public final Long value;

    public LongValue(Long value) {
      super(null);
      this.value = value;
    }

    @Override
    public boolean equals(Object other) {
      return this == other || (other instanceof LongValue && Intrinsics.areEqual(this.value, ((LongValue) other).value));
    }

    @Override
    public int hashCode() {
      Long value = this.value;
      return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "LongValue(value=" + value + ")";
    }
  }
}
