/*
 * Carries a failed network call as an unchecked exception with an optional HTTP status and a
 * socket-error flag. getExplanation turns those two values into one user-facing message.
 */
package com.calreren.sdk.network;

public final class JGONetworkError extends RuntimeException {
    private final Integer statusCode;
    private final boolean isSocketError;

    public JGONetworkError(Throwable cause, boolean isNetworkError) {
        this(cause, isNetworkError, null);
    }

    public JGONetworkError(Throwable cause, boolean isNetworkError, Integer statusCode) {
        super(cause);
        this.isSocketError = isNetworkError;
        this.statusCode = statusCode;
    }

    public final String getExplanation() {
        // The checks run in a fixed order, and the first match wins. A status from 400 to 599
        // gives the server message even when the socket flag is set, so 503 with the flag gives
        // "Server error (503)". A status of exactly 200 gives the unexpected-response text, and
        // anything else falls through to the generic message.
        return isServerError() ? "Server error (" + statusCode + "). Please try again later." :
                isSocketError ? "Connection error. Check your internet connection and try again." :
                    statusCode != null && statusCode == 200 ? "Unexpected response from server. Please try again later." :
                            "Unexpected error. Please try again later.";
    }

    public final Integer getStatusCode() {
        return this.statusCode;
    }

    public final boolean isServerError() {
        // The range includes both ends, and a null status always yields false.
        return statusCode != null && statusCode >= 400 && statusCode <= 599;
    }

    public final boolean isSocketError() {
        return this.isSocketError;
    }

    @Override
    public String toString() {
        return "JGONetworkError{cause=" + getCause() + ", statusCode=" + this.statusCode + ", isNetworkError=" + this.isSocketError + '}';
    }
}
