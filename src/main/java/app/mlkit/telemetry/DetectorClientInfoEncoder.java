/*
 * Shared ObjectEncoder instance for DetectorClientInfo. At class load the static block builds one
 * single-entry map per tag, for tags 1 and 2, each keyed by its annotation's type and passed to
 * Outlined.copyMap. INSTANCE already exists by then, because its initializer appears earlier.
 */
package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.DetectorClientInfo;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.shared.Outlined;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class DetectorClientInfoEncoder implements ObjectEncoder {
    public static final DetectorClientInfoEncoder INSTANCE = new DetectorClientInfoEncoder();

    static {
        Annotation annotation = Outlined.tagAnnotation(1);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map);
        }
        // Tag 2 repeats the tag 1 steps with a separate map, so each copyMap call sees exactly one
        // entry.
        Annotation annotation1 = Outlined.tagAnnotation(2);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map1);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Casting happens before any use of the context, and a value of the wrong type throws
        // ClassCastException here.
        DetectorClientInfo detectorClientInfo = (DetectorClientInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
