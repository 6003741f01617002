/*
 * Singleton ObjectEncoder for zzbh values. On class load, the static initializer runs four blocks
 * for tags 1 through 4 in ascending order. Each block takes the annotation for its tag from
 * Outlined.tagAnnotation, stores it in a new HashMap under its own annotation type, and passes the
 * map to Outlined.copyMap. encode casts the untyped value to zzbh and the untyped context to
 * ObjectEncoderContext.
 */
package app.mlkit.telemetry;

import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.mlkit_vision_common.zzbh;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ImageEventEncoder implements ObjectEncoder {
    /**
     * One shared instance; there are no instance fields to keep per-call state.
     */
    public static final ImageEventEncoder INSTANCE = new ImageEventEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Tag 1 of 4. Each following block uses the next tag number and a separate map, so every
        // map holds one entry.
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
        // Last block: tag 4 is the highest tag this initializer builds.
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
        // A value that is not a zzbh fails with ClassCastException at this cast.
        zzbh data = (zzbh) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }

}
