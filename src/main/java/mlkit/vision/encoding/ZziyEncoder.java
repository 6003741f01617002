/*
 * Provides a shared ObjectEncoder for zziy records. Class setup builds a one-entry annotation map
 * for each of tags 1 through 6. The instance field is initialized before the static block, all
 * once, when the class is first used. encode casts both arguments and then throws, so it writes no
 * field to the context.
 */
package mlkit.vision.encoding;

import com.google.android.gms.internal.mlkit_vision_text.zziy;
import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZziyEncoder implements ObjectEncoder {

    /**
     * Static initializers run in source order, so this instance is assigned before the six tag
     * maps are built, and reading it starts initialization.
     */
    public static final ZziyEncoder instance = new ZziyEncoder();

    // Builds one annotation map per field; the maps are not kept.
    static {
        // Tag 1 of six. A failure in any of the six steps surfaces as ExceptionInInitializerError,
        // and later uses of the class then fail.
        Annotation annotation = Outlined.tagAnnotation(1);
        HashMap hashMap = new HashMap();
        // The key is the annotation's own type, so the map holds exactly one entry; tag 6, for
        // example, gives a map of size 1.
        hashMap.put(annotation.annotationType(), annotation);
        if (hashMap == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap);
        }
        Annotation annotation1 = Outlined.tagAnnotation(2);
        HashMap hashMap1 = new HashMap();
        hashMap1.put(annotation1.annotationType(), annotation1);
        if (hashMap1 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap1);
        }
        Annotation annotation2 = Outlined.tagAnnotation(3);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        if (hashMap2 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap2);
        }
        Annotation annotation3 = Outlined.tagAnnotation(4);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        if (hashMap3 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap3);
        }
        Annotation annotation4 = Outlined.tagAnnotation(5);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(annotation4.annotationType(), annotation4);
        if (hashMap4 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap4);
        }
        Annotation annotation5 = Outlined.tagAnnotation(6);
        HashMap hashMap5 = new HashMap();
        hashMap5.put(annotation5.annotationType(), annotation5);
        if (hashMap5 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(hashMap5);
        }
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        // A null obj passes the cast and reaches the throw. A non-zziy obj or a context of the
        // wrong type raises ClassCastException here first.
        zziy record = (zziy) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        // Encoding is unsupported here; always fails with a NullPointerException.
        throw null;
    }
}
