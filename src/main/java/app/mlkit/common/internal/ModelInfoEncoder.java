/*
 * Singleton ObjectEncoder for zzfw values. Its static initializer handles only tags 1 and 2. For
 * each tag it puts the Outlined.tagAnnotation result into a fresh map under its annotation type
 * and passes that map to Outlined.copyMap. encode casts its two arguments to zzfw and
 * ObjectEncoderContext.
 */
package app.mlkit.common.internal;

import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.mlkit_common.zzfw;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ModelInfoEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so this one instance is shared by all callers.
     */
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Tag 1, then tag 2 below, each with its own single-entry map.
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
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value of any other type fails with ClassCastException.
        zzfw data = (zzfw) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
