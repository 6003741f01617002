/*
 * Implements JavaScript-style coercion and comparison over plain Java objects: truthiness,
 * conversion to double, long or display text, and the equality and relational operators built on
 * them. The comparison methods pick a mode from the operand types, checking for strings first,
 * then floating point, then falling back to integer. Each mode reuses toDisplayString, toNumber or
 * toLong, so changing a converter also changes comparison results. Display text for a
 * DimensionValue is formatted by the localization provider using the locale manager's current
 * locale.
 */
package app.expression;

import app.data.convert.DimensionValue;
import app.data.convert.TypeConverter;
import app.runtime.LocaleManager;
import app.runtime.LocalizationProvider;
import com.calreren.sdk.infra.JGOLogger;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * {@code JsOperators} — JS-style operations dispatched on raw {@link Object} values.
 */
public final class JsOperators {
  public final LocalizationProvider localization;
  public final TypeConverter typeConverter;
  public final LocaleManager localeSettings;

  public JsOperators(
      LocalizationProvider localization,
      TypeConverter typeConverter,
      JGOLogger logger,
      LocaleManager localeSettings
  ) {
    Intrinsics.checkNotNullParameter(localization, "localization");
    Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
    Intrinsics.checkNotNullParameter(logger, "logger");
    Intrinsics.checkNotNullParameter(localeSettings, "localeSettings");
    this.localization = localization;
    this.typeConverter = typeConverter;
    this.localeSettings = localeSettings;
  }

  /** Uses {@code false} for {@code boolAsNumber} when bit 2 of {@code mask} is set. */
  public static String toDisplayStringOrDefault(JsOperators self, Object value, boolean boolAsNumber, int mask) {
    return self.toDisplayString(value, (mask & 2) != 0 ? false : boolAsNumber);
  }

  public final boolean isTruthy(Object value) {
    // Booleans carry their value; numbers compare against zero; strings compare
    // against the empty string; a DimensionValue is truthy when its epochMillis
    // is non-zero. Anything else, including null, is falsy.
    if (value instanceof Boolean) return ((boolean) value);
    if (value instanceof Integer) return ((int) value) != 0;
    if (value instanceof Long) return (long) value != 0L;
    // Floats and doubles count as zero when they are within 1E-05 of 0.0, so 0.000001 is falsy
    // while 0.001 is truthy.
    if (value instanceof Double || value instanceof Float) {
      double d = ((Number) value).doubleValue();
      double zero = 0.0;
      boolean equivalent =
          !Double.isNaN(zero) && !Double.isNaN(d) && Math.abs(zero - d) < 1E-05;
      return !equivalent;
    }
    if (value instanceof String) return !((String) value).isEmpty();
    if (value instanceof DimensionValue) return ((DimensionValue) value).epochMillis != 0L;
    return false;
  }

  /**
   * Numeric boxes widen to double; null maps to 0.0, an unparseable string such as "x" maps to
   * NaN, and any other type, such as a list, also maps to NaN.
   */
  public final double toNumber(Object value) {
    if (value instanceof Double) return (double) value;
    if (value instanceof Float) return ((Float) value).doubleValue();
    if (value instanceof Long) return ((Long) value).doubleValue();
    if (value instanceof Integer) return ((Integer) value).doubleValue();
    if (value instanceof String) {
      try {
        return Double.parseDouble((String) value);
      } catch (NumberFormatException exception) {
        return Double.NaN;
      }
    }
    if (value instanceof Boolean) return (boolean) value ? 1.0 : 0.0;
    if (value == null) return 0.0;
    return Double.NaN;
  }

  public final Long toLong(Object value) {
    if (value instanceof Long) return (Long) value;
    if (value instanceof Integer) return (long) (int) value;
    if (value instanceof Boolean) return (boolean) value ? 1L : 0L;
    // A string is tried as a long first and then as a double truncated toward zero, so "42" gives
    // 42, "3.9" gives 3 and "abc" gives null.
    if (value instanceof String) {
      try {
        return Long.parseLong((String) value);
      } catch (NumberFormatException exception) {
        try {
          double d = Double.parseDouble((String) value);
          return (long) d;
        } catch (NumberFormatException exception2) {
          return null;
        }
      }
    }
    if (value == null) return 0L;
    // Fractional numbers are truncated by the cast, so -2.7 gives -2.
    if (value instanceof Double) return (long) (double) (Double) value;
    if (value instanceof Float) return (long) (float) (Float) value;
    if (value instanceof DimensionValue) return ((DimensionValue) value).epochMillis;
    // A list counts as 0 when empty and as 1 with one element; longer lists have no long value.
    if (value instanceof List) {
      int n = ((List) value).size();
      if (n == 0) return 0L;
      return n == 1 ? 1L : null;
    }
    return null;
  }

  /**
   * Strings come back unchanged and null becomes "null"; with boolAsNumber, booleans become "1" or
   * "0", which lets loose equality match true against "1".
   */
  public final String toDisplayString(Object jsValue, boolean boolAsNumber) {
    if (jsValue instanceof String) return (String) jsValue;
    if (jsValue == null) return "null";
    if (jsValue instanceof Boolean) {
      return boolAsNumber ? ((boolean) jsValue ? "1" : "0") : jsValue.toString();
    }
    if (jsValue instanceof DimensionValue) {
      return localization.formatMessage((DimensionValue) jsValue, "", null, localeSettings.currentLocale());
    }
    return jsValue.toString();
  }

  public final boolean applyEquality(Object lhs, Object rhs, String op) {
    // Nulls are handled before the operator is checked, so with any null operand an unrecognized
    // op returns false instead of throwing.
    if (lhs == null && rhs == null) {
      return Intrinsics.areEqual("==", op) || Intrinsics.areEqual("===", op);
    }
    if (lhs == null || rhs == null) {
      return Intrinsics.areEqual("!=", op) || Intrinsics.areEqual("!==", op);
    }
    if (Intrinsics.areEqual("==", op) || Intrinsics.areEqual("!=", op)) {
      // Loose equality with a string on either side compares display text, so 1 == "1" and true ==
      // "1" hold, while 1.0 == "1" does not because the double renders as "1.0".
      if ((lhs instanceof String) || (rhs instanceof String)) {
        String lhsStr = toDisplayString(lhs, true);
        String rhsStr = toDisplayString(rhs, true);
        boolean result = Intrinsics.areEqual(lhsStr, rhsStr);
        return Intrinsics.areEqual("!=", op) ? !result : result;
      }
      // Otherwise any floating operand switches to numeric comparison with a 1E-5 tolerance, and
      // NaN on either side is never equal.
      if (lhs instanceof Float || lhs instanceof Double
          || rhs instanceof Float || rhs instanceof Double) {
        double lhsDouble = toNumber(lhs);
        double rhsDouble = toNumber(rhs);
        boolean result =
            !Double.isNaN(lhsDouble)
                && !Double.isNaN(rhsDouble)
                && Math.abs(lhsDouble - rhsDouble) < 1E-5;
        return Intrinsics.areEqual("!=", op) ? !result : result;
      }
      // The remaining cases compare as longs, and an operand that toLong cannot convert makes the
      // pair unequal.
      Long lhsLong = toLong(lhs);
      Long rhsLong = toLong(rhs);
      boolean result = lhsLong != null && rhsLong != null && Intrinsics.areEqual(lhsLong, rhsLong);
      return Intrinsics.areEqual("!=", op) ? !result : result;
    }
    if (Intrinsics.areEqual("===", op) || Intrinsics.areEqual("!==", op)) {
      // Strict equality first requires the same runtime class, so Integer 1 === Long 1 is false;
      // only then does it fall back to equals.
      if (!Intrinsics.areEqual(
          Reflection.getOrCreateKotlinClass(lhs.getClass()),
          Reflection.getOrCreateKotlinClass(rhs.getClass()))) {
        return Intrinsics.areEqual("!==", op);
      }
      boolean result = Intrinsics.areEqual(lhs, rhs);
      return Intrinsics.areEqual("!==", op) ? !result : result;
    }
    throw new IllegalArgumentException("Invalid op: " + op);
  }

  public final boolean applyRelational(Object lhs, Object rhs, String op) {
    Intrinsics.checkNotNullParameter(op, "op");
    // Two nulls satisfy only <= and >=; a single null goes on to the later branches, where it
    // reads as "null", 0.0 or 0.
    if (lhs == null && rhs == null) {
      return Intrinsics.areEqual("<=", op) || Intrinsics.areEqual(">=", op);
    }
    // Strings are compared with compareTo only when neither side is a Number, so "10" < "9" is
    // true, but "10" < 9 goes to the numeric branches and is false.
    if ((lhs instanceof String) || (rhs instanceof String)) {
      if (lhs instanceof Number || rhs instanceof Number) {
        // fall through to numeric branch
      } else {
        String lhsStr = toDisplayString(lhs, true);
        String rhsStr = toDisplayString(rhs, true);
        switch (op) {
          case "<":
            return lhsStr.compareTo(rhsStr) < 0;
          case ">":
            return lhsStr.compareTo(rhsStr) > 0;
          case "<=":
            return lhsStr.compareTo(rhsStr) <= 0;
          case ">=":
            return lhsStr.compareTo(rhsStr) >= 0;
          default:
            throw new IllegalArgumentException("Invalid operator: " + op);
        }
      }
    }
    if (lhs instanceof Float || lhs instanceof Double
        || rhs instanceof Float || rhs instanceof Double) {
      double lhsDouble = toNumber(lhs);
      double rhsDouble = toNumber(rhs);
      switch (op) {
        case "<":
          return lhsDouble < rhsDouble;
        case ">":
          return lhsDouble > rhsDouble;
        case "<=":
          return lhsDouble <= rhsDouble;
        case ">=":
          return lhsDouble >= rhsDouble;
        default:
          throw new IllegalArgumentException("Invalid operator: " + op);
      }
    }
    // Values that toLong cannot convert count as 0 here, so a two-element list compares like 0.
    Long lhsNumberOrNull = toLong(lhs);
    long lhsLong = lhsNumberOrNull != null ? lhsNumberOrNull.longValue() : 0L;
    Long rhsNumberOrNull = toLong(rhs);
    long rhsLong = rhsNumberOrNull != null ? rhsNumberOrNull.longValue() : 0L;
    switch (op) {
      case "<":
        return lhsLong < rhsLong;
      case ">":
        return lhsLong > rhsLong;
      case "<=":
        return lhsLong <= rhsLong;
      case ">=":
        return lhsLong >= rhsLong;
      default:
        throw new IllegalArgumentException("Invalid operator: " + op);
    }
  }
}
