/*
 * Wraps a log sink with level methods whose message lambdas run only while the sink is enabled.
 * Thrown errors go through report, which logs them and then hands them to the error observer,
 * except network socket errors. The short names, the aliases and the static companion form all
 * delegate to these two paths.
 */
package com.calreren.sdk.infra

import app.runtime.LogSink
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.util.JGOLogLevel
import com.calreren.sdk.util.Observer

/**
 * Logs messages to [output] and reports errors to [errorObserver].
 */
class JGOLogger(
    val output: LogSink,
    val errorObserver: Observer<ReportedError>?,
    val breadcrumbObserver: Observer<Breadcrumb>?,
) {
    fun error(tag: String, error: Throwable? = null, msg: () -> String) =
        log(JGOLogLevel.ERROR, tag, msg, error)

    fun warn(tag: String, error: Throwable? = null, msg: () -> String) =
        log(JGOLogLevel.WARN, tag, msg, null)

    fun info(tag: String, error: Throwable? = null, msg: () -> String) =
        log(JGOLogLevel.INFO, tag, msg, null)

    fun debug(tag: String, error: Throwable? = null, msg: () -> String) =
        log(JGOLogLevel.DEBUG, tag, msg, error)

    fun verbose(tag: String, error: Throwable? = null, msg: () -> String) =
        log(JGOLogLevel.VERBOSE, tag, msg, null)

    /**
     * Reflects the sink's current state, so callers can skip work that only feeds logging.
     */
    fun isEnabled(): Boolean = output.isEnabled()

    /**
     * Checks the sink first, so the message lambda is evaluated only when output is enabled; when
     * it is disabled, nothing is built or written.
     */
    fun log(level: JGOLogLevel, tag: String, msg: () -> String, error: Throwable?) {
        if (output.isEnabled()) {
            output.log(level, tag, msg(), error)
        }
    }

    @JvmOverloads
    fun report(error: Throwable, severity: ReportedError.Severity = ReportedError.Severity.ERROR) {
        error("JGOErrors", error) {
            "$severity exception reported"
        }

        if (error is JGONetworkError && error.isSocketError()) {
            return // don't report socket errors
        } else {
            // Nothing is sent when no error observer was given.
            errorObserver?.observe(ReportedError(error, severity))
        }
    }

    /**
     * Same path as report, with CONTENT severity for the observer.
     */
    fun reportContentError(error: Throwable) = report(error, ReportedError.Severity.CONTENT)

    /** A caught error, reported at ERROR severity. */
    fun error(error: Throwable) = report(error)

    fun e(error: Throwable) = report(error)

    /** A caught error, reported at ERROR severity. */
    fun logException(error: Throwable) = report(error)

    @JvmOverloads
    fun reportError(error: Throwable, severity: ReportedError.Severity = ReportedError.Severity.ERROR) =
        report(error, severity)

    /**
     * Single-letter shorthands that pass no throwable.
     */
    fun d(tag: String, msg: () -> String) = debug(tag, null, msg)

    fun i(tag: String, msg: () -> String) = info(tag, null, msg)

    fun v(tag: String, msg: () -> String) = verbose(tag, null, msg)

    fun w(tag: String, msg: () -> String) = warn(tag, null, msg)

    data class ReportedError(
        val throwable: Throwable, val severity: Severity,
    ) {
        enum class Severity {
            FATAL,
            ERROR,
            CONTENT,
            DEBUG,
        }
    }

    data class Breadcrumb(val type: Type, val data: Map<String, String>) {
        enum class Type {
            NAVIGATION
        }
    }

    companion object {
        /** Java's form of a debug line with Kotlin's defaults mask (bit 2: no error given). */
        @JvmStatic
        fun log(logger: JGOLogger, tag: String, error: Throwable?, msg: () -> String, mask: Int) =
            logger.debug(tag, if (mask and 2 != 0) null else error, msg)
    }
}
