/*
 * Handles the connect action by cancelling the social service on the foreground dispatcher, and
 * toString reports the action type's name.
 */
package com.calreren.sdk.actiondata

import app.action.ScanProcessor
import app.action.SdkContext
import kotlinx.coroutines.withContext

class JGOADFacebookConnect : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        withContext(context.executor.foregroundDispatcher) {
            context.social.cancel()
        }
    }

    override fun toString(): String {
        return JGOActionType.FACEBOOK_CONNECT.name
    }
}
