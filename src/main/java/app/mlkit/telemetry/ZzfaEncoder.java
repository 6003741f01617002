package app.mlkit.telemetry;

import app.outline.OutlineSupport;
import com.google.android.gms.internal.mlkit_vision_common.zzfa;
import i.e.d.m.d;
import i.e.d.m.e_2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Singleton encoder for zzfa values, with five tags. The static block runs once, after INSTANCE is
 * set.
 */
public final class ZzfaEncoder implements d {
    public static final ZzfaEncoder INSTANCE = new ZzfaEncoder();

    static {
        // Builds a property map for each field tag; the maps are not kept.
        Annotation tag1 = OutlineSupport.annotationFor(1);
        HashMap properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            OutlineSupport.copyMap(properties1);
        }
        Annotation tag2 = OutlineSupport.annotationFor(2);
        HashMap properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        if (properties2 == null) {
            Collections.emptyMap();
        } else {
            OutlineSupport.copyMap(properties2);
        }
        Annotation tag3 = OutlineSupport.annotationFor(3);
        HashMap properties3 = new HashMap<>();
        properties3.put(tag3.annotationType(), tag3);
        if (properties3 == null) {
            Collections.emptyMap();
        } else {
            OutlineSupport.copyMap(properties3);
        }
        Annotation tag4 = OutlineSupport.annotationFor(4);
        HashMap properties4 = new HashMap<>();
        properties4.put(tag4.annotationType(), tag4);
        if (properties4 == null) {
            Collections.emptyMap();
        } else {
            OutlineSupport.copyMap(properties4);
        }
        Annotation tag5 = OutlineSupport.annotationFor(5);
        HashMap properties5 = new HashMap<>();
        properties5.put(tag5.annotationType(), tag5);
        if (properties5 == null) {
            Collections.emptyMap();
        } else {
            OutlineSupport.copyMap(properties5);
        }
    }

    @Override
    public final void a(Object obj, Object context) {
        zzfa value = (zzfa) obj;
        e_2 encoderContext = (e_2) context;
        throw null;
    }
}
