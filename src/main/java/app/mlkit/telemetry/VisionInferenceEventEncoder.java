/*
 * Exposes a single ObjectEncoder instance for VisionInferenceEvent. During class initialization
 * INSTANCE is created first, then six blocks run for tags 1 through 6 in ascending order. Each
 * block fetches an annotation from Outlined.tagAnnotation, puts it as the only entry in a new
 * HashMap keyed by annotationType(), and passes that map to Outlined.copyMap. No block reuses
 * another's map or annotation. encode receives the event and the ObjectEncoderContext as Object
 * and casts both.
 */
package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.VisionInferenceEvent;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.shared.Outlined;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class VisionInferenceEventEncoder implements ObjectEncoder {
    public static final VisionInferenceEventEncoder INSTANCE = new VisionInferenceEventEncoder();

    static {
        // The tag number starts at 1 and rises by one per block up to 6.
        Annotation annotation = Outlined.tagAnnotation(1);
        HashMap map = new HashMap<>();
        // annotationType() returns the annotation interface rather than the runtime proxy class,
        // so that interface becomes the key.
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map);
        }
        Annotation annotation1 = Outlined.tagAnnotation(2);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map1);
        }
        Annotation annotation2 = Outlined.tagAnnotation(3);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map2);
        }
        Annotation annotation3 = Outlined.tagAnnotation(4);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map3);
        }
        Annotation annotation4 = Outlined.tagAnnotation(5);
        HashMap map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map4);
        }
        Annotation annotation5 = Outlined.tagAnnotation(6);
        HashMap map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map5);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A value that is not a VisionInferenceEvent throws ClassCastException before the context
        // cast is reached.
        VisionInferenceEvent visionInferenceEvent = (VisionInferenceEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
