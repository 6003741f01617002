/*
 * Shared datatransport Transformer whose apply returns its input cast to byte[]; null passes
 * through.
 */
package app.mlkit.telemetry;

import com.google.android.datatransport.Transformer;

public final class ByteArrayCastTransformer implements Transformer {
    public static final Transformer INSTANCE = new ByteArrayCastTransformer();

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
