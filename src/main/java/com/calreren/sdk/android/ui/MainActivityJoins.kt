/*
 * Adapts member names for the main activity's code, and plays full-screen videos on the root
 * layout by suspending until playback ends.
 */
package com.calreren.sdk.android.ui

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import app.data.convert.DimensionValue
import app.ui.image.RootContainerLayout
import app.ui.image.ScaledVideoView
import app.ui2.ItemPathFlow
import com.calreren.sdk.network.JGOEagerFileCache
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import runtime.SceneVariable

// The forms in which the main activity's delegate and component call members that exist under
// other names.

/** The variable's current value. */
fun SceneVariable<*>.get(): Any? = value

/** Sets the value; [propagate] also updates what the screen shows. */
fun SceneVariable<*>.set(value: Any?, propagate: Boolean) = assignValue(value, propagate)

/** The dimension's amount, as the layout stores it. */
val DimensionValue.amount: Long get() = epochMillis

/**
 * Plays the video at the item's path over the whole screen (from the video cache when it holds a
 * copy) and returns once it has ended or failed; the view is removed again either way.
 */
suspend fun RootContainerLayout.playFullScreenVideo(item: ItemPathFlow.Item) {
    // When getCachedPath returns null, the item's own path is played instead.
    val source = eagerFileCache.getCachedPath(item.path, JGOEagerFileCache.Scope.VIDEO) ?: item.path
    val videoView = ScaledVideoView(activity)
    addView(videoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    try {
        // Suspends until completion or error. The isActive checks below keep a cancelled or
        // already resumed continuation from being resumed.
        suspendCancellableCoroutine<Unit> { continuation ->
            videoView.setOnCompletionListener {
                if (continuation.isActive) continuation.resume(Unit)
            }
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not also call the completion listener.
            videoView.setOnErrorListener { _, what, extra ->
                logger.warn("RootContainerLayout") { "video $source failed ($what, $extra)" }
                if (continuation.isActive) continuation.resume(Unit)
                true
            }
            videoView.setVideoURI(Uri.parse(source))
            videoView.start()
        }
    } finally {
        // The finally block runs after completion, after an error and after cancellation of the
        // caller, so playback stops and the view leaves the layout in every case.
        videoView.stopPlayback()
        removeView(videoView)
    }
}
