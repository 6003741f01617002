package app.runtime;

import app.data.convert.Acceptor;
import com.calreren.sdk.api.JGOAppCycleListener;
import k.o.b.Intrinsics;

/**
 * Notifies an app cycle listener that a view was created.
 */
public final class ViewCreatedAcceptor implements Acceptor {
    /**
     * The argument must be a JGOAppCycleListener; anything else fails the cast, and null fails the
     * check that follows.
     */
    @Override
    public void accept(Object obj) {
        JGOAppCycleListener listener = (JGOAppCycleListener) obj;
        Intrinsics.e(listener, "observer");
        listener.onViewCreated();
    }
}
