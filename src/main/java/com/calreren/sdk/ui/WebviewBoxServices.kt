/*
 * Wraps the scene services in nested objects so the webview bindings can reach them by
 * params.instance.app: base URL, last known location, logger, clock and the place finder reset
 * flag. Every method reads the services at the moment it is called rather than holding a value.
 * The instance getter builds a new wrapper on each read, so holding one gives no snapshot.
 */
package com.calreren.sdk.ui

import app.box.form.AppServices2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.infra.JGOLogger
import location.LocationFix

/** The box's scene services in the shape the webview bindings reach them by (`params.instance.app`). */
internal val JGOBox.BoxParameters<*>.instance: WebviewBoxServices
    get() = WebviewBoxServices(scene.context)

/** A location as the "location" query parameter carries it: "lat,lng", null without a valid fix. */
internal fun LocationFix.format(): String? = toLatLngStringOrNull()

/**
 * Only app is exposed; everything below reads from the services passed in here.
 */
internal class WebviewBoxServices(services: AppServices2) {
    val app = App(services)

    class App(private val services: AppServices2) {
        val baseUrl = BaseUrl()
        val locationService = LocationService()
        val logger: JGOLogger get() = services.logger
        val clock = Clock()
        val models = Models()

        inner class BaseUrl {
            fun value(): String = services.urlFactory.baseUrl()
        }

        inner class LocationService {
            /** Null while no location is known. */
            fun lastLocation(): LocationFix? = services.deviceSettings.lastLocation
        }

        /** The same clock WebviewBox times its views with. */
        inner class Clock {
            fun now(): Long = services.timeSource.currentTimeMillis()
        }

        inner class Models {
            val settings = Settings()
        }

        /**
         * The place finder reset is the flag the session timeout sets when it returns to the root
         * scene (returnTimeoutShouldResetWebview).
         */
        inner class Settings {
            /**
             * A getter, so each read and write goes to whatever settings object homeSceneTimeout
             * holds at that moment.
             */
            private val session get() = services.homeSceneTimeout.settings
            fun isPlaceFinderResetPending(): Boolean = session.returnTimeoutShouldResetWebview
            fun setPlaceFinderResetPending(value: Boolean) {
                session.returnTimeoutShouldResetWebview = value
            }
        }
    }
}
