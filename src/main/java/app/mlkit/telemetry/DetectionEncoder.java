/*
 * Singleton ObjectEncoder for zzfh values, and the widest of these encoders with ten tags. Loading
 * the class runs a static initializer that handles tags 1 through 10 in ascending order. For each
 * tag it fetches an annotation from Outlined.tagAnnotation and puts it into a fresh HashMap under
 * its own annotationType(), so the map has exactly one entry. It then passes that map to
 * Outlined.copyMap. No value from the initializer is stored in a field. encode receives untyped
 * arguments and casts the first to zzfh and the second to ObjectEncoderContext.
 */
package app.mlkit.telemetry;

import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.mlkit_vision_common.zzfh;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class DetectionEncoder implements ObjectEncoder {
    /**
     * Shared singleton. The class has no instance fields, so this object holds no per-call state.
     */
    public static final DetectionEncoder INSTANCE = new DetectionEncoder();

    // 构建各字段的注解属性（结果未保留）
    static {
        // Tag 1. Every later block follows the same steps with the next number, up to 10, using a
        // separate map variable per tag.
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
        Annotation annotation4 = Outlined.tagAnnotation(4);
        HashMap<Class<? extends Annotation>, Annotation> properties4 = new HashMap<>();
        properties4.put(annotation4.annotationType(), annotation4);
        if (properties4 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties4);
        }
        // Tags 5 onward continue the identical sequence; only the tag number and variable suffix
        // change.
        Annotation annotation5 = Outlined.tagAnnotation(5);
        HashMap<Class<? extends Annotation>, Annotation> properties5 = new HashMap<>();
        properties5.put(annotation5.annotationType(), annotation5);
        if (properties5 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties5);
        }
        Annotation annotation6 = Outlined.tagAnnotation(6);
        HashMap<Class<? extends Annotation>, Annotation> properties6 = new HashMap<>();
        properties6.put(annotation6.annotationType(), annotation6);
        if (properties6 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties6);
        }
        Annotation annotation7 = Outlined.tagAnnotation(7);
        HashMap<Class<? extends Annotation>, Annotation> properties7 = new HashMap<>();
        properties7.put(annotation7.annotationType(), annotation7);
        if (properties7 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties7);
        }
        Annotation annotation8 = Outlined.tagAnnotation(8);
        HashMap<Class<? extends Annotation>, Annotation> properties8 = new HashMap<>();
        properties8.put(annotation8.annotationType(), annotation8);
        if (properties8 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties8);
        }
        Annotation annotation9 = Outlined.tagAnnotation(9);
        HashMap<Class<? extends Annotation>, Annotation> properties9 = new HashMap<>();
        properties9.put(annotation9.annotationType(), annotation9);
        if (properties9 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties9);
        }
        // Final block: tag 10 is the highest tag this initializer produces.
        Annotation annotation10 = Outlined.tagAnnotation(10);
        HashMap<Class<? extends Annotation>, Annotation> properties10 = new HashMap<>();
        properties10.put(annotation10.annotationType(), annotation10);
        if (properties10 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties10);
        }
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // The value is cast first, so a value of any other type fails with ClassCastException
        // before the context is touched.
        zzfh data = (zzfh) value;
        // The second argument must be an ObjectEncoderContext; any other type fails this cast.
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
