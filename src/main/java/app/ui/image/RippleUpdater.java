/*
 * Listener built by ViewBinder.updateRipple that changes an installed ripple in place instead of
 * replacing it: onEnter recolors the RippleDrawable and onExit reshapes its mask ShapeDrawable.
 */
package app.ui.image;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;

import com.calreren.sdk.android.ui.view.JGOViewInterfaceImpl;

public final class RippleUpdater implements JGOViewInterfaceImpl.Listener {
    public final RippleDrawable rippleDrawable;
    public final ViewBinder binder;
    public final ShapeDrawable shapeDrawable;


    /**
     * ViewBinder.setRippleColor calls this after storing the new color, so computeRippleColor
     * already sees it.
     */
    @Override
    public void onEnter() {
        rippleDrawable.setColor(ColorStateList.valueOf(this.binder.computeRippleColor()));
    }

    /**
     * ViewBinder.applyCorners calls this after storing the new corners, so the fresh shape has the
     * new radii.
     */
    @Override
    public void onExit() {
        shapeDrawable.setShape(this.binder.createCornerShape());
    }

    public RippleUpdater(RippleDrawable ripple, ViewBinder binder, ShapeDrawable shape) {
        super();
        this.rippleDrawable = ripple;
        this.binder = binder;
        this.shapeDrawable = shape;
    }

}
