/*
 * Provides one shared Firebase ObjectEncoder for zzbr values. Loading the class assigns INSTANCE,
 * then builds one-entry annotation maps for tags 1 through 5 in order and passes each to
 * Outlined.copyMap. The encode method casts its two arguments and throws, so it writes nothing to
 * the context.
 */
package app.mlkit.common.internal;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.shared.Outlined;

import com.google.android.gms.internal.mlkit_common.zzbr;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZbrEncoder implements ObjectEncoder {
    /**
     * Assigned before any tag map is built, inside the same static initializer.
     */
    public static final ZbrEncoder INSTANCE;

    static {
        // If any Outlined call below throws, class loading fails with ExceptionInInitializerError
        // and INSTANCE cannot be used.
        INSTANCE = new ZbrEncoder();
        // Tag numbers rise by one per block, 1 through 5, with no gaps or repeats.
        Annotation annotation = Outlined.tagAnnotation(1);
        HashMap map = new HashMap<>();
        // The annotation's own type is the only key, so each map holds exactly one entry.
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map);
        }
        Annotation annotation2 = Outlined.tagAnnotation(2);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map2);
        }
        Annotation annotation3 = Outlined.tagAnnotation(3);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map3);
        }
        Annotation annotation4 = Outlined.tagAnnotation(4);
        HashMap map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map4);
        }
        Annotation annotation5 = Outlined.tagAnnotation(5);
        HashMap map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map5);
        }
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzbr throws ClassCastException here; null passes the cast.
        zzbr item = (zzbr) value;
        // The context must likewise be an ObjectEncoderContext or null.
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always throws once the argument types have been checked.
        throw null;
    }
}
