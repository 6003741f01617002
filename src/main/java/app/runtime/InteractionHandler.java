package app.runtime;

import app.box.form.ShakeBox;
import com.calreren.sdk.infra.JGOLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keeps the shared interaction state; dialogManager stays null until it is assigned.
 */
public final class InteractionHandler {
    public final InteractionState interactionState;
    public ShakeBox dialogManager;
    public static final Companion Companion = new Companion(null);

    /**
     * The logger parameter is accepted but not stored.
     */
    public InteractionHandler(JGOLogger jgoLogger, InteractionState interactionState) {
        this.interactionState = interactionState;
    }

    /**
     * Whether the content is active (resumed and shown): the shake monitor acts on shakes only
     * then, with the scene's shake box if it has one, else with the debug settings.
     */
    public final boolean isPaused() {
        return this.interactionState.isTouching;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
