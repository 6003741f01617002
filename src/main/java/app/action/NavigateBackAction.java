/*
 * Returns to the previous scene on the scene stack, playing the current scene's transition in
 * reverse. If the stack has no previous entry, or that entry has no scene id, nothing happens.
 * Otherwise scene timers and the expiration monitor are stopped before the root scene is replaced.
 */
package app.action;

import com.calreren.sdk.actiondata.JGOADReplaceRootScene;
import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOTransition;

import app.box.layout.SceneTarget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NavigateBackAction implements Action {
    /**
     * Source box passed on to the replacement; unlike the cause, it is not checked for null.
     */
    public final JGOBox box;
    public final JGOCauseType causeType;

    public NavigateBackAction(JGOBox box, JGOCauseType causeType) {
        Intrinsics.checkNotNullParameter(causeType, "causeType");
        this.box = box;
        this.causeType = causeType;
    }

    @Override // app.action.Action
    public Object process(SdkContext sdk, Continuation<? super Unit> continuation) {
        SceneTarget current = sdk.sceneStack.peek();
        SceneTarget previous = sdk.sceneStack.previous();
        if (previous != null) {
            JGOSceneId sceneId = previous.scene;
            if (sceneId != null) {
                // Timers and expiry monitoring are stopped only once a scene to return to is
                // confirmed, so a no-op back press leaves them running.
                sdk.sceneTimers.stopAllTimers();
                sdk.sceneExpirationMonitor.stopExpirationMonitor();
                JGOTransition transition;
                JGOTransition reversed;
                // Falls back to TT_NONE when there is no current entry, when it yields no
                // transition, or when reversing yields null.
                if (current == null || (transition = current.transitionOrDefault()) == null || (reversed = transition.reverse()) == null) {
                    reversed = JGOTransition.TT_NONE;
                }
                // The stack entries are only read here; the shared replace-root-scene helper
                // performs the switch and may suspend.
                Object result = JGOADReplaceRootScene.Companion.doReplaceRootScene(previous, sdk, reversed, this.box, this.causeType, continuation);
                // A suspension marker is returned unchanged so the caller can resume later.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public String toString() {
        return JGOActionType.NAVIGATE_BACK.name();
    }
}
