/*
 * Runs the handlers of the box named by the first argument, following nested invoke actions into
 * their own targets. process seeds a shared visited set with the action's own box key.
 * recursiveInvoke adds each target's key, gets its handlers from getInvokeHandlers, then recurses
 * for nested JGOADInvoke handlers or calls process on the others. Reaching a key a second time
 * throws CancellationException, which ends the whole chain. Pressable boxes may first show a
 * confirmation dialog.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import support.convert.asBox
import com.calreren.sdk.box.params.JGOBoxType
import app.box.form.HardwareButtonBox
import app.box.form.PullToRefreshBox
import app.box.form.ShakeBox
import app.box.form.SwipeBox
import app.box.form.TimerBox
import com.calreren.sdk.box.JGOBox
import java.util.concurrent.CancellationException

internal class JGOADInvoke(val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        val target = getTargetBox()
        context.logger.debug(TAG) { "Invoke called with target $target" }
        // Seeding with the action's own box means a box that invokes itself is caught at once.
        recursiveInvoke(context, target, visited = mutableSetOf(boxKey(params.box)))
    }

    /**
     * A box without press support yields one trigger for its type, and only when its default
     * condition holds; for SWIPE the left swipe wins over the right. Otherwise the result is the
     * primary and secondary press handlers, or an empty list if the box is not pressable or has no
     * primary handler.
     */
    suspend fun getInvokeHandlers(context: SdkContext, box: JGOBox): List<ScanProcessor> {
        if (!box.supportsPress) {
            if (box.evaluateDefaultCondition()) {
                val handler = when (box.boxType) {
                    JGOBoxType.PULL -> (box as PullToRefreshBox).scanProcessor
                    JGOBoxType.SHAKE -> (box as ShakeBox).shakeTrigger
                    JGOBoxType.SWIPE -> (box as SwipeBox).let { it.leftSwipe ?: it.rightSwipe }
                    JGOBoxType.TIMER -> (box as TimerBox).firedTrigger
                    JGOBoxType.HW_BTN -> (box as HardwareButtonBox).shakeAction
                    else -> null
                }
                return listOfNotNull(handler)
            } else {
                return listOf()
            }
        }

        val primaryHandler = box.pressHandler
        val invokeHandlers = when {
            !box.isPressable() || primaryHandler == null -> listOf()
            else -> listOfNotNull(primaryHandler, box.secondaryPressHandler)
        }

        if (invokeHandlers.isNotEmpty()) {
            // The handlers are dropped if the dialog result is false or the wait is cancelled; any
            // other result keeps them.
            box.createConfirmation()?.let { dialog ->
                try {
                    context.dialogs.enqueueRequest(dialog)
                    if (dialog.result.await() == false) {
                        return listOf()
                    }
                } catch (ignore: CancellationException) {
                    return listOf()
                }
            }
        }

        return invokeHandlers
    }

    fun boxKey(box: JGOBox): String {
        // Identifies a box by its scene and its name
        val plk = box.params.scene
        // For example, instance "a", template "b" and box "btn" give "a.b.btn".
        return "${plk.instanceId}.${plk.templateId}.${box.name}"
    }

    fun getTargetBox(): JGOBox? {
        return params.argumentAt(0).asBox()
    }

    suspend fun recursiveInvoke(context: SdkContext, target: JGOBox?, visited: MutableSet<String>) {
        if (target == null) {
            context.logger.debug(TAG) { "Target box is null" }
            return
        }

        val added = visited.add(boxKey(target))
        if (!added) {
            val reason = "Stopping invoke recursion; already invoked with key ${boxKey(target)}"
            context.logger.debug(TAG) { reason }
            // Throwing rather than returning also stops the handlers that outer boxes still have
            // pending in their loops.
            throw CancellationException(reason)
        }

        context.logger.debug(TAG) { "Invoking $target..." }
        val actions = getInvokeHandlers(context, target)

        for (action in actions) {
            if (action is JGOADInvoke) {
                // A nested invoke shares the same visited set, so a cycle across several boxes is
                // caught; calling its process would start a fresh set.
                recursiveInvoke(context, action.getTargetBox(), visited)
            } else {
                action.process(context)
            }
        }
    }

    override fun toString() = "INVOKE > ${getTargetBox()}"

    companion object {
        private const val TAG = "JGOADInvoke"
    }
}
