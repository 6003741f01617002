/*
 * Models where an image comes from as one of two value types: a URL path, or QR code text with a
 * width and height. Each type has value-based equality, hashing and a readable toString, so two
 * sources with the same fields compare equal.
 */
package app.box.form;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents one source of an image
 */
public abstract class ImageSource2 {
    /**
     * The marker argument is ignored; both subclasses pass null.
     */
    public ImageSource2(DefaultConstructorMarker marker) {
    }

    /**
     * An image which was provided from a URL
     */
    public static final class UrlSource extends ImageSource2 {
        public final String path;

        /**
         * Rejects a null path, so path is non-null once construction succeeds.
         */
        public UrlSource(String path) {
            super(null);
            Intrinsics.checkNotNullParameter(path, "path");
            this.path = path;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity gives true at once; otherwise the type and the path must both match.
            if (this != obj) {
                return (obj instanceof UrlSource) && Intrinsics.areEqual(this.path, ((UrlSource) obj).path);
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes on the path alone, which agrees with equals; the zero branch is reached only
            // for a null path.
            String str = this.path;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Url(path=" + this.path + ")";
        }
    }

    /**
     * An image which was provided by a QR code.
     */
    public static final class QrCodeSource extends ImageSource2 {
        public final String text;

        public QrCodeSource(String text, int width, int height) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal only when the text, width and height all match.
            if (this != obj) {
                return (obj instanceof QrCodeSource) && Intrinsics.areEqual(this.text, ((QrCodeSource) obj).text) && this.width == ((QrCodeSource) obj).width && this.height == ((QrCodeSource) obj).height;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.text;
            // Combines the fields with multiplier 31. For example, text hash h, width 2 and height
            // 3 give (h*31+2)*31+3; a null text adds nothing.
            return str != null ? (((str.hashCode() * 31) + this.width) * 31) + this.height : this.width * 31 + this.height;
        }

        @Override
        public String toString() {
            return "QRCode(text=" + this.text + ", width=" + this.width + ", height=" + this.height + ")";
        }


        /**
         * Both are set once in the constructor and take part in equality and hashing.
         */
        public final int width;
        public final int height;
    }
}
