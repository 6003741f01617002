/*
 * Gives renderer tasks other names for the bitmap cache's pending count, the downloader's paused
 * flag and its queue processing. The setters write straight through to those fields.
 */
package com.calreren.sdk.ui.tasks

import app.data.convert.BitmapCache
import com.calreren.sdk.network.JGOBackgroundImageDownloader

/** The bitmap loads still outstanding: the cache's pending count. */
internal var BitmapCache.currentAllocations: Int
    get() = pendingCount
    set(value) {
        pendingCount = value
    }

/** Whether the downloader holds its queue: its paused flag. */
internal var JGOBackgroundImageDownloader.isPaused: Boolean
    get() = paused
    set(value) {
        paused = value
    }

/** Sends the queued image requests: the downloader's processPendingUrls. */
internal fun JGOBackgroundImageDownloader.processQueue() = processPendingUrls()
