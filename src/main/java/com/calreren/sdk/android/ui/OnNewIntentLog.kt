/*
 * Supplies, when invoked, a log message naming onNewIntent and the received intent, which may be
 * null.
 */
package com.calreren.sdk.android.ui

import android.content.Intent

private data class OnNewIntentLog(
    private val intent: Intent?
): kotlin.Function0<kotlin.String> {
    override fun invoke(): String {
        return "onNewIntent(): $intent"
    }
}
