package com.calreren.sdk.network

import app.dialog.AppSettings
import app.dialog.SettingsAccessor
import app.runtime.DeviceIdentity
import app.runtime.InteractionState
import app.runtime.LocaleManager
import app.runtime.LocalizationProvider
import app.shared.core.runtime.Platform
import app.runtime.TimeSource
import app.scene.AppContext
import app.scene.NetworkConfig
import com.calreren.sdk.infra.JGOAppPermissions
import com.calreren.sdk.property.JGOPropertyManager
import location.LocationFix

class JGONetworkHeaders(private val interactionState: InteractionState,
                        private val serverSettings: SettingsAccessor,
                        private val deviceSettings: AppSettings,
                        private val propertyManager: JGOPropertyManager,
                        val uuid: DeviceIdentity,
                        val localization: LocalizationProvider,
                        val localeSettings: LocaleManager,
                        private val networkConnectivity: NetworkConfig,
                        private val platform: Platform,
                        private val networkEventListener: AppContext,
                        val timeSource: TimeSource,
                        val appPermissions: JGOAppPermissions) {
    /**
     * Each provider is a function, so its headers can be worked out again each time they are read.
     */
    val headerProviders = mutableListOf<() -> Map<String, String>>()
    /**
     * Lazy, so the platform is read once on first use; example shape: "name 1.2 (34)
     * os/ver/model".
     */
    val clientVersion = lazy {
        "${platform.name} ${platform.appVersion} (${platform.buildNumber}) ${platform.osName}/${platform.osVersion}/${platform.deviceModel}"
    }

    /**
     * Starts false; this class has nothing that sets it to true.
     */
    var sameDevice: Boolean = false

    /** The device settings, which hold the push token. */
    val appContext: AppSettings get() = deviceSettings

    /** Whether location services are on, and the last location fix, as the device settings hold them. */
    val locationService = LocationService()

    inner class LocationService {
        fun isLocationEnabled(): Boolean = deviceSettings.locationServicesStatus

        /** Null while no location is known. */
        fun lastLocation(): LocationFix? = deviceSettings.lastLocation
    }

    /** Which optional headers go out. */
    val config = Config()

    class Config {
        /** While set, a request sent after another one with no lifecycle event between them carries x-same-device. */
        var sameDeviceEnabled: Boolean = true
    }

    companion object
}
