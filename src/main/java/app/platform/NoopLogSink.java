/*
 * A LogSink that discards every message and reports itself disabled. The shared instance is the
 * only one built here.
 */
package app.platform;

import com.calreren.sdk.util.JGOLogLevel;

import app.runtime.AndroidDeviceInfo;
import app.runtime.LogSink;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class NoopLogSink implements LogSink {
    public static final NoopLogSink instance = new NoopLogSink();

    static {
        // Loads AndroidDeviceInfo and checks its Companion is non-null when this class
        // initializes.
        Objects.requireNonNull(AndroidDeviceInfo.Companion);
    }

    @Override
    public void log(JGOLogLevel level, String tag, String msg, Throwable error) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The parameters are checked for null, then nothing is written.
        level.ordinal();
    }

    @Override
    public boolean isEnabled() {
        AndroidDeviceInfo.Companion.getClass();
        // Always false, so callers that test isEnabled can skip building messages.
        return false;
    }
}
