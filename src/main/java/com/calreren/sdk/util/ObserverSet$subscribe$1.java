/*
 * Returns a new set of the old observers plus this one, leaving the input unchanged; an observer
 * already present yields an equal set.
 */
package com.calreren.sdk.util;

import java.util.Set;
import java.util.function.UnaryOperator;

/**
 * The add step of ObserverSet.subscribe: the observer set plus one observer.
 */
public final class ObserverSet$subscribe$1<T> implements UnaryOperator<Set<T>> {
    public final T observer;

    public ObserverSet$subscribe$1(T observer) {
        this.observer = observer;
    }

    @Override
    public Set<T> apply(Set<T> observers) {
        return kotlin.collections.SetsKt.plus(observers, observer);
    }
}
