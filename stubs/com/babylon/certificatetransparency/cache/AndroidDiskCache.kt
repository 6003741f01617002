/*
 * Stand-in for the certificate-transparency library's disk cache (the library is not served by
 * the registries here): keeps the last fetched log list and its signature in two files under the
 * app's cache folder. Failures are not written.
 */
package com.babylon.certificatetransparency.cache

import android.content.Context
import com.babylon.certificatetransparency.datasource.DataSource
import com.babylon.certificatetransparency.loglist.RawLogListResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext

/** A log list store that outlives the process. */
interface DiskCache : DataSource<RawLogListResult>

class AndroidDiskCache(context: Context) : DiskCache {
    private val folder = File(context.cacheDir, "certificate-transparency")
    private val listFile = File(folder, "loglist.json")
    private val signatureFile = File(folder, "loglist.sig")

    override val coroutineContext: CoroutineContext get() = Dispatchers.IO

    override suspend fun get(): RawLogListResult? = withContext(Dispatchers.IO) {
        if (listFile.isFile && signatureFile.isFile) {
            RawLogListResult.Success(listFile.readText(), signatureFile.readBytes())
        } else {
            null
        }
    }

    override suspend fun set(value: RawLogListResult) {
        if (value !is RawLogListResult.Success) return
        withContext(Dispatchers.IO) {
            folder.mkdirs()
            listFile.writeText(value.logList)
            signatureFile.writeBytes(value.signature)
        }
    }
}
