/*
 * Log destination: isEnabled reports whether it accepts output, and log takes level, subsystem,
 * message and an optional throwable.
 */
package app.runtime;

import com.calreren.sdk.util.JGOLogLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Output sink for log messages.
 */
public interface LogSink {
    boolean isEnabled();

    void log(@NotNull JGOLogLevel level, @NotNull String subsystem, @NotNull String message, @Nullable Throwable ex);
}
