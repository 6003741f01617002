/*
 * Caches image dimensions by URL: putImageSize stores an ImageSize value and getImageSize looks
 * one up by its url string.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageCache {
    ImageSize getImageSize(String url);
    /**
     * Value type: two sizes are equal only when url, width and height all match, and hashCode
     * mixes the same three fields.
     */
    static final class ImageSize {
        public final String url;
        public final int width;
        public final int height;
        public ImageSize(@NotNull String url, int width, int height) {
            // A null url throws here, so every built ImageSize has a url.
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.width = width;
            this.height = height;
        }
        public boolean equals(@Nullable Object other) {
            return this != other ? other instanceof ImageSize && Intrinsics.areEqual(this.url, ((ImageSize)other).url)
                && this.width == ((ImageSize)other).width
                && this.height == ((ImageSize)other).height : true;
        }

        public int hashCode() {
            String var10000 = this.url;
            int result = var10000 != null ? var10000.hashCode() : 0;
            // Folds width and then height into the url hash with factor 31; for a url hash h,
            // width 2 and height 3 this gives (h*31+2)*31+3.
            result = (result * 31 + this.width) * 31 + this.height;
            return result;
        }

        @NotNull
        public String toString() {
            return "ImageSize(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ")";
        }
    }
    void putImageSize(ImageSize value);
}
