/*
 * Supplies, on request, a data transport from the given factory named FIREBASE_ML_SDK, carrying
 * byte-array payloads with JSON encoding.
 */
package app.mlkit.common.internal;

import app.mlkit.telemetry.ByteArrayCastTransformer;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;

public final class TransportSupplier implements com.google.firebase.inject.Provider {
    public final TransportFactory transportFactory;

    public TransportSupplier(TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        // This code caches nothing, so each get asks the factory again.
        // ByteArrayCastTransformer.INSTANCE is the transformer for the byte[] payload type.
        return this.transportFactory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("json"), ByteArrayCastTransformer.INSTANCE);
    }
}
