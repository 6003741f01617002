/*
 * A suppression strategy that discards every suppressed throwable: addSuppressed records nothing
 * and never throws.
 */
package app.mlkit.common.internal;

import app.mlkit.telemetry.SuppressionStrategy;

public final class NoOpSuppressor extends SuppressionStrategy {
    public NoOpSuppressor() {
    }

    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
    }
}
