package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2's DataSource: only its factory type is used. */
public interface DataSource {
    /**
     * ExoPlayer's factory has createDataSource instead of getUserAgent.
     */
    interface Factory {
        /** The user agent requests are made with. */
        String getUserAgent();
    }
}
