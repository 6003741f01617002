/*
 * Lets a throwable serve as a weak map key. The reference is enqueued on the given queue once the
 * throwable is collected, and the stored identity hash keeps the key findable after that.
 */
package app.mlkit.telemetry;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak map key for a throwable, equal by identity of the throwable (also used by common/internal).
 */
public final class WeakThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    public WeakThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // The hash is taken at construction because get() returns null after collection, and the
        // key must still hash the same in order to be removed.
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        WeakThrowableKey other = (WeakThrowableKey) obj;
        // Two cleared keys with equal hashes compare equal, since both get() calls return null.
        return hash == other.hash && get() == other.get();
    }
}
