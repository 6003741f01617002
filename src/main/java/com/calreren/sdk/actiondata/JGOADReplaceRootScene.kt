/*
 * Carries out a root-scene replacement. The destination scene and content ids come either from a
 * box action's arguments or from fixed targets. A named property's change handler gets the first
 * chance to take the change. If no property takes it, a scene target is built and handed to the
 * root scene renderer. A TTL-caused replacement is dropped when the current root scene no longer
 * matches the target, and nothing renders unless a template with loaded dependencies is found or
 * fetched.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.box.layout.SceneTarget
import app.dialog.SceneTemplateCache
import property.PropertyCode
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGOTransition
import support.convert.asContentId
import support.convert.asSceneId
import support.convert.asString

/**
 * Replaces the root scene with the destination scene.
 */
class JGOADReplaceRootScene private constructor(
    val box: JGOBox?,
    val transition: JGOTransition,
    val causeType: JGOCauseType,
    val target: Companion.DestinationParams,
    val propertyName: String?,
    val source: SceneTarget?,
) : ScanProcessor {
    /**
     * Reads the destination from the action. Argument 0 gives the scene id and argument 1 the
     * content id, both reread on each access, and argument 2 names the transition. No property
     * name or source is set.
     */
    constructor(params: BoxAction) : this(
        box = params.box,
        transition = (JGOTransition.Companion as JGOTransition.Companion).fromString(asString(params.argumentAt(2))),
        causeType = params.causeType,
        target = Companion.DynamicParams(params),
        propertyName = null,
        source = null,
    )

    /**
     * Fixes the destination to the scene and content of destination. A null destination leaves
     * both ids null, so buildSceneData returns null and nothing is rendered unless a property
     * handles the change.
     */
    constructor(
        causeType: JGOCauseType,
        source: SceneTarget?,
        destination: SceneTarget?,
        transition: JGOTransition = JGOTransition.TT_NONE,
        box: JGOBox? = null,
        propertyName: String? = null,
    ) : this(
        box = box,
        transition = transition,
        causeType = causeType,
        target = Companion.StaticParams(destination?.scene, destination?.content),
        propertyName = propertyName,
        source = source
    )

    /** From [source] to [destination] with no transition, box or property (the web view's form). */
    constructor(causeType: JGOCauseType, source: SceneTarget?, destination: SceneTarget?) :
        this(causeType, source, destination, JGOTransition.TT_NONE, null, null)

    /**
     * The form with a defaults mask: bits 8, 16 and 32 leave the transition (no transition), the
     * box and the property name unset.
     */
    constructor(
        causeType: JGOCauseType,
        source: SceneTarget?,
        destination: SceneTarget?,
        transition: JGOTransition?,
        box: JGOBox?,
        propertyName: String?,
        defaults: Int,
    ) : this(
        causeType,
        source,
        destination,
        if (defaults and 8 != 0 || transition == null) JGOTransition.TT_NONE else transition,
        if (defaults and 16 != 0) null else box,
        if (defaults and 32 != 0) null else propertyName,
    )

    /** A reload of [from] as [to] (the scene monitors' form): [ini] is the box that starts it. */
    constructor(
        cause: JGOCauseType,
        from: SceneTarget?,
        to: SceneTarget?,
        transition: JGOTransition,
        ini: JGOBox?,
    ) : this(cause, from, to, transition, ini, null)

    override suspend fun process(context: SdkContext) {
        val propertyName = this.propertyName
        // When changeProperty returns true the property has taken the change and the root scene is
        // left alone. A property code that is not found only logs a warning and falls through to
        // the normal replacement.
        if (!propertyName.isNullOrBlank()) {
            val property = context.propertyManager.getProperty(PropertyCode(propertyName))
            if (property == null) {
                context.logger.warn("JGOADNavigation") { "Property not found: $propertyName" }
            } else {
                if (context.lifecycle.changeProperty(
                        property,
                        target.sceneId,
                        target.contentId,
                    )) {
                    return
                }
            }
        }

        val sceneData = buildSceneData()
        if (sceneData != null) {
            // For a TTL refresh, a showing root scene whose template or content id differs from
            // the target makes the refresh stale, so it is skipped; for example, showing scene A
            // while refreshing B. With no current scene the refresh goes ahead.
            if (causeType == JGOCauseType.CT_TTL) {
                val rootScene = context.sceneRoot.currentScene
                if (rootScene != null) {
                    if (rootScene.templateId != sceneData.scene ||
                        rootScene.contentId != sceneData.content) {
                        context.logger.info("JGOADNavigation") { "Root scene changed, ignoring TTL refresh" }
                        return
                    }
                }
            }

            doReplaceRootScene(sceneData, context, transition, box, causeType)
        }
    }

    /**
     * Returns null when the scene id is missing or fails JGOSceneTemplate.isValid. A missing
     * content id falls back to the content id in the box's own scene params, which may itself be
     * null.
     */
    fun buildSceneData(): SceneTarget? {
        val sceneId = target.sceneId
        if (sceneId == null || !JGOSceneTemplate.isValid(sceneId)) return null

        return SceneTarget(
            target.sceneId,
            target.contentId ?: box?.params?.scene?.contentId,
            null
        )
    }

    /**
     * Gives e.g. NAV>src=A>dest=B;wireName and drops the src or dest part when it is null; the
     * cause is rendered through JGOCauseType.toWireName.
     */
    override fun toString(): String {
        val sceneData = buildSceneData()
        val srcString = if (source != null) ">src=$source" else ""
        val destString = if (sceneData != null) ">dest=${sceneData}" else ""
        return "NAV>${srcString}$destString;${JGOCauseType.toWireName(causeType)}"
    }

    companion object {
        /**
         * A cached template whose dependencies are not yet loaded counts as missing. Only in that
         * case are expiration monitoring stopped and pending requests cancelled before the scene
         * is fetched for navigation, and that fetch may still return null.
         */
        suspend fun getReadyTemplate(id: JGOSceneId?, context: SdkContext): JGOSceneTemplate? {
            var template = SceneTemplateCache.getTemplateWithDefaults(context.sceneRepository, id, null, 2)
            if (template != null && !context.sceneDownloader.areDependenciesLoaded(template)) {
                template = null
            }
            if (template == null) {
                context.sceneExpirationMonitor.stopExpirationMonitor()
                context.sceneDownloader.cancelRequests()
                template = context.sceneDownloader.fetchSceneForNavigationAction(id)
            }
            return template
        }

        /**
         * Renders only once getReadyTemplate yields a template, so a failed fetch leaves the
         * current root scene in place. The rootSceneId variable, when it exists, is assigned the
         * template's scene id before background rendering starts.
         */
        suspend fun doReplaceRootScene(
            sceneData: SceneTarget,
            context: SdkContext,
            transition: JGOTransition,
            box: JGOBox?,
            causeType: JGOCauseType,
        ) {
            val template = getReadyTemplate(sceneData.scene, context)
            if (template == null) {
                if (context.logger.isEnabled()) {
                    context.logger.debug("JGOADNavigation") {
                        "replaceRootScene($sceneData): Scene template not ready"
                    }
                }
                return // we won't switch scenes do to template not available
            }
            context.variableRepository.findVariable("rootSceneId")?.assignValue(template.sceneId, true)

            context.rootSceneRenderer.executeInBackground(sceneData, transition, false)
        }

        /**
         * Destination source shared by both construction paths: StaticParams keeps ids fixed at
         * construction, while DynamicParams converts the action arguments anew on every read.
         */
        interface DestinationParams {
            val sceneId: JGOSceneId?
            val contentId: JGOContentId?
        }

        data class StaticParams(
            val destinationSceneId: JGOSceneId?,
            val destinationContentId: JGOContentId?,
        ) : DestinationParams {
            override val sceneId: JGOSceneId? get() = destinationSceneId
            override val contentId: JGOContentId? get() = destinationContentId
        }

        data class DynamicParams(
            val params: BoxAction
        ) : DestinationParams {
            override val sceneId: JGOSceneId? get() = asSceneId(params.argumentAt(0))
            override val contentId: JGOContentId? get() = asContentId(params.argumentAt(1))
        }
    }
}
