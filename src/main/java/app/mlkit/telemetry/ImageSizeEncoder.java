/*
 * Singleton ObjectEncoder for ImageSize values. Its static initializer handles tags 1 to 3 using
 * raw HashMaps. Each map gets one entry, keyed by the annotation's type, and is passed to
 * Outlined.copyMap. encode casts its arguments to ImageSize and ObjectEncoderContext.
 */
package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.ImageSize;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.shared.Outlined;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ImageSizeEncoder implements ObjectEncoder {
    /**
     * Single shared instance; no instance fields exist.
     */
    public static final ImageSizeEncoder INSTANCE = new ImageSizeEncoder();

    static {
        // Tag 1. The variable suffixes run one behind the tag number: annotation1 holds tag 2 and
        // annotation2 holds tag 3.
        Annotation annotation = Outlined.tagAnnotation(1);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map);
        }
        Annotation annotation1 = Outlined.tagAnnotation(2);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map1);
        }
        Annotation annotation2 = Outlined.tagAnnotation(3);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map2);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A value that is not an ImageSize fails with ClassCastException.
        ImageSize imageSize = (ImageSize) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
