/*
 * Wraps a string code that must not be blank. Codes compare for equality by string content and
 * sort by plain String order.
 */
package property;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/** A property code: a non-blank string value. */
public final class PropertyCode implements Comparable<PropertyCode> {
    public final String code;

    @Override
    public int compareTo(PropertyCode other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Uses String order, which is case-sensitive and compares UTF-16 units, so "B" sorts
        // before "a".
        return code.compareTo(other.code);
    }

    /**
     * The code is assigned before the check, but a blank value still throws
     * IllegalArgumentException, so the constructor never completes with one. Empty and
     * whitespace-only strings are both rejected.
     */
    public PropertyCode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        code = value;
        if (!!StringsKt.isBlank(value)) {
            throw new IllegalArgumentException("Property code must not be blank".toString());
        }
    }

    /** The code, under the name Kotlin callers read it by. */
    public String getValue() {
        return code;
    }

    public String toString() {
        return code;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PropertyCode) {
                PropertyCode propertyCode = (o) instanceof PropertyCode ? (PropertyCode) o : null;
                if (Intrinsics.areEqual(code, propertyCode.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String value = code;
        return value != null ? value.hashCode() : 0;
    }
}
