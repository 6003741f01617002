package app.ui2;

/**
 * View of a webview box: it is given the destination (URL, method, post data) to load.
 */
public interface ControlTarget extends LabelTarget {
}
