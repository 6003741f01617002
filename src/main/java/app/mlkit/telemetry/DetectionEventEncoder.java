package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.zzbi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for zzbi values. Field numbers 1 to 3 are built with e0 rather than d0.
 */
public final class DetectionEventEncoder implements i.e.d.m.d {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Each property map holds one annotation from e0(n), keyed by its annotation type.
        Annotation annotation1 = i.a.a.a.a.e0(1);
        HashMap<Class<? extends Annotation>, Annotation> properties1 = new HashMap<>();
        properties1.put(annotation1.annotationType(), annotation1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            i.a.a.a.a.b0(properties1);
        }
        Annotation annotation2 = i.a.a.a.a.e0(2);
        HashMap<Class<? extends Annotation>, Annotation> properties2 = new HashMap<>();
        properties2.put(annotation2.annotationType(), annotation2);
        if (properties2 == null) {
            Collections.emptyMap();
        } else {
            i.a.a.a.a.b0(properties2);
        }
        Annotation annotation3 = i.a.a.a.a.e0(3);
        HashMap<Class<? extends Annotation>, Annotation> properties3 = new HashMap<>();
        properties3.put(annotation3.annotationType(), annotation3);
        if (properties3 == null) {
            Collections.emptyMap();
        } else {
            i.a.a.a.a.b0(properties3);
        }
    }

    /**
     * The value must be a zzbi and the context an e_2.
     */
    @Override
    public final void a(Object value, Object encoderContext) {
        zzbi data = (zzbi) value;
        i.e.d.m.e_2 context = (i.e.d.m.e_2) encoderContext;
        throw null;
    }
}
