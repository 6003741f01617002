package app.runtime;

/**
 * Wall-clock time and monotonic elapsed time; idle checks use elapsedRealtime so that a clock
 * change does not affect them.
 */
public interface TimeSource {

    long currentTimeMillis();

    long elapsedRealtime();
}
