/*
 * Singleton ObjectEncoder for zzhs values. At class load the static initializer runs four
 * identical blocks for tags 1 through 4, in ascending order. Each block fetches the annotation for
 * its tag from Outlined.tagAnnotation. It stores the annotation in a new HashMap keyed by its own
 * annotationType() and hands the map to Outlined.copyMap. encode casts the untyped value to zzhs
 * and the context to ObjectEncoderContext.
 */
package app.mlkit.common.internal;

import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.mlkit_common.zzhs;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ModelLoadEncoder implements ObjectEncoder {
    /**
     * Stateless shared instance; no instance fields exist to hold per-call data.
     */
    public static final ModelLoadEncoder INSTANCE = new ModelLoadEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Tag 1 of 4. Each later block uses the next number and a fresh map, so no map ever holds
        // more than one entry.
        Annotation annotation1 = Outlined.tagAnnotation(1);
        HashMap<Class<? extends Annotation>, Annotation> properties1 = new HashMap<>();
        properties1.put(annotation1.annotationType(), annotation1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties1);
        }
        Annotation annotation2 = Outlined.tagAnnotation(2);
        HashMap<Class<? extends Annotation>, Annotation> properties2 = new HashMap<>();
        properties2.put(annotation2.annotationType(), annotation2);
        if (properties2 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties2);
        }
        Annotation annotation3 = Outlined.tagAnnotation(3);
        HashMap<Class<? extends Annotation>, Annotation> properties3 = new HashMap<>();
        properties3.put(annotation3.annotationType(), annotation3);
        if (properties3 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties3);
        }
        // Last block: tag 4 is the highest tag built here.
        Annotation annotation4 = Outlined.tagAnnotation(4);
        HashMap<Class<? extends Annotation>, Annotation> properties4 = new HashMap<>();
        properties4.put(annotation4.annotationType(), annotation4);
        if (properties4 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties4);
        }
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A non-zzhs value fails with ClassCastException at this cast.
        zzhs data = (zzhs) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
