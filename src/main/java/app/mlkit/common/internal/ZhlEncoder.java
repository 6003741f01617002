/*
 * Provides one shared Firebase ObjectEncoder for zzhl values. Loading the class assigns INSTANCE,
 * then wraps the annotations for tags 1 and 2, in that order, in one-entry maps passed to
 * Outlined.copyMap. The encode method casts its arguments and throws, writing nothing.
 */
package app.mlkit.common.internal;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.shared.Outlined;

import com.google.android.gms.internal.mlkit_common.zzhl;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZhlEncoder implements ObjectEncoder {
    public static final ZhlEncoder INSTANCE;

    static {
        // If either Outlined call below throws, class loading fails with
        // ExceptionInInitializerError and INSTANCE is unusable.
        INSTANCE = new ZhlEncoder();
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
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Throws ClassCastException unless value is a zzhl; null passes.
        zzhl item = (zzhl) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always throws once the argument types have been checked.
        throw null;
    }
}
