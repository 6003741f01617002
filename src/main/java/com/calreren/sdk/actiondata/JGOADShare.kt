/*
 * Processes a share action. It reads the box action's first five arguments as strings into a
 * ShareData and passes it to the social share handler on the executor's foreground dispatcher.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.runtime.ShareHandler
import support.convert.asString
import kotlinx.coroutines.withContext

class JGOADShare(private val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        withContext(context.executor.foregroundDispatcher) {
            context.social.share(buildArgs(), context)
        }
    }

    /**
     * The arguments are read again on each call, so process and toString both see their current
     * values.
     */
    fun buildArgs() =
        ShareHandler.ShareData(
            asString(params.argumentAt(0)),
            asString(params.argumentAt(1)),
            asString(params.argumentAt(2)),
            asString(params.argumentAt(3)),
            asString(params.argumentAt(4))
        )

    override fun toString() = "SHARE>${buildArgs()}"
}
