/*
 * Runs the SDK's HTTP calls on the host's client and turns every failure into a JGONetworkError.
 * On each attempt, request builds the headers and form fields through caller lambdas, calls
 * onStart, sends, reports the response headers and maps a 2xx body. Other outcomes are retried
 * with doubling delays under a retrying policy; otherwise they go to onError and are then thrown.
 * send lists each URL in requests.activeUrls while it is under way and returns error responses
 * instead of throwing them.
 */
package com.calreren.sdk.network

import app.scene.StartupHost
import com.calreren.sdk.infra.JGOLogger
import io.ktor.client.features.ResponseException
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Sends the SDK's HTTP requests through the host's client: form posts whose headers and fields
 * are built for each attempt, and plain downloads. Every failure reaches the caller as a
 * JGONetworkError.
 */
class JGOHttp(private val logger: JGOLogger, private val host: StartupHost) {
    enum class Method { GET, POST }

    /** Whether a request that fails with a recoverable error is sent again. */
    enum class Policy(val retries: Boolean) {
        /**
         * request reads only the retries flag, so the two NO_RETRY policies behave alike here.
         */
        INTERACTIVE_NO_RETRY(false),
        BACKGROUND_NO_RETRY(false),
        BACKGROUND_RETRY(true),
    }

    /** The URLs of the requests under way. */
    class Requests {
        /**
         * A synchronized set, since sends on several coroutines add and remove URLs at once;
         * iterating over it still needs the set's own lock, and LinkedHashSet keeps the URLs in
         * the order they were added.
         */
        val activeUrls: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    }

    @JvmField
    val requests = Requests()

    suspend fun <T> request(
        method: Method,
        url: String,
        headers: () -> Map<String, String>,
        data: () -> Map<String, String>,
        policy: Policy,
        responseMapper: (String?) -> T,
        onHeaders: (Map<String, String>) -> Unit,
        onStart: () -> Unit,
        onError: suspend (JGONetworkError) -> Unit,
    ): T {
        // Counts the retries already made and also picks the next delay.
        var attempt = 0
        while (true) {
            val error = try {
                // Headers and fields are built before onStart, so they describe the state before
                // this attempt (the queue's x-same-device flag is set by onStart).
                val requestHeaders = headers()
                val requestData = data()
                onStart()
                val response = send(method, url, requestHeaders, requestData)
                // Header names are lower-cased and only the first value of each header is kept;
                // when two names differ only in case, the later entry wins.
                onHeaders(response.headers.entries().associate { it.key.lowercase() to it.value.first() })
                if (response.status.isSuccess()) {
                    // An exception from readText or responseMapper falls to the catch blocks below
                    // and is treated like any other failed attempt.
                    return responseMapper(response.readText())
                }
                // A non-2xx status becomes an error that carries the code, and the retry check
                // below goes by that error's isSocketError like any other.
                JGONetworkError(IllegalStateException("HTTP ${response.status.value} for $url"), false, response.status.value)
            } catch (e: JGONetworkError) {
                e
            } catch (e: CancellationException) {
                // Cancellation is rethrown untouched, so a cancelled caller neither retries nor
                // sees onError.
                throw e
            } catch (e: Exception) {
                // Any other exception is wrapped, with host.isRecoverable(e) passed along to the
                // error.
                JGONetworkError(e, host.isRecoverable(e))
            }
            // Only socket errors are worth another attempt; the wait doubles from 1 s up to 32 s.
            if (policy.retries && error.isSocketError && attempt < RETRY_DELAYS) {
                logger.debug(TAG) { "retrying $url after $error" }
                // attempt runs from 0 to 5, so the waits are 1, 2, 4, 8, 16 and 32 s: at most
                // seven sends and 63 s of waiting before the error is thrown.
                delay(1000L shl attempt++)
                continue
            }
            // onError runs once, for the final error only, and that same error is then thrown to
            // the caller.
            onError(error)
            throw error
        }
    }

    /** Downloads the body of [url]; [authenticate] is kept for callers, the request is a plain GET. */
    suspend fun fetchBytes(url: String, authenticate: Boolean): ByteArray {
        // Unlike request, a download is tried once, with no headers, callbacks or retry.
        val response = try {
            send(Method.GET, url, emptyMap(), emptyMap())
        } catch (e: Exception) {
            throw JGONetworkError(e, host.isRecoverable(e))
        }
        if (!response.status.isSuccess()) {
            throw JGONetworkError(IllegalStateException("HTTP ${response.status.value} for $url"), false, response.status.value)
        }
        return response.readBytes()
    }

    private suspend fun send(method: Method, url: String, headers: Map<String, String>, data: Map<String, String>): HttpResponse {
        // The URL is added before the call and removed in finally, so it leaves the set whether
        // the send succeeds, fails or is cancelled.
        requests.activeUrls.add(url)
        try {
            return host.getHttpClient().request(url) {
                this.method = if (method == Method.POST) HttpMethod.Post else HttpMethod.Get
                headers.forEach { (key, value) -> header(key, value) }
                if (method == Method.POST) {
                    // Form fields go only into POST bodies; a GET ignores data.
                    body = FormDataContent(Parameters.build { data.forEach { (key, value) -> append(key, value) } })
                }
            }
        } catch (e: ResponseException) {
            // The client rejects error statuses; the response still carries them to the caller.
            return e.response
        } finally {
            requests.activeUrls.remove(url)
        }
    }

    /** The host client's response cache. */
    val cache: StartupHost.Cache get() = host.cache

    companion object {
        const val TAG = "JGOHttp"
        /**
         * The number of retries allowed, which also caps the longest delay at 1000 shl 5 ms.
         */
        const val RETRY_DELAYS = 6
    }
}
