package com.calreren.sdk.ui

import app.box.form.VideoBox
import app.ui2.ImageTarget
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.JGOImageSize
import com.calreren.sdk.box.params.JGONodeAttributeKey.*

internal val JGOViewBindingsGet5: (ViewBinder<VideoBox, ImageTarget>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(VIDEOBOX_VIDEO_AUTOPLAY)) { receiver ->
             receiver.layout.setAutoplay(receiver.box.autoplay.value())
         }
         binder.bindAttributes(arrayOf(VIDEOBOX_VIDEO_LOOP)) { receiver ->
             receiver.layout.setLoop(receiver.box.loop.value())
         }
         binder.bindAttributes(arrayOf(VIDEOBOX_VIDEO_CONTROLS)) { receiver ->
             receiver.layout.setShowControls(receiver.box.controls.value())
         }
         binder.bindAttributes(arrayOf(VIDEOBOX_VIDEO_VOLUME)) { receiver ->
             receiver.layout.setVolume(receiver.box.volume.value().toFloat())
         }
         binder.bindAttributes(arrayOf(VIDEOBOX_VIDEO_GRAVITY)) { receiver ->
             receiver.layout.setGravity(JGOImageSize.Companion(null).parse(receiver.box.gravity.value()))
         }
         binder.bindAttributes(arrayOf(VIDEOBOX_VIDEO_SOURCE)) { receiver ->
             receiver.layout.setSource(receiver.box.source.value().orEmpty())
         }
}
