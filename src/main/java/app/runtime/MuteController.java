package app.runtime;

/**
 * Controls muting; toggle flips the current muted state.
 */
public interface MuteController {

    void setMuted(boolean muted);

    void toggle();
}
