/*
 * Decides whether an overlay is shown and with what message. Three optional loader slots, primary,
 * secondary and tertiary, are changed only under one lock; each setter or clearer changes one slot
 * and then calls publishState, which derives Hidden or Overlay from the slots and publishes it on
 * stateFlow.
 */
package app.ui2;

import app.data.convert.SceneLock;
import app.data.convert.LockedObservable;
import app.data.convert.TimeProvider;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayController {
    public static final OverlayCompanion Companion = new OverlayCompanion(null);
    /**
     * The lock comes from the TimeProvider passed in and is also given to stateFlow, so slot
     * changes and publishing use the same lock.
     */
    public final SceneLock lock;
    public OverlayCompanion.Loader primaryLoader;
    public OverlayCompanion.Loader secondaryLoader;
    /**
     * Starts as Hidden until a loader is set.
     */
    public final LockedObservable<OverlayState> stateFlow;
    public OverlayCompanion.Loader tertiaryLoader;

    public static abstract class OverlayState {

        public static final class Hidden extends OverlayState {
            /**
             * Single shared instance; Hidden has no fields.
             */
            public static final Hidden INSTANCE = new Hidden();

            public Hidden() {
                super(null);
            }

            public String toString() {
                return "Hidden";
            }
        }

        /**
         * The message may be null, for example when only the primary loader is set.
         */
        public static final class Overlay extends OverlayState {
            public final String message;

            public Overlay(String message) {
                super(null);
                this.message = message;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Overlay) && Intrinsics.areEqual(this.message, ((Overlay) obj).message);
                }
                return true;
            }

            public int hashCode() {
                String str = this.message;
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            public String toString() {
                return new StringBuilder("Overlay(message=").append(this.message).append(")").toString();
            }
        }

        public OverlayState() {
        }

        public OverlayState(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class OverlayCompanion {
        private OverlayCompanion() {
        }

        public OverlayCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Holds an optional message; two loaders are equal when their messages are equal, both
         * null included.
         */
        public static final class Loader {
            public final String msg;

            public Loader(String msg) {
                this.msg = msg;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Loader) && Intrinsics.areEqual(this.msg, ((Loader) obj).msg);
                }
                return true;
            }

            public int hashCode() {
                String str = this.msg;
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            public String toString() {
                return new StringBuilder("Loader(msg=").append(this.msg).append(")").toString();
            }
        }
    }

    public OverlayController(TimeProvider threads) {
        Intrinsics.checkNotNullParameter(threads, "threads");
        SceneLock lock = threads.getFormat();
        this.lock = lock;
        this.stateFlow = new LockedObservable<>(OverlayState.Hidden.INSTANCE, lock);
    }

    public final void clearSecondaryLoader() {
        this.lock.lock();
        try {
            // Clearing one slot still leaves the overlay shown while another slot is set; only
            // when all three are empty does the state return to Hidden.
            this.secondaryLoader = null;
            publishState();
        } finally {
            this.lock.unlock();
        }
    }

    public final void clearPrimaryLoader() {
        this.lock.lock();
        try {
            this.primaryLoader = null;
            publishState();
        } finally {
            this.lock.unlock();
        }
    }

    // The first loader that is set, in the order secondary, tertiary, primary, supplies the message.
    public final void publishState() {
        // publishState takes no lock itself; the methods here call it while they hold the lock.
        // Example: with primary set and tertiary set to "Saving" the state is Overlay("Saving");
        // after clear() only primary remains and the state becomes Overlay with a null message.
        List<OverlayCompanion.Loader> loaders = kotlin.collections.CollectionsKt.listOfNotNull(new OverlayCompanion.Loader[]{this.secondaryLoader, this.tertiaryLoader, this.primaryLoader});
        this.stateFlow.publish(loaders.isEmpty() ? OverlayState.Hidden.INSTANCE : new OverlayState.Overlay(((OverlayCompanion.Loader) kotlin.collections.CollectionsKt.first(loaders)).msg));
    }

    /**
     * Shows the blocking overlay (the tertiary loader) with its message, e.g. while the property
     * changes; it stays until clear().
     */
    public final void blocking(String message) {
        this.lock.lock();
        try {
            // Calling blocking again replaces the earlier message rather than stacking it.
            this.tertiaryLoader = new OverlayCompanion.Loader(message);
            publishState();
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Hides the blocking overlay set by blocking().
     */
    public final void clear() {
        this.lock.lock();
        try {
            this.tertiaryLoader = null;
            publishState();
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * The primary loader carries no message and comes last in priority, so any secondary or
     * tertiary message wins over it.
     */
    public final void showPrimaryLoader() {
        this.lock.lock();
        try {
            this.primaryLoader = new OverlayCompanion.Loader(null);
            publishState();
        } finally {
            this.lock.unlock();
        }
    }
}
