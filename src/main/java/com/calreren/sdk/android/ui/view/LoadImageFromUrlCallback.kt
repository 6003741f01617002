/*
 * Runs once an image's original pixel size is known. It records that natural size and starts a
 * Glide load into a BoxImageView. Tiled views load a bitmap sized for screen density and pass it
 * to tileBitmap. Other views load a drawable, override its size only for natural sizing, and
 * update the scale matrix once it arrives.
 */
package com.calreren.sdk.android.ui.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.box.form.Size
import app.ui.image.BoxImageView
import app.ui.image.BoxImageView.Companion as ScaleParser
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.calreren.sdk.box.JGOImageSize
import kotlin.math.roundToInt

internal class LoadImageFromUrlCallback(
    private val view: BoxImageView,
    private val imageSource: String
) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        view.listener?.let { it.imageBox.setNaturalSize(width, height) }
        val manager = Glide.with(view)
        // Cancels any earlier request on this view, so a stale image cannot land after this one.
        manager.clear(view)
        if (view.shouldTile()) {
            // Scale is display density divided by the scale parsed from the URL. For example,
            // width 300 at density 3.0 with parsed scale 2 gives a target width of 450.
            val scale = (view.resources.displayMetrics.density / ScaleParser.parseScale(imageSource)).toDouble()
            val targetWidth = (width * scale).roundToInt()
            val targetHeight = (height * scale).roundToInt()
            // A view target keeps its request on the view, so clearing the view cancels it too.
            val target = object : CustomViewTarget<BoxImageView, Bitmap>(view) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.tileBitmap(resource)
                }

                // Glide may reuse the cleared bitmap, so the view switches to the placeholder
                // instead of keeping it.
                override fun onResourceCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }

                // A failed load leaves whatever the view already shows.
                override fun onLoadFailed(errorDrawable: Drawable?) = Unit
            }
            manager.asBitmap().load(GlideUrl(imageSource))
                .override(targetWidth, targetHeight)
                .fitCenter()
                .into(target)
        } else {
            var request: RequestBuilder<Drawable> = manager.load(GlideUrl(imageSource))
            if (view.imageSize == JGOImageSize.IMAGESIZE_NATURAL) {
                val scale = (view.resources.displayMetrics.density / ScaleParser.parseScale(imageSource)).toDouble()
                val targetWidth = (width * scale).roundToInt()
                val targetHeight = (scale * height).roundToInt()
                request = request.override(targetWidth, targetHeight)
            } else {
                // Other size modes keep Glide's default sizing and record the layout params size
                // in lastSize.
                view.lastSize = Size(view.layoutParams.width, view.layoutParams.height)
            }
            request
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        view.updateScaleMatrix(
                            resource.intrinsicWidth,
                            resource.intrinsicHeight
                        )
                        // Returning false lets Glide still set the drawable on the view after the
                        // scale matrix has been updated for its intrinsic size.
                        return false
                    }
                })
                .into(view)
        }
    }
}
