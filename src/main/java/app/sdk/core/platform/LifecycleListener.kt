/*
 * Gives each app and view lifecycle callback of JGOAppCycleListener an empty default body, so an
 * implementer overrides only the events it handles and the rest do nothing.
 */
package app.sdk.core.platform

import com.calreren.sdk.api.JGOAppCycleListener

/**
 * A lifecycle listener written as an interface: every callback is a no-op, so an object
 * implementing it overrides only the events it cares about.
 */
interface LifecycleListener : JGOAppCycleListener {
    override fun onViewCreated() {}

    override fun onViewDestroyed() {}

    override fun onViewPaused() {}

    override fun onViewResumed() {}

    override fun onViewStarted() {}

    override fun onViewStopped() {}

    override fun onAppStarted() {}

    override fun onContentResumed() {}

    override fun onAllViewsStopped() {}

    override fun onClearAppData() {}
}
