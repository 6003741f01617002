/*
 * Submits the form that a submit box belongs to. The action's box must be a PinFormFieldBox. Its
 * form id attribute is used to look up a FormState in the form repository, and the form submitter
 * then starts the submission.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.box.form.FormState
import app.box.form.PinFormFieldBox

class JGOADSubmitForm(private val params: BoxAction) : ScanProcessor {

    override suspend fun process(context: SdkContext) {
        val box = params.box
        if (box !is PinFormFieldBox) {
            context.logger.error("JGOADForm") { "doSubmitForm() - Box is NULL or not JGOSubmitButtonBox" }
            return
        }

        val submitBox = box
        // If the lookup returns null or something other than a FormState, the form is not
        // submitted and only the debug line is logged.
        val form = context.formRepository.findForm(submitBox.formIdAttr.value) as? FormState
        context.logger.debug("JGOADForm") { "doSubmitForm() > $form" }
        if (form != null) {
            context.formSubmitter.startSubmit(form, submitBox, context)
        }
    }

    override fun toString() = JGOActionType.SUBMIT_FORM.name

    companion object
}
