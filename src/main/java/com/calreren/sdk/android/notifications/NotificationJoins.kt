/*
 * Gives push code the names it reads: a push-token property on the settings, a media holder's
 * context, a lenient scene-id parser and a PushMessage factory with named fields.
 */
package com.calreren.sdk.android.notifications

import app.dialog.SettingsEditor
import app.runtime.MediaPlayerHolder
import android.content.Context
import app.box.form.PushMessage
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId

// The forms in which the push code reads members that exist under other names.

/** The push token the messaging service issued for this device. */
var SettingsEditor.deviceID: String?
    get() = pushToken
    set(value) = setPushToken(value)

val MediaPlayerHolder.appContext: Context get() = context

/** The scene id the text names, or null for a missing, blank or "-1" id. */
fun sceneIdOrNull(input: String?): JGOSceneId? =
    if (input == null) null else try {
        // The JGOSceneId constructor rejects invalid text with IllegalArgumentException, which is
        // turned into null here. Any other exception still propagates, and a null input never
        // reaches the constructor.
        JGOSceneId(input)
    } catch (e: IllegalArgumentException) {
        null
    }

/** A push message built with named fields. */
fun PushMessage(
    title: String?,
    message: String?,
    sceneId: JGOSceneId?,
    contentId: JGOContentId?,
    smsKeyword: String?,
    imageUrl: String?
): PushMessage = app.box.form.PushMessage(title, message, sceneId, contentId, smsKeyword, imageUrl)
