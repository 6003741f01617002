/*
 * Turns a callback-driven scan into a suspend call. awaitScan parks the caller's continuation and
 * starts the scan. emit later resumes it on the foreground executor once the interaction state
 * reports touching, and the lock guards the hand-off of the stored continuation.
 */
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
    val lock = threads.getFormat()
    var job: CancellableContinuation<String?>? = null

    suspend fun awaitScan(start: () -> Unit): String? =
        suspendCancellableCoroutine {
            // Stored before start runs, so a result emitted because of start finds it.
            this.job = it
            start()
        }

    fun emit(value: String?) {
        executor.launchInForeground {
            // Poll until the interaction state reports touching before
            // reporting the result back to the caller.
            while (!interactionState.isTouching) {
                delay(25)
            }

            lock.lock()
            // The continuation is taken and cleared together, so only the first emit resumes it
            // and later ones find null; resume runs after unlocking.
            val continuation = try {
                this@JGOScanHelper.job
                    .also {
                        this@JGOScanHelper.job = null
                    }
            } finally {
                lock.unlock()
            }

            continuation?.resume(value)
        }
    }

    companion object
}
