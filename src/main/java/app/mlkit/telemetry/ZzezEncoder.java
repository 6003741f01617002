/*
 * Declares an ObjectEncoder for zzez values, shared through INSTANCE, whose class initializer
 * creates INSTANCE and then builds single-entry property maps for field tags 1 and 2.
 */
package app.mlkit.telemetry;

import app.shared.Outlined;
import com.google.android.gms.internal.mlkit_vision_common.zzez;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZzezEncoder implements ObjectEncoder {
    public static final ZzezEncoder INSTANCE = new ZzezEncoder();

    static {
        // Builds a property map for each field tag; the maps are not kept.
        Annotation tag1 = Outlined.tagAnnotation(1);
        // Keyed by the annotation's annotationType(), with the annotation as the value, so each
        // map holds one entry.
        HashMap properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties1);
        }
        Annotation tag2 = Outlined.tagAnnotation(2);
        HashMap properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        if (properties2 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties2);
        }
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The casts come first, so an argument of another type fails with a ClassCastException.
        zzez value = (zzez) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
