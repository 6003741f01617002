/*
 * Stand-in for the certificate-transparency library's log list result (the library is not served
 * by the registries here). The stand-in neither checks the signature nor parses the JSON, so a
 * fetched list is only ever "unverified", never valid.
 */
package com.babylon.certificatetransparency.loglist

sealed class LogListResult {
    /** A fetched list, signature unchecked and JSON unparsed. */
    class Unverified(val logList: String, val signature: ByteArray) : LogListResult()

    /** The fetch failed; [failure] says how. */
    class Invalid(val failure: RawLogListResult.Failure) : LogListResult() {
        override fun toString() = failure.toString()
    }
}
