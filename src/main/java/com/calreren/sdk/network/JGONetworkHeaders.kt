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

class JGONetworkHeaders(private val interactionState: InteractionState,
                        private val serverSettings: SettingsAccessor,
                        private val deviceSettings: AppSettings,
                        private val propertyManager: JGOPropertyManager,
                        private val uuid: DeviceIdentity,
                        private val localization: LocalizationProvider,
                        private val localeSettings: LocaleManager,
                        private val networkConnectivity: NetworkConfig,
                        private val platform: Platform,
                        private val networkEventListener: AppContext,
                        private val timeSource: TimeSource,
                        private val appPermissions: JGOAppPermissions) {
    /**
     * Each provider is a function, so its headers can be worked out again each time they are read.
     */
    val headerProviders = mutableListOf<() -> Map<String, String>>()
    /**
     * Lazy, so the platform is read once on first use; example shape: "name 1.2 (34)
     * os/ver/model".
     */
    private val clientVersion by lazy {
        "${platform.name} ${platform.appVersion} (${platform.buildNumber}) ${platform.osName}/${platform.osVersion}/${platform.deviceModel}"
    }

    /**
     * Starts false; this class has nothing that sets it to true.
     */
    private var headersReady: Boolean = false

    companion object
}
