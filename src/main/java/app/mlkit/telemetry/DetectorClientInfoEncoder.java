package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.DetectorClientInfo;

import app.encoders.DataEncoder;
import app.encoders.ObjectEncoderContext;
import app.util.Helpers;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for DetectorClientInfo values, reached through the shared INSTANCE singleton.
 */
public final class DetectorClientInfoEncoder implements DataEncoder {
    public static final DetectorClientInfoEncoder INSTANCE = new DetectorClientInfoEncoder();

    static {
        // Field tags run 1 to 2 in order, one single-entry map per tag.
        Annotation annotation = Helpers.fieldTag(1);
        HashMap map = new HashMap<>();
        // Keyed by annotation type, so each map holds exactly one entry.
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            Helpers.unmodifiableCopy(map);
        }
        Annotation annotation1 = Helpers.fieldTag(2);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            Helpers.unmodifiableCopy(map1);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A non-DetectorClientInfo argument fails here with ClassCastException.
        DetectorClientInfo detectorClientInfo = (DetectorClientInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
