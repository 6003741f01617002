/*
 * A stateless function object that returns the fixed onStart log text.
 */
package com.calreren.sdk.android.ui

private object OnStartLog: kotlin.Function0<kotlin.String> {
    override fun invoke() = "onStart()"
}
