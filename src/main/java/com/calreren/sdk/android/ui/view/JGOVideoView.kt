/*
 * A PlayerView that owns a SimpleExoPlayer and plays only while its host lifecycle is started and
 * the view is visible. A lifecycle observer and the visibility callback update two flags and call
 * resumePlayback or pausePlayback. pausedByVisibility remembers that playback was stopped by one
 * of these so it resumes later, and manuallyPaused keeps autoplay from restarting it. The player
 * is released on detach.
 */
package com.calreren.sdk.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import app.ui.image.VideoPlayerListener
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The AttributeSet constructor lets JGOVideoLayout inflate this view from a layout.
 */
internal class JGOVideoView(context: Context, attrs: AttributeSet?) : PlayerView(
    context, attrs, 0
) {
    var listener: ((Boolean) -> Unit)? = null

    /**
     * Setting false does not pause; it only stops autoplay from starting playback later.
     */
    var autoplay: Boolean = false
        set(value) {
            field = value
            resumePlayback()
        }

    @JvmField var manuallyPaused = false
    @JvmField var pausedByVisibility = false

    /**
     * The context must be a LifecycleOwner, otherwise construction throws.
     */
    private val lifecycle: Lifecycle = (context as LifecycleOwner).lifecycle
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            started = true
            resumePlayback()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            started = false
            pausePlayback()
        }
    }

    private var started: Boolean

    private var visible: Boolean

    init {
        player = ExoPlayerFactory.newSimpleInstance(context)
        player.addListener(VideoPlayerListener(this))
        lifecycle.addObserver(lifecycleObserver)

        // Assumes the lifecycle is a LifecycleRegistry; this overwrites whatever the observer set
        // when it was added.
        started = (lifecycle as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.STARTED)

        // Nothing plays until the first visibility callback reports the view visible.
        visible = false
    }

    /**
     * When started and visible, a visibility pause resumes even with autoplay off, and autoplay
     * starts only if not manually paused; either way pausedByVisibility is reset.
     */
    fun resumePlayback() {
        if (started && visible) {
            if (pausedByVisibility || (autoplay && !manuallyPaused)) {
                player.playWhenReady = true
            }
            pausedByVisibility = false
        }
    }

    /**
     * The flag is set only when the player was actually playing, so a video paused for another
     * reason stays paused on resume.
     */
    fun pausePlayback() {
        if (player.playWhenReady) {
            pausedByVisibility = true
            player.playWhenReady = false
        }
    }

    override fun onDetachedFromWindow() {
        lifecycle.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
        player.release()
    }

    /**
     * Called whenever the view's effective visibility changes, including through its ancestors.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        visible = isVisible
        if (isVisible) {
            resumePlayback()
        } else {
            pausePlayback()
        }
    }

    /**
     * Clicks go to the video surface instead of this view; the !! requires that the surface
     * exists.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        videoSurfaceView!!.setOnClickListener(listener)
    }

    /**
     * The cast holds because init assigns a SimpleExoPlayer; assigning any other Player would
     * break it.
     */
    override fun getPlayer(): SimpleExoPlayer = super.getPlayer() as SimpleExoPlayer
}
