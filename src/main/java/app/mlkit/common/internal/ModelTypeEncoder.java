/*
 * Singleton ObjectEncoder for zzby values. On class load the static initializer handles tags 1 to
 * 3. For each tag it wraps the annotation from Outlined.tagAnnotation in a one-entry map keyed by
 * its annotation type and passes the map to Outlined.copyMap. encode casts its arguments to zzby
 * and ObjectEncoderContext.
 */
package app.mlkit.common.internal;

import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.mlkit_common.zzby;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ModelTypeEncoder implements ObjectEncoder {
    /**
     * One shared instance; the class keeps no instance state.
     */
    public static final ModelTypeEncoder INSTANCE = new ModelTypeEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Same pattern for tags 1, 2 and 3, each block with its own map so entries never mix.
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
        // A value of any other type fails here with ClassCastException.
        zzby data = (zzby) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
