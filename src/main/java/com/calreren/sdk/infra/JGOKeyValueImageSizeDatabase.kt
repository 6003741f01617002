/*
 * Stores image dimensions keyed by URL in a named map store, so a size can be looked up again
 * later without reloading the image.
 */
package com.calreren.sdk.infra

import app.dialog.ImageCache
import app.dialog.MapStoreFactory

@Suppress("MagicNumber")
class JGOKeyValueImageSizeDatabase(
    databaseProvider: MapStoreFactory
) : ImageCache {
    private val imageSizes = databaseProvider.create<ImageCache.ImageSize>(
        "image_sizes",
        { _, v -> "${v.width}x${v.height}" },
        { k, v ->
            val parts = v.split("x")
            ImageCache.ImageSize(
                k,
                parts[0].toInt(),
                parts[1].toInt()
            )
        }
    )

    override fun getImageSize(url: String) = imageSizes[url]
    override fun putImageSize(imageSize: ImageCache.ImageSize) {
        imageSizes.put(imageSize.url, imageSize)
    }
}
