/*
 * Queues every block in one shared queue and starts at most parallelism workers on the underlying
 * dispatcher. Each worker runs queued blocks one after another until the queue is empty. running
 * counts live workers and is only raised through compareAndSet, so concurrent dispatch calls never
 * start more workers than allowed; parallelism must be positive for anything to run.
 */
package com.calreren.sdk.monitor

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Runs at most [parallelism] blocks at a time on [dispatcher]; the others wait in order. The
 * coroutines version the build uses has no limitedParallelism, so the variable monitor bounds its
 * batch requests with this.
 */
class BoundedDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val parallelism: Int
) : CoroutineDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val running = AtomicInteger(0)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        startWorkerIfNeeded(context)
    }

    private fun startWorkerIfNeeded(context: CoroutineContext) {
        while (true) {
            val workers = running.get()
            if (workers >= parallelism || queue.isEmpty()) return
            // With parallelism 2 and five blocks dispatched at once, two workers start and share
            // all five blocks, while the other three dispatch calls only queue.
            if (running.compareAndSet(workers, workers + 1)) {
                dispatcher.dispatch(context, Runnable { drain(context) })
                return
            }
        }
    }

    private fun drain(context: CoroutineContext) {
        try {
            while (true) {
                val next = queue.poll() ?: break
                next.run()
            }
        } finally {
            running.decrementAndGet()
            // A block queued while this worker was stopping finds a free slot here.
            startWorkerIfNeeded(context)
        }
    }
}
