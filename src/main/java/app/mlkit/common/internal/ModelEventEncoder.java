package app.mlkit.common.internal;

import com.google.android.gms.internal.mlkit_common.zzho;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for zzho values. The static block runs once, when INSTANCE is first used.
 */
public final class ModelEventEncoder implements i.e.d.m.d {
    public static final ModelEventEncoder INSTANCE = new ModelEventEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Each property map holds one annotation, built from field number n (1 to 3). The map is
        // keyed by annotation type, so it keeps at most one entry per type.
        Annotation annotation1 = i.a.a.a.a.d0(1);
        HashMap<Class<? extends Annotation>, Annotation> properties1 = new HashMap<>();
        properties1.put(annotation1.annotationType(), annotation1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            i.a.a.a.a.b0(properties1);
        }
        Annotation annotation2 = i.a.a.a.a.d0(2);
        HashMap<Class<? extends Annotation>, Annotation> properties2 = new HashMap<>();
        properties2.put(annotation2.annotationType(), annotation2);
        if (properties2 == null) {
            Collections.emptyMap();
        } else {
            i.a.a.a.a.b0(properties2);
        }
        Annotation annotation3 = i.a.a.a.a.d0(3);
        HashMap<Class<? extends Annotation>, Annotation> properties3 = new HashMap<>();
        properties3.put(annotation3.annotationType(), annotation3);
        if (properties3 == null) {
            Collections.emptyMap();
        } else {
            i.a.a.a.a.b0(properties3);
        }
    }

    /**
     * Casts the value to zzho and the context to e_2. Any other type throws ClassCastException.
     */
    @Override
    public final void a(Object value, Object encoderContext) {
        zzho data = (zzho) value;
        i.e.d.m.e_2 context = (i.e.d.m.e_2) encoderContext;
        throw null;
    }
}
