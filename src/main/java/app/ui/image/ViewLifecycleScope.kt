/*
 * Ties coroutine work of box views to a Lifecycle. A scope is stored per Lifecycle in a shared map
 * through publish and found again with peek. register observes the lifecycle, and on destruction
 * the scope drops its map entry and cancels all its jobs. launchWhenCreated, which
 * fetchOriginalImageSize uses, suspends each block until the lifecycle is at least CREATED. Only
 * register leads to cancelScope.
 */
package app.ui.image

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.calreren.sdk.android.ui.view.fetchOriginalImageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * A coroutine scope bound to a lifecycle, built from the lifecycle API and kotlinx coroutines: its
 * jobs run on the main thread under one supervisor (a failing load does not cancel the others),
 * and it is cancelled when the lifecycle is destroyed. One scope is published per lifecycle.
 */
class ViewLifecycleScope(val lifecycle: Lifecycle) : CoroutineScope, LifecycleEventObserver {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    /**
     * Starts observing the lifecycle on the main thread, so the scope is cancelled once the
     * lifecycle is destroyed (at once when it already is).
     */
    fun register() {
        // Observers are added on the main thread. Because this launch runs inside the scope
        // itself, it does nothing once the scope is cancelled.
        launch(Dispatchers.Main.immediate) {
            // INITIALIZED ranks above DESTROYED in the state order, so the else branch is taken
            // only for a lifecycle that is already destroyed.
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                lifecycle.addObserver(this@ViewLifecycleScope)
            } else {
                cancelScope()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This is reached for every event, including the ones addObserver replays on registration.
        // Only the DESTROYED state ends the scope.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            cancelScope()
        }
    }

    private fun cancelScope() {
        // The two-argument remove deletes the entry only while it still maps to this scope, so a
        // different scope published later for the same lifecycle stays in the map.
        scopes.remove(lifecycle, this)
        coroutineContext.cancel()
    }

    /** Runs block in this scope once the lifecycle has reached CREATED (at once when it has). */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job = launch {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            awaitCreated()
        }
        block()
    }

    private suspend fun awaitCreated() = suspendCancellableCoroutine<Unit> { continuation ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    lifecycle.removeObserver(this)
                    // The observer is removed first, so later events cannot resume the
                    // continuation again. The isActive check skips a continuation whose job was
                    // already cancelled.
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
        })
    }

    /**
     * Fetches the original size of the image at path for the view, once the lifecycle is created,
     * and passes it to onSuccess; the returned job lets the view cancel the fetch.
     */
    fun fetchOriginalImageSize(view: BoxImageView, path: String, onSuccess: (Int, Int) -> Unit): Job =
        launchWhenCreated { view.fetchOriginalImageSize(path, onSuccess) }

    companion object {
        private val scopes = ConcurrentHashMap<Lifecycle, ViewLifecycleScope>()

        /** The scope published for the lifecycle, if any. */
        @JvmStatic
        fun peek(lifecycle: Lifecycle): ViewLifecycleScope? = scopes[lifecycle]

        /** Publishes the scope for the lifecycle; false when another scope was published first. */
        @JvmStatic
        fun publish(lifecycle: Lifecycle, scope: ViewLifecycleScope): Boolean = scopes.putIfAbsent(lifecycle, scope) == null
    }
}
