package com.bugsnag.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the error reporter's client, whose delivery service cannot be reached here: it
 * keeps the breadcrumbs and the events that its callbacks let through, in memory, in order.
 */
public final class Client {
    /** One breadcrumb as left by the app. */
    public static final class Breadcrumb {
        public final String message;
        public final Map<String, Object> metadata;
        public final BreadcrumbType type;

        Breadcrumb(String message, Map<String, Object> metadata, BreadcrumbType type) {
            this.message = message;
            this.metadata = metadata;
            this.type = type;
        }
    }

    private final List<Breadcrumb> breadcrumbs = Collections.synchronizedList(new ArrayList<>());
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public void leaveBreadcrumb(String message, Map<String, Object> metadata, BreadcrumbType type) {
        breadcrumbs.add(new Breadcrumb(message, new LinkedHashMap<>(metadata), type));
    }

    public void notify(Throwable error, OnErrorCallback onError) {
        Event event = new Event(error);
        if (onError == null || onError.onError(event)) {
            events.add(event);
        }
    }

    public List<Breadcrumb> getBreadcrumbs() {
        return new ArrayList<>(breadcrumbs);
    }

    public List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
