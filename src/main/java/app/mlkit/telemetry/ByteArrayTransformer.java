/*
 * Shared Transformer returning its input as byte[]; a non-array input throws ClassCastException.
 */
package app.mlkit.telemetry;

import com.google.android.datatransport.Transformer;

public final class ByteArrayTransformer implements Transformer {
    public static final Transformer INSTANCE = new ByteArrayTransformer();

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
