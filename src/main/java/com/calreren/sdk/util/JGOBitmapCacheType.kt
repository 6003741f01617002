package com.calreren.sdk.util

import app.data.convert.BitmapCache
import app.scene.SceneLoader

/** The image cache: counts pending downloads and fetches through the bitmap fetcher. */
typealias JGOBitmapCache = BitmapCache

/** The fetcher that downloads the cached images. */
val JGOBitmapCache.loader: SceneLoader get() = bitmapFetcher
