package app.mlkit.telemetry;

import app.outline.OutlineSupport;
import com.google.android.gms.internal.mlkit_vision_common.zzgf;
import i.e.d.m.d;
import i.e.d.m.e_2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Singleton encoder for zzgf values, with a single tag. The static block runs once, after
 * INSTANCE.
 */
public final class ZzgfEncoder implements d {
    public static final ZzgfEncoder INSTANCE = new ZzgfEncoder();

    static {
        // Builds a property map for the field tag; the map is not kept.
        Annotation tag1 = OutlineSupport.annotationFor(1);
        HashMap properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            OutlineSupport.copyMap(properties1);
        }
    }

    @Override
    public final void a(Object obj, Object context) {
        zzgf value = (zzgf) obj;
        e_2 encoderContext = (e_2) context;
        throw null;
    }
}
