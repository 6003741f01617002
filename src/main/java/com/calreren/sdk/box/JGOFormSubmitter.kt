/*
 * Sends a form's submit request and turns the server's reply into variable updates, settings
 * changes and queued actions. The suspend startSubmit builds SubmitActions once and may wait for a
 * PIN dialog. It then calls the non-suspend startSubmit, which merges field values, launch
 * parameters, the button's own value and overrides into a JSON payload, and launches the network
 * call in the scene's scope. The reply goes to onSubmitResponse, which clears the primary loader
 * and either runs onSubmitResponseSuccess or falls back to the error action or a message dialog.
 */
package com.calreren.sdk.box

import app.action.ActionFactory
import app.action.ScanProcessor
import app.action.SdkContext
import app.action.ShowMessageAction
import app.box.form.FormState
import app.box.form.PinFormFieldBox
import app.dialog.update
import app.ui2.DialogRequest
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.network.models.JGOSubmitModel
import com.calreren.sdk.parsers.JGOExpressionContext
import com.calreren.sdk.report.JGOReportEventType
import java.util.concurrent.CancellationException

/**
 * Holds only a logger; all per-submit state travels in method parameters and the SdkContext.
 */
internal class JGOFormSubmitter(private val logger: JGOLogger) {
    /**
     * Resolves the box's four actions once per submit, each with cause CT_FORM, so every later
     * step reuses the same action objects.
     */
    internal class SubmitActions(
        sbBox: PinFormFieldBox,
        actionParser: ActionFactory,
    ) {
        val onError = actionParser.createAction(
            sbBox,
            sbBox.errorAction,
            JGOCauseType.CT_FORM
        )
        val onSubmit: ScanProcessor? = actionParser.createAction(
            sbBox,
            sbBox.submitAction,
            JGOCauseType.CT_FORM
        )
        val onFailure: ScanProcessor? = actionParser.createAction(
            sbBox,
            sbBox.failureAction,
            JGOCauseType.CT_FORM
        )
        /**
         * The success action comes from the box's validateAction attribute.
         */
        val onSuccess: ScanProcessor? = actionParser.createAction(
            sbBox,
            sbBox.validateAction,
            JGOCauseType.CT_FORM
        )
    }

    companion object {}

    suspend fun onSubmitResponse(
        response: JGOSubmitModel,
        isLoginAction: Boolean,
        submitActionData: SubmitActions,
        context: SdkContext,
    ) {
        // The loader is cleared before branching, so it is gone whichever path the reply takes.
        context.loading.clearPrimaryLoader()
        context.report.info(
            JGOReportEventType.DEBUG_FORM,
            "form submit success: ${response.success}"
        )

        if (response.success) {
            this.onSubmitResponseSuccess(response, isLoginAction, submitActionData, context)
        } else {
            // Only the first error is considered: for errors ["", "x"], firstOrNull gives "",
            // takeUnless turns that into null, and the text becomes "Submit Error".
            val errorMsg = response.data?.errors
                ?.firstOrNull()
                ?.takeUnless { it.isBlank() }
                ?: "Submit Error"
            logger.debug(
                "JGOFormSubmitter",
                msg = { "Submit failed, message=$errorMsg, onError=${submitActionData.onError}" }
            )
            // A ShowMessageAction gets the server text as its cachedKey before it is queued; with
            // no error action at all, a message dialog carries the text instead.
            submitActionData.onError?.let { actionScanner ->
                if (actionScanner is ShowMessageAction) {
                    actionScanner.cachedKey = errorMsg
                }
                context.actionQueue.enqueueAction(actionScanner)
            } ?: run {
                context.dialogs.enqueueRequest(DialogRequest.Message(errorMsg, null, null, 2))
            }
        }
    }

    suspend fun onSubmitResponseSuccess(
        response: JGOSubmitModel,
        isLoginAction: Boolean,
        submitActionData: SubmitActions,
        context: SdkContext,
    ) {
        logger.debug(
            "JGOFormSubmitter",
            msg = { "Submit success, onSuccess=${submitActionData.onSuccess}" }
        )

        // Listed variables are reset first: scope cancelled, both timestamps zeroed, value set to
        // null. This happens before the values step below, so a name present in both ends up with
        // the new value applied last.
        response.data?.variableNames?.forEach {
            if (!it.isNullOrEmpty()) {
                context.variableMonitor.findHolder(it)?.let { holder ->
                    holder.cancelScope()
                    holder.variable.apply {
                        lastSetAt = 0
                        lastModifiedAt = 0
                        assignValue(null, true)
                    }
                }
            }
        }

        response.data?.values?.let {
            context.variableMonitor.updateVariablesValueOrSaveAsUnused(it)
            // After the bulk update, each non-empty key that has a holder gets its lastSetAt
            // stamped from the monitor's time source.
            for (key in it.keys) {
                if (key.isNotEmpty()) {
                    context.variableMonitor.findHolder(key)?.variable?.apply {
                        lastSetAt = context.variableMonitor.timeSource.currentTimeMillis()
                    }
                }
            }
        }

        context.serverSettings.update(response.settings)
        // The flag comes from an "action" field equal to "login", found while building the
        // payload.
        if (isLoginAction) {
            context.session.loginEvents.post(Unit)
        }
        submitActionData.onSuccess?.let { actionScanner ->
            context.actionQueue.enqueueAction(actionScanner)
        }
    }

    suspend fun startSubmitWithPin(
        context: SdkContext,
        form: FormState,
        sbBox: PinFormFieldBox,
        submitActionData: SubmitActions,
        overrideValues: Map<String, String>?
    ) {
        // Suspends until the PIN dialog returns. A null or empty result is passed on, and then no
        // PIN key is sent.
        val pin = context.dialogs.request(DialogRequest.StringRequest.INSTANCE)
        context.formSubmitter.startSubmit(
            form,
            sbBox,
            pin,
            submitActionData,
            context,
            overrideValues
        )
    }

    /** The submit button's own submit: a button that requires a PIN asks for it first. */
    suspend fun startSubmit(form: FormState, sbBox: PinFormFieldBox, context: SdkContext) {
        // Actions are built here, once; the other submit paths receive them as a parameter.
        val actions = SubmitActions(sbBox, context.actionParser)
        if (sbBox.pinRequired.value == true) {
            startSubmitWithPin(context, form, sbBox, actions, null)
        } else {
            startSubmit(form, sbBox, null, actions, context, null)
        }
    }

    fun startSubmit(
        form: FormState,
        sbBox: PinFormFieldBox,
        optionalPIN: String?,
        submitActionData: SubmitActions,
        context: SdkContext,
        overrideValues: Map<String, String>?
    ) {
        // The submit action is queued before the payload is built, so it runs no matter how the
        // request ends.
        submitActionData.onSubmit?.let { context.actionQueue.enqueueAction(it) }
        val fields = HashMap<String, String>()
        var isLoginAction = false
        form.fields.forEach { e ->
            val s2 = e.value.resolveValue(JGOExpressionContext.EMPTY)
            // A field whose value resolves to null is sent as an empty string.
            fields[e.key] = s2 ?: ""
            // A field keyed "action" whose resolved value is
            // "login", ignoring case, marks the submit as a login, which later posts a login event
            // on success.
            if (e.key.equals(
                    "action",
                    ignoreCase = true
                ) && s2?.equals(
                    "login",
                    ignoreCase = true
                ) == true
            ) {
                isLoginAction = true
            }
        }
        run {
            val launchUri = context.launchUriHandler.params
            // The handler's params are copied, so removing the three navigation keys leaves the
            // handler's own map untouched.
            val launchFields = HashMap(launchUri)
            launchFields.remove("sceneId")
            launchFields.remove("contentId")
            launchFields.remove("has_navto_sceneid")

            if (launchFields.size > 0) {
                // Launch parameters overwrite form fields of the same name.
                fields.putAll(launchFields)
            }
        }

        // add name=value for selected SB
        val fieldName = sbBox.formFieldIdAttr.value
        // Later writes win: form fields, then launch parameters, then this button's value, then
        // overrides.
        val fieldValue = sbBox.resolveValue(JGOExpressionContext.EMPTY)
        if (fieldName != null && fieldValue != null) {
            fields[fieldName] = fieldValue
        }
        // add override values
        if (overrideValues != null) {
            for (entry in overrideValues) {
                fields[entry.key] =
                    entry.value
            }
        }

        val postData = HashMap<String, String>()
        postData["id"] = form.formId
        // The payload has three parts: id, fields encoded as one JSON string, and PIN only when
        // one is non-empty.
        postData["fields"] = context.json.encodeJson(fields)
        if (!optionalPIN.isNullOrEmpty()) {
            postData["PIN"] = optionalPIN
        }
        logger.debug(
            "JGOFormSubmitter",
            msg = { "doSubmit($sbBox, optionalPIN= ${optionalPIN?.let { "***" }})" }
        )
        if (isLoginAction) {
            context.report.info(
                JGOReportEventType.LOGIN,
                "logging in"
            )
        }
        // The submit runs in the scene's job, so destroying the scene cancels it.
        context.executor.launch(sbBox.params.scene.scope) {
            try {
                // A null reply is replaced by a default JGOSubmitModel and still goes through
                // onSubmitResponse.
                val response = context.networkQueue.makeSubmitRequest(postData) ?: JGOSubmitModel()
                this.onSubmitResponse(response, isLoginAction, submitActionData, context)
            } catch (e: JGONetworkError) {
                context.loading.clearPrimaryLoader()
                logger.debug(
                    "JGOFormSubmitter",
                    msg = {
                        "Submit failed, status=${e.statusCode}, " +
                                "message=${e.message}, onError=${submitActionData.onError}"
                    }
                )
                context.report.error(
                    JGOReportEventType.DEBUG_FORM,
                    "form submit failed > ${e.statusCode ?: "no_error_reported"}"
                )

                submitActionData.onError?.let { context.actionQueue.enqueueAction(it) }
            } catch (e: CancellationException) {
                context.loading.clearPrimaryLoader()
                logger.debug(
                    "JGOFormSubmitter",
                    msg = { "Submit cancelled, probably because scene was probably destroyed" }
                )
                // The loader is cleared first, then the cancellation is rethrown so the coroutine
                // still ends as cancelled.
                throw e
            }
        }
    }

}
