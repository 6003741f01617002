/*
 * Orders log levels by detail: ordinal 0 is VERBOSE and ERROR is highest.
 */
package com.calreren.sdk.util;

/**
 * The level of a log message, from the most to the least detailed.
 */
public enum JGOLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
