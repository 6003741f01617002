package com.calreren.sdk.ui

import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.ui2.BoxViewModel
import app.ui2.TraySceneViewModel
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReports
import common.util.observeLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one optional root scene and publishes it with the current edge and size as a view model
 * through state, which is null when no scene is set.
 */
class JGOTray(
    private val report: JGOReports,
    lifecycleEvents: AppCycleObservable,
    private val logger: JGOLogger,
) {
    var rootScene: JGOScene? = null
        private set

    enum class Edge {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM;

        companion object
    }

    init {
        // Reset the tray to its defaults when the app data is cleared
        lifecycleEvents.observeLifecycle(object : BaseAppCycleListener() {
            override fun onClearAppData() {
                // Clearing the scene first also publishes a null view model, so observers drop the
                // old tray before the defaults change.
                setRootScene(null)
                visible.value = false
                edge = Edge.LEFT
                traySizeInDip = 200
            }
        })
    }

    internal val visible = MutableStateFlow(false)
    var edge = Edge.LEFT
    var traySizeInDip: Int = 200

    val state: MutableStateFlow<TraySceneViewModel?> = MutableStateFlow(null)

    fun destroyRootScene() {
        logger.debug("JGOTray") { "destroyRootScene()" }
        // Returns quietly when no scene is set, so repeated calls are harmless.
        val rootScene = rootScene ?: return
        // The box is detached before the scene is destroyed, and state is cleared last.
        rootScene.rootBox.detach()
        rootScene.destroy()
        setRootScene(null)
    }

    var isVisible: Boolean
        get() = visible.value
        set(value) {
            visible.value = value
        }

    /**
     * Size and edge are read once here, so changing them later does not touch an already published
     * view model.
     */
    fun setRootScene(
        value: JGOScene?
    ) {
        rootScene = value
        state.value = value?.let {
            // Throws if the root box yields no view model; state is then left unchanged while
            // rootScene already holds the new value.
            val content = it.rootBox.createViewModel()!!
            val finalSize = traySizeInDip
            val finalEdge = edge
            TraySceneViewModel(
                content = content,
                size = finalSize,
                edge = finalEdge,
                onCompleted = {
                    it.logLoadTime(true)
                }
            )
        }
    }

    /**
     * Back to the defaults, as when the app data is cleared: no scene, hidden, left edge, 200 dip.
     */
    fun reset() {
        setRootScene(null)
        visible.value = false
        edge = Edge.LEFT
        traySizeInDip = 200
    }

    /**
     * Sets the scene with the size and edge it is shown at; a null size or edge keeps the current
     * one.
     */
    fun setRootScene(value: JGOScene?, traySizeInDip: Int?, edge: Edge?) {
        logger.debug("JGOTray") { "setRootScene($value, $traySizeInDip, $edge)" }
        traySizeInDip?.let { this.traySizeInDip = it }
        edge?.let { this.edge = it }
        setRootScene(value)
    }

    companion object
}

/** Named form of the TraySceneViewModel constructor used by the tray. */
internal fun TraySceneViewModel(content: BoxViewModel, size: Int, edge: JGOTray.Edge, onCompleted: () -> Unit) =
    TraySceneViewModel(content, size, edge, onCompleted)

