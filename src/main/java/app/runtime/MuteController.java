package app.runtime;

/**
 * Controls muting; toggle flips the current muted state.
 */
public interface MuteController {

    void setMuted(boolean muted);

    void toggle();

    /** Leaves the app (the exit action passes true). */
    void exit(boolean finish);

    /** Pauses the app (the pause action). */
    void pause();

    /**
     * Leaves the app the way a back press on the last scene does (false: the task goes to the
     * background, the activity stays).
     */
    default void emit(boolean finish) {
        exit(finish);
    }
}
