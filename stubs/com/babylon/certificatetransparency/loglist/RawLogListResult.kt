/*
 * Stand-in for the certificate-transparency library's raw log list result (the library is not
 * served by the registries here): the log list JSON and its signature as fetched, or a failure
 * that the fetching code subclasses to describe.
 */
package com.babylon.certificatetransparency.loglist

sealed class RawLogListResult {
    class Success(val logList: String, val signature: ByteArray) : RawLogListResult()

    /** Subclassed by fetchers; their toString() is the description. */
    open class Failure : RawLogListResult()
}
