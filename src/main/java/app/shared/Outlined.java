/*
 * Static helpers: one builds the Protobuf tag annotation for a field number, the other returns an
 * unmodifiable snapshot of a map.
 */
package app.shared;

import com.google.firebase.encoders.proto.AtProtobuf;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The ML Kit encoders' field-tag helper (R8's outline class, once under several names): the
 * Protobuf tag annotation of field number n, and an unmodifiable copy of a property map.
 */
public final class Outlined {
    private Outlined() {
    }

    public static Annotation tagAnnotation(int tag) {
        return new AtProtobuf().tag(tag).build();
    }

    public static Map copyMap(Map map) {
        // Copying first means later changes to the passed map don't show through.
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
