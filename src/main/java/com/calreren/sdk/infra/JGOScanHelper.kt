package com.calreren.sdk.infra

import app.runtime.InteractionState
import app.data.convert.TimeProvider
import com.calreren.sdk.ui.tasks.JGOExecutor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class JGOScanHelper(
    logger: JGOLogger,
    private val interactionState: InteractionState,
    private val executor: JGOExecutor,
    threads: TimeProvider,
) {
    private val mutex = threads.getFormat()
    private var continuation: CancellableContinuation<String>? = null

    /**
     * Only one pending scan is held. start runs after the continuation is stored, so a finishScan
     * triggered by start can find it.
     */
    suspend fun awaitScan(start: () -> Unit): String =
        suspendCancellableCoroutine {
            this.continuation = it
            start()
        }

    fun finishScan(value: String) {
        executor.launchInForeground {
            // Poll until the interaction state reports touching before
            // reporting the result back to the caller.
            while (!interactionState.isTouching) {
                delay(25)
            }

            // The continuation is taken and cleared under the lock, so repeated finishScan calls
            // resume it at most once.
            mutex.lock()
            val continuation = try {
                this@JGOScanHelper.continuation
                    .also {
                        this@JGOScanHelper.continuation = null
                    }
            } finally {
                mutex.unlock()
            }

            continuation?.resume(value)
        }
    }

    companion object
}
