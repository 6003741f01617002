/*
 * Hands the reply body back untouched, null included, as the mapper for report requests.
 */
package com.calreren.sdk.network

internal object ReportResponseIdentity : (String?) -> String? {
    override fun invoke(p1: String?) = p1
}
