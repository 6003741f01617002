/*
 * Acceptor that casts each value to JGOAppCycleListener, rejects null, and calls that listener's
 * onViewStopped; other types fail the cast.
 */
package app.runtime;

import app.data.convert.Acceptor;

import com.calreren.sdk.api.JGOAppCycleListener;

public final class ViewStoppedObserver implements Acceptor {
    @Override
    public void accept(Object value) {
        JGOAppCycleListener observer = (JGOAppCycleListener) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        observer.onViewStopped();
    }
}
