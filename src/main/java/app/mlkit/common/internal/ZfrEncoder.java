/*
 * Provides one shared Firebase ObjectEncoder for zzfr values. Loading the class assigns INSTANCE,
 * then builds one-entry annotation maps for tags 1, 2 and 3 in that order and passes each to
 * Outlined.copyMap. The encode method only casts its arguments before throwing, so it writes
 * nothing to the context.
 */
package app.mlkit.common.internal;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.shared.Outlined;

import com.google.android.gms.internal.mlkit_common.zzfr;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZfrEncoder implements ObjectEncoder {
    public static final ZfrEncoder INSTANCE;

    static {
        // Any exception from the Outlined calls below fails class loading with
        // ExceptionInInitializerError, leaving INSTANCE unusable.
        INSTANCE = new ZfrEncoder();
        Annotation annotation = Outlined.tagAnnotation(1);
        HashMap map = new HashMap<>();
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
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Throws ClassCastException unless value is a zzfr; null passes the cast.
        zzfr item = (zzfr) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always throws once the argument types have been checked.
        throw null;
    }
}
