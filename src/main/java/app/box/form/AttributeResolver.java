/*
 * Turns a box attribute into a numeric range. The range starts at the attribute's value and ends
 * at either a supplied bound or a value remembered from an earlier call. An explicit value is used
 * unless it is null or NaN; otherwise the box evaluates the attribute and the result is read as a
 * number. With caching on, calls for the same attribute alternate: the first stores its value, and
 * the second uses it and removes it.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.parsers.JGOExpressionContext;

import app.data.convert.DimensionValue;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeResolver {

    public final JGOBox box;
    /**
     * Holds at most one remembered value per attribute, kept between a first and a second cached
     * call.
     */
    public final Map<JGONodeAttributeKey, Double> cachedValues;

    public AttributeResolver(JGOBox jGOBox) {
        Intrinsics.checkNotNullParameter(jGOBox, "box");
        this.box = jGOBox;
        this.cachedValues = new LinkedHashMap();
    }

    public final kotlin.ranges.ClosedFloatingPointRange<Double> resolve(JGONodeAttributeKey attribute, Double explicitValue, double otherBound, boolean useCache) {
        boolean isNaN;
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Double resolved = null;
        if (explicitValue != null) {
            // NaN counts as missing, so the box's own value is used instead.
            if (Double.isNaN(explicitValue.doubleValue())) {
                isNaN = true;
            } else {
                isNaN = false;
            }
            if (!isNaN) {
                resolved = explicitValue;
            }
        }
        if (resolved == null) {
            // Fall back to the box's current attribute value
            Double evaluated = null;
            JGOBox jGOBox = this.box;
            // Evaluated with the empty context. A Number converts directly, and a non-blank string
            // is parsed, giving null if it is not numeric. A DimensionValue gives its epochMillis,
            // and any other type gives null.
            Object value = jGOBox.evaluateAttribute(attribute, JGOExpressionContext.EMPTY);
            if (value != null) {
                boolean isNumber = value instanceof Number;
                if (isNumber) {
                    Number number = isNumber ? (Number) value : null;
                    evaluated = number != null ? Double.valueOf(number.doubleValue()) : null;
                } else {
                    boolean isString = value instanceof String;
                    if (isString) {
                        String str = isString ? (String) value : null;
                        evaluated = null;
                        if (!(str == null || StringsKt.isBlank(str))) {
                            evaluated = StringsKt.toDoubleOrNull(str);
                        }
                    } else if (value instanceof DimensionValue) {
                        evaluated = (double) ((DimensionValue) value).epochMillis;
                    }
                }
                explicitValue = evaluated;
            } else {
                explicitValue = null;
            }
            resolved = explicitValue;
        }
        if (resolved != null) {
            double doubleValue = resolved.doubleValue();
            if (!useCache) {
                explicitValue = Double.valueOf(otherBound);
            } else {
                // Example: with useCache, a first call with value 10 and otherBound 50 caches 10
                // and returns 10..50. A second call with value 30 returns 30..10 and removes the
                // entry, so a third call starts over.
                Double cached = this.cachedValues.get(attribute);
                if (cached == null) {
                    this.cachedValues.put(attribute, Double.valueOf(doubleValue));
                    explicitValue = Double.valueOf(otherBound);
                } else {
                    this.cachedValues.remove(attribute);
                    explicitValue = cached;
                }
            }
            return kotlin.ranges.RangesKt.rangeTo(doubleValue, explicitValue.doubleValue());
        }
        // Reached when neither the explicit value nor the evaluated attribute gives a number.
        throw new IllegalArgumentException("Could not read " + attribute + " value as Double");
    }
}
