package app.engine.core.scene.tracking

import app.box.layout.SceneTarget
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId

/** The timed-scene target of a tray scene: its scene and content, with no transition. */
fun TrayData(sceneId: JGOSceneId, contentId: JGOContentId?): SceneTarget = SceneTarget(sceneId, contentId, null)
