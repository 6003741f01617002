/*
 * Expands or collapses a target box along one axis by animating its intrinsic height (vertical) or
 * width (horizontal) for 500 ms with ease-out easing. The axis, behaviour and target box come from
 * the first three action arguments. OPEN animates toward the target's largest child extent on that
 * axis; CLOSE and TOGGLE both pass 0.0, and only TOGGLE sets the animator's toggle flag. A missing
 * or destroyed target logs a warning, and no animation runs.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import com.calreren.sdk.box.JGOAnimator
import com.calreren.sdk.box.params.JGONodeAttributeKey
import support.convert.asBox
import support.convert.asString

class JGOADExpando(val params: BoxAction) : ScanProcessor {
    companion object {
        enum class ExpandoAxis {
            VERTICAL,
            HORIZONTAL;

            companion object {
                /**
                 * Matching is exact and case-sensitive, so "Horizontal" or null gives VERTICAL.
                 */
                fun fromString(value: String?): ExpandoAxis = when (value) {
                    "horizontal" -> HORIZONTAL
                    else /* vertical */ -> VERTICAL
                }
            }
        }
        enum class ExpandoBehavior {
            TOGGLE,
            OPEN,
            CLOSE;

            companion object {
                /**
                 * Only the exact lowercase "open" and "close" match; anything else, including
                 * null, gives TOGGLE.
                 */
                fun fromString(value: String?): ExpandoBehavior = when (value) {
                    "open" -> OPEN
                    "close" -> CLOSE
                    else /* toggle */ -> TOGGLE
                }
            }
        }
    }

    override suspend fun process(context: SdkContext) {
        val axis = ExpandoAxis.fromString(params.argumentAt(0).asString())
        val behavior = ExpandoBehavior.fromString(params.argumentAt(1).asString())
        // The warning is written only when the logger is enabled, and it shows the last three
        // characters of the action box's name, not the target's.
        val targetBox = params.argumentAt(2).asBox() ?: run {
            if (context.logger.isEnabled()) {
                context.logger.warn("ADExpando") {
                    "Target box not found: ${params.box.name?.takeLast(3)}"
                }
            }
            return
        }
        if (targetBox.isDestroyed) {
            // Unlike the missing-target case, this warning is not guarded by isEnabled.
            context.logger.warn("ADExpando") {
                "Target box is destroyed: $targetBox"
            }
            return
        }
        // Target size for animation purposes, based on expando behavior
        // Otherwise, intrinsic size should be set back to 0
        val targetDim = if (behavior == ExpandoBehavior.OPEN) {
            // For example, OPEN on the vertical axis targets maxChildExtentY, while TOGGLE on the
            // horizontal axis targets 0.0 with toggle set to true.
            if (axis == ExpandoAxis.VERTICAL) {
                targetBox.maxChildExtentY.value.toDouble()
            } else {
                targetBox.maxChildExtentX.value.toDouble()
            }
        } else {
            0.0
        }

        // Despite its name, widthAttribute holds the height attribute for the vertical axis.
        val widthAttribute = if (axis == ExpandoAxis.HORIZONTAL) {
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
        } else {
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT
        }

        // The animation is started through the target box's own scene animator.
        targetBox.params.scene.context.animator.animateBox(
            box = targetBox,
            attribute =  widthAttribute,
            durationInMillis = 500.0,
            easing = JGOAnimator.AnimateEasing.EASE_OUT,
            fromValue = null,
            toValue = targetDim,
            toggle = behavior == ExpandoBehavior.TOGGLE
        )
    }

    override fun toString(): String {
        return "EXPANDO>${params.argumentAt(2).asBox()}"
    }
}
