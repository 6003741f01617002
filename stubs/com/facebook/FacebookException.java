package com.facebook;

/**
 * Stand-in for the Facebook SDK's error type (the SDK cannot be used here): what a failed share or
 * login hands to FacebookCallback.onError. Tests make one to script a failure.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
