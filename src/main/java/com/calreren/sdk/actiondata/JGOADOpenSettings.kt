/*
 * Scan action that launches the no-op intent action on the foreground dispatcher and names itself
 * with the OPEN_SETTINGS action type.
 */
package com.calreren.sdk.actiondata

import app.action.ScanProcessor
import app.action.SdkContext
import app.actions.IntentAction
import kotlinx.coroutines.withContext

internal class JGOADOpenSettings() : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        withContext(context.executor.foregroundDispatcher) {
            context.intents.launch(IntentAction.NoopAction.INSTANCE)
        }
    }
    override fun toString(): String = JGOActionType.OPEN_SETTINGS.name
}
