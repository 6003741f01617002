package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.zzfl;

import i.e.d.m.c;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for zzfl values. Each descriptor below pairs a field name with the annotation for field
 * numbers 1 to 7, in declaration order.
 */
public final class ImageStatsEncoder implements i.e.d.m.d {
    public static final ImageStatsEncoder INSTANCE = new ImageStatsEncoder();
    public static final c DURATION_MS;
    public static final c IMAGE_SOURCE;
    public static final c IMAGE_FORMAT;
    public static final c IMAGE_BYTE_SIZE;
    public static final c IMAGE_WIDTH;
    public static final c IMAGE_HEIGHT;
    public static final c ROTATION_DEGREES;

    static {
        // Field number n comes from e0(n). Renumbering these changes the encoded field identity,
        // so numbers must stay tied to their names.
        Annotation annotation1 = i.a.a.a.a.e0(1);
        HashMap<Class<? extends Annotation>, Annotation> properties1 = new HashMap<>();
        properties1.put(annotation1.annotationType(), annotation1);
        // The null branch cannot be taken, since the map was just created. O is always applied to
        // the one-entry map.
        DURATION_MS = new c("durationMs", properties1 == null ? Collections.emptyMap() : i.a.a.a.a.O(properties1), null);
        Annotation annotation2 = i.a.a.a.a.e0(2);
        HashMap<Class<? extends Annotation>, Annotation> properties2 = new HashMap<>();
        properties2.put(annotation2.annotationType(), annotation2);
        IMAGE_SOURCE = new c("imageSource", properties2 == null ? Collections.emptyMap() : i.a.a.a.a.O(properties2), null);
        Annotation annotation3 = i.a.a.a.a.e0(3);
        HashMap<Class<? extends Annotation>, Annotation> properties3 = new HashMap<>();
        properties3.put(annotation3.annotationType(), annotation3);
        IMAGE_FORMAT = new c("imageFormat", properties3 == null ? Collections.emptyMap() : i.a.a.a.a.O(properties3), null);
        Annotation annotation4 = i.a.a.a.a.e0(4);
        HashMap<Class<? extends Annotation>, Annotation> properties4 = new HashMap<>();
        properties4.put(annotation4.annotationType(), annotation4);
        IMAGE_BYTE_SIZE = new c("imageByteSize", properties4 == null ? Collections.emptyMap() : i.a.a.a.a.O(properties4), null);
        Annotation annotation5 = i.a.a.a.a.e0(5);
        HashMap<Class<? extends Annotation>, Annotation> properties5 = new HashMap<>();
        properties5.put(annotation5.annotationType(), annotation5);
        IMAGE_WIDTH = new c("imageWidth", properties5 == null ? Collections.emptyMap() : i.a.a.a.a.O(properties5), null);
        Annotation annotation6 = i.a.a.a.a.e0(6);
        HashMap<Class<? extends Annotation>, Annotation> properties6 = new HashMap<>();
        properties6.put(annotation6.annotationType(), annotation6);
        IMAGE_HEIGHT = new c("imageHeight", properties6 == null ? Collections.emptyMap() : i.a.a.a.a.O(properties6), null);
        Annotation annotation7 = i.a.a.a.a.e0(7);
        HashMap<Class<? extends Annotation>, Annotation> properties7 = new HashMap<>();
        properties7.put(annotation7.annotationType(), annotation7);
        ROTATION_DEGREES = new c("rotationDegrees", properties7 == null ? Collections.emptyMap() : i.a.a.a.a.O(properties7), null);
    }


    /**
     * Writes all seven fields in field-number order. Each zzfl accessor zza to zzg maps to the
     * descriptor on its line, so reordering accessors mislabels the fields.
     */
    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        zzfl zzfl = (zzfl) value;
        i.e.d.m.e_2 context = (i.e.d.m.e_2) encoderContext;
        context.f(DURATION_MS, zzfl.zza());
        context.f(IMAGE_SOURCE, zzfl.zzb());
        context.f(IMAGE_FORMAT, zzfl.zzc());
        context.f(IMAGE_BYTE_SIZE, zzfl.zzd());
        context.f(IMAGE_WIDTH, zzfl.zze());
        context.f(IMAGE_HEIGHT, zzfl.zzf());
        context.f(ROTATION_DEGREES, zzfl.zzg());
    }
}
