/*
 * Configures a certificate-transparency interceptor builder: it names the hosts to check, sets a
 * logger and a disk cache, and supplies the log list through a chain of caches in front of an HTTP
 * fetch. The public function returns a CreateVerifierBlock, and invoking that block on a
 * CTInterceptorBuilder runs createCTVerifyBlock, which registers CacheSourceBlock as the log-list
 * source. When called, CacheSourceBlock layers the in-memory cache, the optional disk cache and
 * JGOLogListDataSource, then maps raw results to parsed ones through TransformBlock. Problems
 * fetching or decoding come back as Failure results instead of thrown exceptions.
 */
package com.calreren.sdk.network

import android.content.Context
import android.util.Base64
import com.babylon.certificatetransparency.BasicAndroidCTLogger
import com.babylon.certificatetransparency.CTInterceptorBuilder
import com.babylon.certificatetransparency.cache.AndroidDiskCache
import com.babylon.certificatetransparency.datasource.DataSource
import com.babylon.certificatetransparency.internal.loglist.LogListDataSourceFactory
import com.babylon.certificatetransparency.internal.loglist.parser.RawLogListToLogListResultTransformer
import com.babylon.certificatetransparency.loglist.LogListResult
import com.babylon.certificatetransparency.loglist.RawLogListResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun JGOCertificateTransparencyBuilder(
    context: Context,
): ((com.babylon.certificatetransparency.CTInterceptorBuilder) -> Unit) {
    // The returned block only holds the context; nothing is configured until the builder invokes
    // it.
    return JGOCertificateTransparency.CreateVerifierBlock(context)
}

internal class JGOCertificateTransparency private constructor() {
    companion object {
        /** The block that sets up the certificate-transparency checks of a CTInterceptorBuilder. */
        fun createVerifier(context: Context) = JGOCertificateTransparencyBuilder(context)
    }

    internal class CreateVerifierBlock(val context: Context) : (com.babylon.certificatetransparency.CTInterceptorBuilder) -> Unit {
        override fun invoke(p: com.babylon.certificatetransparency.CTInterceptorBuilder) {
            p.createCTVerifyBlock(context)
        }

        @Suppress("EXTENSION_SHADOWED_BY_MEMBER")
        fun CTInterceptorBuilder.createCTVerifyBlock(context: Context) {
            +"sdkvendor.example"
            +"*.sdkvendor.example"
            +"*.amazonaws.com"
            this.logger = BasicAndroidCTLogger(false)
            // The application context is used for the disk cache, so the cache does not keep the
            // caller's context alive.
            this.diskCache = AndroidDiskCache(context.applicationContext)
            // The source is passed as a function object, and CacheSourceBlock reads diskCache from
            // this same builder only when invoked, so it sees the cache set on the line above.
            this.logListDataSource(CacheSourceBlock(this))
        }
    }

    internal class CacheSourceBlock(val builder: CTInterceptorBuilder) : (() -> DataSource<LogListResult>) {
        override fun invoke(): DataSource<LogListResult> {
            with (builder) {
                val transformer = RawLogListToLogListResultTransformer()
                val inMemoryCache = LogListDataSourceFactory.InMemoryCache()
                // With no disk cache set, only the in-memory cache sits in front of the network
                // source.
                return (diskCache?.let { inMemoryCache.compose(it) } ?: inMemoryCache)
                    .compose(JGOLogListDataSource())
                    .oneWayTransform(TransformBlock(transformer))
                    .reuseInflight()
            }
        }
    }

    internal class TransformBlock(val transformer: RawLogListToLogListResultTransformer) : (com.babylon.certificatetransparency.loglist.RawLogListResult) -> com.babylon.certificatetransparency.loglist.LogListResult {
        override fun invoke(p: com.babylon.certificatetransparency.loglist.RawLogListResult): LogListResult {
            return transformer.transform(p)
        }
    }

    internal class JGOLogListDataSource : DataSource<RawLogListResult> {
        val httpClient: OkHttpClient = OkHttpClient()
        val context: CoroutineContext = EmptyCoroutineContext

        /**
         * Downloads the signed log list, splits it at the first newline into a base64 signature
         * and the JSON body, and decodes the signature.
         */
        override suspend fun get(): RawLogListResult? {
            val request = Request.Builder()
                .url("https://cdn.sdkvendor.example/static/loglist.sig-json")
                .build()

            // The blocking OkHttp call runs on the IO dispatcher; any Throwable becomes a
            // FetchErrorFailure, and a missing body gives NullResponseFailure.
            val jsonString = try {
                withContext(Dispatchers.IO) {
                    httpClient.newCall(request)
                        .execute()
                        .body
                        ?.string()
                }
            } catch (e: Throwable) {
                return FetchErrorFailure(e)
            } ?: return NullResponseFailure()

            // first line is the base64 signature, the rest is the JSON log list
            val lfIndex = jsonString.indexOf("\n")
            if (lfIndex < 0) {
                return MissingNewlineFailure()
            }

            // For a body "c2ln\n{...}", lfIndex is 4, the signature is "c2ln" and rawJson is
            // "{...}"; later newlines stay in the JSON.
            val signatureBase64String = jsonString.substring(0, lfIndex)
            val rawJson = jsonString.substring(lfIndex + 1)

            // Base64.decode throws IllegalArgumentException on malformed input; that is returned
            // as a fetch failure.
            val signatureBytes = try {
                Base64.decode(signatureBase64String, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                return FetchErrorFailure(e)
            }

            // The JSON stays unparsed here; TransformBlock turns it into a LogListResult.
            return RawLogListResult.Success(rawJson, signatureBytes)
        }

        /**
         * Writing is a no-op: this source only fetches, and storage is left to the caches composed
         * in front of it.
         */
        override suspend fun set(value: RawLogListResult) {
        }

        /**
         * The context is empty, and the switch to IO happens inside get.
         */
        override val coroutineContext: CoroutineContext
            get() = context


        /**
         * Each failure type's toString gives the text that describes its case.
         */
        class MissingNewlineFailure : RawLogListResult.Failure() {
            override fun toString() = "loglist.sig-json is missing newline character between signature and JSON"
        }

        class FetchErrorFailure(val cause: Throwable): RawLogListResult.Failure() {
            override fun toString() = "Error fetching loglist.sig-json: ${cause.message}"
        }

        class NullResponseFailure: RawLogListResult.Failure() {
            override fun toString() = "loglist.sig-json response was null"
        }
    }
}
