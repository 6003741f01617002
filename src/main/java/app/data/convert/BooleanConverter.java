/*
 * Maps loosely typed values to a nullable Boolean according to their runtime type. toBoolean does
 * the mapping, and isTruthy reduces its result to a plain boolean in which null counts as false.
 */
package app.data.convert;

import kotlin.text.StringsKt;

/**
 * A group of functions that help boolean-type conversion.
 */
public final class BooleanConverter {
    /**
     * Null and blank text give null, and any type not checked here gives true.
     */
    public static final java.lang.Boolean toBoolean(java.lang.Object receiver) {
        java.lang.Boolean bool;
        if (receiver == null) {
            bool = null;
        } else if (receiver instanceof java.lang.Boolean) {
            bool = (java.lang.Boolean) receiver;
        } else if (receiver instanceof java.lang.Integer) {
            // Only an exact zero of the same boxed type is false, so 0 gives false and -3 gives
            // true.
            bool = java.lang.Boolean.valueOf(!kotlin.jvm.internal.Intrinsics.areEqual(receiver, 0));
        } else if (receiver instanceof java.lang.Long) {
            bool = java.lang.Boolean.valueOf(!kotlin.jvm.internal.Intrinsics.areEqual(receiver, 0L));
        } else if (receiver instanceof java.lang.Float) {
            // Values within 1e-5 of zero count as false.
            double doubleValue = (double) ((java.lang.Number) receiver).floatValue();
            // NaN fails the closeness test and so gives true; 0.000001f gives false and 0.001f
            // gives true.
            bool = java.lang.Boolean.valueOf(!(!java.lang.Double.isNaN(doubleValue) && !java.lang.Double.isNaN(0.0d) && java.lang.Math.abs(doubleValue - 0.0d) < 1.0E-5d));
        } else if (receiver instanceof java.lang.Double) {
            double doubleValue2 = ((java.lang.Number) receiver).doubleValue();
            bool = java.lang.Boolean.valueOf(!(!java.lang.Double.isNaN(doubleValue2) && !java.lang.Double.isNaN(0.0d) && java.lang.Math.abs(doubleValue2 - 0.0d) < 1.0E-5d));
        } else if (receiver instanceof java.lang.String) {
            if (StringsKt.isBlank((java.lang.CharSequence) receiver)) {
                bool = null;
            } else {
                try {
                    // Text that parses as an int follows the integer rule, so "0" is false and "7"
                    // is true.
                    bool = java.lang.Boolean.valueOf(java.lang.Integer.parseInt((java.lang.String) receiver) != 0);
                } catch (java.lang.NumberFormatException e) {
                    // Any other text is true unless it equals "false" in any case, so "FALSE" is
                    // false while "no", "0.0" and " 0" are true.
                    bool = java.lang.Boolean.valueOf(((java.lang.CharSequence) receiver).length() <= 0 ? false : !StringsKt.equals((java.lang.String) receiver, "false", true));
                }
            }
        } else if (receiver instanceof DimensionValue) {
            // A DimensionValue is true when its value is non-zero.
            bool = java.lang.Boolean.valueOf(0 != ((DimensionValue) receiver).epochMillis);
        } else {
            // Collections and maps are true when non-empty.
            bool = receiver instanceof java.util.Collection ? java.lang.Boolean.valueOf(!((java.util.Collection) receiver).isEmpty()) : receiver instanceof java.util.Map ? java.lang.Boolean.valueOf(!((java.util.Map) receiver).isEmpty()) : java.lang.Boolean.TRUE;
        }
        return bool;
    }

    public static final boolean isTruthy(java.lang.Object receiver) {
        java.lang.Boolean value = toBoolean(receiver);
        // A null from toBoolean, for example for null or blank text, reads as false.
        return (value != null) ? value.booleanValue() : false;
    }
}
