package app.ui2;

import com.calreren.sdk.box.JGOImageBox;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model wrapping an image box.
 */
public final class ImageBoxWrapper extends BoxViewModel {
    public final JGOImageBox imageBox;

    public ImageBoxWrapper(JGOImageBox box) {
        super(box, null);
        Intrinsics.checkNotNullParameter(box, "box");
        this.imageBox = box;
    }
}
