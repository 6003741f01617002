/*
 * Drives a timer box as a chain of delayed coroutines. Each coroutine waits for the box's
 * duration, enqueues its fired trigger and schedules the next one. The chain ends when the repeat
 * count is reached or scheduling is refused, and the timer is then removed from the scene. restart
 * loads the repeat count, and stop cancels pending runs through the shared SupervisorJob.
 */
package com.calreren.sdk.monitor

import app.box.form.TimerBox
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay

internal class JGOTimerHolder(@JvmField val linkedTimerBox: TimerBox) {
    private var repeatCount = 0
    private var runCount = 0
    private val scope = SupervisorJob()

    fun restart() {
        stop()
        repeatCount = linkedTimerBox.repeatAttr.value.toInt()

        runCount = 0
        scheduleHandler()
    }

    /**
     * Returns false and launches nothing when the box is immutable or off screen.
     */
    fun scheduleHandler(): Boolean = if (linkedTimerBox.immutable || !linkedTimerBox.isCurrentlyOnScreen()) {
        false
    } else {
        // A non-positive duration falls back to one second, so 0 or -2 gives a 1000 ms delay.
        val durationSeconds = linkedTimerBox.durationAttr.value.run { if (this <= 0) 1.0 else this }
        val durationMillis = (durationSeconds * 1000).toInt()

        val ctx = linkedTimerBox.params.scene.context
        ctx.executor.launchInBackground(ctx.executor.backgroundDispatcher + scope) {
            delay(durationMillis.toLong())
            runCount++
            linkedTimerBox.params.scene.context.actionQueue.apply {
                val result = linkedTimerBox.firedTrigger
                if (result != null) {
                    enqueueAction(result)
                }
            }
            // With a repeat count of 3, runs 1 and 2 reschedule and run 3 removes the timer. With
            // a count of 0, the timer is removed after the first run.
            if (runCount >= repeatCount) {
                linkedTimerBox.params.scene.context.sceneTimers.removeTimer(linkedTimerBox)
            } else if (!scheduleHandler()) {
                linkedTimerBox.params.scene.context.sceneTimers.removeTimer(linkedTimerBox)
            }
        }
        true
    }
    fun stop() {
        scope.cancelChildren()
        repeatCount = 0
        runCount = 0
        linkedTimerBox.params.scene.context.logger.debug(TAG) {
            "stopped; box=$linkedTimerBox"
        }
    }

    companion object {
        private const val TAG = "JGOTimerHolder"
    }
}
