package app.mlkit.common.internal;

import com.google.android.gms.internal.mlkit_common.zzfw;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for zzfw values. It has two fields, numbered 1 and 2.
 */
public final class ModelInfoEncoder implements i.e.d.m.d {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Builds a single-entry property map for each field number, keyed by annotation type.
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
    }

    /**
     * The value must be a zzfw and the context an e_2.
     */
    @Override
    public final void a(Object value, Object encoderContext) {
        zzfw data = (zzfw) value;
        i.e.d.m.e_2 context = (i.e.d.m.e_2) encoderContext;
        throw null;
    }
}
