package com.calreren.sdk.location.fences;

/**
 * Exception thrown if the user attempts to register more geofences than is allowed for the application.
 */
public final class JGOGeofenceLimitExceededException extends RuntimeException {
    /**
     * Message and cause may be null, as the no-argument constructor passes.
     */
    public JGOGeofenceLimitExceededException(String message, Throwable cause) {
        super(message, cause);
    }

    public JGOGeofenceLimitExceededException() {
        this(null, null);
    }
}
