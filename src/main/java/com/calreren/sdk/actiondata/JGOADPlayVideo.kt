/*
 * Scan action that takes the first box-action argument as an item id and emits it on the video
 * queue's path flow.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.ui2.ItemPathFlow
import support.convert.asString

internal class JGOADPlayVideo(private val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        val id = params.argumentAt(0)
        val itemId = id.asString()
        // A null or blank id is logged at debug level and nothing is emitted.
        if (itemId.isNullOrBlank()) {
            context.logger.debug("JGOADPlayVideo") { "Missing/empty video parameter" }
            return
        }
        context.videoQueue.pathFlow.emit(ItemPathFlow.Item(itemId))
    }

    override fun toString(): String = JGOActionType.PLAY_VIDEO.name

    companion object
}
