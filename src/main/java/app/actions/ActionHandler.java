package app.actions;

/**
 * Implemented once per platform to carry out IntentAction values.
 */
public interface ActionHandler {
    /**
     * Tells the platform to carry out the given action.
     */
    void handle(IntentAction intent);
}
