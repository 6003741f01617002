/*
 * Stand-in for the certificate-transparency library's network interceptor (the library is not
 * served by the registries here). It verifies NOTHING: there is no log list service to check
 * certificates against here. It only decides whether a request's host is on the configured list;
 * listed hosts are logged as unverified and proceed, others proceed untouched.
 */
package com.babylon.certificatetransparency

import com.babylon.certificatetransparency.datasource.DataSource
import com.babylon.certificatetransparency.loglist.LogListResult
import okhttp3.Interceptor
import okhttp3.Response

class CTInterceptor internal constructor(
    /** Exact names and "*." patterns, lower case. */
    val hosts: Set<String>,
    private val logger: CTLogger?,
    logListSource: (() -> DataSource<LogListResult>)?,
) : Interceptor {
    /** The log list source the app configured, built on first read; this stand-in never reads it. */
    val logListDataSource: DataSource<LogListResult>? by lazy { logListSource?.invoke() }

    /** Whether [host] is one of the listed hosts or under a listed "*." pattern. */
    fun covers(host: String): Boolean {
        val name = host.lowercase().trimEnd('.')
        return hosts.any { pattern ->
            if (pattern.startsWith("*.")) name.endsWith(pattern.substring(1)) else name == pattern
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        if (covers(host)) {
            logger?.log(host, "not verified: the certificate-transparency stand-in checks nothing")
        }
        // No call is ever failed here, even for a listed host, whereas the library's interceptor
        // by default ends a call whose certificates it cannot verify.
        return chain.proceed(request)
    }
}
