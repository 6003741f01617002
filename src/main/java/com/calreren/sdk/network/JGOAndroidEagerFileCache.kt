/*
 * Keeps a directory of downloaded files for each scope under the app's files directory, and
 * reports a file's path only once it is on disk and no fetch for it is pending. cacheFiles queues
 * a pass on a single thread that first deletes files in the scope that the given items don't name,
 * then starts a background fetch for each item whose file is missing. The shared inFlight set
 * holds names with a pending fetch. A name is added before the file check and removed once the
 * fetch succeeds or fails, so getCachedPath won't hand out a file that is still being written.
 */
package com.calreren.sdk.network

import android.app.Application
import app.scene.StartupCacheItem
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.JGOExecutor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.Executors

class JGOAndroidEagerFileCache(
    private val http: JGOHttp,
    private val appContext: Application,
    private val jgoExecutor: JGOExecutor,
    private val logger: JGOLogger
) : JGOEagerFileCache {
    /**
     * One thread runs every cacheFiles call in turn, so one call's delete-then-fetch pass never
     * overlaps another's.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Thread-safe set, since it is written on the executor thread and by background fetches, and
     * read by getCachedPath callers.
     */
    private val inFlight = ConcurrentSkipListSet<String>()

    override fun getCachedPath(name: String, scope: JGOEagerFileCache.Scope): String? {
        if (name.isBlank()) return null
        val file = getFileFor(name, scope)
        // A file that exists but whose name is still in flight may be partly written, so it counts
        // as absent.
        if (file.exists() && !inFlight.contains(name)) {
            return file.absolutePath
        }
        return null
    }

    override fun cacheFiles(items: List<StartupCacheItem>, scope: JGOEagerFileCache.Scope) {
        executor.execute {
            // Delete any files that are not referenced
            val keep = items.map { getFileFor(it.name, scope).canonicalPath }.toSet()
            val files = getScopeDir(scope).listFiles()
            // listFiles returns null if the directory can't be read, in which case the deletion
            // step is skipped.
            files?.filter { !keep.contains(it.canonicalPath) }
                ?.forEach {
                    logger.verbose(TAG) { "Deleting unreferenced file \"${it.canonicalPath}\"" }
                    it.delete()
                }
            // Cache the files if they're not already cached
            items.forEach { item ->
                if (inFlight.add(item.name)) {
                    val file = getFileFor(item.name, scope)
                    if (file.exists()) {
                        logger.verbose(TAG) { "Ignoring request for file \"${item.name}\" already in cache" }
                        // Nothing will be fetched, so the name is released at once.
                        inFlight.remove(item.name)
                    } else {
                        logger.verbose(TAG) { "Requesting \"${item.name}\" from ${item.url}" }
                        jgoExecutor.launchInBackground {
                            try {
                                val data = http.fetchBytes(item.url, authenticate = false)
                                FileOutputStream(file).use { output ->
                                    output.write(data)
                                }
                                logger.info(TAG) { "File \"${item.name}\" saved to cache" }
                                inFlight.remove(item.name)
                            } catch (error: JGONetworkError) {
                                logger.info(TAG) { "Error fetching url for file \"${item.name}\": $error" }
                                inFlight.remove(item.name)
                            } catch (error: IOException) {
                                logger.info(TAG) { "Error storing file \"${item.name}\": $error" }
                                // The stream may have left a truncated file, so it is removed and
                                // a later cacheFiles call fetches it again.
                                file.delete()
                                inFlight.remove(item.name)
                            }
                        }
                    }
                } else {
                    logger.verbose(TAG) { "Ignoring request for file \"${item.name}\" already in flight" }
                }
            }
        }
    }

    /**
     * mkdirs runs on every call, so the directory exists before any listing or write.
     */
    fun getScopeDir(scope: JGOEagerFileCache.Scope) =
        File("${appContext.filesDir}/${scope.path}").also {
            it.mkdirs()
        }

    fun getFileFor(s: String, scope: JGOEagerFileCache.Scope): File {
        // Every character outside letters, digits, underscore and hyphen becomes an underscore, so
        // "logo.png" maps to the file "logo_png".
        val sanitized = s.replace(Regex("[^a-zA-Z0-9_\\-]"), "_")
        return File(getScopeDir(scope), sanitized)
    }

    companion object {
        val TAG = JGOEagerFileCache::class.java.simpleName
    }
}
