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
}
