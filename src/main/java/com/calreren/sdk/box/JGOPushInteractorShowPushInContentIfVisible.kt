package com.calreren.sdk.box

import app.box.form.AppServices
import app.box.form.PushMessage
import app.box.layout.SceneTarget
import app.client.core.dialog.DialogMessage
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType

internal suspend fun showPushInContentIfVisible(pushMessage: PushMessage, services: AppServices) {
    val dialog = DialogMessage.ViewMessageRequest(pushMessage.message)
    services.dialogs.queue.enqueueDialog(dialog)
    // Suspends until the dialog is answered; only an explicit true opens the pushed scene, so
    // dismissal or a null result does nothing.
    val result = dialog.result.await()

    if (result == true) {
        services.actionQueue.enqueue(
            JGOADReplaceRootScene(
                JGOCauseType.CT_PUSH,
                null,
                target = SceneTarget(pushMessage.sceneId, pushMessage.contentId),
                categoryId = pushMessage.smsKeyword
            )
        )
    }
}
