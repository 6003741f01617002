/*
 * Logs a warning naming the video path and MediaPlayer error code, then returns false so the error
 * counts as unhandled.
 */
package com.calreren.sdk.android.ui.view

import android.media.MediaPlayer
import app.ui.image.RootContainerLayout

private class MainLayoutVideoErrorListener(
    private val layout: RootContainerLayout,
    private val path: String
) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        layout.logger.warn("MainLayout") { "Can't play video: $path, error $what" }
        return false
    }
}
