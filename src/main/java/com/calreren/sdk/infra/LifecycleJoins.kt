/*
 * Extension members let the lifecycle code read app info, the scene controller and the settings
 * under its own names, each forwarding to one member. The retain pairs carry device-level values
 * across a property switch. The retained readers are called before the switch, refresh makes the
 * store follow the new property, and the retain writers then put the saved values back.
 */
package com.calreren.sdk.infra

import app.box.form.HardwareButtonBox
import app.dialog.SettingsEditor
import app.property.AppInfo
import app.runtime.SceneController
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import property.PropertyCode

// The forms in which the lifecycle reads members that exist under other names.

/** The app is the player (preview) app when its start property is a preview property. */
internal val AppInfo.isPlayer: Boolean get() = initialProperty.isPreviewApp

/** The scene's hardware-button box, which takes over the back button while it is set. */
internal var SceneController.sceneLoader: HardwareButtonBox?
    get() = hardwareButton
    set(value) {
        hardwareButton = value
    }

// Settings that belong to the device, not to a property: read before a property switch and written
// back into the new property's settings afterwards.

/** The device's push token. */
internal fun SettingsEditor.retainedToken(): String? = pushToken

/**
 * Writes back the token that retainedToken read, passing null through to setPushToken as it is.
 */
internal fun SettingsEditor.retainToken(token: String?) = setPushToken(token)

/** The debug flag set on this device. */
internal fun SettingsEditor.retainedFlag(): Boolean = jpDebug

internal fun SettingsEditor.retainFlag(flag: Boolean) = setJpDebug(flag)

/** The device's uuid, so the device id stays the same across properties. */
internal fun SettingsEditor.retainedText(): String? = uuid

internal fun SettingsEditor.retainText(text: String?) = setUuid(text)

/** Rereads the settings: once the active property has changed, any read loads that property's store. */
internal fun SettingsEditor.refresh() {
    // The result of the read is thrown away; the access alone is what makes the store follow the
    // active property.
    contentProperty
}

/**
 * Saves the new property's code through setJpSite.
 */
internal fun SettingsEditor.storePropertyCode(code: PropertyCode) = setJpSite(code)

/** The scene (and content) to open once the app has restarted, with the property's sms keyword. */
internal fun SettingsEditor.setStartScene(sceneId: JGOSceneId?, contentId: JGOContentId?, smsKeyword: String?) =
    setPushTarget(sceneId, contentId, smsKeyword)

/**
 * The readers from here on return the stored property name, start and home ids and prompt flags as
 * they are, with no fallback of their own.
 */
internal fun SettingsEditor.currentPropertyName(): String? = contentProperty

internal fun SettingsEditor.homeSceneId(): JGOSceneId? = homeTemplateId

internal fun SettingsEditor.homeContentId(): JGOContentId? = homeContentId

internal fun SettingsEditor.startSceneId(): JGOSceneId? = startTemplateId

internal fun SettingsEditor.startContentId(): JGOContentId? = startContentId

internal fun SettingsEditor.pushServicePrompted(): Boolean = promptServicePush

internal fun SettingsEditor.locationServicePrompted(): Boolean = promptServiceLocation

internal fun SettingsEditor.cameraServicePrompted(): Boolean = promptServiceCamera

internal fun SettingsEditor.bluetoothServicePrompted(): Boolean = promptServiceBluetooth

internal fun SettingsEditor.beaconRegions(): String? = getBeaconRegions()

/**
 * The beacon id is a plain Int, so this reader always gives a number, never null.
 */
internal fun SettingsEditor.inBeacon(): Int = inBeaconId
