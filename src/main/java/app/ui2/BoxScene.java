package app.ui2;

import com.calreren.sdk.box.JGOBox;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for a plain box with no children or gesture handling of its own.
 */
public final class BoxScene extends BoxViewModel {
    /** The box this view model shows, typed for its view bindings. */
    public final JGOBox typedBox;
    public final JGOBox box;

    public BoxScene(JGOBox box) {
        super(box, null);
        this.typedBox = box;

        Intrinsics.checkNotNullParameter(box, "box");
        this.box = box;
    }
}
