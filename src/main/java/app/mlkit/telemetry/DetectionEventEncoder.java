/*
 * Singleton ObjectEncoder for zzbi values. When the class loads, the static initializer handles
 * tags 1 to 3. Each step puts the Outlined.tagAnnotation result into a one-entry map keyed by its
 * annotation type and passes the map to Outlined.copyMap. encode casts its arguments to zzbi and
 * ObjectEncoderContext.
 */
package app.mlkit.telemetry;

import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.mlkit_vision_common.zzbi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class DetectionEventEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the class has no instance fields.
     */
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Repeated for tags 1, 2 and 3, with a fresh map each time so each map holds exactly one
        // entry.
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
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzbi fails with ClassCastException here.
        zzbi data = (zzbi) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
