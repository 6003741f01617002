package com.calreren.sdk.infra

import app.action.ScanProcessor
import app.action.SdkContext
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.runtime.InteractionState
import app.data.convert.TimeProvider
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.ui.tasks.JGOExecutor
import java.util.EnumSet
import java.util.concurrent.CancellationException
import app.data.convert.withLock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * JGOActionQueue collects [ScanProcessor] actions and node attribute changes. Queued actions are
 * run one after another from a background task of the [executor], once the action context in
 * [deferred] is available.
 *
 * Attribute changes are delivered to their boxes from a foreground task of the [executor]. Both
 * tasks hold the same mutex, so actions and attribute updates never run at the same time.
 */
class JGOActionQueue(
    lifecycleEvents: AppCycleObservable,
    private val interactionState: InteractionState,
    private val executor: JGOExecutor,
    private val logger: JGOLogger,
    threads: TimeProvider,
) : BaseAppCycleListener() {

    val pendingActions = mutableListOf<ScanProcessor>()
    val queueLock = threads.format
    private var pendingNodeAttributes = mutableMapOf<JGOBox, MutableSet<JGONodeAttributeKey>>()
    private val attributesLock = threads.format
    private val uiMutex: Mutex = Mutex()
    @JvmField
    var deferred: CompletableDeferred<SdkContext> = CompletableDeferred()

    init {
        lifecycleEvents.addListener(this)
    }

    fun enqueueAction(item: ScanProcessor) {
        queueLock.withLock { pendingActions.add(item) }

        executor.launchInBackground {
            // The input channel is taken before the mutex here, while the attribute path releases
            // its gesture lock before taking the mutex, so the two paths never hold locks in
            // opposite order.
            interactionState.inputChannel.withLock {
                uiMutex.withLock {
                    val toRun =
                        queueLock.withLock {
                            // Each launched task drains everything queued so far, so a later task
                            // may find the list empty; the actions still run once each, in enqueue
                            // order.
                            val copy = pendingActions.toList()
                            pendingActions.clear()
                            copy
                        }
                    toRun.forEach { executeActionItem(it) }
                }
            }
        }
    }

    fun addPendingAttribute(box: JGOBox, attr: JGONodeAttributeKey) {
        attributesLock.withLock {
            // An EnumSet per box merges repeated changes, so a key is delivered once however often
            // it was added.
            pendingNodeAttributes.getOrPut(box) { EnumSet.noneOf(JGONodeAttributeKey::class.java) }
                .add(attr)
        }

        executor.launchInForeground {
            // Waits until the gesture lock is free, without holding it afterwards.
            interactionState.gestureChannel.withLock {}

            uiMutex.withLock {
                val toProcess =
                    attributesLock.withLock {
                        if (pendingNodeAttributes.isNotEmpty()) {
                            // The map is swapped out rather than copied, so attributes added while
                            // boxes are notified go into the new map and trigger their own
                            // foreground task.
                            val copy = pendingNodeAttributes
                            pendingNodeAttributes = mutableMapOf()
                            copy
                        } else {
                            null
                        }
                    }

                toProcess?.forEach { (box, params) ->
                    if (!box.isDestroyed) {
                        box.job?.onAttributesChanged(params)
                    }
                }
            }
        }
    }

    fun removePendingAttributes(box: JGOBox) {
        attributesLock.withLock { pendingNodeAttributes.remove(box) }
    }

    private suspend fun executeActionItem(action: ScanProcessor) {
        try {
            logger.debug("JGOActionQueue") { "executeAction($action): executing..." }
            try {
                // Suspends until the action context is completed; every later queued action waits
                // behind it.
                action.process(deferred.await())
            } catch (e: CancellationException) {
                // A cancelled action is dropped without logging an error.
            } catch (t: Throwable) {
                logger.report(t)
            }
        } finally {
            logger.debug("JGOActionQueue") { "finishAction($action)" }
        }
    }

    override fun onAllViewsStopped() {
        // Dropping pending work does not cancel tasks already launched; they find the queues
        // empty.
        // Attribute changes stay pending: their boxes outlive a pause, and a change made while an
        // action holds the mutex across a pause (a permission prompt) reaches its view when the
        // action ends; destroyed boxes are skipped.
        queueLock.withLock { pendingActions.clear() }
    }

    override fun onClearAppData() = onAllViewsStopped()

    companion object
}
