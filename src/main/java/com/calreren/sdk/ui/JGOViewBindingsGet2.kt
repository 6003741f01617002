/*
 * When the included scene instance attribute changes, hands the box's scene to the include target
 * as a new IncludeSceneState. It then reports how long that scene took to load as a local debug
 * event.
 */
package com.calreren.sdk.ui

import app.box.form.IncludeBox
import app.box.layout.SceneTarget
import app.data.convert.NumberFormatter
import app.ui2.IncludeSceneState
import app.ui2.IncludeSceneTarget
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.params.JGONodeAttributeKey.*
import com.calreren.sdk.report.JGOReportEventType
import java.util.HashMap

/**
 * Nothing happens when getScene() returns null. If the scene's root box yields no layout, the !!
 * throws.
 */
internal val JGOViewBindingsGet2: (ViewBinder<IncludeBox, IncludeSceneTarget>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(BOX_INCLUDED_SCENE_INSTANCE)) { receiver ->
             receiver.box.getScene()?.let { scene ->
                 receiver.layout.setIncludedScene(IncludeSceneState(
                     rootBoxNode = scene.rootBox.createLayout()!!,
                     sceneTemplateId = scene.templateId,
                     sceneTransition = receiver.box.transition
                 ))
                 // The scene's age is given in seconds. For example, a scene created at 4000 ms
                 // and bound at 5250 ms gives 1250 / 1000 = 1.25.
                 val duration = (scene.context.clock.now() - scene.createdAtMillis).toFloat() / 1000f
                 val params = HashMap<String, String>()
                 // The same formatted duration goes into the report's parameter map under
                 // "duration" and into its message text.
                 params["duration"] = NumberFormatter.format(duration, 2)
                 scene.context.reports.report(
                     JGOReportEventType.DEBUG_LOCAL_SCENE_LOAD,
                     "load time for ${SceneTarget(scene.templateId, scene.contentId, receiver.box.transition)}: ${NumberFormatter.format(duration, 2)} secs (local_nav)",
                     params
                 )
             }
         }
}
