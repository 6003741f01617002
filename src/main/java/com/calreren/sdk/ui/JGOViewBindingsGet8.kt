package com.calreren.sdk.ui

import app.box.form.AnnulusBox
import app.ui2.AnnulusParameters
import app.ui2.AnnulusScene
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.params.JGONodeAttributeKey.*

internal val JGOViewBindingsGet8: (ViewBinder<AnnulusBox, AnnulusScene>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(
             ANNULUSBOX_ANIMATE_CHANGES, ANNULUSBOX_ARC, ANNULUSBOX_COLOR,
             ANNULUSBOX_END_CAP_ROUNDING, ANNULUSBOX_RADIUS, ANNULUSBOX_START_ANGLE,
             ANNULUSBOX_START_CAP_ROUNDING, ANNULUSBOX_THICKNESS
         )) { receiver ->
             receiver.layout.setAnnulusParameters(AnnulusParameters(receiver.box))
         }
}
