/*
 * Holds one process-wide atomic flag that records whether the time-zone rules initializer has been
 * set; the class cannot be instantiated.
 */
package app.assets;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide state of the time-zone rules: whether an initializer has been set already
 * (IsoDateParser sets one the first time it is built).
 */
public final class AndroidThreeTen {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private AndroidThreeTen() {}
}
