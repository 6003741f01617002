/*
 * Cancelling replaces the shared observer set with a copy that lacks this observer. updateAndGet
 * may rerun the removal if another update lands first, and the removal does nothing but build the
 * new set. A second cancel removes nothing.
 */
package com.calreren.sdk.util;

import app.data.convert.ObserverSet;
import app.data.convert.Subscription;

/**
 * The subscription ObserverSet.subscribe returns: cancelling it takes the observer out again.
 */
public final class ObserverSet$subscribe$2<T> implements Subscription {
    public final ObserverSet<T> observerSet;
    public final T observer;

    public ObserverSet$subscribe$2(ObserverSet<T> observerSet, T observer) {
        this.observerSet = observerSet;
        this.observer = observer;
    }

    @Override
    public void cancel() {
        observerSet.observers.updateAndGet(observers -> kotlin.collections.SetsKt.minus(observers, observer));
    }
}
