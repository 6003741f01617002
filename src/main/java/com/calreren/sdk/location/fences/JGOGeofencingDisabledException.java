/*
 * Unchecked exception signalling that geofencing is disabled; the no-argument form passes a null
 * message and a null cause.
 */
package com.calreren.sdk.location.fences;

/**
 * Exception indicating that geofencing is disabled.
 */
public final class JGOGeofencingDisabledException extends RuntimeException {
    public JGOGeofencingDisabledException(String message, Throwable cause) {
        super(message, cause);
    }

    public JGOGeofencingDisabledException() {
        this(null, null);
    }
}
