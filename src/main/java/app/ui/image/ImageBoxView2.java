/*
 * Displays an image box by wrapping a BoxImageView and forwarding the box's image source, corners
 * and style to it. setImageStyle stores position, size, repeat and the scale flag on the inner
 * view, then picks an ImageView scale type from them unless the view tiles the image. If the
 * resulting type is MATRIX, it forces a new layout and redraw. If a source is already set, it is
 * reloaded so the new style takes effect. bindBox registers the box as the inner view's listener
 * before the base binding runs.
 */
package app.ui.image;

import android.content.Context;
import android.widget.ImageView;

import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOImageSize;

import java.util.Objects;

import app.box.form.ImageSource2;
import app.box.layout.Corners;
import app.ui.DisplayScale;
import app.ui2.BoxViewModel;
import app.ui2.ImageBoxWrapper;
import app.ui2.ImageStyleTarget;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageBoxView2 extends BoxViewWrapper implements ImageStyleTarget {
    public ImageBoxView2(@NotNull Context context, @NotNull DisplayScale displayScale, @NotNull ImageBoxWrapper imageBoxWrapper) {
        super(imageBoxWrapper, new BoxImageView(context, displayScale), displayScale);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(displayScale, "viewport");
        Intrinsics.checkNotNullParameter(imageBoxWrapper, "box");
    }

    @Override
    public void bindBox(BoxViewModel boxViewModel) {
        // The cast throws ClassCastException if any view model other than an ImageBoxWrapper is
        // bound.
        ImageBoxWrapper imageBoxWrapper = (ImageBoxWrapper) boxViewModel;
        Intrinsics.checkNotNullParameter(imageBoxWrapper, "box");
        ((BoxImageView) this.innerView).setListener(imageBoxWrapper);
        super.bindBox((BoxViewModel) imageBoxWrapper);
    }

    @Override
    public void setImageSource(@Nullable ImageSource2 imageSource2) {
        ((BoxImageView) this.innerView).setImageSource(imageSource2);
    }

    @Override
    public void setImageStyle(@NotNull JGOImageBox.ImagePosition imagePosition, @NotNull JGOImageSize jGOImageSize, @NotNull JGOImageBox.ImageRepeat imageRepeat, boolean scaleEnabled) {
        Intrinsics.checkNotNullParameter(imagePosition, "imagePosition");
        Intrinsics.checkNotNullParameter(jGOImageSize, "imageSize");
        Intrinsics.checkNotNullParameter(imageRepeat, "repeat");
        BoxImageView boxImageView = (BoxImageView) this.innerView;
        Objects.requireNonNull(boxImageView);
        Intrinsics.checkNotNullParameter(imagePosition, "imagePosition");
        Intrinsics.checkNotNullParameter(jGOImageSize, "imageSize");
        Intrinsics.checkNotNullParameter(imageRepeat, "repeat");
        boxImageView.imagePosition = imagePosition;
        boxImageView.imageSize = jGOImageSize;
        boxImageView.imageRepeat = imageRepeat;
        boxImageView.scaleEnabled = scaleEnabled;
        // When shouldTile is true, the current scale type is kept as it is.
        if (!boxImageView.shouldTile()) {
            ImageView.ScaleType scaleType;
            // Branches on the size's ordinal: 0 maps to CENTER or MATRIX, 1 to CENTER_CROP or
            // MATRIX, 2 to a FIT variant or MATRIX, and 3 always to FIT_XY. Any other ordinal
            // throws.
            int ordinal = boxImageView.imageSize.ordinal();
            if (ordinal == 0) {
                if (boxImageView.imagePosition == JGOImageBox.ImagePosition.IMAGEPOSITION_CENTER) {
                    scaleType = ImageView.ScaleType.CENTER;
                } else {
                    scaleType = ImageView.ScaleType.MATRIX;
                }
            } else if (ordinal == 1) {
                // Crops when the image is centered or when scaling is enabled; any other position
                // gets MATRIX.
                if (boxImageView.imagePosition == JGOImageBox.ImagePosition.IMAGEPOSITION_CENTER || boxImageView.scaleEnabled) {
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                } else {
                    scaleType = ImageView.ScaleType.MATRIX;
                }
            } else if (ordinal == 2) {
                if (boxImageView.scaleEnabled) {
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                } else {
                    // Only position ordinals 0, 4 and 8 have a FIT type. For example, ordinal 4
                    // with scaling off gives FIT_CENTER, while ordinal 1 gives MATRIX.
                    int ordinal2 = boxImageView.imagePosition.ordinal();
                    if (ordinal2 == 0) {
                        scaleType = ImageView.ScaleType.FIT_START;
                    } else if (ordinal2 == 4) {
                        scaleType = ImageView.ScaleType.FIT_CENTER;
                    } else if (ordinal2 == 8) {
                        scaleType = ImageView.ScaleType.FIT_END;
                    } else {
                        scaleType = ImageView.ScaleType.MATRIX;
                    }
                }
            } else if (ordinal == 3) {
                scaleType = ImageView.ScaleType.FIT_XY;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            boxImageView.setScaleType(scaleType);
        }
        // This runs after any change above, so a MATRIX type, whether new or kept from before,
        // still gets a layout pass and a redraw.
        if (boxImageView.getScaleType() == ImageView.ScaleType.MATRIX) {
            boxImageView.requestLayout();
            boxImageView.invalidate();
        }
        // Skips the reload when no source has been set yet.
        if (boxImageView.imageSource != null) {
            boxImageView.reload();
        }
    }

    @Override
    public void applyCorners(@NotNull Corners corners) {
        Intrinsics.checkNotNullParameter(corners, "corners");
        super.applyCorners(corners);
        ((BoxImageView) this.innerView).setCorners(corners);
    }
}
