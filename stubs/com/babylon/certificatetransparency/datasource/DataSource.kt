/*
 * Stand-in for the certificate-transparency library's data source (the library is not served by
 * the registries here): an asynchronous get/set of one value, with the three combinators the app
 * chains its log list source from.
 */
package com.babylon.certificatetransparency.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

interface DataSource<Value : Any> : CoroutineScope {
    /** The value, or null when this source has none. */
    suspend fun get(): Value?

    suspend fun set(value: Value)

    /**
     * This source in front of [next]: a value here wins; otherwise [next]'s value is read and
     * stored here. Setting stores into both.
     */
    fun compose(next: DataSource<Value>): DataSource<Value> {
        val first = this
        return object : DataSource<Value> {
            override val coroutineContext: CoroutineContext get() = first.coroutineContext

            override suspend fun get(): Value? =
                first.get() ?: next.get()?.also { first.set(it) }

            override suspend fun set(value: Value) {
                first.set(value)
                next.set(value)
            }
        }
    }

    /** Reads this source through [transform]; setting the result is ignored (one way). */
    fun <Mapped : Any> oneWayTransform(transform: (Value) -> Mapped): DataSource<Mapped> {
        val source = this
        return object : DataSource<Mapped> {
            override val coroutineContext: CoroutineContext get() = source.coroutineContext

            override suspend fun get(): Mapped? = source.get()?.let(transform)

            override suspend fun set(value: Mapped) = Unit
        }
    }

    /** Concurrent reads share the one read already under way instead of starting another. */
    fun reuseInflight(): DataSource<Value> {
        val source = this
        return object : DataSource<Value> {
            private val lock = Any()
            private var inflight: Deferred<Value?>? = null

            override val coroutineContext: CoroutineContext get() = source.coroutineContext

            override suspend fun get(): Value? {
                val read = synchronized(lock) {
                    inflight ?: async { source.get() }.also { started ->
                        inflight = started
                        started.invokeOnCompletion {
                            synchronized(lock) { if (inflight === started) inflight = null }
                        }
                    }
                }
                return read.await()
            }

            override suspend fun set(value: Value) = source.set(value)
        }
    }
}
