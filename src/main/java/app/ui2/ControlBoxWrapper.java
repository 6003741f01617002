package app.ui2;

import app.box.form.WebviewBox;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model wrapping a webview box.
 */
public final class ControlBoxWrapper extends BoxViewModel {
    /** The box this view model shows, typed for its view bindings. */
    public final WebviewBox typedBox;
    public final WebviewBox webviewBox;

    public ControlBoxWrapper(WebviewBox box) {
        super(box, null);
        this.typedBox = box;
        Intrinsics.checkNotNullParameter(box, "box");
        this.webviewBox = box;
    }
}
