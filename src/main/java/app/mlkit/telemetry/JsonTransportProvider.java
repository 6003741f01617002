/*
 * Supplies a transport named FIREBASE_ML_SDK from the injected TransportFactory, for byte-array
 * payloads in the json encoding.
 */
package app.mlkit.telemetry;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

/**
 * Creates Transports used to send JSON serialized logs.
 */
public final class JsonTransportProvider implements Provider {
    public final TransportFactory transportFactory;

    public JsonTransportProvider(TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each get() asks the factory again. The transformer maps each
        // byte[] payload to the bytes that are sent.
        return transportFactory.getTransport(
                "FIREBASE_ML_SDK",
                byte[].class,
                Encoding.of("json"),
                ByteArrayCastTransformer.INSTANCE);
    }
}
