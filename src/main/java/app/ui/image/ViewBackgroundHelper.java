/*
 * Paints a view's background from the corners, textColor and opacity fields, which callers set
 * before calling updateBackground. An EditText gets a flat color. Other views get an antialiased
 * rounded ShapeDrawable when at least one corner radius is non-zero in pixels, and otherwise a
 * flat color. A null textColor gives color 0, which is fully transparent.
 */
package app.ui.image;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.EditText;

import app.box.layout.Corners;
import app.ui.DisplayScale;
import app.data.convert.Color2;
import support.convert.CoroutineResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBackgroundHelper {
    public Corners corners;
    public Color2 textColor;
    public ShapeDrawable drawable;
    public final View view;
    public final DisplayScale viewport;
    public double opacity = 1.0d;

    public ViewBackgroundHelper(View view, DisplayScale viewport) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewport, "viewport");
        this.view = view;
        this.viewport = viewport;
    }

    public final void updateBackground() {
        if (this.view instanceof EditText) {
            Color2 textColor2 = this.textColor;
            // For text fields, corners and opacity are ignored.
            this.view.setBackgroundColor(textColor2 != null ? CoroutineResultKt.toColorInt(textColor2) : 0);
        } else {
            Corners corners2 = this.corners;
            ShapeDrawable shapeDrawable = null;
            if (corners2 != null) {
                int topLeftPx = this.viewport.dimenToPixels(corners2.topLeft);
                int topRightPx = this.viewport.dimenToPixels(corners2.topRight);
                int bottomLeftPx = this.viewport.dimenToPixels(corners2.bottomLeft);
                int bottomRightPx = this.viewport.dimenToPixels(corners2.bottomRight);
                // If every radius converts to 0 px, no shape is needed, so the flat-color path
                // below is used.
                if (!(topLeftPx == 0 && topRightPx == 0 && bottomRightPx == 0 && bottomLeftPx == 0)) {
                    float[] radii = new float[8];
                    // Radii go in x/y pairs: top-left, top-right, bottom-right, bottom-left.
                    radii[1] = radii[0] = (float) topLeftPx;
                    radii[3] = radii[2] = (float) topRightPx;
                    radii[5] = radii[4] = (float) bottomRightPx;
                    radii[7] = radii[6] = (float) bottomLeftPx;
                    RoundRectShape shape = new RoundRectShape(radii, null, null);
                    shapeDrawable = new ShapeDrawable(shape);
                    // Infinite or NaN opacity leaves the drawable's default alpha. Otherwise the
                    // value is truncated: 0.5 gives (int) 127.5 = 127.
                    if (!Double.isInfinite(this.opacity) && !Double.isNaN(this.opacity)) {
                        shapeDrawable.setAlpha((int) (this.opacity * 255));
                    }
                    Color2 textColor2 = this.textColor;
                    int color = textColor2 != null ? CoroutineResultKt.toColorInt(textColor2) : 0;
                    Paint paint = shapeDrawable.getPaint();
                    Intrinsics.checkNotNullExpressionValue(paint, "paint");
                    paint.setStyle(Paint.Style.FILL);
                    paint.setAntiAlias(true);
                    paint.setColor(color);
                }
            }
            // Stored even when null, so a view that loses its rounding drops the old drawable and
            // falls back to the flat color.
            this.drawable = shapeDrawable;
            ShapeDrawable shapeDrawable2 = this.drawable;
            if (shapeDrawable2 != null) {
                this.view.setBackground(shapeDrawable2);
            } else {
                Color2 textColor3 = this.textColor;
                this.view.setBackgroundColor(textColor3 != null ? CoroutineResultKt.toColorInt(textColor3) : 0);
            }
        }
        // Makes the kept drawable redraw with its new paint and alpha.
        ShapeDrawable shapeDrawable3 = this.drawable;
        if (shapeDrawable3 != null) {
            shapeDrawable3.invalidateSelf();
        }
    }
}
