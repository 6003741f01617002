/*
 * Short extension functions let the infra code reach scene-variable, logger, extension-context and
 * tray members under other names or with fewer arguments, each forwarding straight to one existing
 * member.
 */
package com.calreren.sdk.infra

import app.runtime.AndroidExtensionContext
import app.runtime.ExtensionContext
import com.calreren.sdk.ui.JGOTray
import runtime.SceneVariable

// The forms in which the infra classes call members that exist under other names.

/** Sets the value and updates what the screen shows; [isLogoutContext] is that screen update. */
fun SceneVariable<*>.assignValue(value: Any?, isLogoutContext: Boolean) = assignValue(value, isLogoutContext)

fun JGOLogger.debug(tag: String, message: () -> String) = debug(tag, null, message)

fun JGOLogger.info(tag: String, message: () -> String) = info(tag, null, message)

/** The platform-independent services the extensions are given. */
val AndroidExtensionContext.services: ExtensionContext get() = base

/**
 * Only the tray's isVisible property is set; no other state changes here.
 */
fun JGOTray.setVisible(visible: Boolean) {
    isVisible = visible
}
