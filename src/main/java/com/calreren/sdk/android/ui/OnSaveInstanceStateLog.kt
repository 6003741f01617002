/*
 * A stateless function object that returns the fixed onSaveInstanceState log text.
 */
package com.calreren.sdk.android.ui

private object OnSaveInstanceStateLog: kotlin.Function0<kotlin.String> {
    override fun invoke() = "onSaveInstanceState()"
}
