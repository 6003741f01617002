/*
 * Every listener must implement all ten callbacks, which cover single views and the app as a
 * whole.
 */
package com.calreren.sdk.api;

/**
 * Callbacks for the app's and its views' lifecycle; BaseAppCycleListener gives no-op defaults.
 */
public interface JGOAppCycleListener {

    void onViewCreated();

    void onViewDestroyed();

    void onViewPaused();

    void onViewResumed();

    void onViewStarted();

    void onViewStopped();

    void onAppStarted();

    void onContentResumed();

    void onAllViewsStopped();

    void onClearAppData();
}
