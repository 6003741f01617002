/*
 * Singleton ObjectEncoder for zzho values. When the class loads, its static initializer goes
 * through tags 1 to 3. For each tag it wraps the annotation from Outlined.tagAnnotation in a
 * one-entry map and hands that map to Outlined.copyMap. encode takes untyped arguments and casts
 * them to zzho and ObjectEncoderContext.
 */
package app.mlkit.common.internal;

import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.mlkit_common.zzho;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ModelEventEncoder implements ObjectEncoder {
    /**
     * Single shared instance. The class declares no instance fields, so one object can serve every
     * caller.
     */
    public static final ModelEventEncoder INSTANCE = new ModelEventEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Each block below repeats these steps for the next tag number. The map is keyed by
        // annotationType(), so it holds exactly one entry.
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
        // Any value that is not a zzho fails here with ClassCastException, before the context is
        // cast.
        zzho data = (zzho) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
