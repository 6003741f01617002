/*
 * An abstract hook for attaching a suppressed throwable to another throwable.
 */
package app.mlkit.telemetry;

/**
 * How a throwable records the throwables suppressed under it (also used by common/internal).
 */
public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable t, Throwable suppressed);
}
