/*
 * Mutable flags plus two initially unlocked coroutine mutexes; the container passes one instance
 * to many services, which share them.
 */
package app.runtime;

public final class InteractionState {
    public final kotlinx.coroutines.sync.Mutex inputChannel = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final kotlinx.coroutines.sync.Mutex gestureChannel = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public boolean hasFocus;
    public boolean isInteracting;
    public boolean isDragging;
    public boolean isTouching;
}
