/*
 * Runs transform on each element only as next hands it out. hasNext and remove go straight to the
 * backing iterator, and remove drops the backing element behind the last value returned.
 */
package mlkit.vision.encoding;

import java.util.Iterator;
import java.util.Objects;

/**
 * Iterator that passes each element of a backing iterator through transform.
 */
public abstract class TransformingIterator implements Iterator {
    public final Iterator backingIterator;

    public TransformingIterator(Iterator backingIterator) {
        // A null backing iterator fails here instead of on first use.
        this.backingIterator = Objects.requireNonNull(backingIterator);
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backingIterator.next());
    }

    @Override
    public final void remove() {
        backingIterator.remove();
    }
}
