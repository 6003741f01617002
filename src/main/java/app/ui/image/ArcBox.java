/*
 * Draws an annulus box's ring or arc. ArcBox hands each parameter set to AnnulusView, which
 * re-measures to the outer diameter and redraws. Drawing strokes one arc along the ring's centre
 * line, then adds round caps as filled circles at the free ends. Lengths go from layout units to
 * pixels through the DisplayScale.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.ui.DisplayScale;
import app.ui2.AnnulusParameters;
import app.ui2.AnnulusScene;
import app.ui2.BoxScene;

/**
 * The view of an annulus box: a ring, or an arc of one, centred in the box. The ring runs from the
 * radius outwards by the thickness (the box's own size is twice their sum, as OuterDiameterFormula
 * gives it, and the view measures to that size where its parent leaves it free); angles are
 * degrees clockwise from the top. Each end of an arc may be rounded.
 */
public final class ArcBox extends BoxViewWrapper<BoxScene, ArcBox.AnnulusView> implements AnnulusScene {
    public ArcBox(Context context, DisplayScale viewport, BoxScene box) {
        super(box, new AnnulusView(context, viewport), viewport);
    }

    public void setAnnulusParameters(AnnulusParameters parameters) {
        this.innerView.setParameters(parameters);
    }

    /** Draws the ring for the current parameters. */
    public static final class AnnulusView extends View {
        private final DisplayScale viewport;
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint capPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        /**
         * Null until the first setParameters call; while null, the view measures 0 and draws
         * nothing.
         */
        private AnnulusParameters parameters;

        public AnnulusView(Context context, DisplayScale viewport) {
            super(context);
            this.viewport = viewport;
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            capPaint.setStyle(Paint.Style.FILL);
        }

        public AnnulusParameters getParameters() {
            return parameters;
        }

        public void setParameters(AnnulusParameters parameters) {
            this.parameters = parameters;
            // Requests layout as well as a redraw, because radius and thickness change the
            // measured size.
            requestLayout();
            invalidate();
        }

        /** Twice the outer radius (radius plus thickness), within what the parent allows. */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            AnnulusParameters p = this.parameters;
            // Radius 40 and thickness 10 give a diameter of 100, then pixels. resolveSize keeps an
            // exact parent size, caps the diameter at an at-most limit, and otherwise uses the
            // diameter.
            int diameter = p == null ? 0 : viewport.dimenToPixels(Math.round((p.radius + p.thickness) * 2));
            setMeasuredDimension(resolveSize(diameter, widthMeasureSpec), resolveSize(diameter, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            AnnulusParameters p = this.parameters;
            // An arc of 0, or a thickness of 0 or less, leaves the view blank.
            if (p == null || p.arc == 0f || p.thickness <= 0f) {
                return;
            }
            float thickness = viewport.dimenToPixels(Math.round(p.thickness));
            // The stroke is drawn on its centre line, half the thickness out from the radius.
            float radius = viewport.dimenToPixels(Math.round(p.radius)) + thickness / 2f;
            // Centred in the view's actual size, which the parent may set other than the diameter.
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            int color = p.color == null ? 0xFF000000 : p.color.getArgb();
            strokePaint.setColor(color);
            strokePaint.setStrokeWidth(thickness);
            capPaint.setColor(color);
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

            // Clamped to one full turn either way; a negative arc sweeps counter-clockwise.
            float sweep = Math.max(-360f, Math.min(360f, p.arc));
            // Android measures from three o'clock; the box measures from twelve.
            float start = p.startAngle - 90f;
            canvas.drawArc(oval, start, sweep, false, strokePaint);

            // A full ring has no ends, so caps are drawn only on a shorter arc.
            if (Math.abs(sweep) < 360f) {
                if (p.roundingStartCap) drawCap(canvas, cx, cy, radius, thickness, start);
                if (p.roundingEndCap) drawCap(canvas, cx, cy, radius, thickness, start + sweep);
            }
        }

        private void drawCap(Canvas canvas, float cx, float cy, float radius, float thickness, float angle) {
            double rad = Math.toRadians(angle);
            // The cap is centred on the stroke's centre line at the end angle: -90 degrees, the
            // top, gives (cx, cy - radius).
            float x = cx + (float) (radius * Math.cos(rad));
            float y = cy + (float) (radius * Math.sin(rad));
            canvas.drawCircle(x, y, thickness / 2f, capPaint);
        }
    }
}
