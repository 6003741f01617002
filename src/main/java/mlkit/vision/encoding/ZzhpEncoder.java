/*
 * Provides a shared ObjectEncoder for zzhp records. Class setup builds a one-entry annotation map
 * for each of tags 1 to 3. encode casts both arguments, then throws, writing nothing to the
 * context.
 */
package mlkit.vision.encoding;

import com.google.android.gms.internal.mlkit_vision_text.zzhp;
import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZzhpEncoder implements ObjectEncoder {

    /**
     * Created before the tag maps, since static initializers run in source order.
     */
    public static final ZzhpEncoder instance = new ZzhpEncoder();

    // Builds one annotation map per field; the maps are not kept.
    static {
        // Tag 1 of three. An exception from tagAnnotation or copyMap becomes
        // ExceptionInInitializerError on first class use.
        Annotation annotation = Outlined.tagAnnotation(1);
        HashMap hashMap = new HashMap();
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
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        // A null obj passes the cast. A wrong argument type raises ClassCastException ahead of the
        // throw.
        zzhp record = (zzhp) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        // Encoding is unsupported here; always fails with a NullPointerException.
        throw null;
    }
}
