/*
 * An SDK WebView that loads a Destination only while visible, routes every navigation through the
 * listener's webview box, and answers a few JavaScript bridge messages. Assigning destination
 * issues the load and clears it again, keeping the loaded one in lastDestination. When the page
 * has been blanked after an error, the network callback restores lastDestination once a network
 * becomes available. Teardown is split between destroy and onDetachedFromWindow so that the
 * WebView's own destroy runs only after the view has left the window.
 */
package com.calreren.sdk.android.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.action.NavigateBackAction
import app.box.form.WebviewBox
import app.box.form.WebviewBox.Companion as WebviewBoxCompanion
import app.box.form.WebviewBox.Destination
import app.box.form.WebviewBox.Action.Idle.INSTANCE as Idle
import app.box.form.WebviewBox.Action.Ignore.INSTANCE as Ignore
import app.box.form.WebviewBox.Action.Javascript
import app.box.form.WebviewBox.Action.Unhandled.INSTANCE as Unhandled
import app.runtime.SdkDelegate as SdkRuntime
import app.ui2.ControlBoxWrapper
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.infra.JGOAppPermission
import shared.extensions.reportError
import io.ktor.http.URLDecodeException
import java.net.URLEncoder

/**
 * Web view wrapper for use in the SDK.
 *
 * Handles proxying cross-domain JavaScript calls as well as javascript injection.
 */
internal class JGOWebView(
    context: Context
) : WebView(context, null, android.R.attr.webViewStyle) {

    /**
     * JS_INTERFACE_NAME is the name page scripts use to reach JsObject; the PDF type and extension
     * send content to the embedded viewer instead of a normal load.
     */
    private companion object {
        const val JS_INTERFACE_NAME = "parent"
        const val PDF_MIME_TYPE = "application/pdf"
        const val PDF_EXT = ".pdf"
    }

    /**
     * Source of the webview box. While it is null, every navigation is consumed as Ignore, and
     * progress and bridge messages have no effect.
     */
    var listener: ControlBoxWrapper? = null
    /**
     * Each assignment tries to load at once. loadPendingDestination then sets this back to null,
     * which re-enters the setter; that nested call finds nothing pending and returns.
     */
    var destination: Destination? = null
        set(value) {
            field = value
            loadPendingDestination()
        }
    /**
     * destroyed makes destroy run once and stops network-driven reloads after teardown;
     * destroyPending marks a WebView destroy that waits for detach.
     */
    private var destroyed = false
    private var destroyPending = false
    /**
     * Last destination actually loaded, kept so it can be retried when connectivity returns.
     */
    private var lastDestination: Destination? = null
    private var networkCallbackRegistered = false
    /**
     * Forwards host pause and resume to the WebView's own onPause and onResume; it is added in
     * init and removed in destroy.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            this@JGOWebView.onPause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            this@JGOWebView.onResume()
        }
    }
    /**
     * Looked up from the context on every access, not cached.
     */
    private val connectivityManager: ConnectivityManager
        get() {
            return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
    /**
     * Callbacks arrive off the UI thread, so post moves the url and destination checks onto the
     * view's thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            post(object : Runnable {
                override fun run() {
                    // The last attempted destination is restored so the failed page is loaded
                    // again.
                    if (url == "about:blank" && !destroyed) {
                        // A destination assigned in the meantime takes priority over
                        // lastDestination; the setter still loads only while visible.
                        destination = destination ?: lastDestination
                    }
                }
            })
        }
    }

    /**
     * Debugging is switched off process-wide, because the call is static. JavaScript and DOM
     * storage are required for the bridge. The context must be a LifecycleOwner, or the cast at
     * the end of init throws.
     */
    init {
        setWebContentsDebuggingEnabled(false)
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        webChromeClient = ProgressChromeClient()
        webViewClient = UrlOverrideClient()
        addJavascriptInterface(JsObject(), JS_INTERFACE_NAME)
        // A PDF download is rendered inside the page. Any other type goes to an external app; if
        // no app resolves it, the error is reported and nothing else happens.
        setDownloadListener { url, _, _, mimeType, _ ->
            if (PDF_MIME_TYPE == mimeType) {
                loadPdfViewer(url)
            } else {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (ex: ActivityNotFoundException) {
                    reportError(ex)
                }
            }
        }
        (context as LifecycleOwner).lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Stays pending while the view is INVISIBLE or GONE. The ".pdf" suffix is checked before the
     * method, so a POST to "x.pdf" opens in the viewer and its postData is dropped. A null
     * postData posts an empty body, and only GET loads send the x-locale header.
     */
    private fun loadPendingDestination() {
        if (visibility != VISIBLE) return
        destination?.let { destination ->
            if (destination.url.endsWith(PDF_EXT)) {
                loadPdfViewer(destination.url)
            } else if ("POST" == destination.method) {
                postUrl(destination.url, destination.postData.orEmpty().toByteArray())
            } else {
                loadUrl(
                    destination.url,
                    mapOf("x-locale" to SdkRuntime.instance().localeProvider.currentLocale().tag())
                )
            }
            // Recorded after the load is issued, so network recovery retries the page that was
            // last requested.
            lastDestination = destination
            this.destination = null
        }
    }

    /**
     * The target URL is encoded before it goes into the iframe query, so that, for example, "&" in
     * it becomes "%26" and does not split the outer parameters. loadData is given no base URL.
     */
    private fun loadPdfViewer(url: String) {
        val pdfHtml =
            """
<meta name="viewport" content="width=device-width, initial-scale=1.0">
<style type='text/css'>html, body {padding:0;margin:0}</style><iframe src='https://docs.google.com/gview?embedded=true&url=${URLEncoder.encode(url, "UTF-8")}' width='100%' height='100%' style='border: none;'></iframe>
            """.trimIndent()
        settings.setAllowFileAccess(true)
        loadData(pdfHtml, "text/html", "UTF-8")
    }

    /**
     * Each step cuts off further callbacks before the page is blanked: scripts are disabled, the
     * chrome client is removed and the routing client is replaced.
     */
    override fun destroy() {
        if (destroyed) return
        destroyed = true

        settings.javaScriptEnabled = false
        webChromeClient = null
        // A plain client here means the blank load and any later navigation no longer reach the
        // listener or onReceivedError's reload.
        webViewClient = WebViewClient()
        stopLoading()
        loadUrl("about:blank")
        (context as LifecycleOwner).lifecycle.removeObserver(lifecycleObserver)
        // While the view is attached, the WebView destroy is left to onDetachedFromWindow.
        if (isAttachedToWindow) {
            destroyPending = true
        } else {
            super.destroy()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An empty NetworkRequest matches any network. If registration throws, the flag stays
        // false and detach skips unregistering.
        try {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
            networkCallbackRegistered = true
        } catch (e: RuntimeException) {
            // Registration failure is ignored.
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering runs on detach only when the registration in onAttachedToWindow succeeded.
        if (networkCallbackRegistered) {
            networkCallbackRegistered = false
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
        // Finishes a destroy that was called while the view was still attached.
        if (destroyPending) {
            destroyPending = false
            super.destroy()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Called on every visibility change; loadPendingDestination does nothing unless the view
        // is now VISIBLE.
        loadPendingDestination()
    }

    /**
     * The returned value means true when the WebView must not load the URL itself.
     */
    private inner class UrlOverrideClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The URL is parsed against the scheme of the SDK base URI. A decode failure is logged
            // and treated as Ignore.
            val allowLoad = when (val action =
                listener?.webviewBox?.let { webbox ->
                    try {
                        webbox.handleNavigation(
                            WebviewBoxCompanion.parseUri(url, webbox.params.scene.sdk.config.baseUri.scheme)
                        )
                    } catch (e: URLDecodeException) {
                        webbox.params.scene.sdk.logger.logException(e)
                        Ignore
                    }
                } ?: Ignore) {
                // Ignore consumes the navigation, so the page stays where it is.
                Ignore -> {
                    true
                }
                // Idle is the only case that lets the WebView load the URL.
                Idle -> {
                    false
                }
                is Javascript -> {
                    // The box's script runs in the current page instead of navigating.
                    view.loadUrl("javascript:" + action.script)
                    true
                }
                // The URL is offered to an external app when one resolves it and is otherwise
                // dropped; in both cases the WebView does not load it.
                Unhandled -> {
                    with(view.context.packageManager) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        val componentName = intent.resolveActivity(this)
                        if (componentName != null) {
                            context.startActivity(intent)
                        }
                    }
                    true
                }
                else -> throw IllegalStateException("Unknown navigation action $action")
            }
            return allowLoad
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // Replaces the failed page with a blank one; skipping the case where the blank page
            // itself fails prevents a reload loop. The blank page then lets the network callback
            // retry.
            if (failingUrl != "about:blank") {
                loadUrl("about:blank")
            }
        }
    }

    /**
     * Titles are ignored. Progress drives the SDK loading indicator unless the box is immutable:
     * 40 shows it, 100 hides it.
     */
    private inner class ProgressChromeClient : WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String?) {
        }

        override fun onProgressChanged(view: WebView, progress: Int) {
            listener?.webviewBox?.let { webbox ->
                if (!webbox.immutable) {
                    if (progress < 100) {
                        webbox.params.scene.sdk.loadingIndicator.show()
                    } else {
                        webbox.params.scene.sdk.loadingIndicator.hide()
                    }
                }
            }
        }
    }

    /**
     * Kept through code shrinking so that its bridge method stays reachable from page JavaScript.
     */
    @Keep
    private inner class JsObject {

        /**
         * Parses the page message. A ROUTE event with action PromoBackButton triggers back
         * navigation and produces no reply. A Promise event for RetrieveGeoMicroFenceData produces
         * a JSON reply. Any other message, unparsable JSON or a missing box returns null.
         */
        private fun mockResponse(json: String?): String? {
            var response: String? = null
            listener?.webviewBox?.let { webbox ->
                webbox.params.scene.sdk.logger.debug("JGOWebviewBox") { "onMessage: $json" }
                webbox.params.scene.sdk.jsonSerialization.parseObject(json)
                    ?.let { data ->
                        if ("ROUTE" == data["event"]) {
                            val action = data["action"]
                            if ("PromoBackButton" == action) {
                                webbox.params.scene.sdk.actions.process(NavigateBackAction(null, JGOCauseType.CT_WEBVIEW))
                            }
                        } else if ("Promise" == data["event"] && "RetrieveGeoMicroFenceData" == data["action"]) {
                            // The reply repeats the event and action so the page can match it. The
                            // fence lists are empty, and the two permission flags come from the
                            // SDK permissions.
                            val params = mapOf(
                                "event" to "Promise",
                                "action" to "RetrieveGeoMicroFenceData",
                                "params" to mapOf(
                                    "data" to mapOf(
                                        "geofence" to emptyList<Any>(),
                                        "microfence" to emptyList<Any>(),
                                        "hasBluetoothEnabled" to webbox.params.scene.sdk.permissions.isGranted(
                                            JGOAppPermission.BLUETOOTH
                                        ),
                                        "hasLocationEnabled" to true,
                                        "hasLocationPermissionEnabled" to webbox.params.scene.sdk.permissions.isGranted(
                                            JGOAppPermission.LOCATION
                                        )
                                    )
                                )
                            )
                            response = webbox.params.scene.sdk.jsonSerialization.encodeJson(params)
                        }
                    }
            }
            return response
        }

        /**
         * Page scripts call this on a WebView background thread, so the reply is posted to the UI
         * thread before evaluateJavascript. It always returns true, and baseUrl is ignored.
         */
        @JavascriptInterface
        @Suppress("UNUSED")
        fun postMessage(
            arg: String?,
            @Suppress("UNUSED_PARAMETER") baseUrl: String?
        ): Boolean {
            val returnData = mockResponse(arg)
            // A null or blank reply sends nothing back to the page.
            if (!returnData.isNullOrBlank()) {
                post(object : Runnable {
                    override fun run() {
                        // The encoded JSON is placed directly as a JavaScript literal, and the
                        // stringified copy is posted to any origin.
                        val message = "window.postMessage(JSON.stringify($returnData),'*');"
                        evaluateJavascript(message, NoOpValueCallback)
                    }
                })
            }
            return true
        }
    }
}
