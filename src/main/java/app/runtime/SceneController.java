/*
 * Bundles services the container hands over for scene handling, with a hardwareButton slot that
 * holders may assign at any time. The container builds one instance and passes it to the state
 * manager, lifecycle and root controller.
 */
package app.runtime;

import app.box.form.HardwareButtonBox;
import com.calreren.sdk.infra.JGOActionQueue;
import com.calreren.sdk.infra.JGOLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keeps the scene stack, action queue, time source and mute controller; hardwareButton stays null
 * until it is assigned.
 */
public final class SceneController {
    public final SceneStack sceneStack;
    public final JGOActionQueue actionQueue;
    public final TimeSource timeSource;
    /**
     * Receives the component's activityInteractor, which the container also stores as
     * taskScheduler.
     */
    public final MuteController taskManager;
    public HardwareButtonBox hardwareButton;
    public static final Companion Companion = new Companion(null);

    public SceneController(JGOLogger jgoLogger, InteractionState interactionState, SceneStack sceneStack,
                           JGOActionQueue jgoActionQueue, TimeSource timeSource,
                           MuteController muteController) {
        this.sceneStack = sceneStack;
        this.actionQueue = jgoActionQueue;
        this.timeSource = timeSource;
        this.taskManager = muteController;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
