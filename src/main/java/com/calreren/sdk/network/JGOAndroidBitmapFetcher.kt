package com.calreren.sdk.network

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.box.form.QrCodeCache
import app.box.form.Size
import app.scene.SceneLoader
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.calreren.sdk.ui.tasks.JGOExecutor
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.transition.Transition
import com.calreren.sdk.android.ui.CalrerenGlideModule
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class JGOAndroidBitmapFetcher(
    private val appContext: Application,
    private val imageSizeRepository: QrCodeCache,
    executor: JGOExecutor,
) : SceneLoader {
    /**
     * Concurrent lookups of the same URL share one in-flight request instead of each starting a
     * fetch.
     */
    private val requestScope = DistinctCoroutineScope<String, Size>(executor.foregroundScope)

    init {
        // Build a trivial Glide instance with default parameters and inject it into the singleton
        val builder = GlideBuilder()
        // Holding the class lock keeps the check, teardown and reinstall of the singleton atomic
        // against other threads doing the same.
        synchronized(Glide::class.java) {
            Glide.init(appContext, builder)
            // The SDK's module (size decoders, loads through the SDK's OkHttp client) is applied
            // here: no generated module hands it to Glide.
            Glide.get(appContext).let { CalrerenGlideModule().registerComponents(appContext, it, it.registry) }
        }
    }

    override suspend fun getBitmapFromUrl(url: String, highPriority: Boolean): Size {
        return requestScope.async(url) {
            suspendCancellableCoroutine { cont ->
                val bitmapTypeRequest = Glide.with(appContext).`as`(BitmapFactory.Options::class.java)
                val request = bitmapTypeRequest.load(GlideUrl(url))
                    .priority(if (highPriority) Priority.NORMAL else Priority.LOW)
                    .listener(object : RequestListener<BitmapFactory.Options> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<BitmapFactory.Options>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Resumes with the failure so the awaiting caller sees the exception;
                            // returning true marks the failure as handled here.
                            cont.resumeWithException(e!!)
                            return true
                        }

                        override fun onResourceReady(
                            resource: BitmapFactory.Options?,
                            model: Any?,
                            target: Target<BitmapFactory.Options>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean = false
                    })

                // The target is built with Int.MIN_VALUE for both dimensions and only reads
                // outWidth and outHeight, so the recorded size comes from the decoded options.
                request.into(object : CustomTarget<BitmapFactory.Options>(Int.MIN_VALUE, Int.MIN_VALUE) {
                    override fun onResourceReady(
                        bitmapOptions: BitmapFactory.Options,
                        transition: Transition<in BitmapFactory.Options>?
                    ) {
                        // Stores the size in the cache before resuming, so code running after the
                        // await can already read it.
                        imageSizeRepository.put(url, bitmapOptions.outWidth, bitmapOptions.outHeight)
                        cont.resume(Size(bitmapOptions.outWidth, bitmapOptions.outHeight))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // no-op
                    }
                })
            }
        }.await()
    }

    override fun reset() {
        // Clearing the in-memory cache is easy, but Glide refuses to clear its disk cache on the main thread,
        // so that part runs on a separate thread which is joined before the in-memory caches are cleared.
        val thread = object : Thread() {
            override fun run() {
                Glide.get(appContext).apply {
                    clearDiskCache()
                }
            }
        }
        thread.start()
        // Joining blocks the caller until the disk cache is cleared, so the in-memory clearing
        // below always happens afterwards.
        thread.join()

        Glide.get(appContext).apply {
            clearMemory()

        }
    }

    /**
     * Builds on top of async() to allow a single request to be associated with each key, such that any concurrent
     * requests to look up this key's value will all end up completing around the same time as the actual request.
     */
    class DistinctCoroutineScope<KeyT, ValueT>(
        private val scope: CoroutineScope
    ) {
        private val pendingRequests: MutableMap<KeyT, Deferred<ValueT>> = mutableMapOf()
        private val mutex = Mutex()

        suspend fun async(key: KeyT, request: suspend () -> ValueT): Deferred<ValueT> {
            return mutex.withLock {
                // An existing pending request is returned as is, so its request lambda runs only
                // once per key at a time.
                pendingRequests[key]
                    ?: scope.async {
                        try {
                            request()
                        } finally {
                            // The entry is removed once the result arrives, so the next lookup for
                            // this key starts a new request instead of reusing the finished value.
                            mutex.withLock {
                                pendingRequests.remove(key)
                            }
                        }
                    }.also { request ->
                        pendingRequests[key] = request
                    }
            }
        }
    }
}
