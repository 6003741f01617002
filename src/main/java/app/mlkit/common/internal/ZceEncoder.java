/*
 * Defines a Firebase ObjectEncoder for zzce values, shared through INSTANCE and holding no
 * instance state. Loading the class creates INSTANCE, then runs the static block. That block
 * builds tag annotations 1 to 3 through Outlined, puts each one in a HashMap keyed by its
 * annotation type, and passes that map to Outlined.copyMap. encode casts both arguments before
 * anything else.
 */
package app.mlkit.common.internal;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.shared.Outlined;
import com.google.android.gms.internal.mlkit_common.zzce;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZceEncoder implements ObjectEncoder {
    /**
     * Static initializers run in source order, so this instance exists before the tag block below
     * starts.
     */
    public static final ZceEncoder INSTANCE = new ZceEncoder();

    // Builds the field tag annotations at class load; the maps are not kept.
    static {
        // Keying by annotationType gives each map a single entry. The three blocks differ only in
        // the number passed to tagAnnotation.
        Annotation annotation = Outlined.tagAnnotation(1);
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        if (hashMap == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap);
        }
        Annotation annotation2 = Outlined.tagAnnotation(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        if (hashMap2 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap2);
        }
        Annotation annotation3 = Outlined.tagAnnotation(3);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        if (hashMap3 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap3);
        }
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        // A value that is not a zzce makes this cast throw ClassCastException, so callers must
        // pass only that type.
        zzce zzceVar = (zzce) obj;
        // The signature takes Object, so the compiler does not check that this is an
        // ObjectEncoderContext.
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
