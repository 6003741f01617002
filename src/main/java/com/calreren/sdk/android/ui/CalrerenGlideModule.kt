/*
 * Configures Glide for the SDK by adding two decoders that read only an image's header from a File
 * or an InputStream, and by routing every GlideUrl fetch through an OkHttp client taken from the
 * SDK's startup host. Glide calls registerComponents while it builds its registry. Asking Glide
 * for BitmapFactory.Options as the resource type sends the load to one of the two decoders. Each
 * decoder returns the options with outWidth, outHeight and outMimeType filled, and no pixels are
 * decoded.
 */
package com.calreren.sdk.android.ui

import android.content.Context
import android.graphics.BitmapFactory
import app.runtime.SdkDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.module.AppGlideModule
import com.calreren.sdk.network.JGOAndroidHttpClientProvider
import java.io.File
import java.io.InputStream

@Suppress("MagicNumber")
internal class CalrerenGlideModule : AppGlideModule() {
    /**
     * Left empty, so Glide's default builder settings apply.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.apply {
            // append adds these decoders next to any already registered for the same source and
            // resource pair and does not remove them.
            append(File::class.java, BitmapFactory.Options::class.java, FileBoundsDecoder())
            append(InputStream::class.java, BitmapFactory.Options::class.java, StreamBoundsDecoder())
            // replace removes the earlier GlideUrl-to-InputStream loaders, so network image
            // fetches in this registry go through the OkHttp loader.
            replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoaderFactory())
        }
    }

    /**
     * Returning false stops Glide from also reading GlideModule entries from the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    // Custom decoder used to extract the bounds and mimetype from a file image.
    class FileBoundsDecoder : ResourceDecoder<File, BitmapFactory.Options> {
        /**
         * Accepts every file. An unreadable image still decodes, and the returned options have
         * outWidth and outHeight set to -1.
         */
        override fun handles(source: File, options: Options): Boolean = true

        override fun decode(
            source: File,
            width: Int,
            height: Int,
            options: Options): Resource<BitmapFactory.Options> {
            val decodeOptions = BitmapFactory.Options()
            // With inJustDecodeBounds set, decodeFile allocates no bitmap and returns null,
            // filling only the out fields; the requested width and height are ignored.
            decodeOptions.inJustDecodeBounds = true
            BitmapFactory.decodeFile(source.absolutePath, decodeOptions)
            return SimpleResource(decodeOptions)
        }
    }

    // Custom decoder used to extract the bounds and mimetype from an
    // input stream.
    class StreamBoundsDecoder : ResourceDecoder<InputStream, BitmapFactory.Options> {
        override fun handles(source: InputStream, options: Options): Boolean = true

        override fun decode(
            source: InputStream,
            width: Int,
            height: Int,
            options: Options): Resource<BitmapFactory.Options> {
            val decodeOptions = BitmapFactory.Options()
            // Same header-only read as the file decoder, applied to a stream.
            decodeOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(source, null, decodeOptions)
            return SimpleResource(decodeOptions)
        }
    }

    class OkHttpUrlLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            // The startup host must implement JGOAndroidHttpClientProvider when Glide builds this
            // loader, or the cast throws ClassCastException.
            @Suppress("CAST_NEVER_SUCCEEDS")
            val client = (
                SdkDelegate.instance.startupHost as JGOAndroidHttpClientProvider
                ).okHttpClient

            return OkHttpUrlLoader(client)
        }

        /**
         * Nothing to release, since this factory does not create the client.
         */
        override fun teardown() {
        }
    }
}
