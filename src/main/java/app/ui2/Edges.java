/*
 * Holds four integer insets and builds them from a box's padding. fromBox reads each padding side
 * and narrows it to int with intValue; getEffectiveValue reads one attribute and returns zero when
 * its expression is a position keyword. Instances are immutable values compared field by field.
 */
package app.ui2;

import app.box.layout.AttributeValue;
import app.box.layout.ValueType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Edges {
    public static final Companion Companion = new Companion(null);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Edges fromBox(JGOBox box) {
            Intrinsics.checkNotNullParameter(box, "box");
            // Arguments go in constructor order left, top, right, bottom, which is not the order
            // the fields are declared in.
            return new Edges(((Number) box.padding.left.getValue()).intValue(), ((Number) box.padding.top.getValue()).intValue(), ((Number) box.padding.right.getValue()).intValue(), ((Number) box.padding.bottom.getValue()).intValue());
        }

        // Keyword-typed values (positions such as top or center) count as zero.
        public final int getEffectiveValue(JGONodeAttribute<Integer> attribute) {
            ValueType type;
            AttributeValue attributeValue = attribute.expression;
            // A missing expression or a missing type leaves type null, which matches none of the
            // keywords below, so the attribute's own value is used.
            if (attributeValue == null || (type = attributeValue.getType()) == null) {
                type = null;
            }
            // Six keyword types count here: top, left, center, middle, right and bottom.
            if (Intrinsics.areEqual((Object) type, (Object) ValueType.TopType.instance) || Intrinsics.areEqual((Object) type, (Object) ValueType.LeftType.instance) || Intrinsics.areEqual((Object) type, (Object) ValueType.CenterType.instance) || Intrinsics.areEqual((Object) type, (Object) ValueType.MiddleType.instance) || Intrinsics.areEqual((Object) type, (Object) ValueType.RightType.instance) || Intrinsics.areEqual((Object) type, (Object) ValueType.BottomType.instance)) {
                return 0;
            }
            return ((Number) attribute.getValue()).intValue();
        }
    }

    /** Static form of Companion.fromBox, as Kotlin callers write it. */
    public static Edges fromBox(JGOBox box) {
        return Companion.fromBox(box);
    }

    /** Static form of Companion.getEffectiveValue, as Kotlin callers write it. */
    public static int getEffectiveValue(JGONodeAttribute<Integer> attribute) {
        return Companion.getEffectiveValue(attribute);
    }

    /**
     * Parameter order is left, top, right, bottom; all four are plain ints, so a swapped argument
     * would not be caught.
     */
    public Edges(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Edges) {
                Edges edges = (Edges) obj;
                if (this.left == edges.left && this.top == edges.top && this.right == edges.right && this.bottom == edges.bottom) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Multiplier-31 hash in the order left, top, right, bottom; for 1, 2, 3, 4 it gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public String toString() {
        // Prints as, for example, JGOEdges(left=1, top=2, right=3, bottom=4).
        StringBuilder builder = new StringBuilder("JGOEdges(left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(")");
        return builder.toString();
    }
}
