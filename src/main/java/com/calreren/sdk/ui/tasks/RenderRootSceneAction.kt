/*
 * Wraps a stored scene target and transition into one call to the root scene renderer. It marks
 * the render as a forced upgrade based on the cause type.
 */
package com.calreren.sdk.ui.tasks

import app.box.layout.SceneTarget
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.JGOTransition

class RenderRootSceneAction(
        private val renderer: JGORootSceneRenderer,
        private val sceneData: SceneTarget,
        private val transition: JGOTransition,
        private val causeType: JGOCauseType? = null
) {
    /**
     * isForceUpgrade is true only for CT_FORCE_UPGRADE; a null cause type gives false.
     */
    suspend operator fun invoke() {
        renderer.executeInBackground(
                sceneData,
                transition,
                isForceUpgrade = causeType == JGOCauseType.CT_FORCE_UPGRADE
        )
    }
}
