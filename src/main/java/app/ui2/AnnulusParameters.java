/*
 * Holds a snapshot of one annulus box's drawing values: angles, thickness, radius, cap rounding
 * and color. The constructor reads each getter and value holder once, so later changes in the box
 * do not reach an existing snapshot. Equality, hashing and text output go by value over all seven
 * fields, so two snapshots read from boxes with the same values compare equal. The end angle is
 * not stored; it is derived from start and arc on each call.
 */
package app.ui2;

import app.box.form.AnnulusBox;

import app.data.convert.Color2;
import app.data.convert.Colors;

import kotlin.jvm.internal.Intrinsics;

public final class AnnulusParameters {
    public final float startAngle;
    public final float arc;
    public final float thickness;
    public final boolean roundingStartCap;
    public final boolean roundingEndCap;
    public final float radius;
    public final Color2 color;

    /**
     * Derived on each call with no wrapping. A start of 30 and an arc of 90 give 120, and a start
     * of 300 and an arc of 90 give 390. A negative arc gives an end below the start.
     */
    public final float getEndAngle() {
        return startAngle + arc;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AnnulusParameters) {
                AnnulusParameters other = (AnnulusParameters) ((o) instanceof AnnulusParameters ? (AnnulusParameters) o : null);
                // Floats compare through Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0. This matches the floatToIntBits values used in hashCode.
                if (Float.compare(startAngle, other.startAngle) == 0 && Float.compare(arc, other.arc) == 0 && Float.compare(thickness, other.thickness) == 0) {
                    if ((roundingStartCap == other.roundingStartCap) && roundingEndCap == other.roundingEndCap && Float.compare(radius, other.radius) == 0 && Intrinsics.areEqual(color, other.color)) {
                        return true;
                    }
                }

            }
            return !true;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields into a base-31 polynomial in the same order equals checks them. Floats
        // enter by their bit pattern, booleans as 1 or 0, and a null color as 0.
        int result = (Float.floatToIntBits(startAngle) * (int) 31) + Float.floatToIntBits(arc);
        result = (result * 31)  + Float.floatToIntBits(thickness);
        result = (result * 31) + (roundingStartCap ? 1 : 0);
        result = (result * 31) + (roundingEndCap ? 1 : 0);
        result = (result * 31) + Float.floatToIntBits(radius);
        Color2 colorValue = color;
        result = (result * 31) + (colorValue != null ? colorValue.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder sb = stringBuilder;
        // These labels are fixed text and do not follow the field names, so renaming a field
        // leaves this output unchanged.
        stringBuilder.append("JGOAnnulusParameters(");
        sb.append("mStartAngle=");
        sb.append(startAngle);
        sb.append(", ");
        sb.append("mArc=");
        sb.append(arc);
        sb.append(", ");
        sb.append("thickness=");
        sb.append(thickness);
        sb.append(", ");
        sb.append("roundingStartCap=");
        sb.append(roundingStartCap);
        sb.append(", ");
        sb.append("roundingEndCap=");
        sb.append(roundingEndCap);
        sb.append(", ");
        sb.append("radius=");
        sb.append(radius);
        sb.append(", ");
        sb.append("color=");
        sb.append(color);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The box must be non-null. Angle, thickness and radius values are narrowed to float, so very
     * precise doubles lose digits.
     */
    public AnnulusParameters(AnnulusBox annulusBox) {
        Intrinsics.checkNotNullParameter(annulusBox, "annulusBox");
        float startAngle = (float) annulusBox.getStartAngle();
        float arc = (float) annulusBox.getArc();
        float thickness = (float) ((Number) annulusBox.thickness.getValue()).doubleValue();
        // Unboxing the cap flags throws NullPointerException if a holder's value is null.
        boolean roundingStartCap = (annulusBox.startCapRounding.getValue()).booleanValue();
        boolean roundingEndCap = (annulusBox.endCapRounding.getValue()).booleanValue();
        float radius = (float) ((Number) annulusBox.radius.getValue()).doubleValue();
        // When fromValue yields null, the shared default color is used instead, so the color field
        // is filled from one of the two sources.
        Color2 parsedColor = Color2.Companion.fromValue(annulusBox.color.getValue());
        if (parsedColor == null) {
            Colors colors = Colors.INSTANCE;
            parsedColor = Colors.DEFAULT;
        }

        Intrinsics.checkNotNullParameter(parsedColor, "color");
        this.startAngle = startAngle;
        this.arc = arc;
        this.thickness = thickness;
        this.roundingStartCap = roundingStartCap;
        this.roundingEndCap = roundingEndCap;
        this.radius = radius;
        color = parsedColor;
    }
}
