/*
 * Function object that forwards each dialog request unchanged to the scene listener's
 * onDialogRequest.
 */
package com.calreren.sdk.ui

import app.ui2.DialogRequest
import app.ui2.SceneListener

internal class AttachDialogHandler(private val view: SceneListener) : (DialogRequest<*>) -> Unit {
    override fun invoke(dialog: DialogRequest<*>) {
        view.onDialogRequest(dialog)
    }
}
