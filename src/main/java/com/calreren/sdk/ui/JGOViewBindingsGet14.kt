/*
 * Pushes a barcode box's format, data and color into a barcode scene. Format and data are bound
 * together because setBarcode takes both at once.
 */
package com.calreren.sdk.ui

import app.box.form.BarcodeBox
import app.data.convert.Color2
import app.data.convert.Colors
import app.ui2.BarcodeScene
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.JGOBarcodeFormat
import com.calreren.sdk.box.params.JGONodeAttributeKey.*

internal val JGOViewBindingsGet14: (ViewBinder<BarcodeBox, BarcodeScene>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(BARCODEBOX_FORMAT, BARCODEBOX_DATA)) { receiver ->
             receiver.layout.setBarcode(receiver.box.format.value()?.let { format ->
                 JGOBarcodeFormat.values().firstOrNull {
                     // The format is matched against each enum's jsonValue without regard to case,
                     // so "qr" and "QR" match the same entry. A null format or one with no match
                     // becomes QR, and null data becomes an empty string.
                     it.jsonValue.equals(format, ignoreCase = true)
                 }} ?: JGOBarcodeFormat.QR, receiver.box.data.value() ?: "")
         }
         binder.bindAttributes(arrayOf(BARCODEBOX_COLOR)) { receiver ->
             receiver.layout.setColor2(Color2.parse(receiver.box.color.value()) ?: Colors.defaultColor)
         }
}
