/*
 * Coerces evaluated expression values into the representation a ValueType2 asks for, delegating
 * each coercion to the given JsOperators and, for object types, to its TypeConverter. It also
 * fixes the error policy at construction: handleError rethrows when throwErrors is set, and
 * otherwise reports through the logger and returns null.
 */
package app.expression;

import app.box.layout.ValueType2;
import app.data.convert.TypeConverter;
import app.scene.lookup.TreeObjectLookup;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.JGOExpressionContext;
import com.calreren.sdk.parsers.JGOJsFunctions;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coerces a raw expression value into the expected {@link ValueType2}.
 */
public final class ExpressionConverter {
  public static final Companion Companion = new Companion(null);

  public final JGOExpressionContext context;
  public final boolean throwErrors;
  public final JGOLogger logger;
  public final TreeObjectLookup treeObjectLookup;
  public final JsOperators jsOperators;
  public final JGOJsFunctions jsFunctions;

  public ExpressionConverter(
      JGOExpressionContext context,
      boolean throwErrors,
      JGOLogger logger,
      TreeObjectLookup treeObjectLookup,
      JsOperators jsOperators,
      JGOJsFunctions jsFunctions
  ) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(logger, "logger");
    Intrinsics.checkNotNullParameter(treeObjectLookup, "treeObjectLookup");
    Intrinsics.checkNotNullParameter(jsOperators, "jsOperators");
    Intrinsics.checkNotNullParameter(jsFunctions, "jsFunctions");
    this.context = context;
    this.throwErrors = throwErrors;
    this.logger = logger;
    this.treeObjectLookup = treeObjectLookup;
    this.jsOperators = jsOperators;
    this.jsFunctions = jsFunctions;
  }

  /** Rethrows {@code e} when {@code throwErrors} is true; otherwise logs it and returns null. */
  public final Object handleError(RuntimeException e) {
    Intrinsics.checkNotNullParameter(e, "e");
    if (throwErrors) throw e;
    logger.reportContentError(e);
    return null;
  }

  /**
   * Dispatches on the concrete ValueType2 subtype in a fixed order, and the first matching
   * instanceof wins; a subtype that none of the branches recognizes raises
   * NoWhenBranchMatchedException.
   */
  public final Object convertTo(ValueType2<?> expectedValueType, Object value) {
    Intrinsics.checkNotNullParameter(expectedValueType, "expectedValueType");
    if (expectedValueType instanceof ValueType2.BooleanType) {
      return jsOperators.isTruthy(value);
    }
    if (expectedValueType instanceof ValueType2.ObjectValueType) {
      // Object types go through the timestamp conversion with the evaluation context; the trailing
      // null and 4 are passed to the $default helper unchanged.
      return TypeConverter.toTimestamp$default(jsOperators.typeConverter, value, context, null, 4);
    }
    if (expectedValueType instanceof ValueType2.DoubleType) {
      return jsOperators.toNumber(value);
    }
    if (expectedValueType instanceof ValueType2.IntType) {
      // For IntType a Double is returned as is, without rounding to an integer.
      if (value instanceof Double) return value;
      Long longA = jsOperators.toLong(value);
      if (longA != null) {
        long longVal = longA.longValue();
        // The bounds are strict, so 5 becomes Integer 5 but exactly 2147483647 or -2147483648
        // stays a Long; NaN is returned when toLong gives null, for example for "abc" or a
        // two-element list.
        return longVal < (long)Integer.MAX_VALUE && longVal > (long)Integer.MIN_VALUE
            ? (Object)Integer.valueOf((int) longVal) : Long.valueOf(longVal);
      } else return Double.NaN;
    }
    if (expectedValueType instanceof ValueType2.StringType) {
      String alt2;
      if (value != null) {
        // Mask 2 forces boolAsNumber to false, so true renders as "true" rather than "1"; a null
        // value or a null rendering ends up as the empty string.
        alt2 = JsOperators.toDisplayStringOrDefault(jsOperators, value, false, 2);
      } else {
        alt2 = null;
      }
      return alt2 != null ? alt2 : "";
    }
    if (expectedValueType instanceof ValueType2.AnyType) {
      // For AnyType a null becomes false, and a Long inside the same strict int bounds is narrowed
      // to Integer, so 7L becomes 7; every other value passes through.
      if (value == null) return Boolean.FALSE;
      if (value instanceof Long) {
        Number number = (Number) value;
        if (number.longValue() < (long)Integer.MAX_VALUE && number.longValue() > (long)Integer.MIN_VALUE)
          return Integer.valueOf((int) number.longValue());
      }
      return value;
    }
    if (expectedValueType instanceof ValueType2.BoxType) {
      return value;
    }
    if (!(expectedValueType instanceof ValueType2.ListType)) {
      throw new NoWhenBranchMatchedException();
    }
    return value;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
