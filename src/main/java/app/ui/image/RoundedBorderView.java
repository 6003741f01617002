/*
 * Draws a four-sided border with per-corner rounding around a single child view. The borders,
 * corners and opacity fields are inputs. applyBorders turns them into pixel insets, radii and
 * colors, pads the child inside the border, builds CornerPaths for the current size, recomputes
 * the baseline and posts a redraw. onDraw clips to the ring between an outer and an inner rounded
 * rectangle and fills four trapezoid edges, each with its own paint. Nothing is drawn until all
 * three inputs are non-null, and the work is redone on size, alpha, corner and opacity changes and
 * on updateBorders.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;

import app.box.layout.Corners;
import app.ui2.BorderParams;
import app.ui.DisplayScale;
import app.util.ColorScale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedBorderView extends FrameLayout {

    public static final Companion Companion = new Companion(null);
    /**
     * Baseline reported to parent layouts. -1 means none, following the Android convention, and
     * stays until a child baseline is known.
     */
    public int baseline;
    /**
     * Border widths and colors in layout units. applyBorders does nothing while this, corners or
     * opacity is null.
     */
    public BorderParams borders;
    public Corners corners;
    /**
     * Built by applyBorders for the size at that moment. It is null until the first full apply,
     * and while null onDraw paints no border.
     */
    public CornerPaths cornerPaths;
    public Double opacity;
    public final DisplayScale viewport;

    /**
     * Converts the four border widths from layout units to pixels. These are used both as padding
     * and as the inset of the inner clip rectangle.
     */
    public static class BorderInsets {
        public final int bottom;
        public final int left;
        public final int right;
        public final int top;

        public BorderInsets(BorderParams borders, DisplayScale viewport) {
            Intrinsics.checkNotNullParameter(borders, "borders");
            Intrinsics.checkNotNullParameter(viewport, "viewport");
            this.left = viewport.dimenToPixels(borders.left);
            this.top = viewport.dimenToPixels(borders.top);
            this.right = viewport.dimenToPixels(borders.right);
            this.bottom = viewport.dimenToPixels(borders.bottom);
        }
    }

    /**
     * Adds pixel corner radii. The four *Width fields hold each side's color as returned by
     * ColorScale.scale with the opacity, and CornerPaths uses them as paint colors.
     */
    public static final class RoundedBorderValues extends BorderInsets {
        public final int bottomLeftRadius;
        public final int bottomRightRadius;
        public final int bottomWidth;
        public final int leftWidth;
        public final int rightWidth;
        public final int topLeftRadius;
        public final int topRightRadius;
        public final int topWidth;

        public RoundedBorderValues(BorderParams borders, Corners corners, double opacity, DisplayScale viewport) {
            super(borders, viewport);
            this.topLeftRadius = viewport.dimenToPixels(corners.topLeft);
            this.topRightRadius = viewport.dimenToPixels(corners.topRight);
            this.bottomRightRadius = viewport.dimenToPixels(corners.bottomRight);
            this.bottomLeftRadius = viewport.dimenToPixels(corners.bottomLeft);
            this.leftWidth = ColorScale.scale(borders.leftColor, 0, opacity);
            this.topWidth = ColorScale.scale(borders.topColor, 0, opacity);
            this.rightWidth = ColorScale.scale(borders.rightColor, 0, opacity);
            this.bottomWidth = ColorScale.scale(borders.bottomColor, 0, opacity);
        }
    }

    public static final class CornerPaths {
        public static final Companion Companion = new Companion(null);
        public final Path bottomEdge;
        public final Paint bottomEdgePaint;
        public final Path innerClip;
        public final Path leftEdge;
        public final Paint leftEdgePaint;
        public final Path outerClip;
        public final Path rightEdge;
        public final Paint rightEdgePaint;
        public final Path topEdge;
        public final Paint topEdgePaint;

        public CornerPaths(RoundedBorderValues borderValues, int width, int height) {
            Intrinsics.checkNotNullParameter(borderValues, "borderValues");
            // addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Each pair gets the same value, so corners are circular arcs.
            float[] radii = new float[8];
            radii[1] = radii[0] = (float) borderValues.topLeftRadius;
            radii[3] = radii[2] = (float) borderValues.topRightRadius;
            radii[5] = radii[4] = (float) borderValues.bottomRightRadius;
            radii[7] = radii[6] = (float) borderValues.bottomLeftRadius;
            Companion companion = Companion;
            Objects.requireNonNull(companion);
            Path outerPath = new Path();
            float right;
            float bottom;
            outerPath.addRoundRect(new RectF(0.0f, 0.0f, right = (float) width, bottom = (float) height), radii, Path.Direction.CW);
            this.outerClip = outerPath;
            Path innerPath = new Path();
            // The inner rectangle is the outer one shrunk by each border width and uses the same
            // radii. For a 100x50 view with 4 px borders it spans 4,4 to 96,46, and onDraw keeps
            // only the ring between the two rectangles.
            innerPath.addRoundRect(new RectF((float) borderValues.left, (float) borderValues.top, (float) (width - borderValues.right), (float) (height - borderValues.bottom)), radii, Path.Direction.CW);
            this.innerClip = innerPath;
            // Each edge is a trapezoid from the outer view corners to the inset inner corners.
            Path leftEdgePath = new Path();
            leftEdgePath.moveTo(0.0f, 0.0f);
            int insetLeft = borderValues.left;
            int topLeftRadius = borderValues.topLeftRadius;
            // Adjacent edges share the diagonal from an outer corner to the inner point offset by
            // that corner's radius, so the left and top trapezoids meet without a gap. With 4 px
            // left and top borders and a 10 px top-left radius, that point is 14,14.
            leftEdgePath.lineTo((float) (insetLeft + topLeftRadius), (float) (borderValues.top + topLeftRadius));
            int insetLeft2 = borderValues.left;
            int bottomLeftRadius = borderValues.bottomLeftRadius;
            // Continuing the example, a 50 px tall view with a 4 px bottom border and a 10 px
            // bottom-left radius puts this point at 14,36. The path then returns to the outer
            // bottom-left corner.
            leftEdgePath.lineTo((float) (insetLeft2 + bottomLeftRadius), (float) ((height - borderValues.bottom) - bottomLeftRadius));
            leftEdgePath.lineTo(0.0f, bottom);
            leftEdgePath.close();
            this.leftEdge = leftEdgePath;
            this.leftEdgePaint = Companion.createPaint(companion, borderValues.leftWidth);
            Path topEdgePath = new Path();
            topEdgePath.moveTo(0.0f, 0.0f);
            int insetLeft3 = borderValues.left;
            int topLeftRadius2 = borderValues.topLeftRadius;
            topEdgePath.lineTo((float) (insetLeft3 + topLeftRadius2), (float) (borderValues.top + topLeftRadius2));
            int rightInset = width - borderValues.right;
            int topRightRadius = borderValues.topRightRadius;
            topEdgePath.lineTo((float) (rightInset - topRightRadius), (float) (borderValues.top + topRightRadius));
            topEdgePath.lineTo(right, 0.0f);
            topEdgePath.close();
            this.topEdge = topEdgePath;
            this.topEdgePaint = Companion.createPaint(companion, borderValues.topWidth);
            Path rightEdgePath = new Path();
            rightEdgePath.moveTo(right, 0.0f);
            int rightInset2 = width - borderValues.right;
            int topRightRadius2 = borderValues.topRightRadius;
            rightEdgePath.lineTo((float) (rightInset2 - topRightRadius2), (float) (borderValues.top + topRightRadius2));
            int rightInset3 = width - borderValues.right;
            int bottomRightRadius = borderValues.bottomRightRadius;
            rightEdgePath.lineTo((float) (rightInset3 - bottomRightRadius), (float) ((height - borderValues.bottom) - bottomRightRadius));
            rightEdgePath.lineTo(right, bottom);
            rightEdgePath.close();
            this.rightEdge = rightEdgePath;
            this.rightEdgePaint = Companion.createPaint(companion, borderValues.rightWidth);
            Path bottomEdgePath = new Path();
            bottomEdgePath.moveTo(right, bottom);
            int rightInset4 = width - borderValues.right;
            int bottomRightRadius2 = borderValues.bottomRightRadius;
            bottomEdgePath.lineTo((float) (rightInset4 - bottomRightRadius2), (float) ((height - borderValues.bottom) - bottomRightRadius2));
            int insetLeft4 = borderValues.left;
            int bottomLeftRadius2 = borderValues.bottomLeftRadius;
            bottomEdgePath.lineTo((float) (insetLeft4 + bottomLeftRadius2), (float) ((height - borderValues.bottom) - bottomLeftRadius2));
            bottomEdgePath.lineTo(0.0f, bottom);
            bottomEdgePath.close();
            this.bottomEdge = bottomEdgePath;
            this.bottomEdgePaint = Companion.createPaint(companion, borderValues.bottomWidth);
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }

            /**
             * Builds a solid fill paint for one edge color, with antialiasing off. The companion
             * argument is only null-checked.
             */
            public static Paint createPaint(Companion companion, int color) {
                Objects.requireNonNull(companion);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                paint.setAntiAlias(false);
                return paint;
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public RoundedBorderView(Context context, DisplayScale viewport) {
        super(context);
        this.viewport = viewport;
        this.baseline = -1;
        // FrameLayout skips onDraw by default, so without this the border would never be painted.
        setWillNotDraw(false);
    }

    /** The name the box view base calls after changing the borders. */
    public final void updateBorders() {
        applyBorders();
    }

    /**
     * Recomputes padding, paths and baseline from the current inputs. If any input is null, it
     * returns and leaves the previous padding, paths and baseline in place.
     */
    public final void applyBorders() {
        View child;
        int childBaseline = -1;
        if (!(this.borders == null || this.corners == null || this.opacity == null)) {
            BorderParams borders2 = this.borders;
            Corners corners2 = this.corners;
            Double d = this.opacity;
            RoundedBorderValues values = new RoundedBorderValues(borders2, corners2, d.doubleValue(), this.viewport);
            // Padding equal to the border widths lays the child out inside the border rather than
            // under it.
            setPadding(values.left, values.top, values.right, values.bottom);
            // Width and height can be 0 before the first layout, which gives empty paths;
            // onSizeChanged runs this again with the real size.
            int width = getWidth();
            int height = getHeight();
            this.cornerPaths = new CornerPaths(values, width, height);
            child = getChildAt(0);
            if (child != null) {
                childBaseline = child.getBaseline();
            }
            if (childBaseline != -1) {
                // The child sits below the top padding, so its baseline is shifted by the top
                // inset: a child baseline of 20 with a 4 px top border gives 24. A missing child,
                // or one with no baseline, leaves -1.
                childBaseline += values.top;
            }
            this.baseline = childBaseline;
            postInvalidate();
        }
    }

    @Override
    public int getBaseline() {
        return this.baseline;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        CornerPaths paths = this.cornerPaths;
        if (paths != null) {
            canvas.save();
            // Intersecting with the outer path and subtracting the inner one leaves only the ring,
            // so each trapezoid is trimmed to the rounded border. Save and restore keep this clip
            // away from the later super call.
            canvas.clipPath(paths.outerClip);
            canvas.clipPath(paths.innerClip, Region.Op.DIFFERENCE);
            canvas.drawPath(paths.leftEdge, paths.leftEdgePaint);
            canvas.drawPath(paths.topEdge, paths.topEdgePaint);
            canvas.drawPath(paths.rightEdge, paths.rightEdgePaint);
            canvas.drawPath(paths.bottomEdge, paths.bottomEdgePaint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The paths depend on width and height, so they are rebuilt whenever the size changes.
        applyBorders();
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // Rebuilds after an alpha change. The border colors come from the opacity field, not from
        // this alpha value.
        applyBorders();
    }

    public final void setCorners(Corners corners2) {
        Intrinsics.checkNotNullParameter(corners2, "corners");
        this.corners = corners2;
        applyBorders();
    }

    public final void setOpacity(double opacity2) {
        // Stored boxed so that null can mean "not yet set", which applyBorders checks.
        this.opacity = Double.valueOf(opacity2);
        applyBorders();
    }
}
