/*
 * Reads seven positional arguments from a box action and starts an animation of one box attribute
 * through the scene's animator. It exits without animating when the target box is missing, the
 * attribute name resolves to NONE, or the target value is NaN. Missing numeric arguments default
 * to zero and reverse defaults to false, except the start value, which stays null.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import com.calreren.sdk.box.JGOAnimator.AnimateEasing
import com.calreren.sdk.box.params.JGONodeAttributeKey
import support.convert.asBoolean
import support.convert.asBox
import support.convert.asDouble
import support.convert.asString

class JGOADAnimate(val params: BoxAction) : ScanProcessor {
    companion object {}

    override suspend fun process(context: SdkContext) {
        val box = params.argumentAt(0).asBox() ?: return
        val attribute = (JGONodeAttributeKey.Companion as JGONodeAttributeKey.Companion).from(params.argumentAt(1).asString()).let {
            if (it == JGONodeAttributeKey.NONE) {
                context.logger.warn("ADAnimate") { "Unknown attribute: $it" }
                return
            } else {
                it
            }
        }
        val to = params.argumentAt(2).asDouble() ?: 0.0
        val from = params.argumentAt(3).asDouble()
        val delay = params.argumentAt(4).asDouble() ?: 0.0
        // Only the three listed names pick a specific curve; any other name, including a missing
        // one, gives EASE_IN_OUT.
        val easing = when (params.argumentAt(5).asString()) {
            "linear" -> AnimateEasing.LINEAR
            "easeInQuad" -> AnimateEasing.EASE_IN
            "easeOutQuad" -> AnimateEasing.EASE_OUT
            else -> AnimateEasing.EASE_IN_OUT
        }
        val reverse = params.argumentAt(6).asBoolean() ?: false
        // to cannot be null here because of the default above, so this only catches an argument
        // that parsed to NaN.
        if (to.isNaN()) {
            return
        }

        box.params.scene.context.animator.animateBox(
            box = box,
            attribute = attribute,
            durationInMillis = delay,
            easing = easing,
            fromValue = from,
            toValue = to,
            toggle = reverse,
        )
    }

    override fun toString(): String {
        return "ANIMATE>${params.argumentAt(0).asBox()}"
    }
}
