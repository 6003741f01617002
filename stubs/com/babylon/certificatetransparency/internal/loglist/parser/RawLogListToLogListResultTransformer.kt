/*
 * Stand-in for the certificate-transparency library's log list transformer (the library is not
 * served by the registries here). It checks no signature and parses no JSON: it only carries a
 * fetched list or a failure over into the result type.
 */
package com.babylon.certificatetransparency.internal.loglist.parser

import com.babylon.certificatetransparency.loglist.LogListResult
import com.babylon.certificatetransparency.loglist.RawLogListResult

class RawLogListToLogListResultTransformer {
    fun transform(raw: RawLogListResult): LogListResult = when (raw) {
        is RawLogListResult.Success -> LogListResult.Unverified(raw.logList, raw.signature)
        is RawLogListResult.Failure -> LogListResult.Invalid(raw)
    }
}
