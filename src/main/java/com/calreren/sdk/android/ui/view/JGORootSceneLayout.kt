/*
 * Shows one scene at a time inside two stacked full-size frames, one visible and one acting as a
 * buffer. When the template changes, the new scene is built into the buffer frame and both frames
 * go to the switch animation; when the template matches and the current view accepts the new box,
 * the view is rebound in place instead. Each non-null scene also applies its orientation lock,
 * clears matching notifications, and styles the status and navigation bars. Size changes are
 * converted through the display scale and passed to the controller as the window size.
 */
package com.calreren.sdk.android.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import app.platform.AndroidDisplay.Companion as AndroidDisplayUtils
import app.platform.ActivityContext
import app.platform.AndroidDisplay
import app.ui.DisplayScale
import app.ui.image.ActivityRunner
import app.ui.image.BoxViewWrapper
import app.ui.image.ViewGroupInteractionHelper
import app.runtime.SdkDelegate
import app.ui2.RootController
import app.ui2.RootSceneViewModel
import com.calreren.sdk.android.notifications.JGOFirebaseMessaging
import com.calreren.sdk.android.ui.JGOSceneLayoutSwitchAnimation
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOScanHelper
import support.util.lockActivityOrientation
import shared.extensions.reportError
import kotlin.math.ceil

/**
 * There is no (Context, AttributeSet) constructor, so this view can only be created from code,
 * never inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class JGORootSceneLayout(
    private val activity: Activity,
    private val appViewModel: RootController,
    private val display: AndroidDisplay,
    private val firebaseMessaging: JGOFirebaseMessaging,
    private val autofill: ActivityContext,
    private val scanHelper: JGOScanHelper,
    logger: JGOLogger
) : FrameLayout(activity) {
    /**
     * Built from the same display that onSizeChanged calibrates, and passed to every box view
     * built here.
     */
    private val density: DisplayScale = DisplayScale(display)
    private val logger: JGOLogger = logger

    /**
     * Kept together with currentSceneId so that a later scene with the same template can rebind
     * this view instead of rebuilding it.
     */
    private var currentSceneView: BoxViewWrapper<*, *>? = null
    private var currentSceneId: JGOSceneId? = null

    private val firstRootLayout: FrameLayout = FrameLayout(activity).apply {
        visibility = View.GONE
    }
    private val secondRootLayout: FrameLayout = FrameLayout(activity).apply {
        visibility = View.GONE
    }
    /**
     * Whichever frame is not VISIBLE. Both frames start GONE, so at first firstRootLayout is the
     * buffer and secondRootLayout counts as the visible one.
     */
    private val bufferRootLayout: FrameLayout
        get() = if (firstRootLayout.visibility == View.VISIBLE) {
            secondRootLayout
        } else {
            firstRootLayout
        }
    private val visibleRootLayout: FrameLayout
        get() = if (firstRootLayout.visibility == View.VISIBLE) {
            firstRootLayout
        } else {
            secondRootLayout
        }

    /**
     * The second frame is added last, so FrameLayout draws it above the first.
     */
    init {
        addView(firstRootLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ))
        addView(secondRootLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }

    /**
     * Set on every non-null scene before any view work, so it holds even if the navigation colour
     * parse later returns early.
     */
    var lastOrientationLock: JGOOrientationType? = null
        private set

    /**
     * A null scene hides this layout and returns, leaving the current view and template id in
     * place for a later reuse check.
     */
    suspend fun setRootScene(scene: RootSceneViewModel?) {
        val sdkInt = Build.VERSION.SDK_INT

        visibility = if (scene == null) View.GONE else View.VISIBLE
        scene ?: return

        lastOrientationLock = scene.orientationLock
        lockActivityOrientation(activity, scene.orientationLock)
        appViewModel.applyOrientationLock(scene.orientationLock)

        // The && chain short-circuits, so canReuse is only called once the view is non-null and
        // the ids match; the !! operators depend on that order.
        val shouldReuseCurrentScene =
            currentSceneView != null &&
            currentSceneId != null &&
            scene.templateId == currentSceneId &&
            currentSceneView!!.canReuse(scene.rootBox)

        // The reuse path skips the autofill commit, the scanner cancel, the preview hide and the
        // animation; only rebinding and onLayoutCreated happen.
        if (shouldReuseCurrentScene) {
            logger.error(TAG) { "New scene is the same template, re-using views" }
            currentSceneView!!.rebind(scene.rootBox)
            scene.onLayoutCreated()
        } else {
            // The outgoing frame is handled first, before the new scene is built into the other
            // frame.
            ViewGroupInteractionHelper.disableInteraction(visibleRootLayout)
            currentSceneView = LayoutUtils.buildBoxView(
                scene.rootBox,
                bufferRootLayout,
                density,
                savedInstanceState = -1
            )
            // The id is recorded only after a successful build, so a build that throws leaves the
            // previous id for the next reuse check.
            currentSceneId = scene.templateId

            scene.onLayoutCreated()
            // AutofillManager exists only from API 26. The activity's manager is preferred, with
            // the application context as fallback, and the call is skipped if both are null.
            if (sdkInt >= Build.VERSION_CODES.O) {
                val autofillManager =
                    autofill.activityInteractor.activity?.getSystemService(AutofillManager::class.java)
                        ?: autofill.appContext.getSystemService(AutofillManager::class.java)
                autofillManager?.commit()
            }
            activity.runOnUiThread(ActivityRunner(activity))

            // If the QR scanner is running, kill it and close the preview then switch scenes
            val scanLock = scanHelper.lock
            // The job is cancelled and cleared under the same lock, and the finally block releases
            // the lock even if cancel throws.
            scanLock.lock()
            try {
                scanHelper.job?.cancel()
                scanHelper.job = null
            } finally {
                scanLock.unlock()
            }
            SdkDelegate.defaultInstance.previewMode.hide()

            // The animation receives the outgoing frame first, then the incoming frame and the
            // scene's transition.
            JGOSceneLayoutSwitchAnimation.animateViewSwitcher(
                JGOSceneLayoutSwitchAnimation.SceneSwitch(
                    visibleRootLayout, bufferRootLayout, scene.transition
                )
            )
        }


        // Runs on both the reuse and the rebuild paths.
        firebaseMessaging.removeAllActiveNotifications(
            sceneId = scene.templateId,
            contentId = scene.contentId
        )
        AndroidDisplayUtils.setStatusBarTheme(activity, scene.statusBarTheme)


        // If parsing fails, the error is reported and the method returns, leaving the navigation
        // bar colour and its light flag as they were; the status bar theme is already applied by
        // then.
        val navigationBarColor = try {
            scene.navigationBarColor.value.toColorInt()
        } catch (ex: IllegalArgumentException) {
            reportError(ex)
            return
        }
        val hsv = FloatArray(3)
        // colorToHSL fills hue, saturation and lightness, so index 2 is lightness in 0..1.
        ColorUtils.colorToHSL(navigationBarColor, hsv)

        @SuppressLint("InlinedApi")
        val finalNavigationBarColor: Int = when {
            // Light colours need dark icons. The light-navigation-bar flag exists only from API
            // 26, so older devices get black instead: #FFFFFF (lightness 1.0) is black before O
            // and white with the flag set on O and later.
            hsv[2] > 0.6 -> {
                if (sdkInt < Build.VERSION_CODES.O) {
                    Color.BLACK
                } else {
                    activity.window.decorView.run {
                        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                    navigationBarColor
                }
            }
            else -> {
                // Darker colours, for example #333333 at lightness 0.2, keep their value, and any
                // earlier light flag is cleared so the icons are light again.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    activity.window.decorView.run {
                        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                    }
                }
                navigationBarColor
            }
        }
        activity.window.navigationBarColor = finalNavigationBarColor
    }

    /**
     * Calibration runs before the conversion. Scaled sizes round up, so 411.2 becomes 412 and a
     * width is never reported short.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val displayMetrics = resources.displayMetrics
        display.calibrateDensity(displayMetrics, w)
        appViewModel.updateWindowSize(
            width = ceil(density.pixelsToScale(w.toFloat()).toDouble()).toFloat().toInt(),
            height = ceil(density.pixelsToScale(h.toFloat()).toDouble()).toFloat().toInt()
        )
    }

    companion object {
        private const val TAG = "JGORootSceneLayout"
    }
}

/** A colour string ("#RRGGBB", "#AARRGGBB" or a colour name) as a colour int. */
private fun String.toColorInt(): Int = Color.parseColor(this)
