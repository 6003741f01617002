package app.data.convert;

/**
 * Source of timestamps with a begin, an end and indexed access by position.
 */
public interface TimeProvider {
    kotlinx.coroutines.CoroutineDispatcher getAt(int i);

    kotlinx.coroutines.CoroutineDispatcher getBegin();

    SceneLock getFormat();

    kotlinx.coroutines.CoroutineDispatcher getEnd();

    boolean isValid();

    boolean isClosed();

    /** A new lock: the same as getFormat. */
    default SceneLock newLock() {
        return getFormat();
    }

    /** A new lock: the same as getFormat. */
    default SceneLock createLock() {
        return getFormat();
    }
}
