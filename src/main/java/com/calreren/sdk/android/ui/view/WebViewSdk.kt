/*
 * Adapts the scene's AppServices2 into the nested shape the web view calls through, with each
 * nested object forwarding one call to a service. Every read of scene.sdk builds a new wrapper.
 * The getters read the services on each call, so they reflect whatever the services hold at that
 * moment.
 */
package com.calreren.sdk.android.ui.view

import app.action.ScanProcessor
import app.box.form.AppServices2
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.parsers.JGOJsonSerialization

/** The scene's services in the shape the web view reaches them by (`scene.sdk`). */
internal val JGOScene.sdk: WebViewSdk
    get() = WebViewSdk(context)

/**
 * Forwards the web view's calls to the scene services: the property's URL scheme, the logger,
 * the primary loading overlay, JSON, the action queue and the app permissions.
 */
internal class WebViewSdk(private val services: AppServices2) {

    // The nested objects are created once per wrapper; as inner classes, each holds this wrapper
    // and reaches the services through it.
    val config = Config()
    val logger: JGOLogger get() = services.logger
    val loadingIndicator = LoadingIndicator()
    val jsonSerialization: JGOJsonSerialization get() = services.json
    val actions = Actions()
    val permissions = Permissions()

    inner class Config {
        val baseUri = BaseUri()
    }

    /** Custom-scheme links of the running property (its `scheme`) count as commands to the page. */
    inner class BaseUri {
        val scheme: String get() = services.app.property.scheme
    }

    inner class LoadingIndicator {
        fun show() = services.loading.showPrimaryLoader()
        fun hide() = services.loading.clearPrimaryLoader()
    }

    inner class Actions {
        fun process(action: ScanProcessor) = services.actionQueue.enqueueAction(action)
    }

    inner class Permissions {
        fun isGranted(permission: JGOAppPermission): Boolean = services.appPermissions.hasPermission(permission)
    }
}
