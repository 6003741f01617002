/*
 * Value object for a four-sided border: an integer width per side and a color per side. The
 * constructor checks none of the values, so any color may be null. Equality, hashing and text
 * output cover all eight fields, with the four widths first and then the four colors, each group
 * in left, top, right, bottom order. The nested companion holds no state and is reached through a
 * single static field.
 */
package app.ui2;

import app.data.convert.Color2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BorderParams {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final Color2 leftColor;
    public final Color2 topColor;
    public final Color2 rightColor;
    public final Color2 bottomColor;

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BorderParams) {
                BorderParams other = (BorderParams) ((o) instanceof BorderParams ? (BorderParams) o : null);
                // Widths compare as ints and colors through areEqual, which treats two null colors
                // as equal. Two borders that lack the same colors on the same sides therefore
                // still match.
                if (left == other.left && top == other.top && right == other.right && bottom == other.bottom && Intrinsics.areEqual(leftColor, other.leftColor) && Intrinsics.areEqual(topColor, other.topColor)
                        && Intrinsics.areEqual(rightColor, other.rightColor) && Intrinsics.areEqual(bottomColor, other.bottomColor)) {
                    return true;
                }

            }
            return !true;
        }
        return true;
    }

    /**
     * Starts from left, then folds in the other widths and then the colors with factor 31, one
     * step per field in equals order; a null color adds 0. For widths 1, 2, 3, 4 the widths give
     * ((1*31+2)*31+3)*31+4 = 31810. Each of the four colors then multiplies the running value by
     * 31 again before its hash is added.
     */
    public int hashCode() {
        int result = left;
        result = (result * 31) + top;
        result = (result * 31) + right;
        result = (result * 31) + bottom;
        Color2 colorValue = leftColor;
        result = (result * 31) + (colorValue != null ? colorValue.hashCode() : 0);
        colorValue = topColor;
        result = (result * 31) + (colorValue != null ? colorValue.hashCode() : 0);
        colorValue = rightColor;
        result = (result * 31) + (colorValue != null ? colorValue.hashCode() : 0);
        colorValue = bottomColor;
        result = (result * 31) + (colorValue != null ? colorValue.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder sb = stringBuilder;
        // Uses the fixed label shown here and the field names; a null color prints as null.
        stringBuilder.append("JGOBorderParams(");
        sb.append("left=");
        sb.append(left);
        sb.append(", ");
        sb.append("top=");
        sb.append(top);
        sb.append(", ");
        sb.append("right=");
        sb.append(right);
        sb.append(", ");
        sb.append("bottom=");
        sb.append(bottom);
        sb.append(", ");
        sb.append("leftColor=");
        sb.append(leftColor);
        sb.append(", ");
        sb.append("topColor=");
        sb.append(topColor);
        sb.append(", ");
        sb.append("rightColor=");
        sb.append(rightColor);
        sb.append(", ");
        sb.append("bottomColor=");
        sb.append(bottomColor);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores the values as given, with no range or null checks, so negative widths and null colors
     * pass through.
     */
    public BorderParams(int left, int top, int right, int bottom, Color2  leftColor,Color2  topColor,Color2  rightColor,Color2  bottomColor) {
        this.left = left;
        this.top = top;
        this.right =  right;
        this.bottom = bottom;
        this.leftColor =  leftColor;
        this.topColor = topColor;
        this.rightColor = rightColor;
        this.bottomColor = bottomColor;
    }

    static public final class BorderParamsCompanion {
        /**
         * The marker argument is ignored; the single instance below passes null.
         */
        public BorderParamsCompanion(DefaultConstructorMarker marker) {}
    }

    public static final BorderParamsCompanion Companion = new BorderParamsCompanion(null);
}
