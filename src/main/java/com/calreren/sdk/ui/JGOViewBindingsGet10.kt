package com.calreren.sdk.ui

import app.ui2.FlexLayoutTarget
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.JGOFlexBox
import com.calreren.sdk.box.params.JGONodeAttributeKey.*

internal val JGOViewBindingsGet10: (ViewBinder<JGOFlexBox, FlexLayoutTarget>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(FLEXBOX_DIRECTION)) { receiver ->
             receiver.layout.setDirection(when(receiver.box.flexDirection.value()) {
                 "column" -> JGOFlexBox.Direction.COLUMN
                 "columnReverse" -> JGOFlexBox.Direction.COLUMN_REVERSE
                 "row" -> JGOFlexBox.Direction.ROW
                 "rowReverse" -> JGOFlexBox.Direction.ROW_REVERSE
                 else -> JGOFlexBox.Direction.ROW
             })
         }
         binder.bindAttributes(arrayOf(FLEXBOX_JUSTIFY_CONTENT, FLEXBOX_MAX_CHILD_GROW)) { receiver ->
             receiver.layout.setJustifyContent(when(receiver.box.justifyContent.value()) {
                 "spaceBetween" -> JGOFlexBox.JustifyContent.SPACE_BETWEEN
                 "spaceAround" -> JGOFlexBox.JustifyContent.SPACE_AROUND
                 "spaceEvenly" -> JGOFlexBox.JustifyContent.SPACE_EVENLY
                 "center" -> JGOFlexBox.JustifyContent.CENTER
                 "start" -> JGOFlexBox.JustifyContent.FLEX_START
                 "end" -> JGOFlexBox.JustifyContent.FLEX_END
                 else -> JGOFlexBox.JustifyContent.FLEX_START
             }, receiver.box.maxChildGrow.value().toDouble() > 0)
         }
         binder.bindAttributes(arrayOf(FLEXBOX_ALIGN_ITEMS)) { receiver ->
             receiver.layout.setAlignItems(when(receiver.box.alignItems.value()) {
                 "stretch" -> JGOFlexBox.AlignItems.STRETCH
                 "baseline" -> JGOFlexBox.AlignItems.BASELINE
                 "center" -> JGOFlexBox.AlignItems.CENTER
                 "end" -> JGOFlexBox.AlignItems.FLEX_END
                 "start" -> JGOFlexBox.AlignItems.FLEX_START
                 else -> JGOFlexBox.AlignItems.FLEX_START
             })
         }
}
