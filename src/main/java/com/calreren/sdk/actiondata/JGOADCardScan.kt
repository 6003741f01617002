/*
 * Runs a card scan only when the platform supports it, a pattern argument is present and camera
 * permission is granted. It then passes the match to the inherited result handling.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanActionHandler
import app.action.SdkContext
import com.calreren.sdk.infra.JGOAppPermission
import support.convert.asString

/**
 * Provides an action to perform a card scan.
 *
 * Arguments:
 * (required) Regex passed to the scanner
 *
 * Data Context:
 * "scan_value"
 */
class JGOADCardScan(params: BoxAction) : ScanActionHandler(params) {
    override fun getPlaceholder(): String = "scan_value"

    override fun getDropCount(): Int = 2

    override suspend fun process(context: SdkContext) {
        // Unsupported platforms return silently, without logging or prompting.
        if (!context.platform.isCardScanSupported) {
            return
        }

        val pattern = params.argumentAt(0).asString() ?: return
        // An invalid pattern throws PatternSyntaxException here, before the user is asked for
        // permission.
        val regex = Regex(pattern)

        val granted = context.permissionPrompts.requestPermission(JGOAppPermission.CAMERA)
        if (!granted) {
            context.logger.info("JGOADQRScan") { "Missing camera permission" }
            return
        }

        val match = context.scanners.cardScan(regex)
        handleScanResult(context, match)
    }

    override fun toString(): String = JGOActionType.CARD_SCAN.name
}
