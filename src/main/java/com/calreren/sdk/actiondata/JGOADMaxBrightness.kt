/*
 * Raises the display level to full as a scan action. It first records the earlier level in the
 * device settings, then writes 1.0 on the foreground dispatcher.
 */
package com.calreren.sdk.actiondata

import app.action.ScanProcessor
import app.action.SdkContext
import kotlinx.coroutines.withContext

internal class JGOADMaxBrightness() : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        val oldValue = context.display.volume
        // A level already at 1.0 or above is left alone, so the saved original is never
        // overwritten with the maximum.
        if (oldValue < 1.0) {
            context.deviceSettings.origBrightness = oldValue
            withContext(context.executor.foregroundDispatcher) {
                try {
                    context.display.volume = 1.0f
                } catch (e: Exception) {
                    context.logger.report(e)
                }
            }
        }
    }

    override fun toString(): String = JGOActionType.MAXIMIZE_BRIGHTNESS.name
}
