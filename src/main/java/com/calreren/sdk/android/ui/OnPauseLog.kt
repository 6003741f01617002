/*
 * A stateless function object that returns the fixed onPause log text.
 */
package com.calreren.sdk.android.ui

private object OnPauseLog: kotlin.Function0<kotlin.String> {
    override fun invoke() = "onPause()"
}
