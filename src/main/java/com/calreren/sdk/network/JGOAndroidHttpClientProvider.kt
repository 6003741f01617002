/*
 * Builds the app's HTTP stack, which is two OkHttp clients with the same timeouts, per-host limit,
 * redirect following and certificate-transparency check. The public client has no disk cache,
 * while the other has a 100 MB cache and sits behind a Ktor HttpClient that serializes JSON with
 * kotlinx. The provider also lets callers clear that cache or look up a URL in it, and it treats
 * IOExceptions as recoverable. Properties initialize in declaration order, so
 * certificateInterceptor has to be declared before the clients, because createOkHttpClient reads
 * it.
 */
package com.calreren.sdk.network

import android.app.Application
import app.actions.HttpConfigurator
import app.scene.StartupHost
import com.babylon.certificatetransparency.certificateTransparencyInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class JGOAndroidHttpClientProvider(
    appContext: Application,
    debugTools: HttpConfigurator?
) : StartupHost {
    init {
        // Remove any leftover volley directory
        File("${appContext.filesDir}/volley").deleteRecursively()
    }

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes of disk space for responses.
     */
    private val cache = okhttp3.Cache(File("${appContext.cacheDir}/okhttp3"), 100L * 1024L * 1024L /* 100M */)

    private val certificateInterceptor: Interceptor =
        certificateTransparencyInterceptor(JGOCertificateTransparency.createVerifier(appContext))

    /**
     * This client is built with no cache, so its responses never enter the disk cache that
     * cacheControl manages.
     */
    val client = createOkHttpClient(cache = null, debugTools)

    private val httpClient = HttpClient(OkHttp) {
        engine {
            preconfigured = createOkHttpClient(cache, debugTools)
        }

        install(JsonFeature) {
            serializer = KotlinxSerializer()
        }

        defaultRequest {

        }
    }

    private val cacheControl = object : StartupHost.Cache {
        override fun clear() = cache.evictAll()
        // The lookup walks every stored URL in turn, so its cost grows with the number of cached
        // entries.
        override fun contains(url: String) = cache
            .urls()
            .asSequence()
            .contains(url)
    }

    override fun isRecoverable(cause: Throwable): Boolean {
        // Only I/O failures count as recoverable, and every other throwable is treated as final.
        return cause is IOException
    }

    override fun getHttpClient(): HttpClient {
        return httpClient
    }

    override fun getCache(): StartupHost.Cache {
        return cacheControl
    }

    fun createOkHttpClient(
        cache: okhttp3.Cache?,
        debugTools: HttpConfigurator?
    ): OkHttpClient {
        return OkHttpClient.Builder().apply {
            cache(cache)
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            dispatcher(Dispatcher().apply {
                // This raises the cap on concurrent requests to one host from OkHttp's default of
                // 5 to 12.
                maxRequestsPerHost = 12
            })
            followRedirects(true)
            addNetworkInterceptor(certificateInterceptor)
            // The debug interceptor is optional, and when it is null only the certificate check
            // runs.
            debugTools?.createInterceptor()?.let { addNetworkInterceptor(it) }
        }.build()
    }
}
