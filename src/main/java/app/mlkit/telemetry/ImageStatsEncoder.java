/*
 * Singleton ObjectEncoder that writes a zzfl as seven named fields. The static initializer builds
 * one FieldDescriptor per field. It pairs the names durationMs, imageSource, imageFormat,
 * imageByteSize, imageWidth, imageHeight and rotationDegrees, in that order, with the
 * Outlined.tagAnnotation result for tags 1 through 7. encode casts its arguments and calls
 * context.add once per descriptor. Each value comes from the matching zzfl accessor, from zza for
 * durationMs through zzg for rotationDegrees. Any IOException thrown by the context propagates to
 * the caller unchanged.
 */
package app.mlkit.telemetry;

import app.shared.Outlined;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.mlkit_vision_common.zzfl;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ImageStatsEncoder implements ObjectEncoder {
    /**
     * INSTANCE is created before the static block assigns the descriptors. The implicit
     * constructor reads none of them.
     */
    public static final ImageStatsEncoder INSTANCE = new ImageStatsEncoder();
    /**
     * The descriptors are final and set exactly once in the static block. Class initialization
     * finishes before encode can run, so all seven are built by the time encode reads them.
     */
    public static final FieldDescriptor DURATION_MS;
    public static final FieldDescriptor IMAGE_SOURCE;
    public static final FieldDescriptor IMAGE_FORMAT;
    public static final FieldDescriptor IMAGE_BYTE_SIZE;
    public static final FieldDescriptor IMAGE_WIDTH;
    public static final FieldDescriptor IMAGE_HEIGHT;
    public static final FieldDescriptor ROTATION_DEGREES;

    static {
        Annotation annotation1 = Outlined.tagAnnotation(1);
        HashMap<Class<? extends Annotation>, Annotation> properties1 = new HashMap<>();
        properties1.put(annotation1.annotationType(), annotation1);
        // The descriptor name is the key written to the context. The attached annotation carries
        // the tag, here 1 for durationMs.
        DURATION_MS = FieldDescriptor.builder("durationMs").withProperty(annotation1).build();
        Annotation annotation2 = Outlined.tagAnnotation(2);
        HashMap<Class<? extends Annotation>, Annotation> properties2 = new HashMap<>();
        properties2.put(annotation2.annotationType(), annotation2);
        IMAGE_SOURCE = FieldDescriptor.builder("imageSource").withProperty(annotation2).build();
        Annotation annotation3 = Outlined.tagAnnotation(3);
        HashMap<Class<? extends Annotation>, Annotation> properties3 = new HashMap<>();
        properties3.put(annotation3.annotationType(), annotation3);
        IMAGE_FORMAT = FieldDescriptor.builder("imageFormat").withProperty(annotation3).build();
        Annotation annotation4 = Outlined.tagAnnotation(4);
        HashMap<Class<? extends Annotation>, Annotation> properties4 = new HashMap<>();
        properties4.put(annotation4.annotationType(), annotation4);
        IMAGE_BYTE_SIZE = FieldDescriptor.builder("imageByteSize").withProperty(annotation4).build();
        Annotation annotation5 = Outlined.tagAnnotation(5);
        HashMap<Class<? extends Annotation>, Annotation> properties5 = new HashMap<>();
        properties5.put(annotation5.annotationType(), annotation5);
        IMAGE_WIDTH = FieldDescriptor.builder("imageWidth").withProperty(annotation5).build();
        Annotation annotation6 = Outlined.tagAnnotation(6);
        HashMap<Class<? extends Annotation>, Annotation> properties6 = new HashMap<>();
        properties6.put(annotation6.annotationType(), annotation6);
        IMAGE_HEIGHT = FieldDescriptor.builder("imageHeight").withProperty(annotation6).build();
        Annotation annotation7 = Outlined.tagAnnotation(7);
        HashMap<Class<? extends Annotation>, Annotation> properties7 = new HashMap<>();
        properties7.put(annotation7.annotationType(), annotation7);
        // Last descriptor: tag 7 pairs with rotationDegrees.
        ROTATION_DEGREES = FieldDescriptor.builder("rotationDegrees").withProperty(annotation7).build();
    }


    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value that is not a zzfl fails with ClassCastException before anything is written.
        zzfl zzfl = (zzfl) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Fields are added in tag order 1 to 7. Each accessor sits beside the descriptor of the
        // same position, so swapping two lines would write a value under the wrong name.
        context.add(DURATION_MS, zzfl.zza());
        context.add(IMAGE_SOURCE, zzfl.zzb());
        context.add(IMAGE_FORMAT, zzfl.zzc());
        context.add(IMAGE_BYTE_SIZE, zzfl.zzd());
        context.add(IMAGE_WIDTH, zzfl.zze());
        context.add(IMAGE_HEIGHT, zzfl.zzf());
        context.add(ROTATION_DEGREES, zzfl.zzg());
    }
}
