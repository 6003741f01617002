/*
 * Keeps an event's error, its severity (warning until set) and its metadata grouped by section,
 * all in memory.
 */
package com.bugsnag.android;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for an error reporter event: the error, its severity and metadata by section. */
public final class Event {
    private final Throwable error;
    private Severity severity = Severity.WARNING;
    private final Map<String, Map<String, Object>> metadata = new LinkedHashMap<>();

    Event(Throwable error) {
        this.error = error;
    }

    public Throwable getOriginalError() {
        return error;
    }

    public Severity getSeverity() {
        return severity;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void addMetadata(String section, String key, Object value) {
        metadata.computeIfAbsent(section, s -> new LinkedHashMap<>()).put(key, value);
    }

    public void clearMetadata(String section) {
        metadata.remove(section);
    }

    public Object getMetadata(String section, String key) {
        Map<String, Object> values = metadata.get(section);
        return values != null ? values.get(key) : null;
    }
}
