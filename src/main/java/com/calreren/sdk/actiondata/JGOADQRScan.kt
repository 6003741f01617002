/*
 * QR scan action. It asks for camera permission and stops with a warning if that is refused.
 * Otherwise it runs the QR scanner and passes the result to the inherited handleScanResult.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanActionHandler
import app.action.SdkContext
import com.calreren.sdk.infra.JGOAppPermission

internal class JGOADQRScan(params: BoxAction) : ScanActionHandler(params) {
    override fun getPlaceholder(): String = "qr_scan_value"
    override fun getDropCount(): Int = 1

    override suspend fun process(context: SdkContext) {
        val granted = context.permissionPrompts.requestPermission(JGOAppPermission.CAMERA)
        if (!granted) {
            context.logger.warn("JGOADQRScan") { "Missing camera permission" }
            return
        }

        val result = context.scanners.qrScan()
        handleScanResult(context, result)
    }

    /**
     * A fixed name, not a JGOActionType entry like the other actions.
     */
    override fun toString(): String = "QR_SCAN"
}
