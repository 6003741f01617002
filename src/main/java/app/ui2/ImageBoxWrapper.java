package app.ui2;

import com.calreren.sdk.box.JGOImageBox;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model wrapping an image box.
 */
public final class ImageBoxWrapper extends BoxViewModel {
    /** The box this view model shows, typed for its view bindings. */
    public final JGOImageBox typedBox;
    public final JGOImageBox imageBox;

    public ImageBoxWrapper(JGOImageBox box) {
        super(box, null);
        this.typedBox = box;
        Intrinsics.checkNotNullParameter(box, "box");
        this.imageBox = box;
    }
}
