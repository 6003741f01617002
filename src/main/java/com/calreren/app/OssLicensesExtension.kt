/*
 * Turns a single action type into a processor that opens the open-source licenses screen, and
 * returns null for every other type. The processor ignores both of its arguments. It builds the
 * intent from the app context and starts it through the extension context's activity interactor.
 */
package com.calreren.app

import android.content.Intent
import androidx.annotation.Keep
import app.action.BoxAction
import app.action.LambdaScanProcessor
import app.action.ScanProcessor
import app.runtime.ActionProvider
import app.runtime.AndroidExtensionContext
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

@Keep
class OssLicensesExtension(
    private val context: AndroidExtensionContext,
) : ActionProvider {
    override fun getAction(params: BoxAction): ScanProcessor? {
        // Only the action type with ordinal 73 opens the open-source licenses screen
        return when (params.actionType.ordinal) {
            73 ->
                LambdaScanProcessor { _: Any?, _: Any? ->
                    val intent = Intent(context.appContext, OssLicensesMenuActivity::class.java)
                    context.activityInteractor.startActivity(intent)
                }
            else -> null
        }
    }
}
