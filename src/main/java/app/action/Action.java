package app.action;

/**
 * The interface the action classes implement; an action is queued and run as a ScanProcessor.
 */
public interface Action extends ScanProcessor {
}
