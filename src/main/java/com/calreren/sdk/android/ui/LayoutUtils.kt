/*
 * Maps each box view model to the Android view wrapper that renders it, builds that wrapper,
 * inserts its view into a parent ViewGroup and binds the model to it. createAndAddLayout runs
 * createLayout, which picks a constructor through getLayoutConstructor, and then addLayout, so a
 * view is added to its parent before its wrapper is bound. The other helpers turn size specs, edge
 * insets and gravity pairs into the pixel values and Gravity flags that Android views and layout
 * params take, scaling through the given DisplayScale. The object keeps no state of its own.
 */
package com.calreren.sdk.android.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.calreren.sdk.android.ui.view.JGOIncludeLayout
import com.calreren.sdk.android.ui.view.JGOVideoLayout
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.ui.JGOLayoutGravity
import app.ui.DisplayScale
import app.ui.image.ArcBox
import app.ui.image.BarcodeBox
import app.ui.image.BoxViewWrapperV2
import app.ui.image.FlexBoxView
import app.ui.image.GradientBackgroundView
import app.ui.image.ImageBoxView
import app.ui.image.ImageBoxView2
import app.ui.image.MultilineTextFieldBox
import app.ui.image.PagerLayoutView
import app.ui.image.RecyclerLayoutView
import app.ui.image.ReplicatorLinearLayout
import app.ui.image.ReplicatorViewWrapper
import app.ui.image.RichTextBox
import app.ui.image.SingleLineTextFieldBox
import app.ui.image.ViewportContentLayout
import app.ui.image.WebBoxView
import app.ui2.AppBoxViewModel
import app.ui2.BoxWrapper
import app.ui2.BoxScene
import app.ui2.ContainerBox
import app.ui2.ControlBoxWrapper
import app.ui2.DrawableScene
import app.ui2.Edges
import app.ui2.ImageBoxWrapper
import app.ui2.ImageOffsetBox
import app.ui2.PagerScene
import app.ui2.PlainBoxWrapper
import app.ui2.ReplicatorBoxScene
import app.ui2.ScrollableBoxScene
import app.ui2.SceneIncludeBox
import app.ui2.SizeSpec
import app.ui2.TextBoxViewModel
import app.ui2.ToggleBoxViewModel

internal object LayoutUtils {
    fun createAndAddLayout(
        box: AppBoxViewModel,
        parentView: ViewGroup,
        viewport: DisplayScale,
        index: Int
    ): BoxViewWrapperV2<*, *> {
        // The wrapper is built with the parent's context but is not attached yet; attaching and
        // binding happen in addLayout.
        val layout = createLayout(box, parentView, viewport)
        addLayout(layout, box, parentView, index)
        return layout
    }

    fun addLayout(layout: BoxViewWrapperV2<*, *>, vm: AppBoxViewModel, parentView: ViewGroup, index: Int) {
        // An index outside the current children appends the view at the end
        val scaledIndex = if (index < 0 || index >= parentView.childCount) {
            -1
        } else {
            index
        }
        // ViewGroup.addView reads -1 as append: index 5 with 3 children becomes -1, so the view
        // lands as the fourth child, while index 1 inserts it before the current second child.
        parentView.addView(layout.view, scaledIndex)
        // Binding runs only after addView, so bind always sees a view that already has its parent.
        layout.bind(vm)
    }

    fun createLayout(
        vm: AppBoxViewModel,
        parentView: ViewGroup,
        viewport: DisplayScale
    ): BoxViewWrapperV2<*, *> {
        val layoutConstructor = getLayoutConstructor(vm)
        // The constructor is called with the same vm it was chosen from, which the unchecked cast
        // in getLayoutConstructor relies on.
        return layoutConstructor(parentView.context, viewport, vm)
    }

    /**
     * Branches are tested in order, so a view model matching several of these types gets the first
     * match's layout; a view model of any other type is rejected. The cast hides each
     * constructor's own view model type, so the returned function must
     * only be called with the same vm it was chosen for.
     */
    @Suppress("UNCHECKED_CAST")
    fun getLayoutConstructor(vm: AppBoxViewModel): (Context, DisplayScale, AppBoxViewModel) -> BoxViewWrapperV2<AppBoxViewModel, View> {
        // An unsupported model fails here with IllegalArgumentException before any view is
        // created, and createLayout and its callers pass that exception on.
        return when (vm) {
            is ScrollableBoxScene -> ::ViewportContentLayout
            is TextBoxViewModel -> ::RichTextBox
            is BoxScene -> ::ArcBox
            is BoxWrapper -> ::GradientBackgroundView
            is ImageBoxWrapper -> ::ImageBoxView2
            is ImageOffsetBox -> ::ImageBoxView
            is PlainBoxWrapper -> ::JGOVideoLayout
            is ReplicatorBoxScene -> {
                // A non-pager box gets ReplicatorViewWrapper, a pager whose scroll direction is
                // not NONE gets RecyclerLayoutView, and a pager with NONE gets
                // ReplicatorLinearLayout.
                when {
                    !vm.box.isPager -> ::ReplicatorViewWrapper
                    vm.scrollDirection != JGOBox.ScrollDirection.`NONE` -> ::RecyclerLayoutView
                    else -> ::ReplicatorLinearLayout
                }
            }
            is ToggleBoxViewModel -> if (vm.enabled) ::MultilineTextFieldBox else ::SingleLineTextFieldBox
            is ControlBoxWrapper -> ::WebBoxView
            is ContainerBox -> ::FlexBoxView
            is SceneIncludeBox -> ::JGOIncludeLayout
            is PagerScene -> ::PagerLayoutView
            is DrawableScene -> ::BarcodeBox
            else -> throw IllegalArgumentException("Unknown view model $vm")
        } as (Context, DisplayScale, AppBoxViewModel) -> BoxViewWrapperV2<AppBoxViewModel, View>
    }

    fun resolveDimension(attr: SizeSpec, viewport: DisplayScale): Int {
        // The two non-fixed cases return Android's negative sentinels (WRAP_CONTENT is -2,
        // MATCH_PARENT is -1), which layout params read as sizing modes rather than pixels; only
        // FixedSize is scaled through the viewport.
        return when (attr) {
            is SizeSpec.IntrinsicSize -> ViewGroup.LayoutParams.WRAP_CONTENT
            is SizeSpec.FillSize -> ViewGroup.LayoutParams.MATCH_PARENT
            is SizeSpec.FixedSize -> viewport.dimenToPixels(attr.value)
            else -> throw IllegalArgumentException("Unknown size $attr")
        }
    }

    fun applyMargins(layoutParams: ViewGroup.MarginLayoutParams, margin: Edges, viewport: DisplayScale) {
        // Margins are set on absolute left and right sides, so they are not mirrored in
        // right-to-left layouts.
        layoutParams.setMargins(
            viewport.sizeToPixels(margin.left),
            viewport.sizeToPixels(margin.top),
            viewport.sizeToPixels(margin.right),
            viewport.sizeToPixels(margin.bottom)
        )
    }

    fun applyPadding(innerView: View, padding: Edges, viewport: DisplayScale) {
        // As with applyMargins, each edge goes through sizeToPixels and is set on absolute sides.
        innerView.setPadding(
            viewport.sizeToPixels(padding.left),
            viewport.sizeToPixels(padding.top),
            viewport.sizeToPixels(padding.right),
            viewport.sizeToPixels(padding.bottom)
        )
    }

    /**
     * The lint suppression covers using LEFT and RIGHT instead of START and END, so horizontal
     * gravity does not flip in right-to-left layouts.
     */
    @SuppressLint("RtlHardcoded")
    fun getGravity(horizontal: JGOLayoutGravity, vertical: JGOLayoutGravity): Int {
        // Each when covers all three enum values, and the vertical and horizontal flags sit on
        // separate bits, so or combines them: horizontal CENTER with vertical END gives BOTTOM or
        // CENTER_HORIZONTAL.
        return when (vertical) {
            JGOLayoutGravity.`START` -> Gravity.TOP
            JGOLayoutGravity.`CENTER` -> Gravity.CENTER_VERTICAL
            JGOLayoutGravity.`END` -> Gravity.BOTTOM
        } or when (horizontal) {
            JGOLayoutGravity.`START` -> Gravity.LEFT
            JGOLayoutGravity.`CENTER` -> Gravity.CENTER_HORIZONTAL
            JGOLayoutGravity.`END` -> Gravity.RIGHT
        }
    }

    /** Builds a box's view and adds it to the parent; the index -1 appends. */
    fun buildBoxView(
        box: AppBoxViewModel,
        parentView: ViewGroup,
        viewport: DisplayScale,
        savedInstanceState: Int
    ): BoxViewWrapperV2<*, *> = createAndAddLayout(box, parentView, viewport, savedInstanceState)

    /** Builds a child box's view and adds it to its parent at the index (-1 appends). */
    fun addChildView(
        box: AppBoxViewModel,
        parentView: ViewGroup,
        viewport: DisplayScale,
        index: Int
    ): BoxViewWrapperV2<*, *> = createAndAddLayout(box, parentView, viewport, index)

    /**
     * What kind of view a view model gets; two models with equal layout types can share a view.
     */
    fun getLayoutType(vm: AppBoxViewModel): Any = getLayoutConstructor(vm)

    /**
     * Delegates to resolveDimension, so it throws on the same unknown SizeSpec types.
     */
    fun toPixelSize(attr: SizeSpec, viewport: DisplayScale): Int = resolveDimension(attr, viewport)

    /**
     * Delegates to getGravity with the same argument order, horizontal first.
     */
    fun toGravity(horizontal: JGOLayoutGravity, vertical: JGOLayoutGravity): Int = getGravity(horizontal, vertical)
}
