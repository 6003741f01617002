/*
 * Extends the transforming iterator to walk both ways: previous transforms elements just as next
 * does. The indices are the backing iterator's own, since each element maps to exactly one result.
 */
package mlkit.vision.encoding;

import java.util.ListIterator;

/**
 * List iterator that passes each element of a backing list iterator through transform; set and add
 * are not supported.
 */
public abstract class TransformingListIterator extends TransformingIterator implements ListIterator {
    /**
     * Taking a ListIterator here is what lets every method below cast backingIterator back to
     * ListIterator.
     */
    public TransformingListIterator(ListIterator backingIterator) {
        super(backingIterator);
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) backingIterator).hasPrevious();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) backingIterator).previous());
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) backingIterator).nextIndex();
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) backingIterator).previousIndex();
    }

    /**
     * Unlike the other methods, set and add are not final, so a subclass may supply them.
     */
    @Override
    public void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object e) {
        throw new UnsupportedOperationException();
    }
}
