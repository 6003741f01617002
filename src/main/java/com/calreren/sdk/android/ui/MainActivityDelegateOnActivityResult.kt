/*
 * Supplies, when invoked, a log message listing an activity result's request code, result code and
 * intent.
 */
package com.calreren.sdk.android.ui

import android.content.Intent

private data class OnActivityResultLog(
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?
): kotlin.Function0<kotlin.String> {
    override fun invoke(): String {
        return "onActivityResult($requestCode, $resultCode, $data)"
    }
}
