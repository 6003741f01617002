/*
 * Backs the flow with an unlimited channel, so emit never waits for a collector. Values are handed
 * out in order, each to a single collector.
 */
package com.calreren.sdk.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A queue in flow form: each emitted value waits in the queue until a collector takes it, and
 * each value goes to one collector only; collecting suspends while the queue is empty.
 */
class MutableBlockingQueueFlow<T> private constructor(private val queue: Channel<T>) : Flow<T> by queue.receiveAsFlow() {
    constructor() : this(Channel(Channel.UNLIMITED))

    /** Adds the value at the end of the queue. */
    suspend fun emit(value: T) {
        queue.send(value)
    }
}
