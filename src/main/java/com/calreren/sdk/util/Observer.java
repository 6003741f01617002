/*
 * A one-method callback, so Kotlin lambdas convert to it.
 */
package com.calreren.sdk.util;

/**
 * Receives each value that an observable publishes.
 */
public interface Observer<T> {
    void observe(T data);
}
