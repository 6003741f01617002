package app.ui2;

import app.box.form.VideoBox;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model wrapping a video box.
 */
public final class PlainBoxWrapper extends BoxViewModel {
    public final VideoBox videoBox;

    public PlainBoxWrapper(VideoBox box) {
        super(box, null);
        Intrinsics.checkNotNullParameter(box, "box");
        this.videoBox = box;
    }
}
