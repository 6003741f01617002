/*
 * Stores a shared ObjectEncoder for SystemInfo in INSTANCE. Its static block runs once, after
 * INSTANCE is created, and builds a separate single-entry map for each of tags 1, 2 and 3. Each
 * map is keyed by the type of the annotation from Outlined.tagAnnotation and is passed to
 * Outlined.copyMap. encode casts its two Object parameters to SystemInfo and ObjectEncoderContext.
 */
package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.SystemInfo;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.shared.Outlined;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class SystemInfoEncoder implements ObjectEncoder {
    public static final SystemInfoEncoder INSTANCE = new SystemInfoEncoder();

    static {
        Annotation annotation = Outlined.tagAnnotation(1);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(map);
        }
        // Tags are handled one at a time with fresh locals, so no map carries an entry from an
        // earlier tag.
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
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A value of the wrong type throws ClassCastException here.
        SystemInfo systemInfo = (SystemInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
