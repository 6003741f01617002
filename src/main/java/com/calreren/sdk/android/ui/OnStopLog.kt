/*
 * A stateless function object that returns the fixed onStop log text.
 */
package com.calreren.sdk.android.ui

private object OnStopLog: kotlin.Function0<kotlin.String> {
    override fun invoke() = "onStop()"
}
