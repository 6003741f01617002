package app.ui2;

import app.box.form.WebviewBox;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model wrapping a webview box.
 */
public final class ControlBoxWrapper extends BoxViewModel {
    public final WebviewBox webviewBox;

    public ControlBoxWrapper(WebviewBox box) {
        super(box, null);
        Intrinsics.checkNotNullParameter(box, "box");
        this.webviewBox = box;
    }
}
