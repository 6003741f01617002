/*
 * Defines a Firebase ObjectEncoder for zzgg values, shared through INSTANCE and holding no
 * instance state. Loading the class creates INSTANCE, then runs the static block. That block
 * builds tag annotations numbered 1 through 10 via Outlined, wraps each one in a HashMap keyed by
 * its annotation type, and passes that map to Outlined.copyMap. encode casts its arguments to zzgg
 * and ObjectEncoderContext before any other step.
 */
package app.mlkit.common.internal;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.shared.Outlined;
import com.google.android.gms.internal.mlkit_common.zzgg;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZggEncoder implements ObjectEncoder {

    /**
     * Static initializers run in source order, so this instance exists before the tag block below
     * starts. The class has no instance fields, so one object serves every caller.
     */
    public static final ZggEncoder INSTANCE = new ZggEncoder();

    // Builds the field tag annotations at class load; the maps are not kept.
    static {
        // Keying the map by annotationType gives it a single entry, which copyMap then receives.
        // The ten blocks differ only in the number passed to tagAnnotation.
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
        Annotation annotation4 = Outlined.tagAnnotation(4);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(annotation4.annotationType(), annotation4);
        if (hashMap4 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap4);
        }
        // Tag 5 continues the consecutive run that ends at 10. Each block builds its own map, so
        // no entry carries over between tags.
        Annotation annotation5 = Outlined.tagAnnotation(5);
        HashMap hashMap5 = new HashMap();
        hashMap5.put(annotation5.annotationType(), annotation5);
        if (hashMap5 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap5);
        }
        Annotation annotation6 = Outlined.tagAnnotation(6);
        HashMap hashMap6 = new HashMap();
        hashMap6.put(annotation6.annotationType(), annotation6);
        if (hashMap6 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap6);
        }
        Annotation annotation7 = Outlined.tagAnnotation(7);
        HashMap hashMap7 = new HashMap();
        hashMap7.put(annotation7.annotationType(), annotation7);
        if (hashMap7 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap7);
        }
        Annotation annotation8 = Outlined.tagAnnotation(8);
        HashMap hashMap8 = new HashMap();
        hashMap8.put(annotation8.annotationType(), annotation8);
        if (hashMap8 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap8);
        }
        Annotation annotation9 = Outlined.tagAnnotation(9);
        HashMap hashMap9 = new HashMap();
        hashMap9.put(annotation9.annotationType(), annotation9);
        if (hashMap9 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap9);
        }
        // Tag 10 is the last. Once its block returns, class initialization finishes.
        Annotation annotation10 = Outlined.tagAnnotation(10);
        HashMap hashMap10 = new HashMap();
        hashMap10.put(annotation10.annotationType(), annotation10);
        if (hashMap10 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap10);
        }
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        // A value that is not a zzgg makes this cast throw ClassCastException, so callers must
        // pass only that type.
        zzgg zzggVar = (zzgg) obj;
        // The context likewise has to be an ObjectEncoderContext. The signature takes Object, so
        // the compiler does not check it.
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
