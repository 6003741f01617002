/*
 * Declares an ObjectEncoder for zzgg values, shared through INSTANCE, whose class initializer
 * creates INSTANCE and then builds a single-entry property map for field tag 1.
 */
package app.mlkit.telemetry;

import app.shared.Outlined;
import com.google.android.gms.internal.mlkit_vision_common.zzgg;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZzggEncoder implements ObjectEncoder {
    public static final ZzggEncoder INSTANCE = new ZzggEncoder();

    static {
        // Builds a property map for the field tag; the map is not kept.
        Annotation tag1 = Outlined.tagAnnotation(1);
        HashMap properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties1);
        }
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The casts come first, so an argument of another type raises a ClassCastException.
        zzgg value = (zzgg) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
