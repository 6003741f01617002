package app.runtime;

import app.data.convert.Acceptor;
import app.data.convert.EventFlow;
import app.data.convert.Observable;
import app.data.convert.Subscription;

import com.calreren.sdk.api.JGOAppCycleListener;
import com.calreren.sdk.util.Observer;

/**
 * Hands each subscriber registration to the shared registry; the returned subscription is what
 * ends it.
 */
public final class AppCycleObservable implements Observable<Acceptor<JGOAppCycleListener>> {
    public final EventFlow<Acceptor<JGOAppCycleListener>> observerRegistry = new EventFlow<>();

    /** The same registry, under the name the main activity publishes its view events by. */
    public final EventFlow<Acceptor<JGOAppCycleListener>> events = observerRegistry;

    @Override
    public Subscription subscribe(Observer<Acceptor<JGOAppCycleListener>> observer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        return this.observerRegistry.subscribe(observer);
    }

    /**
     * Tells the listener of every lifecycle event published from now on.
     */
    public Subscription addListener(JGOAppCycleListener listener) {
        return subscribe(acceptor -> acceptor.accept(listener));
    }

    /** Kotlin's `lifecycleEvents += listener`: the same as addListener. */
    public void plusAssign(JGOAppCycleListener listener) {
        addListener(listener);
    }

    /** The same as addListener, under the name the network code registers by. */
    public Subscription register(JGOAppCycleListener listener) {
        return addListener(listener);
    }

    /** The same as addListener, under the name the startup launcher registers by. */
    public Subscription observe(JGOAppCycleListener listener) {
        return addListener(listener);
    }
}
