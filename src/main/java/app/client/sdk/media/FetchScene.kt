package app.client.sdk.media

import app.box.form.Size
import app.scene.SceneLoader

/**
 * The natural size of the image at [url], as the loader's bitmap fetch reports it (bounds only,
 * no pixels decoded). An image box asks for it while it is on screen, so the request runs at
 * the higher priority.
 */
suspend fun SceneLoader.fetchScene(url: String): Size = getBitmapFromUrl(url, true)
