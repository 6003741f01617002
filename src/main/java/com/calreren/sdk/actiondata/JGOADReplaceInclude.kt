/*
 * Renders a destination scene into an include box as one scan-processing step. The destination
 * comes either from fixed values given to the six-argument constructor or companion invoke, or
 * from a BoxAction's arguments read through DynamicParams. ReplaceTarget puts both shapes behind
 * one interface, so the rest of the class reads them the same way. process resolves the
 * destination, waits for its template, checks the target box, then passes the new and previous
 * scenes to the local scene renderer.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.box.form.IncludeBox
import app.box.layout.SceneTarget
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGOTransition
import support.convert.asBox
import support.convert.asContentId
import support.convert.asSceneId
import support.convert.asString

/**
 * Replaces the scene shown in an include box.
 */
class JGOADReplaceInclude private constructor(
    private val box: JGOBox?,
    private val transition: JGOTransition,
    private val causeType: JGOCauseType,
    private val target: ReplaceTarget,
    private val source: SceneTarget?,
) : ScanProcessor {

    /**
     * Fixed-value form: destination scene, content and include box are captured once, and the
     * caller supplies the previous scene used when the include box currently holds none.
     */
    constructor(
        causeType: JGOCauseType,
        source: SceneTarget?,
        dest: SceneTarget,
        transition: JGOTransition,
        box: JGOBox?,
        include: IncludeBox?,
    ) : this(
        box = box,
        transition = transition,
        causeType = causeType,
        target = StaticParams(
            destinationSceneId = dest.scene,
            destinationContentId = dest.content,
            targetBox = include,
        ),
        source = source,
    )

    /**
     * Action form: argument 0 is the scene id, 1 the content id, 2 the transition name and 3 the
     * target box. Only the transition is parsed here, and no previous scene is known, so source is
     * null.
     */
    constructor(params: BoxAction) : this(
        box = params.box,
        transition = asString(params.argumentAt(2)).run((JGOTransition.Companion as JGOTransition.Companion)::fromString),
        causeType = params.causeType,
        target = DynamicParams(params),
        source = null,
    )

    override suspend fun process(context: SdkContext) {
        val sceneData = resolveSceneData()
        // A missing or invalid scene id gives null, and the action then does nothing.
        if (sceneData != null) {
            doReplaceInclude(sceneData, context)
        }
    }

    private suspend fun doReplaceInclude(sceneData: SceneTarget, context: SdkContext) {
        // Make sure template has been loaded & ready
        JGOADReplaceRootScene.getReadyTemplate(sceneData.scene, context) ?: return

        val includeBox = target.box
        if (includeBox != null) {
            if (includeBox !is IncludeBox) {
                context.logger.report(
                    RuntimeException(
                        "Cannot replace include, not an include box",
                    ),
                )
                return
            }

            val includeScene = includeBox.getScene()
            // The scene the include box shows right now wins over the constructor's source, so the
            // renderer is told what is really being replaced; for the action form with an empty
            // include this is null.
            val currentSource = if (includeScene != null) {
                SceneTarget(
                    includeScene.templateId,
                    includeScene.contentId,
                    null,
                )
            } else {
                source
            }

            // Only CT_TTL causes are filtered, and only when a previous scene is known: if the
            // include holds A and this refresh targets B, it stops here, while with no previous
            // scene the refresh still renders.
            if (causeType == JGOCauseType.CT_TTL &&
                currentSource != null &&
                currentSource != sceneData
            ) {
                // Include scene replaced by some other action, do not allow TTL update
                context.logger.info("JGOADReplaceInclude") {
                    "Include scene changed, ignoring TTL refresh"
                }
                return
            }

            context.localSceneRenderer.renderLocalScene(
                sceneData = sceneData,
                previousSceneData = currentSource,
                mTargetBox = includeBox,
            )
            return
        }

        context.logger.warn("JGOADReplaceInclude") {
            "replaceInclude($sceneData): Target box not found"
        }
    }

    fun resolveSceneData(): SceneTarget? {
        val sceneId = target.sceneId

        if (sceneId != null && JGOSceneTemplate.isValid(sceneId)) {
            // Content id falls back to the content of the scene holding the triggering box; for
            // example, a target with no content id and a box whose scene content is C gives
            // SceneTarget(sceneId, C, transition).
            val contentId = target.contentId
                ?: box?.params?.scene?.contentId
            return SceneTarget(
                sceneId,
                contentId,
                transition,
            )
        } else {
            return null
        }
    }

    override fun toString(): String {
        val destData = resolveSceneData()
        // Produces for example NAV>>src=S>dest=D;name, where each of the src and dest parts is
        // left out when its value is null and name is the wire name of the cause.
        return "NAV>" +
                "${source?.let { ">src=$it" } ?: ""}" +
                "${destData?.let { ">dest=$it" } ?: ""};" +
                JGOCauseType.toWireName(causeType)
    }

    private interface ReplaceTarget {
        val contentId: JGOContentId?
        val sceneId: JGOSceneId?
        val box: JGOBox?
    }

    private data class StaticParams(
        val destinationSceneId: JGOSceneId?,
        val destinationContentId: JGOContentId?,
        val targetBox: JGOBox?,
    ): ReplaceTarget {
        override val contentId: JGOContentId? get() = destinationContentId
        override val sceneId: JGOSceneId? get() = destinationSceneId
        override val box: JGOBox? get() = targetBox
    }

    private data class DynamicParams(
        val params: BoxAction,
    ): ReplaceTarget {
        override val contentId: JGOContentId? get() = params.argumentAt(1).asContentId()
        override val sceneId: JGOSceneId? get() = params.argumentAt(0).asSceneId()
        /**
         * Arguments are converted on every read, so each resolveSceneData call, from process and
         * from toString, converts them again.
         */
        override val box: JGOBox? get() = params.argumentAt(3).asBox()
    }

    companion object {
        /**
         * A reload of [from] as [to] inside the include box [parent] (the scene monitors' form);
         * [ini] is the box that starts it.
         */
        operator fun invoke(
            cause: JGOCauseType,
            from: SceneTarget?,
            to: SceneTarget,
            transition: JGOTransition,
            ini: JGOBox?,
            parent: IncludeBox?,
        ): JGOADReplaceInclude = JGOADReplaceInclude(cause, from, to, transition, ini, parent)
    }
}
