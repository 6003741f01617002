/*
 * Implements the ten JGOAppCycleListener callbacks below as empty methods, so a subclass overrides
 * only the events it cares about and inherits no-ops for the rest. The class is abstract although
 * it declares no abstract method.
 */
package app.runtime;

import com.calreren.sdk.api.JGOAppCycleListener;

public abstract class BaseAppCycleListener implements JGOAppCycleListener {

    @Override
    public void onViewCreated() {
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onViewPaused() {
    }

    @Override
    public void onViewResumed() {
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
    }

    @Override
    public void onAppStarted() {
    }

    @Override
    public void onContentResumed() {
    }

    @Override
    public void onAllViewsStopped() {
    }

    @Override
    public void onClearAppData() {
    }
}
