/*
 * A stateless function object that returns the fixed onDestroy log text.
 */
package com.calreren.sdk.android.ui

private object OnDestroyLog: kotlin.Function0<kotlin.String> {
    override fun invoke() = "onDestroy()"
}
