/*
 * Defines the kinds of value an attribute string can be written as, and the parser that classifies
 * a string for a given attribute key and box type. Most kinds are stateless singletons compared by
 * identity; PercentType carries a number and compares by it. parse first tries a percentage for
 * keys that accept one, then keywords that are each valid for only one key group, then a leading
 * caret marking an expression. It returns null for anything else. isSupported and isExpression are
 * thin checks over parse with the BOX box type.
 */
package app.box.layout;

import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ValueType {
    public static final ValueTypeParser Companion = new ValueTypeParser(null);

    public ValueType(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * Returned by parse for any string that starts with '^' and matches no percentage or keyword
     * rule.
     */
    public static final class CaretType extends ValueType {
        public static final CaretType instance = new CaretType();

        public CaretType() {
            super(null);
        }
    }

    public static final class LeftType extends ValueType {
        public static final LeftType instance = new LeftType();
        /**
         * INSTANCE and instance name the same object, so either may be compared by identity.
         */
        public static final LeftType INSTANCE = instance;

        public LeftType() {
            super(null);
        }
    }

    public static final class TopType extends ValueType {
        public static final TopType instance = new TopType();
        public static final TopType INSTANCE = instance;

        public TopType() {
            super(null);
        }
    }

    public static final class CenterType extends ValueType {
        public static final CenterType instance = new CenterType();
        public static final CenterType INSTANCE = instance;

        public CenterType() {
            super(null);
        }
    }

    public static final class MiddleType extends ValueType {
        public static final MiddleType instance = new MiddleType();
        public static final MiddleType INSTANCE = instance;

        public MiddleType() {
            super(null);
        }
    }

    public static final class RightType extends ValueType {
        public static final RightType instance = new RightType();
        public static final RightType INSTANCE = instance;

        public RightType() {
            super(null);
        }
    }

    public static final class BottomType extends ValueType {
        public static final BottomType instance = new BottomType();
        public static final BottomType INSTANCE = instance;

        public BottomType() {
            super(null);
        }
    }

    /**
     * Unlike the singleton kinds, two PercentTypes are equal when their percent values match, and
     * the hash is the percent itself.
     */
    public static final class PercentType extends ValueType {
        public static final PercentCompanion Companion = new PercentCompanion(null);
        public final int percent;

        public static final class PercentCompanion {
            public PercentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }

        public PercentType(int percent) {
            super(null);
            this.percent = percent;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(this.percent);
            sb.append('%');
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof PercentType) && this.percent == ((PercentType) obj).percent;
        }

        @Override
        public int hashCode() {
            return this.percent;
        }
    }

    public static final class AutoType extends ValueType {
        public static final AutoType instance = new AutoType();

        public AutoType() {
            super(null);
        }
    }

    public static final class ProportionalType extends ValueType {
        public static final ProportionalType instance = new ProportionalType();

        public ProportionalType() {
            super(null);
        }
    }

    public static final class DefaultType extends ValueType {
        public static final DefaultType instance = new DefaultType();

        public DefaultType() {
            super(null);
        }
    }

    public static final class ValueTypeParser {
        public ValueTypeParser(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final boolean isSupported(String str, JGONodeAttributeKey nodeAttr) {
            Intrinsics.checkNotNullParameter(nodeAttr, "nodeAttr");
            // Parses with the BOX box type, so "proportional", which parse accepts only for IMAGE
            // boxes, is never reported as supported here; null and empty strings are unsupported.
            return parse(str, nodeAttr, JGOBoxType.BOX) != null;
        }

        /** Whether the string is written as an expression ("^..."). */
        public final boolean isExpression(String str, JGONodeAttributeKey nodeAttr) {
            Intrinsics.checkNotNullParameter(nodeAttr, "nodeAttr");
            // A caret string that parses as a percentage, such as "^50%" on a percent key, yields
            // PercentType and so is not counted as an expression.
            return parse(str, nodeAttr, JGOBoxType.BOX) instanceof CaretType;
        }

        public final ValueType parse(String str, JGONodeAttributeKey observableKey, JGOBoxType boxType) {
            Intrinsics.checkNotNullParameter(observableKey, "observableKey");
            Intrinsics.checkNotNullParameter(boxType, "boxType");
            JGONodeAttributeKey.Companion keyCompanion = JGONodeAttributeKey.Companion;
            boolean acceptsPercent;
            // Ordinals 62 to 65 accept percentages, as do margin and padding keys; this ties the
            // check to JGONodeAttributeKey's declaration order.
            switch (observableKey.ordinal()) {
                case 62:
                case 63:
                case 64:
                case 65:
                    acceptsPercent = true;
                    break;
                default:
                    acceptsPercent = false;
                    break;
            }
            if (acceptsPercent || keyCompanion.isMarginKey(observableKey) || keyCompanion.isPaddingKey(observableKey)) {
                // The caret is removed before the percent test, so "^25%" and "25%" both give
                // PercentType(25).
                String stripCaret = AttributeReference.Companion.stripCaret(str);
                PercentType percentType = null;
                // a percentage value is a number followed by '%'
                if (stripCaret != null && stripCaret.length() != 0
                        && kotlin.text.CharsKt.equals(stripCaret.charAt(StringsKt.getLastIndex(stripCaret)), '%', false)) {
                    int length = stripCaret.length();
                    // At least one character must precede the '%', so "%" alone falls through. The
                    // rest is trimmed, read as a double and truncated, so " 12.7 %" gives 12 and
                    // "-5%" gives -5.
                    if (length >= 2) {
                        String substring = stripCaret.substring(0, length - 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        Number number = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence) substring).toString());
                        if (number != null) {
                            percentType = new PercentType(number.intValue());
                        }
                    }
                }
                // Text before the '%' that is not a number, such as "abc%", leaves this null, and
                // parsing continues with the rules below.
                if (percentType != null) {
                    return percentType;
                }
            }
            // Null and empty strings match nothing.
            if (str == null || str.length() == 0) {
                return null;
            }
            // Keywords are compared without regard to case against the unstripped text, so "^auto"
            // is not the auto keyword but a caret expression. Each keyword returns its kind only
            // for its own key and null otherwise: "Auto" for an intrinsic width gives AutoType,
            // but for the intrinsic left gives null.
            if (StringsKt.equals(str, "auto", true)) {
                if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH || observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT) {
                    return AutoType.instance;
                }
                return null;
            } else if (StringsKt.equals(str, "proportional", true)) {
                // Proportional also needs an IMAGE box, so the same text on a plain box is
                // rejected.
                if (boxType == JGOBoxType.IMAGE
                        && (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH || observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT)) {
                    return ProportionalType.instance;
                }
                return null;
            } else if (StringsKt.equals(str, "left", true)) {
                // Horizontal keywords left, center and right apply only to the intrinsic-left key.
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT ? LeftType.instance : null;
            } else if (StringsKt.equals(str, "center", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT ? CenterType.instance : null;
            } else if (StringsKt.equals(str, "right", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT ? RightType.instance : null;
            } else if (StringsKt.equals(str, "top", true)) {
                // Vertical keywords top, middle and bottom apply only to the intrinsic-top key.
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP ? TopType.instance : null;
            } else if (StringsKt.equals(str, "middle", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP ? MiddleType.instance : null;
            } else if (StringsKt.equals(str, "bottom", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP ? BottomType.instance : null;
            } else if (str.charAt(0) == '^') {
                return CaretType.instance;
            } else {
                return null;
            }
        }
    }
}
