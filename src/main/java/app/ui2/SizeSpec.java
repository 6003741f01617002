/*
 * Turns an integer size attribute into one of three kinds: intrinsic, fill, or a fixed
 * non-negative value. The factory picks intrinsic or fill from the attribute's expression type,
 * not its value. In every other case it falls back to the attribute's resolved integer value.
 * Intrinsic and fill come back as shared instances, while fixed sizes compare by value.
 */
package app.ui2;

import com.calreren.sdk.box.params.JGONodeAttribute;

import app.box.layout.AttributeValue;
import app.box.layout.ValueType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** A size taken from a size attribute: intrinsic, fill or a fixed value. */
public abstract class SizeSpec {

    /**
     * The marker argument is ignored; each of the three nested kinds passes null.
     */
    public SizeSpec(DefaultConstructorMarker marker) {}


    /** Size of an attribute whose value type is auto. */
    static public final class IntrinsicSize extends SizeSpec {
        public static final IntrinsicSize INSTANCE = new IntrinsicSize();
        public IntrinsicSize() {
            super(null);
        }
    }

    /** Size of an attribute set to 100 percent. */
    static public final class FillSize extends SizeSpec {
        public static final FillSize INSTANCE = new FillSize();
        public FillSize() {
            super(null);
        }
    }

    /** Use the specified fixed value */
    static public final class FixedSize extends SizeSpec {
        /**
         * At least 0 when produced by the factory, but the public constructor itself accepts any
         * int.
         */
        public final int value;
        public FixedSize(int value) {

            super(null);
            this.value = value;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FixedSize) {
                    SizeSpec.FixedSize other = (SizeSpec.FixedSize) ((o) instanceof SizeSpec.FixedSize ? (SizeSpec.FixedSize) o : null);
                    if (value == other.value) {
                        return true;
                    }
                }
                return !true;
            }
            return true;
        }

        /**
         * The hash is the value itself, consistent with equals comparing only value.
         */
        public int hashCode() {
            return value;
        }

        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder sb = stringBuilder;
            stringBuilder.append("Fixed(");
            sb.append("value=");
            sb.append(value);
            sb.append(')');
            return sb.toString();
        }
    }

    static public  final class SizeSpecFactory {
        public SizeSpecFactory(DefaultConstructorMarker marker) {}

        public final SizeSpec fromAttribute(JGONodeAttribute<Integer> attr) {
            Intrinsics.checkNotNullParameter(attr, "attr");
            AttributeValue expression = attr.expression;
            // A missing expression gives a null type. That matches neither auto nor percent, so it
            // leads to a fixed size.
            ValueType type = expression != null ? expression.getType() : null;
            if (Intrinsics.areEqual(type, ValueType.AutoType.instance)) {
                return IntrinsicSize.INSTANCE;
            } else {
                if (type instanceof ValueType.PercentType) {
                    // Only exactly 100 percent means fill. A value of 50 percent, for example,
                    // falls through to a fixed size taken from the resolved value.
                    if (((ValueType.PercentType) type).percent == 100) {
                        return FillSize.INSTANCE;
                    }
                }
                // Negative values are clamped: a resolved -5 gives Fixed(value=0), and 120 gives
                // Fixed(value=120). The value is unboxed through Number, so a null value throws
                // NullPointerException.
                return new FixedSize(Math.max(0, ((Number) attr.getValue()).intValue()));
            }

        }
    }

    /**
     * Shared factory instance; its marker argument is ignored.
     */
    public static final SizeSpecFactory Companion = new SizeSpecFactory(null);

    /** Static form of Companion.fromAttribute, as Kotlin callers write it. */
    public static SizeSpec fromAttribute(JGONodeAttribute<Integer> attr) {
        return Companion.fromAttribute(attr);
    }
}
