/*
 * Provides one shared ObjectEncoder for zzbj values. Its static initializer builds a one-entry
 * annotation map from Outlined.tagAnnotation(1), keyed by the annotation's type, and passes that
 * map to Outlined.copyMap.
 */
package app.mlkit.telemetry;

import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.mlkit_vision_common.zzbj;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for zzbj values. It has a single field, number 1.
 */
public final class ZzbjEncoder implements ObjectEncoder {
    public static final ZzbjEncoder INSTANCE = new ZzbjEncoder();

    // 构建字段的注解属性（结果未保留）
    static {
        // The map holds one annotation from e0(1), keyed by its type.
        Annotation annotation1 = Outlined.tagAnnotation(1);
        HashMap<Class<? extends Annotation>, Annotation> properties1 = new HashMap<>();
        properties1.put(annotation1.annotationType(), annotation1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties1);
        }
    }

    /**
     * The value must be a zzbj and the context an e_2.
     */
    @Override
    public final void encode(Object value, Object encoderContext) {
        // Both casts throw ClassCastException when the arguments are not a zzbj and an
        // ObjectEncoderContext.
        zzbj data = (zzbj) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
