package app.data.convert;

import com.calreren.sdk.util.Observer;

/**
 * An observer implementation that calls the Acceptor.accept() function with
 * the value held by this observer.
 */
public final class AcceptingObserver<ObserverT> implements Observer<Acceptor<ObserverT>> {
    /**
     * The value passed to every notified Acceptor.
     */
    public final ObserverT value;

    public AcceptingObserver(ObserverT value2) {
        this.value = value2;
    }

    @Override
    public void observe(Acceptor<ObserverT> data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        data.accept(this.value);
    }
}
