package com.calreren.sdk.ui

import app.ui2.GradientParameters
import app.ui2.GradientTarget
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.JGOGradientBox
import com.calreren.sdk.box.params.JGONodeAttributeKey.*

internal val JGOViewBindingsGet7: (ViewBinder<JGOGradientBox, GradientTarget>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(GRADIENTBOX_ANGLE, GRADIENTBOX_START_COLOR, GRADIENTBOX_END_COLOR, GRADIENTBOX_START_OPACITY, GRADIENTBOX_END_OPACITY)) { receiver ->
             receiver.layout.setGradient(GradientParameters(receiver.box))
         }
}
