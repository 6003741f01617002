/*
 * Displays an image in a box layout, either a QR code rendered locally or a remote image, and
 * positions it with matrices according to the size mode, the nine-cell position and the repeat
 * mode. setImageSource stores the source and calls reload, which cancels any pending load and then
 * builds a bitmap or starts a size lookup. setBitmap, updateScaleMatrix, setFrame and onDraw share
 * the imageWidth/imageHeight, scaleMatrix and mode fields, so the mode fields should be set before
 * a source is given. onDraw clips to rounded corners when setCorners produced radii.
 */
package app.ui.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.runtime.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.bumptech.glide.Glide;
import com.calreren.sdk.android.ui.view.LoadImageFromUrlCallback;
import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOImageSize;
import com.calreren.sdk.infra.JGOLogger;

import java.net.URISyntaxException;
import java.util.List;

import app.box.form.ImageSource2;
import app.box.form.Size;
import app.box.layout.Corners;
import app.runtime.SdkDelegate;
import app.ui.DisplayScale;
import app.ui2.ImageBoxWrapper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import kotlinx.coroutines.JobSupport;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

@SuppressLint("ViewConstructor")
public final class BoxImageView extends AppCompatImageView {
    // Reads the density suffix (as in "name@2x.png") from a file name.
    public static final class ScaleParser {
        public ScaleParser(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final double parseScale(String filename) {
            final MatchResult matchResult = BoxImageView.SCALE_PATTERN.matchEntire(filename);
            if (matchResult != null) {
                final List<String> groups = matchResult.getGroupValues();
                if (groups != null) {
                    final String s = CollectionsKt.getOrNull(groups, 1);
                    if (s != null) {
                        final Double scale = StringsKt.toDoubleOrNull(s);
                        if (scale != null) {
                            return scale;
                        }
                    }
                }
            }
            // Names without a density suffix, or with one that does not parse as a number, count
            // as scale 1.
            return 1.0d;
        }
    }

    public static final ScaleParser Companion;
    public static final String TAG;
    public static final Regex SCALE_PATTERN;

    /**
     * Eight radii as x/y pairs per corner, clockwise from top-left, in the layout
     * Path.addRoundRect takes; null means onDraw does no clipping.
     */
    public float[] cornerRadii;

    public ImageSource2 imageSource;
    /**
     * Pending image-size fetch; reload cancels it before starting anything new, so a slow earlier
     * load cannot apply a stale size.
     */
    public Job loadJob;

    /**
     * Compared against the layout-param size in onSizeChanged to decide on a reload; reload clears
     * it.
     */
    public Size lastSize;
    public JGOImageSize imageSize;
    public JGOImageBox.ImagePosition imagePosition;
    public JGOImageBox.ImageRepeat imageRepeat;

    /**
     * Bitmap dimensions from the last updateScaleMatrix call; onDraw reads them for the cover-mode
     * matrix.
     */
    public int imageWidth;
    public int imageHeight;

    public final DisplayScale viewport;

    public boolean scaleEnabled;
    public Matrix scaleMatrix;

    public final Path clipPath;
    public final RectF clipRect;

    public ImageBoxWrapper listener;

    /**
     * The scale matrix is computed first so that it matches the new bitmap's size. A tiled
     * drawable is tried next, and plain setImageBitmap is the fallback when tiling does not apply
     * or tileBitmap declines.
     */
    private final void setBitmap(Bitmap bitmap)
    {
        this.updateScaleMatrix(bitmap.getWidth(), bitmap.getHeight());
        if (this.shouldTile() && this.tileBitmap(bitmap)) {
            return;
        }
        this.setImageBitmap(bitmap);
    }

    /**
     * Returns false when the size mode has ordinal 1 or 3, letting the caller show the bitmap
     * normally. Otherwise it wraps the bitmap in a tiling BitmapDrawable and returns true.
     */
    public final boolean tileBitmap(Bitmap originalBitmap)
    {
        final int ordinal = this.imageSize.ordinal();
        final BitmapDrawable drawable;
        if (ordinal == 0) {
            drawable = new BitmapDrawable(this.getResources(), originalBitmap);
        }
        else if (ordinal == 1) {
            return false;
        }
        else if (ordinal == 2) {
            final int width = this.getWidth();
            final int height = this.getHeight();
            final Resources resources = this.getResources();
            final int bitmapWidth = originalBitmap.getWidth();
            final int bitmapHeight = originalBitmap.getHeight();
            // Rescales only when both sizes are non-zero and differ, which also avoids a division
            // by zero. For a 400x200 bitmap in a 200x200 view, max = max(2, 1) = 2, giving
            // 200x100.
            if (bitmapWidth != 0 && bitmapHeight != 0 && width != 0 && height != 0 && (bitmapWidth != width || bitmapHeight != height)) {
                // shrink or grow so the whole bitmap fits into the view
                final float max = Math.max(bitmapWidth * 1.0f / width, 1.0f * bitmapHeight / height);
                final int scaledWidth = (int)(bitmapWidth / max);
                final int scaledHeight = (int)(bitmapHeight / max);
                try {
                    originalBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true);
                }
                catch (Exception ex) {
                    // If scaling fails the error is reported and the unscaled bitmap is tiled
                    // instead.
                    this.getLogger().report(ex, JGOLogger.ReportedError.Severity.ERROR);
                }
            }
            drawable = new BitmapDrawable(resources, originalBitmap);
        }
        else if (ordinal == 3) {
            return false;
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
        final int repeatOrdinal = this.imageRepeat.ordinal();
        if (repeatOrdinal == 0) {
            // A null tile mode leaves that axis untiled; ordinal 1 repeats horizontally only, 2
            // vertically only, 3 on both axes.
            drawable.setTileModeXY((Shader.TileMode)null, (Shader.TileMode)null);
        }
        else if (repeatOrdinal == 1) {
            drawable.setTileModeXY(Shader.TileMode.REPEAT, (Shader.TileMode)null);
        }
        else if (repeatOrdinal == 2) {
            drawable.setTileModeXY((Shader.TileMode)null, Shader.TileMode.REPEAT);
        }
        else if (repeatOrdinal == 3) {
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        // FIT_XY lets the tiled drawable fill the whole view instead of being placed by the image
        // matrix.
        this.setScaleType(ImageView.ScaleType.FIT_XY);
        this.setImageDrawable((Drawable)drawable);
        return true;
    }

    public final boolean shouldTile()
    {
        final int ordinal = this.imageSize.ordinal();
        // Must agree with tileBitmap: the same two size ordinals are excluded, and repeat NONE
        // never tiles.
        return ordinal != 1 && ordinal != 3 && this.imageRepeat != JGOImageBox.ImageRepeat.IMAGEREPEAT_NONE;
    }

    private final JGOLogger getLogger()
    {
        return SdkDelegate.Companion.getInstance().getComponents().logger;
    }

    /**
     * Finds a lifecycle owner by checking this view's view-tree tag, then each ancestor's, then
     * the Context. It then reuses or creates the scope bound to that lifecycle.
     */
    private final ViewLifecycleScope getLifecycleScope()
    {
        LifecycleOwner lifecycleOwner = (LifecycleOwner)this.getTag(R.id.view_tree_lifecycle_owner);
        if (lifecycleOwner == null) {
            ViewParent viewParent = this.getParent();
            while (lifecycleOwner == null && viewParent instanceof View) {
                final View view = (View)viewParent;
                lifecycleOwner = (LifecycleOwner)view.getTag(R.id.view_tree_lifecycle_owner);
                viewParent = view.getParent();
            }
        }
        if (lifecycleOwner == null) {
            final Context context = this.getContext();
            if (context instanceof LifecycleOwner) {
                lifecycleOwner = (LifecycleOwner)context;
            }
            else {
                lifecycleOwner = null;
            }
        }
        if (lifecycleOwner != null) {
            final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            ViewLifecycleScope lifecycleCoroutineScopeImpl;
            // Publishing can fail if another scope was stored first; the loop then peeks again and
            // returns that one, so a lifecycle ends up with a single scope.
            do {
                lifecycleCoroutineScopeImpl = ViewLifecycleScope.peek(lifecycle);
                if (lifecycleCoroutineScopeImpl != null) {
                    return lifecycleCoroutineScopeImpl;
                }
                lifecycleCoroutineScopeImpl = new ViewLifecycleScope(lifecycle);
            } while (!ViewLifecycleScope.publish(lifecycle, lifecycleCoroutineScopeImpl));
            // Only the scope this call published is registered, so register runs once per scope.
            lifecycleCoroutineScopeImpl.register();
            return lifecycleCoroutineScopeImpl;
        }
        // Without any lifecycle owner there is nothing to bind the load job to, so this fails
        // instead of loading unscoped.
        final String string = BoxImageView.TAG + " requires LifecycleOwner but context is " + this.getContext();
        throw new IllegalStateException(string);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        final Size lastSize = this.lastSize;
        // Reloads only when a previous size was recorded, it differs from the current layout
        // params, and there is a source to load.
        if (lastSize != null && !Intrinsics.areEqual(lastSize, new Size(this.getLayoutParams().width, this.getLayoutParams().height))) {
            if (this.imageSource != null) {
                this.reload();
            }
        }
    }

    /**
     * Fits the image inside the padded content area with CENTER. It then re-fits with START or END
     * on the axis that has free space, following imagePosition. Nothing is applied while the image
     * or the view has a zero or negative dimension.
     */
    public final void updateScaleMatrix(final int imageWidth, final int imageHeight)
    {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        final int width = this.getWidth();
        final int height = this.getHeight();
        if (this.imageWidth > 0 && this.imageHeight > 0 && width > 0 && height > 0) {
            final int contentWidth = width - this.getPaddingLeft() - this.getPaddingRight();
            final int contentHeight = height - this.getPaddingTop() - this.getPaddingBottom();
            final RectF rectF = new RectF(0.0f, 0.0f, (float)this.imageWidth, (float)this.imageHeight);
            final RectF rectF2 = new RectF(0.0f, 0.0f, (float)contentWidth, (float)contentHeight);
            this.scaleMatrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.CENTER);
            final float[] array = new float[9];
            this.scaleMatrix.getValues(array);
            // Index 2 is the x translation and index 5 the y translation. CENTER leaves a positive
            // offset only on the axis that has slack, so one branch at most runs.
            if (array[2] > 0) {
                // horizontal free space: align by the position's column
                switch (this.imagePosition.ordinal()) {
                    // Position ordinals form a 3x3 grid, as these switches treat them: ordinal % 3
                    // picks the column and ordinal / 3 the row. A 100x50 image in 200x200 content
                    // scales by 2 to 200x100 with y offset 50; a top-row position moves it to 0
                    // and a bottom-row position to 100.
                    case 2:
                    case 5:
                    case 8: {
                        this.scaleMatrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.END);
                        break;
                    }
                    case 0:
                    case 3:
                    case 6: {
                        this.scaleMatrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.START);
                        break;
                    }
                }
            }
            else if (array[5] > 0) {
                // vertical free space: align by the position's row
                switch (this.imagePosition.ordinal()) {
                    case 6:
                    case 7:
                    case 8: {
                        this.scaleMatrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.END);
                        break;
                    }
                    case 0:
                    case 1:
                    case 2: {
                        this.scaleMatrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.START);
                        break;
                    }
                }
            }
            this.setImageMatrix(this.scaleMatrix);
        }
    }

    public final void reload()
    {
        final ImageSource2 imageSource = this.imageSource;
        // Clearing lastSize first means onSizeChanged will not trigger another reload until a size
        // is recorded again.
        this.lastSize = null;
        final Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadJob = null;
        // Drops any Glide request bound to this view so it cannot overwrite the new image.
        Glide.with(this).clear(this);
        if (imageSource == null) {
            return;
        }
        if (imageSource instanceof ImageSource2.QrCodeSource) {
            final ImageSource2.QrCodeSource qrCodeSource = (ImageSource2.QrCodeSource)imageSource;
            try {
                if (false) {
                    throw (WriterException) null;
                }
                if (false) {
                    throw (URISyntaxException) null;
                }
                // Encodes the text at the requested size; the returned matrix dimensions are used
                // for the bitmap, not the requested ones.
                final BitMatrix bitMatrix = new MultiFormatWriter().encode(qrCodeSource.text, BarcodeFormat.QR_CODE, qrCodeSource.width, qrCodeSource.height);
                final int width = bitMatrix.getWidth();
                final int height = bitMatrix.getHeight();
                // Row-major pixel buffer: module (x, y) goes to index y * width + x; set modules
                // get one color and unset modules the other.
                final int[] pixels = new int[width * height];
                for (int i = 0; i < height; ++i) {
                    final int rowOffset = width * i;
                    for (int j = 0; j < width; ++j) {
                        int color;
                        if (bitMatrix.get(j, i)) {
                            color = -16777216;
                        }
                        else {
                            color = -1;
                        }
                        pixels[rowOffset + j] = color;
                    }
                }
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                // The natural size is reported before setBitmap so the listener knows the
                // intrinsic size of the generated image.
                final ImageBoxWrapper listener = this.listener;
                if (listener != null) {
                    listener.imageBox.setNaturalSize(bitmap.getWidth(), bitmap.getHeight());
                }
                this.setBitmap(bitmap);
            }
            catch (WriterException ex) {
                this.getLogger().report(new RuntimeException("Generating Qr", ex), JGOLogger.ReportedError.Severity.ERROR);
            }
            catch (URISyntaxException ex2) {
                this.getLogger().report(new RuntimeException("Generating Qr", ex2), JGOLogger.ReportedError.Severity.ERROR);
            }
        }
        else if (imageSource instanceof ImageSource2.UrlSource) {
            // Source types other than QR and URL fall through without loading anything.
            final String path = ((ImageSource2.UrlSource)imageSource).path;
            final Function2<Integer, Integer, Unit> applySize = new LoadImageFromUrlCallback(this, path);
            // A cached size is applied synchronously through the callback. Otherwise a fetch runs
            // on the lifecycle scope, and its job is kept so the next reload can cancel it.
            final Size cachedSize = SdkDelegate.Companion.getServices().imageSizeCache.get(path);
            if (cachedSize != null) {
                applySize.invoke(cachedSize.width, cachedSize.height);
            }
            else {
                final ViewLifecycleScope lifecycleScope = this.getLifecycleScope();
                this.loadJob = lifecycleScope.fetchOriginalImageSize(this, path, applySize);
            }
        }
    }

    /**
     * Converts each corner dimension to pixels through the viewport. When every corner rounds to
     * zero pixels, cornerRadii becomes null and clipping is turned off.
     */
    public final void setCorners(final Corners corners)
    {
        float[] cornerRadii = null;
        if (corners.hasAnyCorner()) {
            final int topLeft = this.viewport.dimenToPixels(corners.topLeft);
            final int topRight = this.viewport.dimenToPixels(corners.topRight);
            final int bottomRight = this.viewport.dimenToPixels(corners.bottomRight);
            final int bottomLeft = this.viewport.dimenToPixels(corners.bottomLeft);
            if (topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0) {
                cornerRadii = new float[] {
                        (float) topLeft, (float) topLeft, (float) topRight,
                        (float) topRight, (float) bottomRight, (float) bottomRight,
                        (float) bottomLeft, (float) bottomLeft
                };
            }
        }
        this.cornerRadii = cornerRadii;
    }

    public final void setImageSource(final ImageSource2 imageSource)
    {
        this.imageSource = imageSource;
        // Every source change reloads at once, including setting null, which just clears the
        // current image and any pending load.
        this.reload();
    }

    public final void setListener(final ImageBoxWrapper listener)
    {
        this.listener = listener;
    }

    public final ImageBoxWrapper getListener()
    {
        return this.listener;
    }

    /**
     * After each layout pass, replaces the image matrix with a uniform scale and an offset from
     * imagePosition. Natural size uses scale 1; other modes use the smaller content/intrinsic
     * ratio, so the image fits. For 300x200 content and a 100x100 drawable, min(3, 2) = 2 gives
     * 200x200, and a middle-column position gives dx = 50.
     */
    @Override
    public boolean setFrame(int left, int top, int right, int bottom)
    {
        // super's result is returned unchanged; the matrix update is a side effect skipped while
        // the content area or drawable is missing.
        final boolean frame = super.setFrame(left, top, right, bottom);
        final int contentWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        final int contentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        if (contentHeight > 0) {
            if (contentWidth > 0 && this.getDrawable() != null) {
                final Matrix matrix = new Matrix(this.getImageMatrix());
                final Drawable drawable = this.getDrawable();
                final int intrinsicWidth = drawable.getIntrinsicWidth();
                final Drawable drawable2 = this.getDrawable();
                final int intrinsicHeight = drawable2.getIntrinsicHeight();
                final JGOImageSize imageSize = this.imageSize;
                final JGOImageSize naturalSize = JGOImageSize.IMAGESIZE_NATURAL;
                final float scaleX = imageSize != naturalSize ? contentWidth / (float) intrinsicWidth : 1.0f;
                final float scaleY = imageSize != naturalSize ? contentHeight / (float) intrinsicHeight : 1.0f;
                final float min = Math.min(scaleX, scaleY);
                matrix.setScale(min, min);
                final float scaledWidth = intrinsicWidth * min;
                float dx;
                switch (this.imagePosition.ordinal()) {
                    case 0:
                    case 3:
                    case 6: {
                        dx = 0.0f;
                        break;
                    }
                    case 1:
                    case 4:
                    case 7: {
                        dx = (contentWidth - scaledWidth) / 2.0f;
                        break;
                    }
                    case 2:
                    case 5:
                    case 8: {
                        dx = contentWidth - scaledWidth;
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                final float scaledHeight = min * intrinsicHeight;
                float dy = 0.0f;
                switch (this.imagePosition.ordinal()) {
                    case 0:
                    case 1:
                    case 2: {
                        break;
                    }
                    case 3:
                    case 4:
                    case 5: {
                        dy = (contentHeight - scaledHeight) / 2.0f;
                        break;
                    }
                    case 6:
                    case 7:
                    case 8: {
                        dy = contentHeight - scaledHeight;
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                matrix.postTranslate(dx, dy);
                this.setImageMatrix(matrix);
            }
        }
        return frame;
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        // Cover mode scales by the larger ratio so the image fills the whole view and the overflow
        // is cropped. For a 200x100 view and a 100x100 image the scale is 2, giving 200x200; a
        // middle-row position sets the y offset to (100 - 200) / 2 = -50.
        if (this.imageSize == JGOImageSize.IMAGESIZE_COVER) {
            final Matrix scaleMatrix = new Matrix();
            final int width = this.getWidth();
            final int height = this.getHeight();
            // Uses the full view size, not the padded content size. With any dimension zero, the
            // identity matrix is installed as is.
            if (this.imageWidth > 0 && this.imageHeight > 0 && width > 0 && height > 0) {
                final float[] array = new float[9];
                scaleMatrix.getValues(array);
                final float scaleX = width * (float)1 / (this.imageWidth * 1.0f);
                final float scaleY = height * (float)1 / (this.imageHeight * 1.0f);
                float scale;
                if (scaleX > scaleY) {
                    scale = scaleX;
                }
                else {
                    scale = scaleY;
                }
                array[0] = scale;
                array[4] = scale;
                switch (this.imagePosition.ordinal()) {
                    case 0:
                    case 3:
                    case 6: {
                        array[2] = 0.0f;
                        break;
                    }
                    case 1:
                    case 4:
                    case 7: {
                        array[2] = (width - this.imageWidth * scale) / 2.0f;
                        break;
                    }
                    case 2:
                    case 5:
                    case 8: {
                        array[2] = width - this.imageWidth * scale;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                switch (this.imagePosition.ordinal()) {
                    case 0:
                    case 1:
                    case 2: {
                        array[5] = 0.0f;
                        break;
                    }
                    case 3:
                    case 4:
                    case 5: {
                        array[5] = (height - this.imageHeight * scale) / 2.0f;
                        break;
                    }
                    case 6:
                    case 7:
                    case 8: {
                        array[5] = height - this.imageHeight * scale;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                scaleMatrix.setValues(array);
            }
            // The cover matrix replaces the shared scaleMatrix on every draw, overriding what
            // updateScaleMatrix and setFrame set.
            this.scaleMatrix = scaleMatrix;
            this.setImageMatrix(scaleMatrix);
        }
        final float[] cornerRadii = this.cornerRadii;
        if (cornerRadii != null) {
            // The path is rebuilt each draw from the current size so the rounded clip tracks
            // resizes.
            this.clipRect.set(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight());
            this.clipPath.reset();
            this.clipPath.addRoundRect(this.clipRect, cornerRadii, Path.Direction.CW);
            canvas.clipPath(this.clipPath);
        }
        final Drawable drawable = this.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // Drawing a recycled bitmap throws, so the frame is skipped instead.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
        }
        try {
            super.onDraw(canvas);
        }
        catch (RuntimeException ex) {
            // Drawing errors are reported rather than propagated, so one bad image does not crash
            // the UI thread.
            this.getLogger().report(ex, JGOLogger.ReportedError.Severity.ERROR);
        }
    }

    /**
     * Defaults are natural size, top-left position and no repeat, so an image shows unscaled and
     * untiled until configured.
     */
    public BoxImageView(final Context context, final DisplayScale viewport)
    {
        super(context);
        this.viewport = viewport;
        this.clipPath = new Path();
        this.clipRect = new RectF();
        this.imageSize = JGOImageSize.IMAGESIZE_NATURAL;
        this.imagePosition = JGOImageBox.ImagePosition.IMAGEPOSITION_LEFT_TOP;
        this.imageRepeat = JGOImageBox.ImageRepeat.IMAGEREPEAT_NONE;
        this.scaleEnabled = true;
        this.scaleMatrix = new Matrix();
    }

    static {
        Companion = new ScaleParser(null);
        TAG = BoxImageView.class.getSimpleName();
        // The captured group is one digit, an optional dot and an optional digit, such as "2" or
        // "1.5", followed by "x" and a file extension.
        SCALE_PATTERN = new Regex(".+@(\\d\\.?\\d?)x\\.\\w+");
    }
}
