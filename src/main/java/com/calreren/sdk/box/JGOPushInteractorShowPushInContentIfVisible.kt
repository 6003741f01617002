/*
 * Shows a push message in a view-message dialog and, only when the dialog's result is true, queues
 * a push-caused action that replaces the root scene with the push's scene and content.
 */
package com.calreren.sdk.box

import app.box.form.AppServices
import app.box.form.PushMessage
import app.box.layout.SceneTarget
import app.ui2.DialogRequest
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType

internal suspend fun showPushInContentIfVisible(pushMessage: PushMessage, services: AppServices) {
    val dialog = DialogRequest.ViewMessage(pushMessage.message)
    val result = services.dialogs.request(dialog)

    // Comparing with true means any other result, such as false or null, queues nothing.
    if (result == true) {
        services.actionQueue.enqueueAction(
            JGOADReplaceRootScene(
                JGOCauseType.CT_PUSH,
                null,
                destination = SceneTarget(pushMessage.sceneId, pushMessage.contentId, null),
                propertyName = pushMessage.smsKeyword
            )
        )
    }
}
