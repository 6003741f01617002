package app.mlkit.common.internal;

import app.shared.code.outline.Outlines;
import com.google.android.gms.internal.mlkit_common.zzgf;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for zzgf with three tagged fields.
 */
public final class ZgfEncoder implements i.e.d.m.d {
    public static final ZgfEncoder INSTANCE = new ZgfEncoder();

    // Builds the field tag annotations at class load; the maps are not kept.
    static {
        Annotation annotation = Outlines.tagAnnotation(1);
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        // This branch never runs, since the map was just created.
        if (hashMap == null) {
            Collections.emptyMap();
        } else {
            Outlines.wrapMap(hashMap);
        }
        Annotation annotation2 = Outlines.tagAnnotation(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        if (hashMap2 == null) {
            Collections.emptyMap();
        } else {
            Outlines.wrapMap(hashMap2);
        }
        Annotation annotation3 = Outlines.tagAnnotation(3);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        if (hashMap3 == null) {
            Collections.emptyMap();
        } else {
            Outlines.wrapMap(hashMap3);
        }
    }

    @Override
    public final void a(Object obj, Object objectEncoderContext) {
        zzgf zzgfVar = (zzgf) obj;
        i.e.d.m.e_2 context = (i.e.d.m.e_2) objectEncoderContext;
        // Encoding is not performed; any call fails with a NullPointerException after the casts.
        throw null;
    }
}
