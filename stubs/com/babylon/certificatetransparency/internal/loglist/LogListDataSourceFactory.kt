/*
 * Stand-in for the certificate-transparency library's log list source factory (the library is not
 * served by the registries here); only its in-memory cache is used by the app.
 */
package com.babylon.certificatetransparency.internal.loglist

import com.babylon.certificatetransparency.datasource.DataSource
import com.babylon.certificatetransparency.loglist.RawLogListResult
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object LogListDataSourceFactory {
    /** Keeps the last fetched list in memory; failures are not kept, so they are fetched again. */
    class InMemoryCache : DataSource<RawLogListResult> {
        @Volatile
        private var value: RawLogListResult.Success? = null

        override val coroutineContext: CoroutineContext get() = EmptyCoroutineContext

        override suspend fun get(): RawLogListResult? = value

        override suspend fun set(value: RawLogListResult) {
            if (value is RawLogListResult.Success) this.value = value
        }
    }
}
