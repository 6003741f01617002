/*
 * currentTimeMillis gives wall-clock time, which can jump when the clock changes. elapsedRealtime
 * gives time since boot, counting sleep, and suits measuring intervals.
 */
package app.platform;

import android.os.SystemClock;

import app.runtime.TimeSource;

public final class SystemClockSource implements TimeSource {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
