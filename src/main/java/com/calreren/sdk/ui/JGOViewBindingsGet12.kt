package com.calreren.sdk.ui

import app.box.form.PinFormFieldBox
import app.sdk.core.ui.ViewBinder
import app.ui2.ViewTarget

/**
 * Binder for pin form fields; it registers no attributes, so attribute changes never reach the
 * target.
 */
internal val JGOViewBindingsGet12: (ViewBinder<PinFormFieldBox, ViewTarget>) -> Unit = { binder ->
        // pin form fields bind no attributes
}
