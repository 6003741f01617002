package com.calreren.sdk.ui

import app.sdk.core.ui.ViewBinder
import app.ui2.ViewTarget
import com.calreren.sdk.box.JGOBox

/**
 * Binder for plain JGOBox nodes; it registers nothing, so attribute changes on these boxes never
 * update the view target.
 */
internal val JGOViewBindingsGet1: (ViewBinder<JGOBox, ViewTarget>) -> Unit = { binder ->
    // plain boxes bind no attributes
}
