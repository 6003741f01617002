/*
 * Declares an ObjectEncoder for zzbc values, shared through INSTANCE, whose class initializer
 * creates INSTANCE and then builds a single-entry property map for each field tag from 1 to 3.
 */
package app.mlkit.telemetry;

import app.shared.Outlined;
import com.google.android.gms.internal.mlkit_vision_common.zzbc;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZzbcEncoder implements ObjectEncoder {
    public static final ZzbcEncoder INSTANCE = new ZzbcEncoder();

    static {
        // Builds a property map for each field tag; the maps are not kept.
        Annotation tag1 = Outlined.tagAnnotation(1);
        // The key is the annotation's annotationType() and the value is the annotation itself, so
        // each tag's map holds one entry.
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
        Annotation tag3 = Outlined.tagAnnotation(3);
        HashMap properties3 = new HashMap<>();
        properties3.put(tag3.annotationType(), tag3);
        if (properties3 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties3);
        }
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The casts run first, so an argument of the wrong type fails here with a
        // ClassCastException.
        zzbc value = (zzbc) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
