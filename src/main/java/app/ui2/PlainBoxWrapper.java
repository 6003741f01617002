package app.ui2;

import app.box.form.VideoBox;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model wrapping a video box.
 */
public final class PlainBoxWrapper extends BoxViewModel {
    /** The box this view model shows, typed for its view bindings. */
    public final VideoBox typedBox;
    public final VideoBox videoBox;

    public PlainBoxWrapper(VideoBox box) {
        super(box, null);
        this.typedBox = box;
        Intrinsics.checkNotNullParameter(box, "box");
        this.videoBox = box;
    }
}
