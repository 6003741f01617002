/*
 * A view that receives an image source through setImageSource.
 */
package app.ui2;

import app.box.form.ImageSource2;

public interface ListTarget extends ViewTarget {
    void setImageSource(ImageSource2 imageSource);
}
