/*
 * Routes every publish through the given dispatcher, so the inherited EventFlow delivery runs
 * where that dispatcher puts it instead of on the caller's thread.
 */
package app.core.engine.util;

import app.data.convert.EventFlow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * An event flow whose values reach the observers on the given dispatcher.
 */
public final class Subject<T> extends EventFlow<T> {
    public final CoroutineDispatcher dispatcher;

    public Subject(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void publish(T data) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> super.publish(data));
    }
}
