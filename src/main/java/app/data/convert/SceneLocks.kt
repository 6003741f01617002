/*
 * Pairs lock and unlock around a block, so a caller cannot miss the release on an early return or
 * exception.
 */
package app.data.convert

/** Runs [action] holding this lock, and releases it however [action] ends. */
inline fun <T> SceneLock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}
