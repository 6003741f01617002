/*
 * Looks up a scene template by id, first in the repository and then by download, builds a scene
 * from it on a background dispatcher, and sets that scene as the tray's root scene on the
 * foreground dispatcher. The change calls pass null size and edge to the tray and, when the tray
 * ends up visible, restart the reports' timed scene. The render calls pass the given size and edge
 * and leave reports alone. Each overload that takes a nullable content id hands a non-null id to
 * its non-null twin; otherwise it builds a scene with no content.
 */
package com.calreren.sdk.ui.tasks

import app.runtime.InteractionState
import app.engine.core.repository.SceneRepository
import app.engine.core.scene.SceneContext
import app.engine.core.scene.tracking.TrayData
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.JGOTray
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Renders scenes into the tray.
 */
internal class JGOTrayRenderer(
    private val logger: JGOLogger,
    private val sceneContext: SceneContext,
    private val sceneRepository: SceneRepository,
    interactionState: InteractionState,
    private val executor: JGOExecutor,
    private val report: JGOReports,
    private val tray: JGOTray,
    private val sceneDownloader: JGOSceneDownloader
) {
    companion object {
        const val TAG: String = "JGOTrayRenderer"
    }

    private val mutex = Mutex()

    /**
     * Shows the scene in the tray. If the tray is visible afterwards,
     * the timed scene in the reports is restarted for it.
     */
    suspend fun change(sceneId: JGOSceneId, contentId: JGOContentId) {
        // The download runs only on a repository miss. If both give null, the call returns quietly
        // with nothing rendered and reports unchanged.
        val template = sceneRepository.getTemplate(sceneId)
            ?: sceneDownloader.fetchSceneForRendering(sceneId) ?: return
        // Idle mode makes renderTray pass null size and null edge to setRootScene.
        renderTray(template, contentId, RenderMode.Idle)
        if(tray.isVisible) {
            // Reports are touched only if the tray is visible after rendering. Ending first keeps
            // the old timed scene from running on beside the new one.
            report.endTimedScene()
            report.startTimedScene(TrayData(template.sceneId, contentId))
        }
    }

    suspend fun render(
        templateId: JGOSceneId,
        contentId: JGOContentId,
        sizeInDip: Int,
        edge: JGOTray.Edge,
        ttlExpired: Boolean
    ) {
        val sceneTemplate = sceneRepository.getTemplate(templateId)
            ?: sceneDownloader.fetchSceneForRendering(templateId)
            ?: run {
                // Unlike change, a template that cannot be found is logged as a warning before
                // returning.
                logger.w(TAG) { "Could not retrieve scene template $templateId" }
                return
            }

        val currentScene = tray.rootScene
        // The Toggle mode carries sizeInDip and edge through to setRootScene.
        renderTray(
            sceneTemplate,
            contentId,
            RenderMode.Toggle(sizeInDip, edge, ttlExpired)
        )
    }

    /**
     * change for an action whose content id is optional: with none, the scene is shown without
     * content.
     */
    @JvmName("changeOptionalContent")
    suspend fun change(sceneId: JGOSceneId, contentId: JGOContentId?) {
        // A smart cast routes a non-null id to the non-null overload, so that case behaves exactly
        // as it does.
        if (contentId != null) return change(sceneId, contentId)
        val template = sceneRepository.getTemplate(sceneId)
            ?: sceneDownloader.fetchSceneForRendering(sceneId) ?: return
        // Null size and edge here match what Idle mode yields in renderTray.
        showWithoutContent(template, null, null)
        if(tray.isVisible) {
            report.endTimedScene()
            // The timed scene is recorded with a null content id.
            report.startTimedScene(TrayData(template.sceneId, null))
        }
    }

    /**
     * render for the toggle action, whose content id is optional: with none, the scene is shown
     * without content.
     */
    @JvmName("renderOptionalContent")
    suspend fun render(
        templateId: JGOSceneId,
        contentId: JGOContentId?,
        sizeInDip: Int,
        edge: JGOTray.Edge,
        ttlExpired: Boolean
    ) {
        // A non-null id is delegated, including its template lookup and warning.
        if (contentId != null) return render(templateId, contentId, sizeInDip, edge, ttlExpired)
        val sceneTemplate = sceneRepository.getTemplate(templateId)
            ?: sceneDownloader.fetchSceneForRendering(templateId)
            ?: run {
                logger.w(TAG) { "Could not retrieve scene template $templateId" }
                return
            }
        // As with render, no timed scene is restarted here.
        showWithoutContent(sceneTemplate, sizeInDip, edge)
    }

    /** renderTray for a scene without content: built in the background, set on the foreground. */
    private suspend fun showWithoutContent(
        template: com.calreren.sdk.box.JGOSceneTemplate,
        sizeInDip: Int?,
        edge: JGOTray.Edge?
    ) {
        withContext(executor.backgroundDispatcher()) {
            val rootScene = com.calreren.sdk.box.JGOScene(
                template = template,
                templateId = template.sceneId,
                contentId = null,
                context = sceneContext
            )
            // The nested switch keeps this call suspended until the tray has taken the scene.
            withContext(executor.foregroundDispatcher()) {
                tray.setRootScene(rootScene, sizeInDip, edge)
            }
        }
    }

    private suspend fun renderTray(
        template: com.calreren.sdk.box.JGOSceneTemplate,
        contentId: JGOContentId,
        mode: RenderMode
    ) {
        withContext(executor.backgroundDispatcher()) {
            val rootScene = com.calreren.sdk.box.JGOScene(
                template = template,
                templateId = template.sceneId,
                contentId = contentId,
                context = sceneContext
            )

            withContext(executor.foregroundDispatcher()) {
                // The safe cast gives null for Idle, so both trayEdge and traySize become null in
                // that case.
                val trayMode = mode as? RenderMode.Toggle
                val trayEdge = trayMode?.edge
                val traySize = trayMode?.size
                tray.setRootScene(rootScene, traySize, trayEdge)
            }
        }
    }

    /**
     * Selects whether renderTray forwards a size and an edge (Toggle) or nulls (Idle).
     */
    private sealed class RenderMode {
        data class Toggle(val size: Int, val edge: JGOTray.Edge, val ttlExpired: Boolean) : RenderMode()
        object Idle : RenderMode()
    }
}
