/*
 * Checks that ImageStatsEncoder writes every field of a zzfl to an ObjectEncoderContext with its
 * name, its Protobuf tag and its value, in order. It records each call the encoder makes on a
 * proxy context and compares the list with the expected seven entries.
 */
package app.mlkit.telemetry;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.mlkit_vision_common.zzfl;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ImageStatsEncoderTest {
    @Test
    public void writesTheSevenFieldsThroughTheContext() throws Exception {
        List<String> added = new ArrayList<>();
        // A dynamic proxy implements ObjectEncoderContext, so every add call, whatever the
        // overload, is recorded as method name, field name, tag and value.
        ObjectEncoderContext context = (ObjectEncoderContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ObjectEncoderContext.class}, (proxy, method, args) -> {
                    FieldDescriptor field = (FieldDescriptor) args[0];
                    added.add(method.getName() + " " + field.getName() + "#"
                            + field.getProperty(Protobuf.class).tag() + "=" + args[1]);
                    // Returns the proxy because the context's add calls return the context for
                    // chaining.
                    return proxy;
                });

        ImageStatsEncoder.INSTANCE.encode(new zzfl(42L, "CAMERA", "NV21", 3110400, 1920, 1080, 90), context);

        // List equality also checks the order, so the fields must come out in tag order 1 to 7.
        assertEquals(List.of("add durationMs#1=42", "add imageSource#2=CAMERA", "add imageFormat#3=NV21",
                "add imageByteSize#4=3110400", "add imageWidth#5=1920", "add imageHeight#6=1080",
                "add rotationDegrees#7=90"), added);
    }
}
