/*
 * Configures an image box's target in two bindings. One sets the image style from position, size,
 * repeat and proportionality. The other sets the image source. Both use a type check on the
 * layout: the style applies only to an ImageStyleTarget, and the source only to an
 * ImageStyleTarget or a ListTarget. Any other layout is left untouched.
 */
package com.calreren.sdk.ui

import app.box.layout.ValueType.ProportionalType
import app.ui2.ImageStyleTarget
import app.ui2.ListTarget
import app.sdk.core.ui.ViewBinder
import app.ui2.ViewTarget
import com.calreren.sdk.box.JGOImageBox
import com.calreren.sdk.box.JGOImageBox.ImagePosition.IMAGEPOSITION_LEFT_TOP
import com.calreren.sdk.box.JGOImageBox.ImageRepeat.IMAGEREPEAT_NONE
import com.calreren.sdk.box.JGOImageBox.ImageRepeat.IMAGEREPEAT_REPEAT
import com.calreren.sdk.box.JGOImageBox.ImageRepeat.IMAGEREPEAT_REPEAT_X
import com.calreren.sdk.box.JGOImageBox.ImageRepeat.IMAGEREPEAT_REPEAT_Y
import com.calreren.sdk.box.JGOImageSize
import com.calreren.sdk.box.params.JGONodeAttributeKey.*

internal val JGOViewBindingsGet4: (ViewBinder<JGOImageBox, ViewTarget>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(IMAGEBOX_IMAGE_SIZE, IMAGEBOX_IMAGE_POSITION, IMAGEBOX_IMAGE_REPEAT)) { receiver ->
             (receiver.layout as? ImageStyleTarget)?.let { image ->
                 val position = receiver.box.imagePosition.value()?.takeIf { it.isNotEmpty() }?.let {
                     // The position string is looked up as a key in the mapping table. A null
                     // value, an empty string or a key that is not in the table all fall back to
                     // IMAGEPOSITION_LEFT_TOP.
                     JGOImageBox.ImagePosition.sPositionMappings[it]
                 } ?: IMAGEPOSITION_LEFT_TOP
                 // Size parsing is delegated to JGOImageSize, and the raw attribute value is
                 // passed in without any check here.
                 val size = JGOImageSize.Companion(null).parse(receiver.box.imageSize.value())
                 // Matching ignores case, so "REPEAT-X" gives IMAGEREPEAT_REPEAT_X. A null or
                 // unrecognized value gives IMAGEREPEAT_NONE.
                 val repeat = receiver.box.imageRepeat.value()?.let {when {
                     it.equals("repeat", ignoreCase = true) -> IMAGEREPEAT_REPEAT
                     it.equals("repeat-x", ignoreCase = true) -> IMAGEREPEAT_REPEAT_X
                     it.equals("repeat-y", ignoreCase = true) -> IMAGEREPEAT_REPEAT_Y
                     else -> IMAGEREPEAT_NONE
                 }} ?: IMAGEREPEAT_NONE
                 // The image is proportional when its width or its height has a proportional type
                 // (that side follows the other one).
                 val proportionalImage = receiver.box.attributes.width.expression?.type == ProportionalType.instance ||
                         receiver.box.attributes.height.expression?.type == ProportionalType.instance
                 // All four values are applied in one call, so a change to any of the three bound
                 // keys recomputes the full style.
                 image.setImageStyle(position, size, repeat, proportionalImage)
             }
         }
         binder.bindAttributes(arrayOf(IMAGEBOX_IMAGE_SOURCE)) { receiver ->
             when (val layout = receiver.layout) {
                 is ImageStyleTarget -> layout.setImageSource(receiver.box.getImageSource())
                 is ListTarget -> layout.setImageSource(receiver.box.getImageSource())
             }
         }
}
