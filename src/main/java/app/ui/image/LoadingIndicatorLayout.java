/*
 * Shows a centered, rounded card with an indeterminate spinner and an optional message, driven by
 * an OverlayState. setLoadingIndicator stores the state and setEnabled toggles the view; both then
 * call refreshState, which treats a disabled view as Hidden. The constructor builds the card once,
 * sizes its radius, margin, padding and elevation in dp from the activity's display metrics, and
 * starts out Hidden. Surface and text colors are read from the theme on each refresh that shows
 * the overlay.
 */
package app.ui.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calreren.sdk.R;

import java.util.concurrent.atomic.AtomicInteger;

import app.ui2.OverlayController.OverlayState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

@SuppressLint({"ViewConstructor"})
public final class LoadingIndicatorLayout extends FrameLayout {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Activity hostActivity;
    public final ShapeDrawable backgroundDrawable;
    public final CircularProgressIndicator progressIndicator;
    public final TextView messageView;
    public final View contentLayout;
    // Holds the last requested state. It is kept while the view is disabled, so enabling the view
    // again restores it.
    public OverlayState loadingState;

    // For Hidden, both this frame and the card are set to GONE (8). For Overlay, both are set to
    // VISIBLE (0). Any other OverlayState subtype leaves visibility unchanged.
    public final void refreshState() {
        OverlayState overlayState;
        if (isEnabled()) {
            overlayState = this.loadingState;
        } else {
            overlayState = OverlayState.Hidden.INSTANCE;
        }
        if (overlayState instanceof OverlayState.Hidden) {
            setVisibility(8);
            this.contentLayout.setVisibility(8);
        } else if (overlayState instanceof OverlayState.Overlay) {
            setVisibility(0);
            this.contentLayout.setVisibility(0);
            Paint paint = this.backgroundDrawable.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "bgDrawable.paint");
            paint.setColor(MaterialColors.getColor(this, R.attr.colorSurface));
            OverlayState.Overlay overlay = (OverlayState.Overlay) overlayState;
            String str = overlay.message;
            boolean z = false;
            // A null, empty or whitespace-only message hides the text view and leaves just the
            // spinner. The early return skips setting the text and its color.
            if (str == null || StringsKt.isBlank(str)) {
                z = true;
            }
            if (z) {
                this.messageView.setVisibility(8);
                return;
            }
            this.messageView.setTextColor(MaterialColors.getColor(this, R.attr.colorOnSurface));
            this.messageView.setText(overlay.message);
            this.messageView.setVisibility(0);
        }
    }

    @NotNull
    public final Activity getActivity() {
        return this.hostActivity;
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        refreshState();
    }

    public final void setLoadingIndicator(@NotNull OverlayState overlayState) {
        Intrinsics.checkNotNullParameter(overlayState, "indicator");
        this.loadingState = overlayState;
        refreshState();
    }

    public LoadingIndicatorLayout(@NotNull Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.hostActivity = activity;
        this.loadingState = OverlayState.Hidden.INSTANCE;
        Resources resources = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
        // Unit 1 is dp, so 8dp becomes 16px at density 2.
        float cornerRadius = TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
        // Eight equal values round all four corners with matching x and y radii. The null inset
        // makes the shape solid.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null));
        Paint paint = shapeDrawable.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "it.paint");
        paint.setStyle(Paint.Style.FILL);
        this.backgroundDrawable = shapeDrawable;
        CircularProgressIndicator circularProgressIndicator = new CircularProgressIndicator(activity);
        circularProgressIndicator.setIndeterminate(true);
        this.progressIndicator = circularProgressIndicator;
        TextView textView = new TextView(activity);
        textView.setBackgroundColor(0);
        // Unit 2 is sp, so the text follows the user's font scale; gravity 17 centers it.
        textView.setTextSize(2, 15.0f);
        textView.setGravity(17);
        this.messageView = textView;
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setVisibility(8);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        // -2 is WRAP_CONTENT, so the card sizes itself to the spinner and text.
        linearLayout.addView(circularProgressIndicator, new LinearLayout.LayoutParams(-2, -2));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        Resources resources2 = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "activity.resources");
        // Leaves an 8dp gap between the spinner and the message.
        layoutParams.topMargin = (int) TypedValue.applyDimension(1, 8.0f, resources2.getDisplayMetrics());
        linearLayout.addView(textView, layoutParams);
        linearLayout.setBackground(shapeDrawable);
        Resources resources3 = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources3, "activity.resources");
        int applyDimension = (int) TypedValue.applyDimension(1, 16.0f, resources3.getDisplayMetrics());
        linearLayout.setPadding(applyDimension, applyDimension, applyDimension, applyDimension);
        Resources resources4 = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources4, "activity.resources");
        float elevation = TypedValue.applyDimension(1, 4.0f, resources4.getDisplayMetrics());
        linearLayout.setElevation(elevation);
        this.contentLayout = linearLayout;
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
        // Gravity 17 centers the card inside this frame.
        layoutParams2.gravity = 17;
        addView(linearLayout, layoutParams2);
        // Runs refreshState, so the view starts out GONE.
        setLoadingIndicator(OverlayState.Hidden.INSTANCE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
