/*
 * Abstract base that ties a box view model to an Android view and applies the model's visual and
 * layout settings through the ViewTarget setters. The constructor stacks up to three layers: the
 * inner view, a FrameLayout when the box is tappable so it can take clicks and hold a ripple
 * foreground, and a RoundedBorderView when any border side may be nonzero. The outermost layer
 * becomes view, which gets layout params, alpha, rotation and visibility. bindBox swaps in a new
 * model and links it through a JGOViewInterfaceImpl to the target interface that matches its type.
 * The fields corners, rippleColor and rippleEnabled feed createCornerShape and updateRipple, and
 * once a ripple exists its RippleUpdater lets later color and corner changes edit the drawables in
 * place.
 */
package app.ui.image;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayout;
import com.calreren.sdk.android.ui.LayoutUtils;
import com.calreren.sdk.android.ui.view.JGOViewInterfaceImpl;
import com.calreren.sdk.box.JGOBox;

import app.box.layout.BorderAttributes;
import app.box.layout.Corners;
import app.data.convert.Color2;
import app.ui.DisplayScale;
import app.ui.KeyboardUtilsKt;
import app.ui2.AnnulusScene;
import app.ui2.BarcodeScene;
import app.ui2.BorderParams;
import app.ui2.BoxScene;
import app.ui2.BoxViewModel;
import app.ui2.BoxWrapper;
import app.ui2.ContainerBox;
import app.ui2.ControlBoxWrapper;
import app.ui2.ControlTarget;
import app.ui2.DrawableScene;
import app.ui2.Edges;
import app.ui2.FlexLayoutTarget;
import app.ui2.GradientTarget;
import app.ui2.ImageBoxWrapper;
import app.ui2.ImageOffsetBox;
import app.ui2.ImageStyleTarget;
import app.ui2.ImageTarget;
import app.ui2.IncludeSceneTarget;
import app.ui2.IndexedScene;
import app.ui2.LabelTarget;
import app.ui2.LayoutSpec;
import app.ui2.ListTarget;
import app.ui2.PagerScene;
import app.ui2.PlainBoxWrapper;
import app.ui2.ReplicatorBoxScene;
import app.ui2.ReplicatorScene;
import app.ui2.SceneIncludeBox;
import app.ui2.ScrollableBoxScene;
import app.ui2.TextBoxInterface;
import app.ui2.TextBoxViewModel;
import app.ui2.TextViewInterface;
import app.ui2.ToggleBoxViewModel;
import app.ui2.ViewTarget;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * BoxT is the model type the subclass handles, and ViewT is the view it draws into.
 */
public abstract class ViewBinder<BoxT extends BoxViewModel, ViewT extends View> implements ViewTarget {
    /**
     * The current model. Click and layout-change listeners read it when they fire, so after
     * bindBox they report to the newest model.
     */
    public BoxT box;
    /**
     * Non-null only while updateRipple has installed a ripple. applyCorners and setRippleColor use
     * it to pick an in-place update over a rebuild.
     */
    public JGOViewInterfaceImpl.Listener listener;

    /**
     * Receives padding, the model tag, the content description and, when there is no frame, the
     * clickable flag.
     */
    public final ViewT innerView;
    /**
     * Null unless the initial model's box was tappable. It is final, so that choice is fixed for
     * the binder's lifetime.
     */
    public final FrameLayout outerLayout;
    /**
     * Outermost layer: the border view if there is one, otherwise the frame or the view passed in.
     */
    public final View view;
    /**
     * Null for BoxWrapper models, so background color, opacity and corner updates skip the
     * background for them.
     */
    public final ViewBackgroundHelper backgroundHelper;
    /**
     * Null when the constructor found no possible border, and then setLayoutSpec ignores border
     * params.
     */
    public final RoundedBorderView borderView;
    public final DisplayScale viewport;

    public boolean rippleEnabled;
    /**
     * Null means black in computeRippleColor.
     */
    public Color2 rippleColor;
    /**
     * Null, or no corner set, gives a plain rectangle from createCornerShape.
     */
    public Corners corners;

    /**
     * Compares the layout type LayoutUtils reports for the given model with the one for the
     * current model.
     */
    public final boolean isSameLayout(BoxViewModel box) {
        Intrinsics.checkNotNullParameter(box, "box");
        return LayoutUtils.INSTANCE.getLayoutType(box) == LayoutUtils.INSTANCE.getLayoutType(this.box);
    }

    /**
     * The cast to BoxT is unchecked, so a model of the wrong kind passes here. It fails later, in
     * bindBox, when this is cast to that model's target interface.
     */
    public final void updateBox(BoxViewModel box) {
        Intrinsics.checkNotNullParameter(box, "box");
        bindBox((BoxT) box);
    }

    public final int computeRippleColor() {
        int color = (rippleColor != null) ?
                rippleColor.getArgb() : Color.BLACK;
        float lightness = 0;
        float[] array = new float[]{lightness, lightness, lightness, lightness};
        // colorToHSL writes hue, saturation and lightness into the first three slots, overwriting
        // the zeros, and only index 2 is read.
        ColorUtils.colorToHSL(color, array);
        float lightness2 = array[2];
        // Lighter colors get a more opaque ripple
        double opacity = lightness2 * 0.16 + 0.16;
        // Worked values: black has lightness 0, giving opacity 0.16 and alpha ceil(40.8) = 41.
        // White has lightness 1, giving 0.32 and alpha ceil(81.6) = 82.
        int alpha = (int) Math.ceil(opacity * 255);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Builds a new shape on every call from the corners field, converted to pixels through the
     * display scale.
     */
    public final Shape createCornerShape() {
        final float[] array;
        Corners corners = this.corners;
        RectShape shape;
        if ((corners != null) && (corners.hasAnyCorner())) {
            float defaultBoxWidth = this.viewport.dimenToPixels(corners.topLeft);
            float topRightArc = this.viewport.dimenToPixels(corners.topRight);
            float bottomRightArc = this.viewport.dimenToPixels(corners.bottomRight);
            float bottomLeftArc = this.viewport.dimenToPixels(corners.bottomLeft);
            // RoundRectShape takes x/y radius pairs clockwise from top-left. Using the same value
            // for x and y gives circular corners, and the null inner rectangle makes the shape
            // solid.
            array = new float[]{
                            defaultBoxWidth, defaultBoxWidth,
                            topRightArc, topRightArc,
                            bottomRightArc, bottomRightArc,
                            bottomLeftArc, bottomLeftArc
                    };
            shape = new RoundRectShape(array, null, null);
        } else {
            shape = new RectShape();
        }
        return shape;
    }

    /**
     * Rebinds this view to another model of the same kind and connects it to the matching target
     * interface.
     */
    public void bindBox(BoxT box) {
        Intrinsics.checkNotNullParameter(box, "box");
        // Runs before the swap because afterwards this.box points at the new model. The outgoing
        // model's job is cleared here.
        this.box.box.job = null;
        this.box = box;
        // Checks run in the order written, so a model matching several types takes the first
        // branch. Each branch casts this to that branch's interface, so a subclass lacking it
        // throws ClassCastException.
        if (box instanceof ScrollableBoxScene) {
            Intrinsics.checkNotNullParameter(this, "view");
            new JGOViewInterfaceImpl(((ScrollableBoxScene) box).typedBox, this);
        } else if (box instanceof TextBoxViewModel) {
            TextBoxInterface textBoxInterface = (TextBoxInterface) this;
            Intrinsics.checkNotNullParameter(textBoxInterface, "view");
            new JGOViewInterfaceImpl(((TextBoxViewModel) box).textBox, textBoxInterface);
        } else if (box instanceof BoxScene) {
            AnnulusScene annulusScene = (AnnulusScene) this;
            Intrinsics.checkNotNullParameter(annulusScene, "view");
            new JGOViewInterfaceImpl(((BoxScene) box).typedBox, annulusScene);
        } else if (box instanceof BoxWrapper) {
            GradientTarget gradientTarget = (GradientTarget) this;
            Intrinsics.checkNotNullParameter(gradientTarget, "view");
            new JGOViewInterfaceImpl(((BoxWrapper) box).typedBox, gradientTarget);
        } else if (box instanceof ImageBoxWrapper) {
            ImageStyleTarget imageStyleTarget = (ImageStyleTarget) this;
            Intrinsics.checkNotNullParameter(imageStyleTarget, "view");
            new JGOViewInterfaceImpl(((ImageBoxWrapper) box).typedBox, imageStyleTarget);
        } else if (box instanceof ImageOffsetBox) {
            ListTarget labelTarget = (ListTarget) this;
            Intrinsics.checkNotNullParameter(labelTarget, "view");
            new JGOViewInterfaceImpl(((ImageOffsetBox) box).imageBox, labelTarget);
        } else if (box instanceof PlainBoxWrapper) {
            ImageTarget imageTarget = (ImageTarget) this;
            Intrinsics.checkNotNullParameter(imageTarget, "view");
            new JGOViewInterfaceImpl(((PlainBoxWrapper) box).typedBox, imageTarget);
        } else if (box instanceof ReplicatorBoxScene) {
            ReplicatorScene replicatorScene = (ReplicatorScene) this;
            Intrinsics.checkNotNullParameter(replicatorScene, "view");
            new JGOViewInterfaceImpl(((ReplicatorBoxScene) box).replicatorBox, replicatorScene);
        } else if (box instanceof ToggleBoxViewModel) {
            TextViewInterface textView = (TextViewInterface) this;
            Intrinsics.checkNotNullParameter(textView, "view");
            new JGOViewInterfaceImpl(((ToggleBoxViewModel) box).typedBox, textView);
        } else if (box instanceof ControlBoxWrapper) {
            ControlTarget controlTarget = (ControlTarget) this;
            Intrinsics.checkNotNullParameter(controlTarget, "view");
            new JGOViewInterfaceImpl(((ControlBoxWrapper) box).typedBox, controlTarget);
        } else if (box instanceof ContainerBox) {
            FlexLayoutTarget flexLayoutTarget = (FlexLayoutTarget) this;
            Intrinsics.checkNotNullParameter(flexLayoutTarget, "view");
            new JGOViewInterfaceImpl(((ContainerBox) box).typedBox, flexLayoutTarget);
        } else if (box instanceof SceneIncludeBox) {
            IncludeSceneTarget includeSceneTarget = (IncludeSceneTarget) this;
            Intrinsics.checkNotNullParameter(includeSceneTarget, "view");
            new JGOViewInterfaceImpl(((SceneIncludeBox) box).scene, includeSceneTarget);
        } else if (box instanceof PagerScene) {
            IndexedScene indexedScene = (IndexedScene) this;
            Intrinsics.checkNotNullParameter(indexedScene, "view");
            new JGOViewInterfaceImpl(((PagerScene) box).pagerBox, indexedScene);
        } else if (box instanceof DrawableScene) {
            BarcodeScene barcodeScene = (BarcodeScene) this;
            Intrinsics.checkNotNullParameter(barcodeScene, "view");
            new JGOViewInterfaceImpl(((DrawableScene) box).typedBox, barcodeScene);
        } else {
            // By this point the old job is already cleared and this.box already holds the rejected
            // model.
            throw new IllegalArgumentException("Unknown view model " + box);
        }

        // Every bind re-tags the inner view with the new model's tag.
        this.innerView.setTag(BoxViewModel.Companion.tagFor(box));

        // Gives the new model the current position and size right away, converted from pixels to
        // dimension units, using the same four values the constructor's layout listener sends on
        // later layout passes.
        if (box.box.hasPagerParent()) {
            DisplayScale pixelsToDimen = this.viewport;
            float viewX = this.view.getX();
            int sizeToX = pixelsToDimen.pixelsToDimen(viewX);
            DisplayScale pixelsToDimen1 = this.viewport;
            float viewY = this.view.getY();
            int sizeToY = pixelsToDimen1.pixelsToDimen(viewY);
            DisplayScale pixelsToDimen2 = this.viewport;
            int pixelsWidth = pixelsToDimen2.pixelsToDimen(this.view.getWidth());
            DisplayScale pixelsToDimen3 = this.viewport;
            int pixelsHeight = pixelsToDimen3.pixelsToDimen(this.view.getHeight());

            box.setMargins(sizeToX, sizeToY, pixelsWidth, pixelsHeight);
        }
    }

    public final void updateRipple() {
        RippleDrawable ripple = null;
        // Cleared first, so it stays null when there is no frame or the ripple is off. Later
        // corner and color changes then take the rebuild path.
        this.listener = null;

        FrameLayout frame = this.outerLayout;
        if (frame != null) {
            if (this.rippleEnabled) {
                ShapeDrawable shapeDrawable = new ShapeDrawable(createCornerShape());
                // The white fill only marks the mask area. The ripple is clipped to the corner
                // shape, and the null content layer leaves the frame's own drawing untouched.
                shapeDrawable.getPaint().setColor(Color.WHITE);
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                int color = computeRippleColor();

                ripple = new RippleDrawable(ColorStateList.valueOf(color), null, shapeDrawable);
                this.listener = new RippleUpdater(ripple, this, shapeDrawable);
            }
            // Runs for the disabled case too: setting null removes any earlier ripple. Without a
            // frame nothing is changed.
            frame.setForeground(ripple);
        }
    }

    @Override
    public void setElevation(float elevation) {
        // Model elevation is multiplied by display density. For example, 4 at density 2.75 becomes
        // 11 px.
        this.view.setElevation(this.viewport.display.getDensity() * elevation);
    }

    @Override
    public void setPressable(boolean isEnabled, boolean focusable, boolean isEnabled2) {
        this.rippleEnabled = isEnabled;
        final FrameLayout frame = this.outerLayout;
        if (frame == null) {
            // Without a frame only the third flag applies. rippleEnabled is still stored, but
            // updateRipple then does nothing.
            this.innerView.setClickable(isEnabled2);
        } else {
            if (isEnabled) {
                frame.setClickable(true);
                frame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        if (focusable) {
                            // The frame is made focusable below, so it can take focus here before
                            // the keyboard is hidden.
                            frame.requestFocus();
                            KeyboardUtilsKt.hideKeyboardFrom(frame);
                        }
                        // Reads the model when the press happens, so a press after bindBox goes to
                        // the newly bound model.
                        ViewBinder.this.box.onPress();
                    }
                });
                frame.setFocusable(true);
            } else {
                frame.setOnClickListener(null);
                frame.setClickable(isEnabled2);
                frame.setFocusable(false);
            }
        }

        // Runs last so the ripple follows the rippleEnabled value stored above.
        updateRipple();
    }

    /**
     * Here innerView is where content goes, and view is what the parent should hold before any
     * wrapping. Example: a tappable box with a border and a non-frame inner view ends up as inner
     * view, then FrameLayout, then RoundedBorderView.
     */
    public ViewBinder(BoxT initialViewModel, ViewT any, View view, DisplayScale viewport) {
        super();

        Intrinsics.checkNotNullParameter(initialViewModel, "initialViewModel");
        Intrinsics.checkNotNullParameter(any, "innerView");
        Intrinsics.checkNotNullParameter(view, "viewToAddToParent");
        Intrinsics.checkNotNullParameter(viewport, "viewport");

        this.innerView = any;
        this.viewport = viewport;
        this.box = initialViewModel;

        boolean tappable = initialViewModel.box.isTappable();
        FrameLayout frameLayout = null;

        if (tappable) {
            // An inner view that is already a FrameLayout serves as the frame itself, and view is
            // then not wrapped.
            if (any instanceof FrameLayout) {
                frameLayout = (FrameLayout) any;
            } else {
                // Wrap the view so the frame can take clicks and show the ripple
                Context context = view.getContext();
                frameLayout = new FrameLayout(context);

                // -1 is MATCH_PARENT, so the wrapped view fills the frame.
                int width = -1;
                int height = -1;

                frameLayout.addView(view, new FrameLayout.LayoutParams(width, height));
                view = frameLayout;
            }
        }
        this.outerLayout = frameLayout;

        boolean hasBorder = false;
        JGOBox box = initialViewModel.box;

        // Immutable boxes never get a border view. The choice is made once here, so a border added
        // to a later model has no view to draw on.
        if (!box.immutable) {
            BorderAttributes borderAttributes = box.layoutAttributes;
            // No border only when every side is a constant width of zero or less
            boolean noBorder = borderAttributes.borderLeft.isConstant()
                    && borderAttributes.borderTop.isConstant()
                    && borderAttributes.borderRight.isConstant()
                    && borderAttributes.borderBottom.isConstant()
                    && ((Number) borderAttributes.borderLeft.getValue()).intValue() <= 0
                    && ((Number) borderAttributes.borderTop.getValue()).intValue() <= 0
                    && ((Number) borderAttributes.borderRight.getValue()).intValue() <= 0
                    && ((Number) borderAttributes.borderBottom.getValue()).intValue() <= 0;
            hasBorder = !noBorder;
        }

        // A side whose width is not constant counts as a possible border even if its current value
        // is zero.
        RoundedBorderView borderView;

        if (hasBorder) {
            borderView = new RoundedBorderView(view.getContext(), viewport);
            // MATCH_PARENT on both sides, so the border view's size is set by setLayoutSpec.
            borderView.addView(view, new FrameLayout.LayoutParams(-1, -1));
            this.view = borderView;
        } else {
            this.view = view;
            borderView = null;
        }

        this.borderView = borderView;

        ViewBackgroundHelper mViewBackgrounds = null;

        if (!(initialViewModel instanceof BoxWrapper)) {
            View bg;
            // With a border view the background goes on its child, the frame or the original view,
            // so it sits inside the border rather than under it.
            if (this.borderView == null) bg = this.view;
            else bg = this.borderView.getChildAt(0);

            mViewBackgrounds = new ViewBackgroundHelper(bg, viewport);
        }
        this.backgroundHelper = mViewBackgrounds;

        // Registered only when the initial model has a pager parent. bindBox sends one report of
        // its own for later models.
        if (initialViewModel.box.hasPagerParent()) {
            View view2 = this.view;
            View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Reads the current model at event time, not the one captured at construction.
                    BoxT box = ViewBinder.this.box;
                    DisplayScale pixelsToDimen = ViewBinder.this.viewport;
                    float viewX = ViewBinder.this.view.getX();
                    int i1 = pixelsToDimen.pixelsToDimen(viewX);

                    DisplayScale pixelsToDimen2 = ViewBinder.this.viewport;
                    float childY = ViewBinder.this.view.getY();
                    int i2 = pixelsToDimen2.pixelsToDimen(childY);

                    DisplayScale pixelsToDimen3 = ViewBinder.this.viewport;
                    float viewWidth = ViewBinder.this.view.getWidth();
                    int i3 = pixelsToDimen3.pixelsToDimen(viewWidth);

                    DisplayScale pixelsToDimen4 = ViewBinder.this.viewport;
                    float viewHeight = ViewBinder.this.view.getHeight();
                    int i4 = pixelsToDimen4.pixelsToDimen(viewHeight);

                    box.setMargins(i1, i2, i3, i4);
                }
            };
            view2.addOnLayoutChangeListener(listener);
        }
    }

    public ViewBinder(BoxT box, ViewT view, DisplayScale viewScale) {
        // For the common case where the inner view is also what goes into the parent.
        this(box, view, view, viewScale);
    }

    @Override
    public void setAccessibilityLabel(String label) {
        // Set on the inner view, not on any wrapper, so it stays on the view that holds the
        // content.
        this.innerView.setContentDescription(label);
    }

    @Override
    public void setOpacity(double opacity) {
        // Alpha on the outermost layer fades the whole stack. The background helper and the border
        // view also receive the value.
        this.view.setAlpha((float)opacity);

        if (backgroundHelper != null) {
            backgroundHelper.opacity = opacity;
            backgroundHelper.updateBackground();
        }
        if (this.borderView != null)
            borderView.setOpacity(opacity);
    }

    /**
     * Stores the corners for createCornerShape and passes them to the background helper and the
     * border view.
     */
    public void applyCorners(Corners corners) {
        Intrinsics.checkNotNullParameter(corners, "corners");

        this.corners = corners;
        if (this.backgroundHelper != null) {
            backgroundHelper.corners = corners;
            backgroundHelper.updateBackground();
        }
        if (this.borderView != null)
            borderView.setCorners(corners);

        // With a live ripple, onExit swaps a new shape into the existing mask. Otherwise
        // updateRipple rebuilds, which only clears the foreground when the ripple is off.
        JGOViewInterfaceImpl.Listener listener = this.listener;
        if (listener == null) updateRipple();
        else listener.onExit();
    }

    @Override
    public void setBackgroundColor(Color2 color) {
        Intrinsics.checkNotNullParameter(color, "color");

        ViewBackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            // Kept in the helper's textColor field whichever branch below runs.
            backgroundHelper.textColor = color;
            int colorInt = color.getArgb();
            ShapeDrawable shapeDrawable = backgroundHelper.drawable;
            // Without a helper drawable the view's plain background color is set. With one, the
            // color is painted into that shape, anti-aliased, and the shape is invalidated so it
            // redraws.
            if (shapeDrawable == null) {
                backgroundHelper.view.setBackgroundColor(colorInt);
            } else {
                Paint paint = shapeDrawable.getPaint();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setColor(colorInt);
                shapeDrawable.invalidateSelf();
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        View view = this.view;
        // The keyboard is hidden only when a currently visible view that holds focus is being
        // hidden.
        if (!visible && view.hasFocus() && view.getVisibility() == View.VISIBLE)
            KeyboardUtilsKt.hideKeyboardFrom(view);
        // GONE rather than INVISIBLE, so a hidden box takes no layout space.
        this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRippleColor(Color2 color) {
        Intrinsics.checkNotNullParameter(color, "color");

        this.rippleColor = color;
        JGOViewInterfaceImpl.Listener listener = this.listener;

        // With a live ripple, onEnter recolors it in place. Otherwise updateRipple builds one if
        // rippleEnabled and a frame exist.
        if (listener == null) updateRipple();
        else listener.onEnter();
    }

    @Override
    public void setLayoutSpec(LayoutSpec mixed, BorderParams border) {
        Intrinsics.checkNotNullParameter(mixed, "params");
        Intrinsics.checkNotNullParameter(border, "borders");

        ViewGroup.MarginLayoutParams param;
        LayoutUtils layoutUtils = LayoutUtils.INSTANCE;

        if (mixed instanceof LayoutSpec.FlexLayoutSpec) {
            LayoutSpec.FlexLayoutSpec flexLayoutSpec = (LayoutSpec.FlexLayoutSpec)mixed;
            // Padding goes on the inner view, so it stays inside any frame or border.
            layoutUtils.applyPadding(this.innerView, flexLayoutSpec.padding, this.viewport);

            FlexboxLayout.LayoutParams flexBoxLayoutParams = new FlexboxLayout.LayoutParams(
                    layoutUtils.toPixelSize(flexLayoutSpec.width, this.viewport),
                    layoutUtils.toPixelSize(flexLayoutSpec.height, this.viewport));

            int alignSelf;
            // Maps by the enum's position, so the enum constants must stay in the order
            // FLEX_START, FLEX_END, CENTER, STRETCH, BASELINE, AUTO. An ordinal above 5 throws.
            switch (flexLayoutSpec.alignSelf.ordinal()) {
                case 0:
                    alignSelf = AlignSelf.FLEX_START;
                    break;
                case 1:
                    alignSelf = AlignSelf.FLEX_END;
                    break;
                case 2:
                    alignSelf = AlignSelf.CENTER;
                    break;
                case 3:
                    alignSelf = AlignSelf.STRETCH;
                    break;
                case 4:
                    alignSelf = AlignSelf.BASELINE;
                    break;
                case 5:
                    alignSelf = AlignSelf.AUTO;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            flexBoxLayoutParams.setAlignSelf(alignSelf);
            flexBoxLayoutParams.setFlexGrow(flexLayoutSpec.flexGrow);
            layoutUtils.applyMargins(flexBoxLayoutParams, flexLayoutSpec.margins, this.viewport);

            param = flexBoxLayoutParams;
        } else if (mixed instanceof LayoutSpec.RelativeLayoutSpec) {
            LayoutSpec.RelativeLayoutSpec relativeLayoutSpec = (LayoutSpec.RelativeLayoutSpec)mixed;

            layoutUtils.applyPadding(this.innerView, relativeLayoutSpec.padding, this.viewport);
            // The params class follows the current parent of the outermost view. An unattached
            // view has a null parent and gets FrameLayout params.
            ViewParent parent = view.getParent();

            if (parent instanceof LinearLayout) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        layoutUtils.toPixelSize(relativeLayoutSpec.width, this.viewport),
                        layoutUtils.toPixelSize(relativeLayoutSpec.height, this.viewport));
                linearParams.gravity = layoutUtils.toGravity(
                        relativeLayoutSpec.horizontalAlignment, relativeLayoutSpec.verticalAlignment);
                layoutUtils.applyMargins(linearParams, relativeLayoutSpec.margins, this.viewport);
                param = linearParams;
            } else if (parent instanceof RecyclerView) {
                param = new RecyclerView.LayoutParams(
                        layoutUtils.toPixelSize(relativeLayoutSpec.width, this.viewport),
                        layoutUtils.toPixelSize(relativeLayoutSpec.height, this.viewport));
                layoutUtils.applyMargins(param, relativeLayoutSpec.margins, this.viewport);
            } else {
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                        layoutUtils.toPixelSize(relativeLayoutSpec.width, this.viewport),
                        layoutUtils.toPixelSize(relativeLayoutSpec.height, this.viewport));
                frameParams.gravity = layoutUtils.toGravity(
                        relativeLayoutSpec.horizontalAlignment, relativeLayoutSpec.verticalAlignment);
                layoutUtils.applyMargins(frameParams, relativeLayoutSpec.margins, this.viewport);
                param = frameParams;
            }
        } else if (mixed instanceof LayoutSpec.AbsoluteLayoutSpec) {
            LayoutSpec.AbsoluteLayoutSpec absoluteLayoutSpec = (LayoutSpec.AbsoluteLayoutSpec)mixed;

            View view2 = this.innerView;
            DisplayScale viewport = this.viewport;
            Intrinsics.checkNotNullParameter(view2, "innerView");
            Intrinsics.checkNotNullParameter(absoluteLayoutSpec.padding, "padding");
            Intrinsics.checkNotNullParameter(viewport, "viewport");

            Edges edges = absoluteLayoutSpec.padding;
            view2.setPadding(
                    viewport.sizeToPixels(edges.left),
                    viewport.sizeToPixels(edges.top),
                    viewport.sizeToPixels(edges.right),
                    viewport.sizeToPixels(edges.bottom)
            );

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    viewport.dimenToPixels(absoluteLayoutSpec.width),
                    viewport.dimenToPixels(absoluteLayoutSpec.height));
            params.leftMargin = viewport.dimenToPixels(absoluteLayoutSpec.left);
            params.topMargin = viewport.dimenToPixels(absoluteLayoutSpec.top);
            // TOP|LEFT makes the left and top margins act as offsets from the parent's top-left
            // corner.
            params.gravity = Gravity.TOP | Gravity.LEFT;

            param = params;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        RoundedBorderView borderView = this.borderView;
        if (borderView != null) {
            // Borders, size and margins are updated together while holding the border view's lock.
            synchronized (borderView) {
                borderView.borders = border;
                DisplayScale borderViewport = borderView.viewport;
                int left = borderViewport.dimenToPixels(border.left);
                int top = borderViewport.dimenToPixels(border.top);
                int right = borderViewport.dimenToPixels(border.right);
                int bottom = borderViewport.dimenToPixels(border.bottom);

                // Grow the border view by the border widths and shift it out by the same amount
                int width = param.width;
                // Only real sizes grow. MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep their
                // meaning, and the margins below still shift. Example: width 100 px with borders 2
                // left and 3 right gives width 105, leftMargin reduced by 2 and rightMargin
                // reduced by 3.
                if (width >= 0) {
                    param.width = width + left + right;
                }
                int height = param.height;
                if (height >= 0) {
                    param.height = height + top + bottom;
                }
                param.leftMargin -= left;
                param.topMargin -= top;
                param.rightMargin -= right;
                param.bottomMargin -= bottom;
                borderView.setLayoutParams(param);
                borderView.updateBorders();
            }
        } else
            view.setLayoutParams(param);

        // A wrapped image view copies the final width and height from param.
        if (this.innerView instanceof BoxImageView && !Intrinsics.areEqual(this.innerView, this.view)) {
            ViewGroup.LayoutParams childParams = ((BoxImageView) this.innerView).getLayoutParams();
            childParams.width = param.width;
            childParams.height = param.height;
            ((BoxImageView) this.innerView).setLayoutParams(childParams);
        }
    }

    // ViewTarget's own names for the setters above.

    @Override
    public void setCorners(Corners corners) {
        applyCorners(corners);
    }

    @Override
    public void setForegroundColor(Color2 color) {
        setRippleColor(color);
    }

    @Override
    public void setInteractionFlags(boolean pressable, boolean focusOnPress, boolean clickable) {
        setPressable(pressable, focusOnPress, clickable);
    }

    @Override
    public void setLayout(LayoutSpec layoutSpec, BorderParams borderParams) {
        setLayoutSpec(layoutSpec, borderParams);
    }

    @Override
    public void setOpacity(float opacity) {
        // The float overload widens to double and shares the double path.
        setOpacity((double) opacity);
    }

    @Override
    public void setRotation(double rotation) {
        // View rotation is in degrees and turns the whole outer stack.
        this.view.setRotation((float) rotation);
    }

    @Override
    public void setSize(int width, int height) {
        // Forwards to onSizeChanged, which is empty here, so setSize has no effect unless a
        // subclass overrides it.
        onSizeChanged(width, height);
    }

    /**
     * Empty hook that subclasses override to react to size changes.
     */
    @Override
    public void onSizeChanged(int width, int height) {
    }

}
