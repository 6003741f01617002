/*
 * Scan action that splits its first argument on commas and passes the resulting names to the app
 * permissions' service prompt.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import support.convert.asString

internal class JGOADPromptForServices(private val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        // Without a string argument no prompt is made; "a,b" becomes [a, b], untrimmed.
        params.argumentAt(0).asString()?.split(",")?.also {
            context.appPermissions.promptForServices(it)
        }
    }

    override fun toString(): String = JGOActionType.PROMPT_FOR_SERVICES.name
}
