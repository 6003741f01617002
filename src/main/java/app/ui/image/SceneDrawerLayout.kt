/*
 * Stacks the main content and a tray panel in one frame and slides the panel in and out from one
 * edge. setScene rebuilds the panel's views and placement but keeps the panel hidden while the
 * tray is closed. setState animates the panel by translating it just beyond its edge, and every
 * pending step checks open before it acts.
 */
package app.ui.image

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.platform.AndroidDisplay
import app.ui.DisplayScale
import app.ui2.RootController
import app.ui2.TraySceneViewModel
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.ui.JGOTray

/**
 * The main screen with its tray: [contentView] holds the scene, the splash and the loading overlay,
 * and the tray panel slides in over them from the tray scene's edge. The tray opens and closes only
 * as the tray state says ([setState]).
 */
class SceneDrawerLayout(
    activity: Activity,
    private val display: AndroidDisplay,
    private val root: RootController,
) : FrameLayout(activity) {
    private val density = DisplayScale(display)

    /** Where the main activity's content goes, under the tray. */
    val contentView: ViewGroup = FrameLayout(activity)

    private val trayPanel = FrameLayout(activity).apply {
        visibility = View.GONE
        isClickable = true
    }

    private var edge: JGOTray.Edge = JGOTray.Edge.LEFT
    private var open = false

    init {
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the content, so the panel draws above it.
        addView(trayPanel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Builds the tray scene's views in the panel, sized (dp) and placed at the scene's edge; no
     * scene empties and hides the panel.
     */
    fun setScene(scene: TraySceneViewModel?) {
        if (scene == null) {
            trayPanel.removeAllViews()
            trayPanel.visibility = View.GONE
            return
        }
        edge = scene.edge
        // The scene width in pixels sets the panel's size across its edge: a left or right tray
        // gets that width, a top or bottom tray that height.
        val size = display.toPixels(scene.width)
        trayPanel.layoutParams = when (scene.edge) {
            JGOTray.Edge.LEFT -> LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.LEFT)
            JGOTray.Edge.RIGHT -> LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.RIGHT)
            JGOTray.Edge.TOP -> LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP)
            JGOTray.Edge.BOTTOM -> LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM)
        }
        // Old tray views go before the new scene is built, so a second setScene never stacks two
        // trees.
        trayPanel.removeAllViews()
        LayoutUtils.buildBoxView(scene.rootBox, trayPanel, density, savedInstanceState = -1)
        scene.onLayoutCreated.invoke()
        if (!open) {
            trayPanel.visibility = View.GONE
        }
    }

    /** Slides the tray in (true) or out (false). */
    fun setState(open: Boolean) {
        // A repeated state does nothing, so an animation in flight is not restarted.
        if (this.open == open) {
            return
        }
        this.open = open
        // Stops any slide in progress, so the new one starts from where the panel is now.
        trayPanel.animate().cancel()
        if (open) {
            trayPanel.visibility = View.VISIBLE
            // Posted so the panel, just made visible, has been laid out and has a size before its
            // hidden offset is read; a close arriving first cancels the step.
            trayPanel.post {
                if (!this.open) return@post
                hiddenOffset().let { (x, y) ->
                    trayPanel.translationX = x
                    trayPanel.translationY = y
                }
                trayPanel.animate().translationX(0f).translationY(0f).setDuration(ANIMATION_MS).start()
            }
        } else {
            // Slides from wherever the panel is to just outside its edge; the end action hides it
            // only if no reopen came meanwhile.
            val (x, y) = hiddenOffset()
            trayPanel.animate().translationX(x).translationY(y).setDuration(ANIMATION_MS)
                .withEndAction { if (!this.open) trayPanel.visibility = View.GONE }
                .start()
        }
    }

    /** How far the panel moves to be just outside its edge. */
    private fun hiddenOffset(): Pair<Float, Float> {
        // A 300 px wide left tray gives (-300, 0), which puts the panel's right side on the
        // container's left side.
        val w = trayPanel.width.toFloat()
        val h = trayPanel.height.toFloat()
        return when (edge) {
            JGOTray.Edge.LEFT -> -w to 0f
            JGOTray.Edge.RIGHT -> w to 0f
            JGOTray.Edge.TOP -> 0f to -h
            JGOTray.Edge.BOTTOM -> 0f to h
        }
    }

    companion object {
        private const val ANIMATION_MS = 250L
    }
}
