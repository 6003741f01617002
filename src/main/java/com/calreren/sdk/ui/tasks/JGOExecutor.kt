package com.calreren.sdk.ui.tasks

import app.data.convert.TimeProvider
import com.calreren.sdk.infra.JGOLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class JGOExecutor(
    private val threads: TimeProvider,
    private val logger: JGOLogger,
) {
    /**
     * One SupervisorJob is shared by both scopes, so a failing child never cancels its siblings or
     * the other scope.
     */
    private val supervisorJob: Job = SupervisorJob()
    /**
     * With a supervisor parent, uncaught failures reach this handler instead of propagating, so
     * each one is logged once here.
     */
    private val exceptionHandler = LoggingExceptionHandler()

    val backgroundDispatcher: CoroutineDispatcher get() = threads.end

    /**
     * Built on first use, so the dispatcher is read then rather than at construction.
     */
    val backgroundScope: CoroutineScope by lazy {
        CoroutineScope(backgroundDispatcher + supervisorJob + exceptionHandler)
    }

    val foregroundDispatcher: CoroutineDispatcher get() = threads.begin

    /** The two dispatchers in call form. */
    fun backgroundDispatcher(): CoroutineDispatcher = backgroundDispatcher

    fun foregroundDispatcher(): CoroutineDispatcher = foregroundDispatcher

    /** The foreground (main) dispatcher, under the name the share flow uses. */
    fun mainDispatcher(): CoroutineDispatcher = foregroundDispatcher

    /** Launches in the background scope with the given context, e.g. a parent job to cancel it by. */
    fun launch(context: CoroutineContext, runnable: suspend () -> Unit) = launchInBackground(context, runnable)

    val foregroundScope: CoroutineScope by lazy {
        CoroutineScope(foregroundDispatcher + supervisorJob + exceptionHandler)
    }

    fun launchInBackground(
        context: CoroutineContext = EmptyCoroutineContext,
        runnable: suspend () -> Unit,
    ) = backgroundScope.launch(context) {
        runnable()
    }

    fun launchInForeground(
        runnable: suspend () -> Unit,
    ) = foregroundScope.launch {
        runnable()
    }

    // Uncaught coroutine failures are reported to the logger as fatal errors.
    private inner class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            logger.report(exception, JGOLogger.ReportedError.Severity.FATAL)
        }
    }

    companion object
}
