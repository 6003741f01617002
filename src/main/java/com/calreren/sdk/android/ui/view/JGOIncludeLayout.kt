/*
 * Shows one included scene layout inside a swipe container and swaps it when the included scene
 * changes. setInclude and bindBox share currentLayout and currentSceneId. Both reuse the existing
 * layout when the template id matches and canBind accepts the new box, and replace it otherwise.
 * setInclude replaces it with an animated switch on the main thread, serialized by a mutex.
 * bindBox cancels any pending switch and rebuilds at once without animation.
 */
package com.calreren.sdk.android.ui.view

import android.content.Context
import android.view.ViewGroup
import app.ui.DisplayScale
import app.ui.image.BoxViewWrapper
import app.ui.image.ScrollBoxView
import app.ui.image.SwipeFrameLayout
import app.ui.image.ViewGroupInteractionHelper
import app.ui2.IncludeSceneState
import app.ui2.IncludeSceneTarget
import app.ui2.SceneIncludeBox
import com.calreren.sdk.android.ui.JGOSceneLayoutSwitchAnimation
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.box.JGOSceneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class JGOIncludeLayout(
    context: Context,
    viewport: DisplayScale,
    box: SceneIncludeBox,
) : ScrollBoxView<SceneIncludeBox, SwipeFrameLayout>(
    viewport = viewport,
    box = box,
    view = SwipeFrameLayout(context),
    interactionHelper = ViewGroupInteractionHelper.disabledEnabler,
),
    IncludeSceneTarget {
    private var currentLayout: BoxViewWrapper<*, *>? = null
    /**
     * Template id of currentLayout. Null means no scene is shown, which forces the replace path on
     * the next change.
     */
    private var currentSceneId: JGOSceneId? = null
    /**
     * Pending animated switch started by setInclude. bindBox cancels it before deciding what the
     * container holds.
     */
    private var switchJob: Job? = null
    /**
     * Makes queued switches run one after another, so a second switch starts only after the first
     * one's old view has been removed.
     */
    private val switchMutex = Mutex()

    override fun setInclude(sceneChange: IncludeSceneState) {
        val newView = LayoutUtils.createLayout(
            vm = sceneChange.rootBox,
            parentView = containerView,
            viewport = viewport,
        )
        val childImpl = currentLayout
        // First scene: add it straight away, with no animation.
        if (childImpl == null) {
            LayoutUtils.addLayout(
                layout = newView,
                vm = sceneChange.rootBox,
                parentView = containerView,
                index = -1,
            )
            currentLayout = newView
            currentSceneId = sceneChange.templateId
        } else if (
            // We have a current layout
            // And the next layout is the same scene (template id)
            currentSceneId != null && sceneChange.templateId == currentSceneId &&
            // And the current layout can bind the next box
            childImpl.canBind(sceneChange.rootBox)
        ) {
            // Then reuse the layout
            childImpl.bind(sceneChange.rootBox)
        } else {
            switchJob = GlobalScope.launch(Dispatchers.Main) {
                switchMutex.withLock {
                    // Reads currentLayout inside the lock, so a switch queued behind another one
                    // animates away from the view that switch installed, not the stale childImpl.
                    val oldView = (currentLayout ?: childImpl).view
                    ViewGroupInteractionHelper.releaseChildren(oldView as ViewGroup)
                    // With children present, index 0 places the new view beneath the old one
                    // during the transition. With an empty container, -1 appends it.
                    containerView.addView(
                        newView.view,
                        if (containerView.childCount <= 0) -1 else 0,
                    )
                    newView.bind(sceneChange.rootBox)
                    // State is updated before the animation, so a setInclude arriving meanwhile
                    // compares against the incoming template id.
                    currentLayout = newView
                    currentSceneId = sceneChange.templateId
                    try {
                        JGOSceneLayoutSwitchAnimation.animateViewSwitcher(
                            JGOSceneLayoutSwitchAnimation.SceneSwitch(
                                fromView = oldView,
                                toView = newView.view,
                                transition = sceneChange.transition,
                            )
                        )
                    } finally {
                        // Removes the old view even if the animation throws or the job is
                        // cancelled, so the container does not keep both layouts.
                        containerView.removeView(oldView)
                    }
                }
            }
        }
    }

    override fun bindBox(box: SceneIncludeBox) {
        super.bindBox(box)

        val current = currentLayout
        val next = box.include
        // Stops a queued or running switch from changing the container after this bind has set its
        // contents.
        switchJob?.cancel()
        switchJob = null
        // For example, currentSceneId A with next.templateId B takes the replace path. The same id
        // A with canBind true reuses the layout.
        if (current == null || currentSceneId == null || next == null || next.templateId != currentSceneId || !current.canBind(next.box)) {
            // Existing layout doesn't match the incoming scene id/box, replace it
            ViewGroupInteractionHelper.releaseChildren(containerView)
            containerView.removeAllViews()
            if (next != null) {
                currentLayout = LayoutUtils.createAndAddLayout(
                    box = next.box,
                    parentView = containerView,
                    viewport = viewport,
                    index = -1,
                )
                currentSceneId = next.templateId
            } else {
                // No include: the container stays empty, and the null id forces a replacement next
                // time.
                currentLayout = null
                currentSceneId = null
            }
        } else {
            // Reuse existing layout
            current.bind(next.box)
        }
    }
}
