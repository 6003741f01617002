/*
 * Asks the SDK scene loader for an image's size and passes width and height to onSuccess; any
 * failure is logged and ends the call without calling onSuccess.
 */
package com.calreren.sdk.android.ui.view

import app.box.form.Size
import app.client.sdk.media.fetchScene
import app.ui.image.BoxImageView
import app.runtime.SdkDelegate

internal suspend fun BoxImageView.fetchOriginalImageSize(
    imageSource: String,
    onSuccess: (Int, Int) -> Unit,
) {
    val size: Size =
        try {
            SdkDelegate.instance.sceneLoader.fetchScene(imageSource)
        } catch (t: Throwable) {
            SdkDelegate.instance.logger.error(BoxImageView.TAG, t) {
                "Error calling getBitmapFromUrl($imageSource)"
            }
            return
        } finally {
            // Runs on success, failure and cancellation alike, so loadJob never keeps pointing at
            // a finished fetch.
            loadJob = null
        }
    onSuccess(size.width, size.height)
}
