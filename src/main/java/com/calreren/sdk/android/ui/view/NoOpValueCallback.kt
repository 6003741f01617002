package com.calreren.sdk.android.ui.view

import android.webkit.ValueCallback

// The script result is not needed.
internal object NoOpValueCallback : ValueCallback<String> {
    /**
     * Ignores the value evaluateJavascript passes back.
     */
    override fun onReceiveValue(value: String?) {
    }
}
