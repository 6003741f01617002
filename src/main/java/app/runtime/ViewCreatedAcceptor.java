package app.runtime;

import app.data.convert.Acceptor;
import com.calreren.sdk.api.JGOAppCycleListener;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(listener, "observer");
        listener.onViewCreated();
    }
}
