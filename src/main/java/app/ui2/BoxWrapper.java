package app.ui2;

import com.calreren.sdk.box.JGOBox;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model wrapping a plain box.
 */
public final class BoxWrapper extends BoxViewModel {
    public final JGOBox box;

    public BoxWrapper(JGOBox box) {
        super(box, null);
        Intrinsics.checkNotNullParameter(box, "box");
        this.box = box;
    }
}
