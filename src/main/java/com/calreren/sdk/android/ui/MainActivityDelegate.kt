/*
 * Constructing this delegate sets up the main activity in a fixed order. It registers the activity
 * with the interactor, tells the root controller that the view exists, copies orientation, density
 * and font scale into the root layout, and configures the window to draw edge to edge. It then
 * restores the recorded orientation lock and status bar height, and finally attaches the text
 * measurer. applyOrientation, setupWindow and updateDisplayMetrics are public, so the same steps
 * can be run again on an existing delegate.
 */
package com.calreren.sdk.android.ui

import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import app.data.convert.DimensionValue
import app.platform.AndroidDisplay
import app.ui.EmptyMarker
import app.platform.store.AppEventRecorder as FacebookLogin
import app.ui.NativeTextMeasurer as SceneDependencyAnalyzer
import app.ui.image.RootContainerLayout as LoadingIndicator
import app.ui2.RootController
import com.calreren.sdk.android.JGOUsbAccessoryHandler
import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOScanHelper
import com.calreren.sdk.preview.JGOPreviewMode
import util.ext.lockOrientation

class MainActivityDelegate(
    @JvmField val activityInteractor: JGOAndroidActivityInteractor,

    @JvmField val appViewModel: RootController,
    @JvmField val textUtils: SceneDependencyAnalyzer,
    @JvmField val scanHelper: JGOScanHelper,
    private val display: AndroidDisplay,
    @JvmField val activity: JGOMainActivity,
    @JvmField val workarounds: EmptyMarker,
    @JvmField val usbAccessoryHandler: JGOUsbAccessoryHandler?,
    @JvmField val facebook: FacebookLogin,
    @JvmField val permissions: PermissionInteractor,
    @JvmField val layout: LoadingIndicator,
    @JvmField val previewMode: JGOPreviewMode,
    @JvmField val logger: JGOLogger
) {
    @JvmField var initialized = false

    init {
        logger.verbose(TAG, null) {
            "activityOnCreate() > $this"
        }

        // Compares by identity, so activityChanged is published only when a different activity
        // instance takes over, not when the same one builds a second delegate.
        if (activityInteractor.currentActivity !== activity) {
            activityInteractor.currentActivity = activity
            activityInteractor.activityChanged.publish(activity)
        }

        appViewModel.lifecycle.onViewCreated()

        updateDisplayMetrics()
        setupWindow()

        applyOrientation()

        // Runs after the display metrics above have been updated
        textUtils.attach(activity)
    }

    fun applyOrientation() {
        // With no lock recorded in the root scene layout, the activity is locked to portrait.
        val lastOrientationLock = layout.rootSceneLayout.lastOrientationLock
            ?: JGOOrientationType.OT_PORTRAIT

        activity.lockOrientation(
            lastOrientationLock
        )

        val statusBarHeightInDp = display.activityStatusBarHeightInDp
        val lastStatusBarHeightDimension = appViewModel.rootLayout.statusBarHeight
        // The stored height can arrive in several forms and is brought to whole dp: 24 or "24"
        // give 24, a DimensionValue of 24.5 gives 24 because toInt truncates, and a blank or
        // non-numeric string gives null.
        val lastStatusBarHeightInDp = when (val lastValue = lastStatusBarHeightDimension.get()) {
            is Number -> lastValue.toInt()
            is String -> if (lastValue.isBlank()) null else lastValue.toIntOrNull()
            is DimensionValue -> lastValue.amount.toInt()
            else -> null
        }

        // The stored height is written only when it is missing or differs from the current one, so
        // an unchanged height causes no set call.
        if (lastStatusBarHeightInDp == null ||
            lastStatusBarHeightInDp != statusBarHeightInDp
        ) {
            lastStatusBarHeightDimension.set(
                statusBarHeightInDp,
                true
            )
        }

        // Runs after the status bar height is recorded, so the controller handles the lock with
        // the current height.
        appViewModel.applyOrientationLock(lastOrientationLock)
    }

    fun setupWindow() {
        val window = activity.window
        // ADJUST_RESIZE shrinks the window when the keyboard opens, and ALWAYS_HIDDEN keeps the
        // keyboard closed when the window first gains focus.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        // These layout flags let content extend under the status bar while insets stay stable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // statusBarColor takes effect only without FLAG_TRANSLUCENT_STATUS and with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so both flags are set before the color is made
        // transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun updateDisplayMetrics() {
        val resources = activity.resources
        val config = resources.configuration

        // Only ORIENTATION_LANDSCAPE counts, so both portrait and undefined orientations give
        // false.
        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        appViewModel.rootLayout.setLandscape(isLandscape)

        // density is pixels per dp, for example 2.0 on a 320 dpi screen.
        val scalingFactor = resources.displayMetrics.density
        appViewModel.rootLayout.scalingFactor.set(scalingFactor, true)

        // fontScale is the user's text size setting, 1.0 by default.
        val fontScale = resources.configuration.fontScale
        appViewModel.rootLayout.fontScale.set(fontScale, true)
    }

    companion object {
        const val TAG = "MainActivityDelegate"
    }
}
