/*
 * A view that takes an image source, and the image's position, size and repeat settings together
 * in one call.
 */
package app.ui2;

import app.box.form.ImageSource2;
import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOImageSize;

public interface ImageStyleTarget extends ViewTarget {
    void setImageSource(ImageSource2 imageSource);

    void setImageStyle(JGOImageBox.ImagePosition imagePosition, JGOImageSize imageSize, JGOImageBox.ImageRepeat imageRepeat, boolean flag);
}
