/*
 * Starts an image fetch on the background executor and, on any failure, lowers the shared pending
 * count that the caller raised.
 */
package app.data.convert

/**
 * Fetches the image at [url] in the background so its size is known before the box is laid out.
 * The caller counted it as pending; a fetch that fails is no longer counted.
 */
fun BitmapCache.preloadInBackground(url: String) {
    executor.launchInBackground {
        try {
            bitmapFetcher.getBitmapFromUrl(url, false)
        } catch (e: Throwable) {
            pendingCount--
        }
    }
}
