/*
 * A stateless function object that returns the fixed onCreate log text.
 */
package com.calreren.sdk.android.ui

private object OnCreateLog: kotlin.Function0<kotlin.String> {
    override fun invoke() = "onCreate()"
}
