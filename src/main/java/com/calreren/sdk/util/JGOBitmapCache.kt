/*
 * Preloads a URL through the cache's loader; any failure is swallowed and decrements pendingCount.
 */
package com.calreren.sdk.util

import shared.extensions.fetchScene

@Suppress("SwallowedException")
suspend fun JGOBitmapCache.preloadCachedBitmap(url: String) {
    try {
        val loader = this.loader
        loader.fetchScene(url)
    } catch (ex: Throwable) {
        pendingCount--
    }
}
