/*
 * Binds a video box to a JGOVideoView inflated from a layout, and maps the box's settings (source,
 * looping, autoplay, scale mode, volume, controls) onto the view and its ExoPlayer. A source
 * containing a colon is used as a URI. Otherwise it is looked up in the eager file cache, then as
 * a raw resource, and if neither resolves, the load is retried every 250 ms. Play-state changes
 * from the view are written back to the box unless the box is suppressed.
 */
package com.calreren.sdk.android.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import app.ui.DisplayScale
import app.ui.image.BoxViewWrapper
import app.shared.core.resources.resolveResource
import app.runtime.SdkDelegate
import app.ui2.ImageTarget
import app.ui2.PlainBoxWrapper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.calreren.sdk.R
import com.calreren.sdk.box.JGOImageSize
import com.calreren.sdk.network.JGOEagerFileCache

/**
 * The layout is inflated with no parent, so its root must be a JGOVideoView or the cast throws
 * during construction.
 */
@SuppressLint("InflateParams")
internal class JGOVideoLayout(context: Context, viewport: DisplayScale, box: PlainBoxWrapper)
    : BoxViewWrapper<PlainBoxWrapper, JGOVideoView>(
    box,
    LayoutInflater.from(context).inflate(
        R.layout.jgo_video_view,
        null,
        false
    ) as JGOVideoView,
    viewport),
  ImageTarget {

    /**
     * Toggles PlayerView's built-in playback controls.
     */
    override fun setControllerVisible(visible: Boolean) {
        innerView.useController = visible
    }

    init {
        // Play-state changes reach the box only when it is not suppressed, so a suppressed box
        // keeps its last value.
        innerView.listener = { playing ->
            val videoBox = box.videoBox
            if (!videoBox.suppressed) {
                videoBox.playing.updateValue(playing, true)
            }
        }
    }

    private var lastSource: String? = null
    /**
     * Reads lastSource when it runs rather than capturing it, so a retry always loads the most
     * recent source.
     */
    private val reloadRunnable = Runnable {
        lastSource?.let { loadSource(it) }
    }

    override fun loadSource(source: String) {
        // Clearing any pending retry first keeps at most one reload queued.
        innerView.removeCallbacks(reloadRunnable)
        lastSource = source

        val src = if (source.contains(":")) {
            source
        } else {
            SdkDelegate.defaultInstance.eagerFileCache.getCachedPath(
                source,
                JGOEagerFileCache.Scope.VIDEO)
                ?: innerView.context.resolveResource(source)?.let {
                    "rawresource:///${it.id}"
                }
        }

        // stop(true) resets the player so no earlier video keeps playing while the retry loop
        // waits; the loop repeats until a path resolves or a new source replaces it.
        if (src == null) {
            // The file hasn't actually been downloaded yet, so re-check later
            innerView.player.stop(true)
            innerView.postDelayed(reloadRunnable, 250)
        } else {
            val dataSourceFactory = DefaultDataSourceFactory(
                innerView.context, Util.getUserAgent(
                    innerView.context,
                    innerView.context.applicationInfo.name
                )
            )

            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                Uri.parse(src)
            )
            // Only prepares the media; whether it starts playing depends on playWhenReady, which
            // JGOVideoView controls.
            innerView.player.prepare(videoSource)
        }
    }

    override fun setLooping(looping: Boolean) {
        innerView.player.repeatMode = when(looping) {
            true -> Player.REPEAT_MODE_ALL
            false -> Player.REPEAT_MODE_OFF
        }
    }

    /**
     * The view's setter calls resumePlayback, so turning autoplay on starts a visible, started
     * video at once.
     */
    override fun setAutoplay(autoplay: Boolean) {
        innerView.autoplay = autoplay
    }

    override fun setScaleMode(gravity: JGOImageSize) {
        // Pairs of PlayerView resize mode and SimpleExoPlayer video scaling mode, by position of the size mode
        val (playerViewResizeMode, simpleExoPlayerScalingMode) = when(gravity.ordinal) {
            0, 2 -> Pair(AspectRatioFrameLayout.RESIZE_MODE_FIT, C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            1 -> Pair(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            3 -> Pair(AspectRatioFrameLayout.RESIZE_MODE_FILL, C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            else -> throw NoWhenBranchMatchedException()
        }

        innerView.resizeMode = playerViewResizeMode
        innerView.player.videoScalingMode = simpleExoPlayerScalingMode
    }

    /**
     * Passed to ExoPlayer unchanged; ExoPlayer expects 0 (silent) to 1 (full).
     */
    override fun setVolume(volume: Float) {
        innerView.player.volume = volume
    }
}
