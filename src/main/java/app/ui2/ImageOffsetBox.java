/*
 * View model that pans an image box: setOffset widens x and y to double and writes them into the
 * box's panX and panY attributes, x first, each with the update flag set to true.
 */
package app.ui2;

import com.calreren.sdk.box.JGOImageBox;
import kotlin.jvm.internal.Intrinsics;

public final class ImageOffsetBox extends BoxViewModel {
    public final JGOImageBox imageBox;

    public ImageOffsetBox(JGOImageBox box) {
        super(box, null);
        Intrinsics.checkNotNullParameter(box, "box");
        this.imageBox = box;
    }

    public final void setOffset(float x, float y) {
        this.imageBox.panX.updateValue(Double.valueOf((double) x), true);
        this.imageBox.panY.updateValue(Double.valueOf((double) y), true);
    }
}
