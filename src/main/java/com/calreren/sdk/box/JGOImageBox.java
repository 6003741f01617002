/*
 * Shows an image taken from a URL or drawn as a QR code, and keeps the image's natural size as
 * observable attributes. Construction binds the model's source, position, size and repeat strings
 * and creates natural width, height, aspect ratio, zoom and pan attributes with fixed starting
 * values; it then applies a size already cached for the normalized URL or starts a background
 * preload through the scene's bitmap cache unless the HTTP layer is already fetching that URL.
 * getImageSource turns the source string into what the renderer loads, setNaturalSize records the
 * size once known, and createLayout picks an offset-capable view when zoomable is true.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.JGOHttp;
import com.calreren.sdk.network.JGONetworkQueue;
import com.calreren.sdk.network.models.JGOImageBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;
import com.calreren.sdk.ui.tasks.JGOExecutor;
import app.data.convert.BitmapCachesKt;

import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;

import app.box.form.ImageSource2;
import app.box.form.Size;
import app.box.layout.ExpressionSource;
import app.box.layout.NodeAttributeFactory;
import app.box.layout.ValueType2;
import app.data.convert.BitmapCache;
import app.data.convert.Color2;
import app.data.convert.Colors;
import app.ui2.BoxViewModel;
import app.ui2.ImageBoxWrapper;
import app.ui2.ImageOffsetBox;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class JGOImageBox extends JGOBox {

    
    /**
     * Nine anchor points for placing the image inside the box.
     */
    public enum ImagePosition {
        IMAGEPOSITION_LEFT_TOP,
        IMAGEPOSITION_TOP,
        IMAGEPOSITION_RIGHT_TOP,
        IMAGEPOSITION_LEFT,
        IMAGEPOSITION_CENTER,
        IMAGEPOSITION_RIGHT,
        IMAGEPOSITION_LEFT_BOTTOM,
        IMAGEPOSITION_BOTTOM,
        IMAGEPOSITION_RIGHT_BOTTOM;

        /**
         * A companion class
         */
        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
        
        public static final Companion Companion = new Companion(null);

        /**
         * Maps position strings to anchors; the two-word forms with "center" alias the one-word
         * constants, so "center top" and "top" both give IMAGEPOSITION_TOP. Keys must match
         * exactly, so "top left" or "Left Top" find nothing.
         */
        public static final HashMap<String, ImagePosition> sPositionMappings = new HashMap<>();

        static {
            sPositionMappings.put("left top", IMAGEPOSITION_LEFT_TOP);
            sPositionMappings.put("top", IMAGEPOSITION_TOP);
            sPositionMappings.put("right top", IMAGEPOSITION_RIGHT_TOP);
            sPositionMappings.put("left", IMAGEPOSITION_LEFT);
            sPositionMappings.put("center", IMAGEPOSITION_CENTER);
            sPositionMappings.put("right", IMAGEPOSITION_RIGHT);
            sPositionMappings.put("left bottom", IMAGEPOSITION_LEFT_BOTTOM);
            sPositionMappings.put("bottom", IMAGEPOSITION_BOTTOM);
            sPositionMappings.put("right bottom", IMAGEPOSITION_RIGHT_BOTTOM);
            sPositionMappings.put("center top", IMAGEPOSITION_TOP);
            sPositionMappings.put("center bottom", IMAGEPOSITION_BOTTOM);
            sPositionMappings.put("left center", IMAGEPOSITION_LEFT);
            sPositionMappings.put("center center", IMAGEPOSITION_CENTER);
            sPositionMappings.put("right center", IMAGEPOSITION_RIGHT);
        }
    }
    
    /**
     * Tiling modes: none, horizontal, vertical or both.
     */
    public enum ImageRepeat {
        IMAGEREPEAT_NONE,
        IMAGEREPEAT_REPEAT_X,
        IMAGEREPEAT_REPEAT_Y,
        IMAGEREPEAT_REPEAT;

        /**
         * A companion class
         */
        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
        
        public static final Companion Companion = new Companion(null);
    }

    /**
     * Natural width and height start with no preset value and are filled by setNaturalSize;
     * naturalAspectRatio starts at 1.0 until a size is known.
     */
    public final JGONodeAttribute<Integer> naturalWidth;
    public final JGONodeAttribute<Integer> naturalHeight;
    public final JGONodeAttribute<Double> naturalAspectRatio;
    public final JGONodeAttribute<Boolean> zoomable;
    public final JGONodeAttribute<String> imageSource;
    public final JGONodeAttribute<String> imagePosition;
    public final JGONodeAttribute<String> imageSize;
    public final JGONodeAttribute<String> imageRepeat;
    /**
     * zoom, panX and panY start at 1.0, 0.0 and 0.0 and are readable by key, but setAttributeValue
     * has no case for them, so key writes for them go to the base class.
     */
    public final JGONodeAttribute<Double> zoom;
    public final JGONodeAttribute<Double> panX;
    public final JGONodeAttribute<Double> panY;

    public JGOImageBox(JGOBox.BoxParameters<JGOImageBoxModel> params) {
        super(params);
        NodeAttributeFactory nodeAttributeFactory = NodeAttributeFactory.instance;
        this.naturalWidth = NodeAttributeFactory.createValueAttribute(nodeAttributeFactory, this, JGONodeAttributeKey.IMAGEBOX_NATURAL_WIDTH, ValueType2.defaultInt, null, 8);
        this.naturalHeight = NodeAttributeFactory.createValueAttribute(nodeAttributeFactory, this, JGONodeAttributeKey.IMAGEBOX_NATURAL_HEIGHT, ValueType2.defaultInt, null, 8);
        this.naturalAspectRatio = nodeAttributeFactory.createConstantAttribute(this, JGONodeAttributeKey.IMAGEBOX_NATURAL_ASPECT_RATIO, ValueType2.zeroDouble, Double.valueOf(1.0d));
        this.zoomable = createModelAttribute(params.model.zoomable, JGONodeAttributeKey.IMAGEBOX_ZOOMABLE, ValueType2.falseBoolean);
        // The source is bound with a null fallback, so a model without one leaves it for the empty
        // check below.
        this.imageSource = nodeAttributeFactory.bindAttribute(this, params.model.source, JGONodeAttributeKey.IMAGEBOX_IMAGE_SOURCE, ValueType2.StringType.instance, null);
        // Position falls back to "left top"; size and repeat are bound with no fallback.
        this.imagePosition = nodeAttributeFactory.bindAttribute(this, params.model.imgPosition, JGONodeAttributeKey.IMAGEBOX_IMAGE_POSITION, ValueType2.StringType.instance, "left top");
        this.imageSize = nodeAttributeFactory.bindAttribute(this, params.model.imgSize, JGONodeAttributeKey.IMAGEBOX_IMAGE_SIZE, ValueType2.StringType.instance, null);
        this.imageRepeat = nodeAttributeFactory.bindAttribute(this, params.model.imgRepeat, JGONodeAttributeKey.IMAGEBOX_IMAGE_REPEAT, ValueType2.StringType.instance, null);
        this.zoom = nodeAttributeFactory.createConstantAttribute(this, JGONodeAttributeKey.IMAGEBOX_ZOOM, ValueType2.zeroDouble, Double.valueOf(1.0d));
        this.panX = NodeAttributeFactory.instance.createConstantAttribute(this, JGONodeAttributeKey.IMAGEBOX_PAN_X, ValueType2.nullableDouble, Double.valueOf(0.0d));
        this.panY = NodeAttributeFactory.instance.createConstantAttribute(this, JGONodeAttributeKey.IMAGEBOX_PAN_Y, ValueType2.nullableDouble, Double.valueOf(0.0d));
        String str = this.imageSource.getValue();
        boolean isEmpty = false;
        // A null or empty source skips both the size lookup and the preload; a nonempty string of
        // spaces still goes through them.
        if (str == null || str.length() == 0) {
            isEmpty = true;
        }
        if (!isEmpty) {
            // Use the known size of the image, or preload it unless it is already being fetched
            String url = this.params.scene.context.urlFactory.normalizeUrl(str);
            Size cachedSize = this.params.scene.context.imageSizeRepository.get(url);
            if (cachedSize == null) {
                BitmapCache bitmapCache = this.params.scene.context.bitmapCache;
                Intrinsics.checkNotNullParameter(url, "url");
                JGONetworkQueue networkQueue = bitmapCache.networkQueue;
                Objects.requireNonNull(networkQueue);
                Intrinsics.checkNotNullParameter(url, "url");
                JGOHttp http = networkQueue.http;
                Objects.requireNonNull(http);
                Intrinsics.checkNotNullParameter(url, "url");
                // Skips the preload when the HTTP layer already has a request for this URL, so one
                // image is not fetched twice; each preload started here raises the cache's
                // pendingCount by one first.
                if (!http.requests.getActiveUrls().contains(url)) {
                    bitmapCache.pendingCount++;
                    BitmapCachesKt.preloadInBackground(bitmapCache, url);
                }
            } else {
                // A cached size is applied at once, which also sets the aspect ratio, so no fetch
                // is needed to know the size.
                setNaturalSize(cachedSize.width, cachedSize.height);
            }
        }

        // Writes the source back with the flag set, after the size work, even when it is null or
        // empty.
        this.imageSource.updateValue(str, true);
    }

    @Override
    public BoxViewModel createLayout() {
        // The view type is chosen from zoomable's value at the moment the layout is created.
        return this.zoomable.getValue().booleanValue() ? new ImageOffsetBox(this) : new ImageBoxWrapper(this);
    }

    /**
     * Resolves the background color to use with this box
     */
    @Override
    public Color2 resolveBackgroundColorOrDefault(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Always white, whatever the image shows.
        return Colors.white;
    }

    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object value) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // Ordinals 120 to 130 are the image keys shared with getAttribute; 124 to 126 have no case
        // here. No immutable check is made at this level, while setNaturalSize makes its own.
        switch (attrKey.ordinal()) {
            case 120:
                this.imageSource.setValue(value);
                break;
            case 121:
                this.imagePosition.setValue(value);
                break;
            case 122:
                this.imageSize.setValue(value);
                break;
            case 123:
                this.imageRepeat.setValue(value);
                break;
            case 127:
                this.zoomable.setValue(value);
                break;
            case 128:
                this.naturalWidth.setValue(value);
                break;
            case 129:
                this.naturalHeight.setValue(value);
                break;
            case 130:
                this.naturalAspectRatio.setValue(value);
                break;
            default:
                super.setAttributeValue(attrKey, value);
                break;
        }
    }

    public final ImageSource2 getImageSource() {
        String str = this.imageSource.getValue();
        // A null or blank source means there is no image to show.
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        ImageSource2 localImageSource;
        if (StringsKt.startsWith(str, "joingoqr", false)) {
            Intrinsics.checkNotNullParameter(str, "urlString");
            Url parsedUrl = URLUtilsKt.URLBuilder(str).build();
            String str2 = parsedUrl.getHost();
            // A blank host is reported to the scene's logger and yields null instead of throwing.
            if (StringsKt.isBlank(str2)) {
                this.params.scene.context.logger.report(new RuntimeException("text required for joingoqr:///"));
                localImageSource = null;
                return localImageSource;
            }
            String str3 = parsedUrl.getParameters().get("width");
            // An absent or non-numeric width or height becomes null through toIntOrNull, and if
            // either is null the problem is reported and null is returned.
            Integer valueOf = str3 != null ? StringsKt.toIntOrNull(str3) : null;
            String str4 = parsedUrl.getParameters().get("height");
            Integer valueOf2 = str4 != null ? StringsKt.toIntOrNull(str4) : null;
            if (valueOf == null || valueOf2 == null) {
                this.params.scene.context.logger.report(new RuntimeException("width and height required for joingoqr:///"));
                localImageSource = null;
                return localImageSource;
            }
            localImageSource = new ImageSource2.QrCodeSource(str2, valueOf, valueOf2);
        } else {
            // Any other string is treated as a URL and normalized the same way as in the
            // constructor.
            localImageSource = new ImageSource2.UrlSource(this.params.scene.context.urlFactory.normalizeUrl(str));
        }
        return localImageSource;
    }

    /** Same as setNaturalSize: the name the image loader reports a loaded image's size by. */
    public final void setSize(int width, int height) {
        setNaturalSize(width, height);
    }

    /**
     * Ignored once the node is marked immutable. The aspect ratio is width over height, so 400 by
     * 300 gives about 1.333, and a height of zero or less gives 1.0 instead of dividing by zero.
     */
    public final void setNaturalSize(int width, int height) {
        if (this.immutable) {
            return;
        }
        this.naturalWidth.updateValue(Integer.valueOf(width), true);
        this.naturalHeight.updateValue(Integer.valueOf(height), true);
        this.naturalAspectRatio.updateValue(Double.valueOf(height > 0 ? ((double) width) / ((double) height) : 1.0d), true);
    }

    @Override
    public void destroy() {
        // When the node is already marked immutable, the base destroy is skipped.
        if (this.immutable) {
            return;
        }
        super.destroy();
    }

    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        ExpressionSource localExpressionSource;
        // Reads cover all eleven image keys, 120 to 130, including zoom and pan, which cannot be
        // written by key here.
        switch (attrKey.ordinal()) {
            case 120:
                localExpressionSource = this.imageSource;
                break;
            case 121:
                localExpressionSource = this.imagePosition;
                break;
            case 122:
                localExpressionSource = this.imageSize;
                break;
            case 123:
                localExpressionSource = this.imageRepeat;
                break;
            case 124:
                localExpressionSource = this.zoom;
                break;
            case 125:
                localExpressionSource = this.panX;
                break;
            case 126:
                localExpressionSource = this.panY;
                break;
            case 127:
                localExpressionSource = this.zoomable;
                break;
            case 128:
                localExpressionSource = this.naturalWidth;
                break;
            case 129:
                localExpressionSource = this.naturalHeight;
                break;
            case 130:
                localExpressionSource = this.naturalAspectRatio;
                break;
            default:
                localExpressionSource = super.getAttribute(attrKey);
                break;
        }
        return localExpressionSource;
    }

    /**
     * Describes the box by its image source.
     */
    @Override
    public String toString() {
        return "imagebox(src=" + this.imageSource.getValue() + ')';
    }

    /**
     * Whether the box has a custom background
     */
    @Override
    public boolean hasCustomBackground() {
        return true;
    }
}
