/*
 * Stand-in for the certificate-transparency library's interceptor builder (not served by the
 * registries here). It keeps what the app configures: the host list, logger, disk cache and log
 * list source. The interceptor it builds checks NOTHING cryptographically: without the log list
 * service no signed certificate timestamp can be verified, so requests to the listed hosts are
 * reported to the logger as unverified and then proceed; requests to other hosts pass untouched.
 */
package com.babylon.certificatetransparency

import com.babylon.certificatetransparency.cache.DiskCache
import com.babylon.certificatetransparency.datasource.DataSource
import com.babylon.certificatetransparency.loglist.LogListResult
import okhttp3.Interceptor

/** Builds the (non-verifying) interceptor from [init], run on a fresh builder. */
fun certificateTransparencyInterceptor(init: CTInterceptorBuilder.() -> Unit = {}): Interceptor =
    CTInterceptorBuilder().apply(init).build()

class CTInterceptorBuilder {
    private val hosts = LinkedHashSet<String>()
    private var logListSource: (() -> DataSource<LogListResult>)? = null

    /** Told about each request to a listed host; null logs nothing. */
    var logger: CTLogger? = null

    /** Where the log list is kept between runs; read by the log list source the app builds. */
    var diskCache: DiskCache? = null

    /**
     * Adds a host: an exact name ("example.com") or "*." and a name, which covers every
     * subdomain of that name at any depth but not the name itself.
     */
    operator fun String.unaryPlus() {
        val pattern = trim().lowercase()
        val name = pattern.removePrefix("*.")
        require(name.isNotEmpty() && '*' !in name && !name.startsWith(".") && !name.endsWith(".")) {
            "Not a host or *.host pattern: \"$this\""
        }
        hosts += pattern
    }

    /** The source the interceptor would read the log list from, built on first use. */
    fun logListDataSource(init: () -> DataSource<LogListResult>) {
        logListSource = init
    }

    fun build(): CTInterceptor = CTInterceptor(hosts.toSet(), logger, logListSource)
}
