/*
 * Turns a gradient box's settings into a fixed value. Both colors are read with an empty
 * expression context and given their own opacity, and the angle string is mapped to a direction,
 * with down as the fallback. The three results are stored and compared by value.
 */
package app.ui2;

import app.data.convert.Color2;
import com.calreren.sdk.box.JGOGradientBox;
import com.calreren.sdk.parsers.JGOExpressionContext;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class GradientParameters {
    public final JGOGradientBox.Angle gradientAngle;
    public final Color2 endColor;
    public final Color2 startColor;

    public GradientParameters(JGOGradientBox box) {
        Intrinsics.checkNotNullParameter(box, "box");
        // One empty context serves both color lookups, so colors are resolved without any context
        // values.
        JGOExpressionContext context = JGOExpressionContext.EMPTY;
        // Each side gets its own opacity attribute as a double; start and end opacities are set
        // independently.
        Color2 start = box.getStartColor(context).withOpacity(((Number) box.startOpacity.getValue()).doubleValue());
        Color2 end = box.getEndColor(context).withOpacity(((Number) box.endOpacity.getValue()).doubleValue());
        JGOGradientBox.Angle.Companion companion = JGOGradientBox.Angle.Companion;
        String value = box.angle.getValue();
        Objects.requireNonNull(companion);
        // Down is also the result for a null angle string, since the switch is then skipped.
        JGOGradientBox.Angle angle = JGOGradientBox.Angle.GRADIENT_ANGLE_DOWN;
        // Lowercasing makes the match case-insensitive: "LtrAsc" and "ltrasc" both give
        // bottom-left to top-right.
        String lowerCase = value != null ? value.toLowerCase() : null;
        if (lowerCase != null) {
            switch (lowerCase) {
                case "ltrasc":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMLEFT_TOPRIGHT;
                    break;
                case "rtlasc":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMRIGHT_TOP_LEFT;
                    break;
                case "up":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_UP;
                    break;
                case "down":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_DOWN;
                    break;
                case "left":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_LEFT;
                    break;
                case "right":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_RIGHT;
                    break;
                case "ltrdesc":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_TOPLEFT_BOTTOMRIGHT;
                    break;
                case "rtldesc":
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_TOPRIGHT_BOTTOMLEFT;
                    break;
                // Any unlisted string, such as a misspelling, falls back to down as well.
                default:
                    angle = JGOGradientBox.Angle.GRADIENT_ANGLE_DOWN;
                    break;
            }
        }
        // The checks run on the computed values just before they are stored, so all three fields
        // are non-null once construction finishes.
        Intrinsics.checkNotNullParameter(start, "startColor");
        Intrinsics.checkNotNullParameter(end, "endColor");
        Intrinsics.checkNotNullParameter(angle, "gradientAngle");
        this.startColor = start;
        this.endColor = end;
        this.gradientAngle = angle;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GradientParameters) {
                GradientParameters gradientParameters = (GradientParameters) obj;
                // Equal only when both colors and the angle match, using Color2's own equality for
                // the colors.
                if (Intrinsics.areEqual(this.startColor, gradientParameters.startColor) && Intrinsics.areEqual(this.endColor, gradientParameters.endColor) && Intrinsics.areEqual(this.gradientAngle, gradientParameters.gradientAngle)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Color2 start = this.startColor;
        int i = 0;
        // Hash combines start color, end color and angle in that order with multiplier 31; a null
        // field would count as zero.
        int hashCode = (start != null ? start.hashCode() : 0) * 31;
        Color2 end = this.endColor;
        int hashCode2 = (hashCode + (end != null ? end.hashCode() : 0)) * 31;
        JGOGradientBox.Angle angle = this.gradientAngle;
        if (angle != null) {
            i = angle.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // Prints in the form JGOGradientParameters(startColor=..., endColor=...,
        // gradientAngle=...).
        StringBuilder builder = new StringBuilder("JGOGradientParameters(startColor=");
        builder.append(this.startColor);
        builder.append(", endColor=");
        builder.append(this.endColor);
        builder.append(", gradientAngle=");
        builder.append(this.gradientAngle);
        builder.append(")");
        return builder.toString();
    }
}
