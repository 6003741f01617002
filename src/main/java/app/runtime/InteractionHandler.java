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

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
