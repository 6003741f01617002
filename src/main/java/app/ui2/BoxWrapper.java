package app.ui2;

import com.calreren.sdk.box.JGOBox;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model wrapping a plain box.
 */
public final class BoxWrapper extends BoxViewModel {
    /** The box this view model shows, typed for its view bindings. */
    public final JGOBox typedBox;
    public final JGOBox box;

    public BoxWrapper(JGOBox box) {
        super(box, null);
        this.typedBox = box;
        Intrinsics.checkNotNullParameter(box, "box");
        this.box = box;
    }
}
