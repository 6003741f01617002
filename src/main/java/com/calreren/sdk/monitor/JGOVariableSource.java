package com.calreren.sdk.monitor;

/**
 * Identifies how a variable value is determined.
 */
public enum JGOVariableSource {
    /**
     * NONE is a distinct value rather than a null source.
     */
    SERVER,
    CONTENT,
    ENV,
    NONE;

    public static final class Companion {
        private Companion() {}
    }
    public static final JGOVariableSource.Companion Companion = new JGOVariableSource.Companion();
}
