package app.runtime;

import app.data.convert.Acceptor;

import com.calreren.sdk.api.JGOAppCycleListener;

public final class ViewStoppedObserver implements Acceptor {
    @Override
    public void notifyObserver(Object value) {
        JGOAppCycleListener observer = (JGOAppCycleListener) value;
        k.o.b.q.e(observer, "observer");
        observer.onViewStopped();
    }
}
