/*
 * Decides whether a push is shown inside the running content or left to the caller as a
 * notification, using the interaction state and the foreground executor of the app services.
 */
package app.box.form

import com.calreren.sdk.box.showPushInContentIfVisible

/**
 * The push interactor that the root controller and the push handler name: the services a push
 * needs (settings, reports, interaction state, executor, dialogs, action queue).
 */
typealias PushRepository = AppServices

/**
 * While the content is showing (resumed), the push is offered inside it as a message whose
 * confirmation opens the pushed scene, and no notification is posted: returns true. Otherwise
 * returns false and the caller posts a notification.
 */
fun PushRepository.handlePush(pushMessage: PushMessage): Boolean {
    // Returns before anything is launched, so the caller alone handles the push.
    if (!interactionState.isTouching) return false
    executor.launchInForeground { showPushInContentIfVisible(pushMessage, this) }
    return true
}
