/*
 * Converts loosely typed values into text, doubles, ints, booleans, timestamps and lists, and
 * returns null when a value cannot be converted. The json field backs string-to-list parsing, and
 * timeSource and timeParser back timestamp conversion. The logger receives a warning through fail
 * whenever toTimestamp or toList meets a type it does not accept. The nested Companion parses JSON
 * text without needing an instance.
 */
package app.data.convert;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.JGOExpressionContext;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.util.JGOTypeConverter;

import app.serial.JsonValues;

import app.runtime.LocalizedStringProvider;
import app.runtime.TimeSource;

import java.util.Objects;

import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Various type-conversion operations.
 */
public final class TypeConverter {
    public static final Companion Companion;
    public final JGOJsonSerialization json;
    public final TimeSource timeSource;
    public final LocalizedStringProvider timeParser;
    public final JGOLogger logger;

    /**
     * Each argument is checked for null before any field is set, so a null argument throws and no
     * partly built converter exists.
     */
    public TypeConverter(JGOJsonSerialization json2, TimeSource timeSource2, LocalizedStringProvider timeParser2, JGOLogger logger2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json2, "json");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeSource2, "timeSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeParser2, "timeParser");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger2, "logger");
        this.json = json2;
        this.timeSource = timeSource2;
        this.timeParser = timeParser2;
        this.logger = logger2;
    }

    /**
     * Null stays null; anything else gives its own toString.
     */
    public final java.lang.String toText(java.lang.Object data) {
        return data == null ? null : data.toString();
    }

    /**
     * Returns null for null input, blank text, and types not handled here. A DimensionValue
     * converts through its epochMillis field.
     */
    public final java.lang.Double toDouble(java.lang.Object data) {
        if (data == null) {
            return null;
        }
        // Any Number subtype goes through doubleValue, so very large longs can lose precision.
        if (data instanceof java.lang.Number) {
            return java.lang.Double.valueOf(((java.lang.Number) data).doubleValue());
        }
        if (!(data instanceof java.lang.String)) {
            return data instanceof DimensionValue ? java.lang.Double.valueOf((double) ((DimensionValue) data).epochMillis) : null;
        }
        if (StringsKt.isBlank((java.lang.CharSequence) data)) {
            return null;
        }
        // The whole text must parse, so "3.5" gives 3.5 and "abc" gives null.
        return StringsKt.toDoubleOrNull((java.lang.String) data);
    }

    public final java.lang.Integer toInt(java.lang.Object data) {
        if (data == null) {
            return null;
        }
        if (data instanceof java.lang.Number) {
            // intValue truncates and narrows, so 3.9 gives 3 and a long keeps only its low 32
            // bits.
            return java.lang.Integer.valueOf(((java.lang.Number) data).intValue());
        }
        if (!(data instanceof java.lang.String)) {
            // A DimensionValue converts only when epochMillis survives the int cast unchanged, so
            // 5000 gives 5000 but 3000000000 gives null.
            return data instanceof DimensionValue && ((DimensionValue) data).epochMillis == (int) ((DimensionValue) data).epochMillis ? java.lang.Integer.valueOf((int) ((DimensionValue) data).epochMillis) : null;
        }
        if (StringsKt.isBlank((java.lang.CharSequence) data)) {
            return null;
        }
        // Decimal text such as "2.5" gives null rather than 2.
        return StringsKt.toIntOrNull((java.lang.String) data);
    }

    public final java.lang.Boolean toBoolean(java.lang.Object data) {
        return BooleanConverter.toBoolean(data);
    }

    /**
     * An existing DimensionValue is returned as is. Unsupported types are logged and give null.
     */
    public final DimensionValue toTimestamp(java.lang.Object data, JGOExpressionContext context, java.lang.String locale) {
        // The context is required even though only the current-time paths use it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (data instanceof DimensionValue) {
            return (DimensionValue) data;
        }
        if (data instanceof java.lang.Number) {
            // A negative number stands for the current time.
            long timestamp = ((java.lang.Number) data).longValue();
            // longValue truncates, so 1.9 becomes DimensionValue(1).
            return timestamp < 0 ? TimeValues.currentDimensionValue(this.timeSource, context) : new DimensionValue(timestamp);
        } else if (data instanceof java.lang.String) {
            // Only the exact text "-1" means now; any other text, including "-5", goes to
            // timeParser.resolve with the locale.
            return kotlin.jvm.internal.Intrinsics.areEqual(data, java.lang.String.valueOf(-1)) ? TimeValues.currentDimensionValue(this.timeSource, context) : this.timeParser.resolve((java.lang.String) data, locale);
        } else {
            // Null gives null without a warning, unlike other unsupported types, which are logged
            // as a failed "date" conversion.
            if (data == null) {
                return null;
            }
            fail$default(this, data, "date", (java.lang.Throwable) null, 4);
            return null;
        }
    }

    /**
     * Converts with no locale; the given locale is not used.
     */
    public static DimensionValue toTimestamp$default(TypeConverter receiver, java.lang.Object data, JGOExpressionContext context, java.lang.String locale, int mask) {
        return receiver.toTimestamp(data, context, null);
    }

    public final java.util.List<java.lang.Object> toList(java.lang.Object data) {
        if (data instanceof java.util.List) {
            // The same list object is returned, not a copy.
            return (java.util.List) data;
        }
        if (data instanceof java.lang.String) {
            // Text is parsed as a JSON array by json.parseArray, and the result is cast to List.
            return (java.util.List) this.json.parseArray((java.lang.String) data);
        }
        // Null and every other type reach this point, are logged as a failed "list" conversion,
        // and give null.
        fail$default(this, data, "list", (java.lang.Throwable) null, 4);
        return null;
    }

    public static java.lang.Object fail$default(TypeConverter receiver, java.lang.Object data, java.lang.String targetTypeName, java.lang.Throwable cause, int mask) {
        // Bit 4 of mask clears cause, and both callers here pass 4.
        if ((mask & 4) != 0) {
            cause = null;
        }
        return receiver.fail(data, targetTypeName, cause);
    }

    private final <T> T fail(java.lang.Object data, java.lang.String targetTypeName, java.lang.Throwable cause) {
        // Logs one warning tagged JGOTypeConverter whose text comes from JGOTypeConverter.fail,
        // then returns null whatever T is.
        this.logger.warn("JGOTypeConverter", null, JGOTypeConverter.fail(data, targetTypeName));
        return null;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Parses a JSON object or array; returns null for null or blank input.
         */
        public final java.lang.Object parseJson(java.lang.String str) {
            // Null or blank text gives null before any decoding.
            if ((str == null || StringsKt.isBlank(str)) != false) {
                return null;
            }
            Objects.requireNonNull(JGOJsonSerialization.Companion);
            // Decodes with the shared JGOJsonSerialization.json, so malformed text makes the
            // decoder throw.
            JsonElement parsed = (JsonElement) JGOJsonSerialization.json.decodeFromString(JsonElement.Companion.serializer(), str);
            // Objects become value maps and arrays become value lists through JsonValues.
            if (parsed instanceof JsonObject) {
                return JsonValues.toValueMap((JsonObject) parsed);
            }
            if (parsed instanceof JsonArray) {
                return JsonValues.toValueList((JsonArray) parsed);
            }
            // A top-level primitive such as 42 or true is rejected with an exception that names
            // its class.
            throw new java.lang.IllegalArgumentException(("Expect JSON Object or Array, but got " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(parsed.getClass()).getSimpleName()).toString());
        }
    }

    static {
        Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
