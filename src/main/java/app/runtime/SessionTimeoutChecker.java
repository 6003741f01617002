/*
 * Decides, on return from a pause, whether the session has been idle too long; if so, it resets
 * the scene stack to its root and queues a root-scene replacement action. Timing compares
 * TimeSource elapsed realtime against a stored pause time. The settings type here is
 * app.dialog.SessionState, imported explicitly, not the same-package SessionState.
 */
package app.runtime;

import app.box.layout.SceneTarget;
import app.dialog.SessionState;
import com.calreren.sdk.actiondata.JGOADReplaceRootScene;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.infra.JGOActionQueue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTimeoutChecker {

    public static final Companion Companion = new Companion(null);
    public final JGOActionQueue actionQueue;
    public final SessionState settings;
    public final SceneStack sceneStack;
    public final TimeSource timeSource;

    public SessionTimeoutChecker(SessionState settings, SceneStack sceneStack, JGOActionQueue actionQueue, TimeSource timeSource) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(sceneStack, "sceneStack");
        Intrinsics.checkNotNullParameter(actionQueue, "actionQueue");
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        this.settings = settings;
        this.sceneStack = sceneStack;
        this.actionQueue = actionQueue;
        this.timeSource = timeSource;
    }

    /**
     * Returns true only when both the pause time and the timeout are positive and more seconds
     * than the timeout have passed since the pause.
     */
    public final boolean expireIfIdle() {
        boolean expired = true;
        long lastSyncTime = this.settings.getWhenPaused();
        int retryAttempts = this.settings.getReturnTimeoutId();
        // Cleared before the check on every call, so each recorded pause is judged once.
        this.settings.clearWhenPaused();
        // Example: a pause at 10,000 ms, now 75,000 ms and a timeout of 60 give 65 seconds > 60,
        // so the session expires. A timeout of 65 does not expire it, because equality counts as
        // not expired.
        if (lastSyncTime <= 0 || retryAttempts <= 0 || ((double) (this.timeSource.elapsedRealtime() - lastSyncTime)) / ((double) 1000) <= ((double) retryAttempts)) {
            expired = false;
        } else {
            this.settings.setReturnTimeoutShouldResetWebview(true);
            SceneTarget resetToRoot = this.sceneStack.resetToRoot();
            JGOActionQueue jGOActionQueue = this.actionQueue;
            // peek is read after resetToRoot, so it sees the stack as the reset left it; a null
            // reset target passes a null scene and content.
            JGOADReplaceRootScene jGOADReplaceRootScene = new JGOADReplaceRootScene(JGOCauseType.CT_URL_SCHEME, this.sceneStack.peek(), new SceneTarget(resetToRoot != null ? resetToRoot.scene : null, resetToRoot != null ? resetToRoot.content : null, null, 4), null, null, null, 56);
            jGOActionQueue.enqueueAction(jGOADReplaceRootScene);
        }
        return expired;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
