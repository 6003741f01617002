/*
 * Paints a plain View's background as a two-color linear gradient with rounded corners, and
 * rebuilds a GradientDrawable whenever the corners or the gradient parameters change. applyCorners
 * and setGradientParameters each store their input and then call updateBackground, so they may
 * arrive in either order. Until both have arrived, the background is set to null. Corner sizes are
 * converted to pixels through the viewport's DisplayScale on every rebuild.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import app.box.layout.Corners;
import app.ui.DisplayScale;
import app.ui2.BoxWrapper;
import app.ui2.GradientParameters;
import app.ui2.GradientTarget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class GradientBackgroundView extends BoxViewWrapper<BoxWrapper, View> implements GradientTarget {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Null until applyCorners runs; while null, updateBackground clears the background.
     */
    public Corners corners;
    /**
     * Null until setGradientParameters runs; while null, updateBackground clears the background.
     */
    public GradientParameters params;

    public GradientBackgroundView(@NotNull Context context, @NotNull DisplayScale viewport, @NotNull BoxWrapper box) {
        super(box, new View(context), viewport);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewport, "viewport");
        Intrinsics.checkNotNullParameter(box, "box");
    }

    @Override
    public void setGradientParameters(@NotNull GradientParameters gradientParameters) {
        Intrinsics.checkNotNullParameter(gradientParameters, "params");
        this.params = gradientParameters;
        updateBackground();
    }

    /**
     * Builds a new drawable only when both corners and params are set; otherwise it passes null to
     * setBackground, which removes any earlier gradient. Each call replaces the drawable rather
     * than changing the old one.
     */
    public final void updateBackground() {
        GradientDrawable drawable;
        View view = (View) this.innerView;
        Corners corners2 = this.corners;
        if (corners2 == null) {
            drawable = null;
        } else {
            GradientParameters gradientParameters = this.params;
            if (gradientParameters == null) {
                drawable = null;
            } else {
                Companion companion = Companion;
                DisplayScale displayScale = this.viewport;
                Objects.requireNonNull(companion);
                // startColor is placed at the origin side of the orientation chosen below and
                // endColor at the opposite side.
                int[] iArr = {gradientParameters.startColor.getArgb(), gradientParameters.endColor.getArgb()};
                GradientDrawable.Orientation orientation;
                // Maps the angle to an Android orientation by the enum's ordinal position. For
                // example, ordinal 0 gives BOTTOM_TOP, so startColor sits at the bottom.
                // Reordering the enum's constants would change this mapping, and an ordinal above
                // 7 throws NoWhenBranchMatchedException.
                switch (gradientParameters.gradientAngle.ordinal()) {
                    case 0:
                        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                        break;
                    case 1:
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                        break;
                    case 2:
                        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                        break;
                    case 3:
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        break;
                    case 4:
                        orientation = GradientDrawable.Orientation.TL_BR;
                        break;
                    case 5:
                        orientation = GradientDrawable.Orientation.BL_TR;
                        break;
                    case 6:
                        orientation = GradientDrawable.Orientation.TR_BL;
                        break;
                    case 7:
                        orientation = GradientDrawable.Orientation.BR_TL;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr);
                int topLeftRadius = displayScale.dimenToPixels(corners2.topLeft);
                int topRightRadius = displayScale.dimenToPixels(corners2.topRight);
                int bottomLeftRadius = displayScale.dimenToPixels(corners2.bottomLeft);
                int bottomRightRadius = displayScale.dimenToPixels(corners2.bottomRight);
                // Radii pairs in order: top-left, top-right, bottom-right, bottom-left.
                float[] fArr = new float[8];
                // Each corner takes two floats, an x and a y radius; setting both to the same
                // value gives circular rather than elliptical corners.
                fArr[1] = fArr[0] = topLeftRadius;
                fArr[3] = fArr[2] = topRightRadius;
                fArr[5] = fArr[4] = bottomRightRadius;
                fArr[7] = fArr[6] = bottomLeftRadius;
                gradientDrawable.setCornerRadii(fArr);
                drawable = gradientDrawable;
            }
        }
        view.setBackground(drawable);
    }

    @Override
    public void applyCorners(@NotNull Corners corners2) {
        Intrinsics.checkNotNullParameter(corners2, "corners");
        // The base class handles the corners first; storing them afterwards lets the rebuild use
        // the new radii.
        super.applyCorners(corners2);
        this.corners = corners2;
        updateBackground();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
