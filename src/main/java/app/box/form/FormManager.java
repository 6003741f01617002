/*
 * Registry of live forms, keyed by form id, shared through the scene context. Fields add and
 * remove entries under lock. findForm reads the map without taking it.
 */
package app.box.form;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.convert.SceneLock;
import app.data.convert.TimeProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FormManager {
    public static final Companion Companion = new Companion(null);
    /**
     * Taken from the provider's getFormat. FormFieldBox locks it when it creates or removes forms.
     */
    public final SceneLock lock;
    /**
     * LinkedHashMap keeps forms in the order in which they were first registered.
     */
    public Map<String, FormState> formsById = new LinkedHashMap();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public FormManager(TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(timeProvider, "threads");
        this.lock = timeProvider.getFormat();
    }

    public final FormState findForm(String str) {
        // A null or empty id gives null without touching the map, so callers can pass an unset
        // attribute value directly.
        if (!(str == null || str.length() == 0)) {
            return this.formsById.get(str);
        }
        return null;
    }

    /** Forgets every registered form, as when the app's data is cleared. */
    public final void clear() {
        this.lock.lock();
        try {
            this.formsById.clear();
        } finally {
            this.lock.unlock();
        }
    }
}
