package app.runtime;

/**
 * Wall-clock time and monotonic elapsed time; idle checks use elapsedRealtime so that a clock
 * change does not affect them.
 */
public interface TimeSource {

    long currentTimeMillis();

    long elapsedRealtime();

    /** The current wall-clock instant. */
    default app.data.convert.DimensionValue now() {
        return new app.data.convert.DimensionValue(currentTimeMillis());
    }

    /** Wall-clock milliseconds, as currentTimeMillis. */
    default long nowMillis() {
        return currentTimeMillis();
    }
}
