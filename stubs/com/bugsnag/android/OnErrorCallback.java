package com.bugsnag.android;

/** Stand-in for the error reporter's callback: it edits an event, or drops it by returning false. */
public interface OnErrorCallback {
    boolean onError(Event event);
}
