/*
 * Builds, on first use, the SDK's optional integrations by reflection from a fixed list of class
 * names, skipping any class that is not on the classpath. It then serves them as an action
 * provider and as a source of app-cycle listeners. getAction and getCycleListeners both read the
 * same lazily built list, so whichever runs first does the reflective loading and logging once,
 * and later calls reuse the instances. Action lookup walks the list in declaration order and stops
 * at the first extension that answers, so list order sets precedence.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.api.JGOAppCycleListener
import app.runtime.ActionProvider
import app.runtime.AndroidExtensionContext
import app.runtime.AppCycleProvider
import app.action.BoxAction
import app.action.ScanProcessor

internal class JGOAndroidExtensions(
    private val extensionContext: AndroidExtensionContext
) : AppCycleProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers share one load;
     * mapNotNull drops classes that were not found and keeps the rest in list order.
     */
    private val extensions: Lazy<List<ActionProvider>> = lazy {
        extensionClassNames.mapNotNull { extensionClass ->
            var instance: ActionProvider? = null
            // Only ClassNotFoundException is caught, so a missing class yields null, while any
            // other reflection failure or a class that is not an ActionProvider propagates out of
            // the lazy initializer.
            try {
                instance = Class
                    .forName(extensionClass)
                    .let { clz ->
                        // see if the extension supports having the context passed to its
                        // constructor, if so, we use that constructor, otherwise
                        // we'll just use an empty constructor
                        try {
                            // NoSuchMethodException from this lookup is what sends the code to the
                            // no-argument constructor.
                            val constructor = clz.getConstructor(AndroidExtensionContext::class.java)
                            constructor.newInstance(extensionContext)
                        } catch (e: NoSuchMethodException) {
                            // just use default
                            clz.newInstance()
                        }
                    } as ActionProvider
            } catch (e: ClassNotFoundException) {
                // no-op
            }

            if (null == instance) {
                extensionContext.services.logger.info(
                    tag = "JGOExtensions",
                    message = { "Didn't find extension: $extensionClass" })
            } else {
                extensionContext.services.logger.info(
                    tag = "JGOExtensions",
                    message = { "Extension loaded: $extensionClass" })
            }

            instance
        }
    }

    private val appCycleListeners: Lazy<List<JGOAppCycleListener>> = lazy {
        // Extensions that also implement the listener interface are reused as listeners rather
        // than created a second time.
        extensions.value.mapNotNull { it as? JGOAppCycleListener }
    }

    override fun getAction(params: BoxAction): ScanProcessor? {
        // If two extensions both return a processor for the same action, the one listed earlier in
        // extensionClassNames wins.
        for (extension in extensions.value) {
            val callback = extension.getAction(params)
            if (null != callback) {
                return callback
            }
        }

        extensionContext.services.logger.debug(
            tag = "JGOExtensions",
            message = { "No extension handles action: ${params.actionType}" })
        return null
    }

    override fun getCycleListeners(): List<JGOAppCycleListener> = appCycleListeners.value

    private companion object {
        private val extensionClassNames: List<String> = listOf(
            "com.calreren.gtconnect.GTConnectManager",
            "com.calreren.sdk.unity.JGOUnityExtension",
            "com.calreren.sdk.biometric.JGOBiometricExtension",
            "com.calreren.sdk.igt.JGOIGTExtension",
            "com.calreren.sdk.openkey.JGOOpenKeyExtension",
            "com.calreren.sdk.keypr.JGOKeyprExtension",
            "com.calreren.sdk.location.beacons.JGOBeaconsExtension",
            "com.calreren.sdk.integration.medallia.JGOMedalliaExtension",
            "com.calreren.sdk.integration.sgconnect.JGOSGConnectExtension",
            "com.calreren.sdk.integration.appsflyer.JGOAppsFlyerExtension",
            "com.calreren.sdk.integration.zendesk.JGOZendeskChatExtension",
            "com.calreren.sdk.integration.mts.JGOMTSExtension",
            "com.calreren.sdk.integration.meridian.JGOMeridianExtension",
            "com.calreren.sdk.integration.zaplox.JGOZaploxExtension",
            "com.calreren.sdk.integration.axs.JGOAXSExtension",
            "com.calreren.app.OssLicensesExtension",
        )
    }
}
