package com.bugsnag.android;

/** Stand-in for the error reporter's event severities (its service cannot be reached here). */
public enum Severity {
    ERROR,
    WARNING,
    INFO
}
