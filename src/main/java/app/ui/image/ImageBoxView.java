/*
 * Wraps a BoxImageView built with the viewport so an image box's source can be set on it. Each new
 * source goes straight to the inner view.
 */
package app.ui.image;

import android.content.Context;

import app.box.form.ImageSource2;
import app.ui.DisplayScale;
import app.ui2.ImageOffsetBox;
import app.ui2.ListTarget;

/** The view of a panned image box: a BoxImageView showing the box's image source. */
public final class ImageBoxView extends BoxViewWrapper<ImageOffsetBox, BoxImageView> implements ListTarget {
    public ImageBoxView(Context context, DisplayScale viewport, ImageOffsetBox box) {
        super(box, new BoxImageView(context, viewport), viewport);
    }

    public void setImageSource(ImageSource2 imageSource) {
        this.innerView.setImageSource(imageSource);
    }
}
