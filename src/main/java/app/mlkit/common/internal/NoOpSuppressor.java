package app.mlkit.common.internal;

public final class NoOpSuppressor extends Suppressor {
    public NoOpSuppressor() {
    }

    @Override
    public final void recordSuppressed(Throwable th, Throwable th2) {
    }
}
