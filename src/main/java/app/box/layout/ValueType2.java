/*
 * Defines value types for node attributes; each type turns a raw value into its Java type,
 * supplies a default and compares two values. coerce returns null when the value can't be read,
 * while convert falls back to the type's default. Both go through a TypeConverter, except in the
 * boolean type, which uses BooleanConverter. The numeric types clamp into optional bounds, and the
 * static fields at the end are shared instances the attribute builders pass in, such as defaultInt
 * for margins and padding and zeroInt for corner radii.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.parsers.JGOExpressionContext;
import app.data.convert.BooleanConverter;
import app.data.convert.DimensionValue;
import app.data.convert.TypeConverter;
import app.data.convert.ValueComparer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.List;

public abstract class ValueType2<T> {
    public abstract T defaultValue();
    public static final ValueTypeCompanion Companion = new ValueTypeCompanion(null);

    public ValueType2(DefaultConstructorMarker marker) {}

    /**
     * Each type defines its own equality for attribute values, ranging from unboxed comparison to
     * identity to deep comparison.
     */
    public abstract boolean valuesEqual(T first, T second, TypeConverter typeConverter);
    // 给定一个值，将其强制转换到具体的类型
    public abstract T coerce(Object value, TypeConverter typeConverter);
    public abstract T convert(Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext);
    /**
     * Bit 4 selects the empty expression context for convert; otherwise convert receives null as
     * its context.
     */
    public static Object convertDefault(
            ValueType2 valueType, Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext, int mask, Object marker) {
        JGOExpressionContext context;
        if ((mask & 4) != 0) {
            context = JGOExpressionContext.EMPTY;
        } else {
            context = null;
        }

        return valueType.convert(value, typeConverter, context);
    }

    public static final class IntType extends ValueType2<Integer> {
        public final int min;
        public final int max;
        public final int fallback;

        @Override
        public boolean valuesEqual(Integer first, Integer second, TypeConverter typeConverter) {
            return first.intValue() == second.intValue();
        }

        /**
         * Mask bits widen the range. Bit 1 sets min to Integer.MIN_VALUE, bit 2 sets max to
         * Integer.MAX_VALUE, and bit 4 makes fallback equal the final min. Example: mask 6 with
         * min 0 gives the range 0 to MAX_VALUE and a fallback of 0.
         */
        public IntType(int min, int max, int fallback, int mask) {
            super(null);
            if ((mask & 1) != 0) {
                min = Integer.MIN_VALUE;
            }

            if ((mask & 2) != 0) {
                max = Integer.MAX_VALUE;
            }

            if ((mask & 4) != 0) {
                fallback = min;
            }

            this.min = min;
            this.max = max;
            this.fallback = fallback;
        }

        @Override
        public Integer coerce(Object value, TypeConverter typeConverter) {
            Integer converted = typeConverter.toInt(value);
            // Example: with min 0, -5 becomes 0; a value toInt can't read stays null instead of
            // taking the fallback.
            return converted != null ? RangesKt.coerceIn(converted.intValue(), this.min, this.max) : null;
        }

        @Override
        public Integer convert(Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext) {
            // Unlike coerce, convert never returns null: a failed coerce yields fallback.
            Integer coerced = this.coerce(value, typeConverter);
            int result;
            if (coerced != null) {
                result = coerced;
            } else {
                result = this.defaultValue();
            }

            return result;
        }

        @Override
        public Integer defaultValue() {
            return this.fallback;
        }

    }

    public static final class ValueTypeCompanion {
        public ValueTypeCompanion(DefaultConstructorMarker marker) {
        }
    }
    /**
     * Double type whose min and max are optional; a null bound means no limit on that side.
     */
    public static final class DoubleType extends ValueType2<Double> {
        public final Double min;
        public final Double max;
        public final double fallback;

        @Override
        public boolean valuesEqual(Double first, Double second, TypeConverter typeConverter) {
            return first.doubleValue() == second.doubleValue();
        }

        public DoubleType(Double min, Double max, double fallback) {
            super(null);
            this.min = min;
            this.max = max;
            this.fallback = fallback;
        }

        @Override
        public Double coerce(Object value, TypeConverter typeConverter) {
            Number number = typeConverter.toDouble(value);
            Double result = null;
            if (number != null) {
                double raw = number.doubleValue();
                // NaN and infinities count as unreadable, so coerce returns null and convert uses
                // fallback.
                if (Double.isInfinite(raw) || Double.isNaN(raw)) {
                    number = null;
                }
                if (number != null) {
                    double clamped = number.doubleValue();
                    // Example: with min 0.0 and no max, -2.5 becomes 0.0 and 7.5 is kept.
                    if ((this.min) != null) {
                        if (clamped < ((this.min))) {
                            clamped = (this.min);
                        }
                    }

                    if ((this.max) != null) {
                        if (clamped > ((this.max))) {
                            clamped = (this.max);
                        }
                    }

                    result = clamped;
                }
            }

            return result;
        }

        @Override
        public Double convert(Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext) {
            Double coerced = coerce(value, typeConverter);
            if (coerced == null) {
                coerced = (this.fallback);
            }
            return coerced;
        }

        @Override
        public Double defaultValue() {
            return ((this.fallback));
        }

        // 最大值总是为空
        public DoubleType(Double min, Double max, double fallback, int mask) {
            // Bit 1 drops min, making the type unbounded below.
            this((mask & 1) != 0 ? null : min, null, fallback);
        }
    }



    /**
     * Accepts any value unchanged; its default is null and equality is a deep comparison.
     */
    public static final class AnyType extends ValueType2<Object> {
        public AnyType() {
            super(null);
        }

        @Override
        public Object convert(Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext) {
            return value;
        }
        @Override
        public Object coerce(Object value, TypeConverter typeConverter){
            return value;
        }

        @Override
        public Object defaultValue() {
            return null;
        }
        @Override
        public boolean valuesEqual(Object first, Object second, TypeConverter typeConverter) {
            return ValueComparer.deepEquals(first, second);
        }
        public static final AnyType instance = new AnyType();

    }

    public static final class BooleanType extends ValueType2<Boolean> {
        public final boolean fallback;

        @Override
        public boolean valuesEqual(Boolean first, Boolean second, TypeConverter typeConverter) {
            return first.booleanValue() == second.booleanValue();
        }

        public BooleanType(boolean fallback) {
            super(null);
            this.fallback = fallback;
        }
        @Override
        public Boolean convert(Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext) {
            // Reads the value with BooleanConverter, not the passed TypeConverter; an unreadable
            // value takes fallback, which is false or true in the shared instances.
            Boolean converted = BooleanConverter.toBoolean(value);
            if (converted == null) {
                converted = this.fallback;
            }

            return converted;
        }

        @Override
        public Boolean defaultValue() {
            return ((this.fallback));
        }
        @Override
        public Boolean coerce(Object value, TypeConverter typeConverter){
            return BooleanConverter.toBoolean(value);
        }

    }



    public static final class BoxType extends ValueType2<JGOBox> {
        public BoxType() {
            super(null);
        }

        /**
         * 确保是JGOBox即可
         */
        @Override
        public JGOBox convert(Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext) {
            return (value instanceof JGOBox) ? (JGOBox)value : null;
        }

        @Override
        public JGOBox defaultValue() {
            return null;
        }
        @Override
        public JGOBox coerce(Object value, TypeConverter typeConverter){
            return (value instanceof JGOBox) ? (JGOBox)value : null;
        }

        @Override
        public boolean valuesEqual(JGOBox first, JGOBox second, TypeConverter typeConverter) {
            // Boxes are equal only when they are the same instance.
            return first == second;
        }

        public static final BoxType instance = new BoxType();
    }

    public static final class ObjectValueType extends ValueType2<DimensionValue> {
        public ObjectValueType() {
            super(null);
        }

        @Override
        public DimensionValue convert(Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext) {
            // convert passes the caller's expression context to toTimestamp, while coerce passes
            // the empty context.
            return typeConverter.toTimestamp(value, nestedContext, null);
        }

        @Override
        public DimensionValue defaultValue() {
            return null;
        }
        @Override
        public DimensionValue coerce(Object value, TypeConverter typeConverter){
            return typeConverter.toTimestamp(value,JGOExpressionContext.EMPTY,null);
        }

        @Override
        public boolean valuesEqual(DimensionValue first, DimensionValue second, TypeConverter typeConverter) {
            return Intrinsics.areEqual(first, second);
        }

        public static final ObjectValueType instance = new ObjectValueType();
    }

    public static final class ListType extends ValueType2<List<?>> {
        public ListType() {
            super(null);
        }

        @Override
        public List<?> convert(Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext) {
            // convert and coerce are the same call, and with a null default there is no separate
            // fallback.
            return typeConverter.toList(value);
        }
        @Override
        public List<?> defaultValue() {
            return null;
        }
        @Override
        public List<?> coerce(Object value, TypeConverter typeConverter){
            return typeConverter.toList(value);
        }
        @Override
        public boolean valuesEqual(List<?> first, List<?> second, TypeConverter typeConverter) {
            return ValueComparer.deepEquals(first, second);
        }

        public static final ListType instance = new ListType();
    }

    public static final class StringType extends ValueType2<String> {
        public StringType() {
            super(null);
        }

        @Override
        public String convert(Object value, TypeConverter typeConverter, JGOExpressionContext nestedContext) {
            // As for lists, convert and coerce both call toText, and equality is null-safe.
            return typeConverter.toText(value);
        }

        @Override
        public String defaultValue() {
            return null;
        }
        @Override
        public String coerce(Object value, TypeConverter typeConverter){
            return typeConverter.toText(value);
        }

        @Override
        public boolean valuesEqual(String first, String second, TypeConverter typeConverter) {
            return Intrinsics.areEqual(first, second);
        }

        public static final StringType instance = new StringType();
    }

    /**
     * Mask 3 sets bits 1 and 2, so the range is the whole int range and fallback stays 0.
     */
    public static final IntType defaultInt = new IntType(0,0,0,3);

    /**
     * Mask 6 keeps min at 0, opens max to Integer.MAX_VALUE and sets fallback to min, so values
     * are clamped to 0 or more with a default of 0.
     */
    public static final IntType zeroInt = new IntType(0,0,0,6);
    /**
     * Mask 2 does not touch min in DoubleType, so this type has min 0.0, no max and a fallback of
     * 0.0.
     */
    public static final DoubleType zeroDouble = new DoubleType((double)0,null,0,2);
    public static final BooleanType falseBoolean = new BooleanType(false);
    public static final BooleanType trueBoolean = new BooleanType(true);
    /**
     * Mask 3 sets bit 1, dropping min; with max null as well, this type is unbounded and falls
     * back to 0.0.
     */
    public static final DoubleType nullableDouble = new DoubleType(null,null,0,3);
}
