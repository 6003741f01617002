/*
 * Stand-in for the certificate-transparency library's logger types (the library is not served by
 * the registries here). The stand-in interceptor tells the logger, per request to a listed host,
 * that the connection was not verified.
 */
package com.babylon.certificatetransparency

import android.util.Log

/**
 * The result reaches the logger as a plain message string here, not as the library's verification
 * result object.
 */
fun interface CTLogger {
    fun log(host: String, result: String)
}

/** Writes to the Android log, only when [isDebugMode] is set. */
class BasicAndroidCTLogger(private val isDebugMode: Boolean) : CTLogger {
    override fun log(host: String, result: String) {
        if (isDebugMode) {
            Log.i("CertificateTransparency", "$host $result")
        }
    }
}
