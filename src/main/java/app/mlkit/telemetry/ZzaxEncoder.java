/*
 * Declares an ObjectEncoder for zzax values, reached through one shared INSTANCE, under the
 * encoders library contract in which encode is handed a value and an ObjectEncoderContext. Static
 * initializers run in source order, so class initialization first creates INSTANCE and then builds
 * a single-entry property map for each field tag from 1 to 6 in turn. The class has no
 * per-instance fields, so the one shared object carries no state from one call to the next.
 */
package app.mlkit.telemetry;

import app.shared.Outlined;
import com.google.android.gms.internal.mlkit_vision_common.zzax;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ZzaxEncoder implements ObjectEncoder {
    public static final ZzaxEncoder INSTANCE = new ZzaxEncoder();

    static {
        // Builds a property map for each field tag; the maps are not kept.
        Annotation tag1 = Outlined.tagAnnotation(1);
        // Each tag gets a fresh local map, keyed by the annotation's annotationType() with the
        // annotation itself as the value, so the map holds exactly one entry.
        HashMap properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            // copyMap is handed the map only after the put, so it always sees that one tag entry.
            Outlined.copyMap(properties1);
        }
        Annotation tag2 = Outlined.tagAnnotation(2);
        HashMap properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        if (properties2 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties2);
        }
        Annotation tag3 = Outlined.tagAnnotation(3);
        HashMap properties3 = new HashMap<>();
        properties3.put(tag3.annotationType(), tag3);
        if (properties3 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties3);
        }
        Annotation tag4 = Outlined.tagAnnotation(4);
        HashMap properties4 = new HashMap<>();
        properties4.put(tag4.annotationType(), tag4);
        if (properties4 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties4);
        }
        Annotation tag5 = Outlined.tagAnnotation(5);
        HashMap properties5 = new HashMap<>();
        properties5.put(tag5.annotationType(), tag5);
        if (properties5 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties5);
        }
        Annotation tag6 = Outlined.tagAnnotation(6);
        HashMap properties6 = new HashMap<>();
        properties6.put(tag6.annotationType(), tag6);
        if (properties6 == null) {
            Collections.emptyMap();
        } else {
            Outlined.copyMap(properties6);
        }
    }

    @Override
    public final void encode(Object obj, Object context) {
        // Both casts run first, so an argument of any other type fails here with a
        // ClassCastException.
        zzax value = (zzax) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
