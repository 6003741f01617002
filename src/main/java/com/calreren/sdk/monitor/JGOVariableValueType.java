/*
 * Defines one singleton per variable value kind (boolean, string, number, date, object); each
 * turns a raw value into its typed form through convert and supplies a fallback through
 * defaultValue. The Name enum ties a JSON string to a kind. NameSerializer reads and writes Name
 * as a plain string through fromJsonName and getJsonName, and getType maps a Name to its
 * singleton. An unrecognized type string yields STRING rather than an error. Number conversion
 * turns whole floating values into Integer and non-finite values into 0.
 */
package com.calreren.sdk.monitor;

import com.calreren.sdk.parsers.JGOExpressionContext;

import app.data.convert.TimeValues;

import app.data.convert.BooleanConverter;
import app.data.convert.DimensionValue;
import app.data.convert.TypeConverter;
import app.runtime.TimeSource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Subclasses hold no state and are reached through their static instance fields; T is the Java
 * type that convert and defaultValue produce.
 */
public abstract class JGOVariableValueType<T> {
    public static final class DateType extends JGOVariableValueType<DimensionValue> {
        /**
         * Shared singleton, the same object Name.getType returns for DATE.
         */
        public static final JGOVariableValueType.DateType instance = new JGOVariableValueType.DateType();
        public static final JGOVariableValueType.Name typeName = JGOVariableValueType.Name.DATE;

        @Override
        public JGOVariableValueType.Name getTypeName() { return typeName; }

        /**
         * Delegates timestamp parsing to the converter with an empty expression context;
         * timeSource is not used.
         */
        @Override
        public DimensionValue convert(Object value, TimeSource timeSource, TypeConverter typeConverter) {
            // mask 4: the third argument takes its default value
            return TypeConverter.toTimestamp$default(typeConverter, value, JGOExpressionContext.EMPTY, null, 4);
        }

        /**
         * Unlike the constant defaults of the other types, this one is derived from timeSource
         * through TimeValues.
         */
        @Override
        public DimensionValue defaultValue(TimeSource timeSource) {
            return TimeValues.currentDimensionValue(timeSource, null);
        }
    }

    public static final class NumberType extends JGOVariableValueType<Number> {
        public static final JGOVariableValueType.NumberType instance = new JGOVariableValueType.NumberType();
        public static final JGOVariableValueType.Name typeName = JGOVariableValueType.Name.NUMBER;

        @Override
        public JGOVariableValueType.Name getTypeName() { return typeName; }

        /**
         * Returns null for anything it cannot read, such as "abc", a Boolean or null. For example,
         * "3.0" parses to 3.0 and normalizes to Integer 3. A DimensionValue yields its epochMillis
         * directly, without normalizing.
         */
        @Override
        public Number convert(Object value, TimeSource timeSource, TypeConverter typeConverter) {
            Number ret = null;

            if (value instanceof Number) {
                ret = normalizeNumber((Number)value);
            } else if (value instanceof String) {
                Double d = StringsKt.toDoubleOrNull((String)value);
                if (d != null)
                    ret = normalizeNumber(d);
            } else if (value instanceof DimensionValue) {
                DimensionValue dv = (DimensionValue)value;
                ret = dv.epochMillis;
            }

            return ret;
        }

        /** Whole Double and Float values within the int range become Integer; infinity and NaN become 0. */
        public final Number normalizeNumber(Number value) {
            // Any other Number subclass, such as Integer, Long or BigDecimal, passes through
            // unchanged.
            Number val = value;

            if (value instanceof Double) {
                double dvalue = value.doubleValue();
                // The finiteness test comes first because NaN % 1 and Infinity % 1 are NaN; those
                // values would fail the whole-number test and stay as they are instead of becoming
                // 0.
                if (!Double.isInfinite(dvalue) && !Double.isNaN(dvalue)) {
                    // Whole numbers collapse to Integer, so 3.0 becomes 3 while 3.5 stays a
                    // Double; whole values outside the int range, such as 1e12, stay a Double.
                    if (value.doubleValue() % 1 == 0.0
                            && dvalue >= Integer.MIN_VALUE && dvalue <= Integer.MAX_VALUE) {
                        val = value.intValue();
                    }
                } else { // infinity and NaN: only return 0 !!!
                    val = 0;
                }
            } else if (value instanceof Float) {
                float fvalue = value.floatValue();
                if (!Float.isInfinite(fvalue) && !Float.isNaN(fvalue)) {
                    // Uses the same rule as for Double, with the range tested through doubleValue:
                    // 2.0f becomes Integer 2, while 2.5f stays a Float.
                    if (value.floatValue() % 1 == 0.0F
                            && value.doubleValue() >= Integer.MIN_VALUE
                            && value.doubleValue() <= Integer.MAX_VALUE) {
                        val = value.intValue();
                    }
                } else { // infinity and NaN: only return 0 !!!
                    val = 0;
                }
            }

            return val;
        }

        @Override
        public Number defaultValue(TimeSource timeSource) {
            // Integer 0, the same value normalizeNumber gives for NaN or infinity.
            return 0;
        }
    }

    public static final class ObjectType extends JGOVariableValueType<Object> {
        public static final JGOVariableValueType.ObjectType instance = new JGOVariableValueType.ObjectType();
        public static final Name typeName = JGOVariableValueType.Name.OBJECT;

        @Override
        public JGOVariableValueType.Name getTypeName() { return typeName; }

        /**
         * Passes the value through as is, including null; timeSource and typeConverter are
         * ignored.
         */
        @Override
        public Object convert(Object value, TimeSource timeSource, TypeConverter typeConverter) {
            return value;
        }

        @Override
        public Object defaultValue(TimeSource timeSource) {
            // The only type whose default is null, so callers using ObjectType must allow for a
            // null fallback.
            return null;
        }
    }

    /**
     * Encoded as its jsonName string through NameSerializer rather than the default enum encoding.
     */
    @Serializable(with = JGOVariableValueType.NameSerializer.class)
    public static enum Name{
        BOOLEAN("BOOLEAN"),
        STRING("STRING"),
        NUMBER("NUMBER"),
        DATE("DATE"),
        OBJECT("OBJECT");

        /**
         * Each constant's jsonName equals its own constant name, so the JSON and Java spellings
         * match.
         */
        private final String jsonName;

        private Name(String jsonName) {
            this.jsonName = jsonName;
        }

        public final String getJsonName() {
            return this.jsonName;
        }

        public static final class Companion {
            private Companion() {}

            /** Finds the name matching the given json name ignoring case, STRING if none matches. */
            public final JGOVariableValueType.Name fromJsonName(String value) {
                // Matching ignores case, so "number" and "Number" both give NUMBER; a null or
                // empty value matches nothing and falls back to STRING.
                JGOVariableValueType.Name result = null;

                for( JGOVariableValueType.Name enumValue : JGOVariableValueType.Name.values()) {
                    if (StringsKt.equals(enumValue.getJsonName(),value,true)) {
                        result = enumValue;
                        break;
                    }
                }

                return (result != null) ? result : JGOVariableValueType.Name.STRING;
            }
        }

        public static final JGOVariableValueType.Name.Companion Companion = new JGOVariableValueType.Name.Companion();

        /**
         * The switch uses ordinal, so the case numbers depend on declaration order: reordering or
         * inserting constants would map names to the wrong singleton.
         */
        public final JGOVariableValueType<?> getType() {
            JGOVariableValueType<?> type;
            switch(this.ordinal()) {
                case 0:
                    type = JGOVariableValueType.BooleanType.instance;
                    break;
                case 1:
                    type = JGOVariableValueType.StringType.instance;
                    break;
                case 2:
                    type = JGOVariableValueType.NumberType.instance;
                    break;
                case 3:
                    type = JGOVariableValueType.DateType.instance;
                    break;
                case 4:
                    type = JGOVariableValueType.ObjectType.instance;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return type;
        }
    }

    public static final class StringType extends JGOVariableValueType<String> {
        public static final JGOVariableValueType.StringType instance = new JGOVariableValueType.StringType();
        public static final Name typeName = JGOVariableValueType.Name.STRING;

        @Override
        public JGOVariableValueType.Name getTypeName() { return typeName; }

        @Override
        public String convert(Object value, TimeSource timeSource, TypeConverter typeConverter) {
            // Text rendering is left entirely to typeConverter.toText; timeSource is not used.
            return typeConverter.toText(value);
        }

        @Override
        public String defaultValue(TimeSource timeSource) {
            return "";
        }

    }

    /**
     * Writes getJsonName and reads through fromJsonName, so known names round-trip exactly while
     * unknown input decodes as STRING.
     */
    public static final class NameSerializer implements KSerializer<JGOVariableValueType.Name> {
        public static final JGOVariableValueType.NameSerializer INSTANCE = new JGOVariableValueType.NameSerializer();
        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public JGOVariableValueType.Name deserialize(Decoder decoder) {
            return JGOVariableValueType.Name.Companion.fromJsonName(decoder.decodeString());
        }

        @Override
        public void serialize(Encoder encoder, JGOVariableValueType.Name name) {
            encoder.encodeString(name.getJsonName());
        }

        static {
            // Declares a primitive STRING kind under a fixed serial name, matching the
            // encodeString and decodeString calls below.
            descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOVariableValueType.Name", PrimitiveKind.STRING.INSTANCE);
        }
    }

    public static final class BooleanType extends JGOVariableValueType<Boolean> {
        public static final JGOVariableValueType.BooleanType instance = new JGOVariableValueType.BooleanType();
        public static final Name typeName = JGOVariableValueType.Name.BOOLEAN;

        @Override
        public JGOVariableValueType.Name getTypeName() { return typeName; }

        @Override
        public Boolean convert(Object value, TimeSource timeSource, TypeConverter typeConverter) {
            // Delegates entirely to BooleanConverter; the time source and converter are ignored.
            return BooleanConverter.toBoolean(value);
        }

        @Override
        public Boolean defaultValue(TimeSource timeSource) {
            return false;
        }
    }

    public abstract JGOVariableValueType.Name getTypeName();

    /**
     * Implementations may ignore timeSource and typeConverter, and NumberType returns null for
     * input it cannot read.
     */
    public abstract T convert(Object value,
                              TimeSource timeSource,
                              TypeConverter typeConverter);

    /**
     * Takes only the time source, because no fallback depends on the input; only DateType reads
     * it.
     */
    public abstract T defaultValue(TimeSource timeSource);
}
