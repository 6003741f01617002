/*
 * Keeps a view target in step with a box's attributes. Construction stores this instance on the
 * box as its job and runs every binding once. Later, onAttributesChanged runs only the appliers
 * tied to the keys that changed. Appliers come from two maps: one shared by all boxes, held in the
 * companion, and an optional one looked up by box type. The private helpers at the end give
 * named-argument and property forms of Java members, and convert Number values to Int before the
 * view receives them.
 */
package com.calreren.sdk.android.ui.view

import app.box.form.AttributeObserver
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOReplicatorBox
import app.box.layout.Corners
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.data.ColorValue
import app.data.convert.Colors
import app.data.convert.Color2
import com.calreren.sdk.parsers.JGOExpressionContext
import app.ui2.AttributeApplierMap
import app.ui2.BorderParams
import app.ui2.Edges
import app.ui2.Edges.Companion as EdgesCompanion
import com.calreren.sdk.ui.JGOViewBindings
import app.ui2.LayoutSpec
import app.ui2.ViewTarget

class JGOViewInterfaceImpl<BoxT: JGOBox, ViewT: ViewTarget> internal constructor(
    linkedBox: BoxT,
    val layout: ViewT
): AttributeObserver {
    val box: BoxT = linkedBox
    /**
     * Null when no bindings are registered for this box type; then only the shared bindings apply.
     */
    private val typeBindings: AttributeApplierMap<BoxT, ViewT>? = JGOViewBindings.get(linkedBox.boxType)

    init {
        // The job is stored on the box before any binding runs, so it is in place by the time the
        // view is first updated.
        linkedBox.job = this
        (attributeBindings as AttributeApplierMap<BoxT, ViewT>).applyTo(this)
        // Type-specific bindings run after the shared ones, so if both set the same view property,
        // the type's value is the one left on the view.
        typeBindings?.applyTo(this)
    }

    override fun onAttributesChanged(attributes: Set<JGONodeAttributeKey>) {
        // A set, so an applier reached through several changed keys in one notification is kept
        // once rather than run repeatedly.
        val appliers = mutableSetOf<(JGOViewInterfaceImpl<*, *>) -> Unit>()

        // Each changed key is looked up in both maps, shared first and then type-specific.
        attributes.forEach {
            (attributeBindings as AttributeApplierMap<BoxT, ViewT>).collectAppliers(appliers, it)
            typeBindings?.collectAppliers(appliers, it)
        }

        // mutableSetOf keeps insertion order, so appliers run in the order they were collected.
        appliers.forEach {
            it(this)
        }
    }

    companion object {
        /**
         * Shared by every instance and typed against the base box and view types; each use casts
         * it to this instance's BoxT and ViewT.
         */
        private val attributeBindings = AttributeApplierMap<JGOBox, ViewTarget> {
            // Any border, corner, bound, margin, padding or flex-child key rebuilds the full
            // layout spec and border params together, so a single changed edge still resends
            // everything.
            bindAttributes(
                JGONodeAttributeKey.BOX_BORDERS,
                JGONodeAttributeKey.BOX_BORDER_BOTTOM,
                JGONodeAttributeKey.BOX_BORDER_LEFT,
                JGONodeAttributeKey.BOX_BORDER_RIGHT,
                JGONodeAttributeKey.BOX_BORDER_TOP,
                JGONodeAttributeKey.BOX_BORDER_COLORS,
                JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM,
                JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT,
                JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT,
                JGONodeAttributeKey.BOX_BORDER_COLOR_TOP,
                JGONodeAttributeKey.BOX_ROUNDED_CORNERS,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT,
                JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH,
                JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT,
                JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT,
                JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP,
                JGONodeAttributeKey.BOX_MARGINS,
                JGONodeAttributeKey.BOX_MARGIN_BOTTOM,
                JGONodeAttributeKey.BOX_MARGIN_LEFT,
                JGONodeAttributeKey.BOX_MARGIN_RIGHT,
                JGONodeAttributeKey.BOX_MARGIN_TOP,
                JGONodeAttributeKey.BOX_PADDINGS,
                JGONodeAttributeKey.BOX_PADDING_BOTTOM,
                JGONodeAttributeKey.BOX_PADDING_LEFT,
                JGONodeAttributeKey.BOX_PADDING_RIGHT,
                JGONodeAttributeKey.BOX_PADDING_TOP,
                JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF,
                JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_GROW
            ) {
                // The flex parent is checked first, so a box whose parent is FLEX gets a flex spec
                // even if hasPagerParent would also be true.
                val layoutSpec: LayoutSpec =
                    if (box.parent?.boxType == JGOBoxType.FLEX) {
                        LayoutSpec.FlexLayoutSpec(box)
                    } else if (box.hasPagerParent) {
                        LayoutSpec.RelativeLayoutSpec(box)
                    } else {
                        // Without a flex or pager parent, the box is placed by its intrinsic left,
                        // top, width and height, plus edges built from the box.
                        LayoutSpec.AbsoluteLayoutSpec(
                            left = box.attributes.left.value,
                            top = box.attributes.top.value,
                            width = box.attributes.width.value,
                            height = box.attributes.height.value,
                            offsets = EdgesCompanion.fromBox(box)
                        )
                    }

                // Widths pass through the Number helper below and are truncated to Int. Each
                // colour goes through ColorValue.fromValue and may be null.
                val borderParams = BorderParams(
                    leftWidth = box.layoutAttributes.borderLeft.value,
                    topWidth = box.layoutAttributes.borderTop.value,
                    rightWidth = box.layoutAttributes.borderRight.value,
                    bottomWidth = box.layoutAttributes.borderBottom.value,
                    leftColor = ColorValue.fromValue(box.layoutAttributes.borderColorLeft.value),
                    topColor = ColorValue.fromValue(box.layoutAttributes.borderColorTop.value),
                    rightColor = ColorValue.fromValue(box.layoutAttributes.borderColorRight.value),
                    bottomColor = ColorValue.fromValue(box.layoutAttributes.borderColorBottom.value)
                )

                layout.setLayoutAndBorders(
                    layoutSpec = layoutSpec,
                    borderParams = borderParams
                )
            }

            bindAttributes(
                JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X,
                JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y
            ) {
                // Extents are sent only for scrollable boxes. A replicator whose isPager is true
                // is skipped even when it scrolls; any other box with a direction other than NONE
                // is updated.
                if (box.resolveScrollDirection() != JGOBox.ScrollDirection.NONE && (box !is JGOReplicatorBox || !box.isPager)) {
                    layout.setScrollExtent(box.maxChildExtentX.value, box.maxChildExtentY.value)
                }
            }

            bindAttributes(
                JGONodeAttributeKey.BOX_ROUNDED_CORNERS,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT,
            ) {
                // The corner keys also trigger the layout binding above, so a corner change runs
                // both appliers.
                layout.setCorners(
                    box.sizeConstraints.run {
                        Corners(
                            topLeft = topLeft.value,
                            topRight = topRight.value,
                            bottomRight = bottomRight.value,
                            bottomLeft = bottomLeft.value
                        )
                    }
                )
            }

            bindAttributes(JGONodeAttributeKey.BOX_BG_COLOR) {
                // Resolved with the empty expression context; a null result falls back to the
                // default background.
                layout.setBackgroundColor(
                    box.resolveBackgroundColor(JGOExpressionContext.EMPTY) ?: Colors.defaultBackground
                )
            }

            // Bound to the pressable key as well, so a box that becomes pressable picks up its
            // overlay colour at that point.
            bindAttributes(
                JGONodeAttributeKey.BOX_OVERLAY_COLOR,
                JGONodeAttributeKey.USERINTERACTION_PRESSABLE,
            ) {
                // While the box is not pressable, this binding leaves the overlay unchanged.
                if (box.isPressable) {
                    layout.setOverlayColor(
                        ColorValue.fromValue(box.overlayColor.value) ?: Colors.defaultOverlay
                    )
                }
            }

            bindAttributes(JGONodeAttributeKey.BOX_OPACITY) {
                layout.setOpacity(box.opacity.value.toDouble())
            }

            bindAttributes(JGONodeAttributeKey.BOX_ELEVATION) {
                // Whatever Number elevation holds is widened to Double and then narrowed to Float
                // for the view.
                layout.setElevation(box.elevation.value.toDouble().toFloat())
            }

            bindAttributes(JGONodeAttributeKey.BOX_VISIBLE) {
                // Visibility comes from evaluating the box's default condition, not from the raw
                // attribute value.
                layout.setVisible(box.evaluateDefaultCondition())
            }

            bindAttributes(JGONodeAttributeKey.USERINTERACTION_PRESSABLE) {
                // A pressable change runs this binding and the overlay binding above, in the order
                // the map returns them.
                layout.setPressState(
                    enabled = (box.isPressable),
                    submitsForm = (box.boxType == JGOBoxType.SUBMITBUTTON),
                    hasCustomBackgroundColor = (box.hasCustomBackground && !box.hasTappableAncestor)
                )
            }

            bindAttributes(JGONodeAttributeKey.BOX_ACCESSIBILITY_LABEL) {
                layout.setAccessibilityLabel(box.accessibilityLabel.value)
            }
        }
    }

    interface Listener {
        fun onEnter()
        fun onExit()
    }
}

/*
 * Kotlin forms of the Java members the bindings above call with named arguments, and the box's
 * functions they read as properties.
 */
private operator fun LayoutSpec.AbsoluteLayoutSpec.Companion.invoke(
    left: Int,
    top: Int,
    width: Int,
    height: Int,
    offsets: Edges
) = LayoutSpec.AbsoluteLayoutSpec(left, top, width, height, offsets)

/**
 * Accepts any Number for the widths and truncates each with toInt before calling the constructor;
 * colours pass through unchanged, nulls included.
 */
private fun BorderParams(
    leftWidth: Number,
    topWidth: Number,
    rightWidth: Number,
    bottomWidth: Number,
    leftColor: Color2?,
    topColor: Color2?,
    rightColor: Color2?,
    bottomColor: Color2?
) = BorderParams(
    leftWidth.toInt(), topWidth.toInt(), rightWidth.toInt(), bottomWidth.toInt(),
    leftColor, topColor, rightColor, bottomColor
)

/**
 * Same truncation as the border widths, keeping the constructor's argument order of top-left,
 * top-right, bottom-right, bottom-left.
 */
private fun Corners(topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number) =
    Corners(topLeft.toInt(), topRight.toInt(), bottomRight.toInt(), bottomLeft.toInt())

/**
 * Layout spec and border params always travel in one setLayoutSpec call, never separately.
 */
private fun ViewTarget.setLayoutAndBorders(layoutSpec: LayoutSpec, borderParams: BorderParams) =
    setLayoutSpec(layoutSpec, borderParams)

/**
 * Gives named arguments to the positional setPressable call, keeping its order of enabled,
 * submits-form and custom background.
 */
private fun ViewTarget.setPressState(enabled: Boolean, submitsForm: Boolean, hasCustomBackgroundColor: Boolean) =
    setPressable(enabled, submitsForm, hasCustomBackgroundColor)

/**
 * On the view, the overlay colour is the ripple colour.
 */
private fun ViewTarget.setOverlayColor(color: Color2) = setRippleColor(color)

/**
 * The helpers from here on expose box functions as properties for the bindings above.
 */
private val JGOBox.hasPagerParent: Boolean get() = hasPagerParent()

private val JGOBox.isPressable: Boolean get() = isPressable()

private val JGOBox.hasCustomBackground: Boolean get() = hasCustomBackground()

private val JGOBox.hasTappableAncestor: Boolean get() = hasTappableAncestor()
