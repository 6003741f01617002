/*
 * Processes a tray action. It renders a scene into the tray and can also flip the tray's
 * visibility. The scene id, content id, size and edge are lambdas evaluated when process runs and
 * again in toString, so arguments are read lazily. In TTL-refresh mode it re-renders only if the
 * tray still shows the same scene, passing true as the last render argument. Otherwise it renders
 * only when the scene has changed, passing false, and then toggles visibility if asked.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.ui.JGOTray
import support.convert.asContentId
import support.convert.asInt
import support.convert.asSceneId
import support.convert.asString

class JGOADToggleTray(
    mActionType: JGOActionType,
    private val mSceneTemplateId: () -> JGOSceneId?,
    private val mSceneContentId: () -> JGOContentId?,
    private val mSize: () -> Int,
    private val edge: () -> JGOTray.Edge,
    private val ttlRefresh: Boolean,
    private val toggle: Boolean
): ScanProcessor {

    override suspend fun process(context: SdkContext) {
        val sceneId = mSceneTemplateId()
        // Without a template id the action stops before touching the tray or its renderer.
        if(sceneId == null) {
            context.logger.warn(LOGGER_TAG) { "Missing scene template ID" }
            return
        }
        val contentId = mSceneContentId()

        val rootScene = context.tray.rootScene
        // A missing root scene always counts as changed. For example, a root with the same
        // template id but a different content id also counts as changed and is re-rendered.
        val isRootSceneChanged =
            if(rootScene == null) true
            else rootScene.templateId != sceneId || rootScene.contentId != contentId

        if(ttlRefresh) {
            if(isRootSceneChanged) {
                context.logger.info(LOGGER_TAG) { "Tray root scene changed, ignoring TTL refresh" }
            } else {
                val renderer = context.trayRenderer
                renderer.render(
                    sceneId,
                    contentId,
                    mSize(),
                    edge(),
                    true
                )
            }
        } else {
            if(isRootSceneChanged) {
                val renderer = context.trayRenderer
                renderer.render(
                    sceneId,
                    contentId,
                    mSize(),
                    edge(),
                    false
                )
            }
            if(toggle) {
                val renderer = context.trayRenderer
                if(context.tray.isVisible) {
                    context.tray.isVisible = false
                } else {
                    context.tray.isVisible = true
                }
            }
        }
    }

    /**
     * Builds the processor from action arguments in this order: edge, size, template id, content
     * id. TTL refresh is always off here. Arguments "top", "300", a scene id and a content id give
     * edge TOP and size 300. A size argument that asInt cannot read falls back to 200.
     */
    constructor(params: BoxAction, toggle: Boolean) : this(
        params.actionType,
        { asSceneId(params.argumentAt(2)) },
        { asContentId(params.argumentAt(3)) },
        { asInt(params.argumentAt(1)) ?: 200 },
        {
            // Any string other than bottom, top or right, including an unreadable one, selects
            // LEFT.
            when (asString(params.argumentAt(0))) {
                "bottom" -> JGOTray.Edge.BOTTOM
                "top" -> JGOTray.Edge.TOP
                "right" -> JGOTray.Edge.RIGHT
                else -> JGOTray.Edge.LEFT
            }
        },
        false,
        toggle
    )

    override fun toString(): String {
        return "TRAY>" +",mEdge=" + edge() + ",mSize=" + mSize() + ",tId=" + mSceneTemplateId() + ",cId=" + mSceneContentId()
    }

    companion object {
        private const val LOGGER_TAG = "JGOADToggleTray"

        /**
         * The scene monitors' form: [inApp] re-renders the tray's current scene only (a TTL
         * refresh), [animated] flips the tray's visibility after rendering.
         */
        operator fun invoke(
            actionType: JGOActionType,
            sceneId: () -> JGOSceneId?,
            contentId: () -> JGOContentId?,
            toggleSize: () -> Int,
            toggleEdge: () -> JGOTray.Edge,
            inApp: Boolean,
            animated: Boolean,
        ): JGOADToggleTray = JGOADToggleTray(actionType, sceneId, contentId, toggleSize, toggleEdge, inApp, animated)
    }

}
