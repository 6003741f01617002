/*
 * Replaces the scene one level above the scene holding the action's box, using the scene id,
 * content id and transition from arguments 0, 1 and 2. When the root box's parent has no parent of
 * its own, the work goes to JGOADReplaceRootScene.doReplaceRootScene. Otherwise the root box's
 * parent must be an include box and the template must be ready, and then the local scene renderer
 * draws the new scene into it.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.box.form.IncludeBox
import app.box.layout.SceneTarget
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGOTransition
import support.convert.asContentId
import support.convert.asSceneId
import support.convert.asString

class JGOADReplaceParentScene(
    private val params: BoxAction,
) : ScanProcessor {

    /**
     * Parsed once at construction, while the scene and content ids are converted again on each
     * resolveSceneData call.
     */
    private val transition = asString(params.argumentAt(2)).run((JGOTransition.Companion as JGOTransition.Companion)::fromString)

    override suspend fun process(context: SdkContext) {
        val sceneData = resolveSceneData()
        if (sceneData != null) {
            // Also true when the root box has no parent, so both a top-level scene and one whose
            // include has no parent lead to a root replacement.
            if (params.box.params.scene.rootBox.parent?.parent == null) {
                JGOADReplaceRootScene.doReplaceRootScene(
                    sceneData = sceneData,
                    context = context,
                    transition = transition,
                    box = params.box,
                    causeType = params.causeType,
                )
            } else {
                doReplaceParentScene(sceneData, context)
            }
        }
    }

    private suspend fun doReplaceParentScene(sceneData: SceneTarget, context: SdkContext) {
        val parentBox = params.box.params.scene.rootBox.parent
        if (parentBox == null) {
            context.logger.warn("JGOADReplaceParentScene") {
                "replaceParentScene($sceneData): Target box not found"
            }
            return
        }
        if (parentBox !is IncludeBox) {
            context.logger.report(RuntimeException("Cannot replace include, not an include box"))
            return
        }

        // Make sure template has been loaded & ready
        JGOADReplaceRootScene.getReadyTemplate(sceneData.scene, context) ?: run {
            context.logger.warn("JGOADReplaceParentScene") {
                "replaceParentScene($sceneData): Ready template not found"
            }
            return
        }

        // The previous scene comes from the scene of the action box's own parent, with a null
        // transition, and stays null if that box has no parent.
        val newParentScene = params.box.parent?.params?.scene
        context.localSceneRenderer.renderLocalScene(
            sceneData = sceneData,
            previousSceneData = newParentScene?.let { SceneTarget(it.templateId, it.contentId, null) },
            mTargetBox = parentBox,
        )
    }

    fun resolveSceneData(): SceneTarget? {
        val sceneId = params.argumentAt(0).asSceneId()

        // An absent content id falls back to the content of the scene holding the action's box.
        return if (sceneId != null && JGOSceneTemplate.isValid(sceneId)) {
            SceneTarget(
                sceneId,
                params.argumentAt(1).asContentId() ?: params.box.params.scene.contentId,
                transition,
            )
        } else {
            null
        }
    }

    override fun toString(): String {
        val destData = resolveSceneData()
        return "NAV>" +
                "${destData?.let { ">dest=${it.toString()}" } ?: ""};" +
                JGOCauseType.toWireName(params.causeType)
    }

    companion object
}
