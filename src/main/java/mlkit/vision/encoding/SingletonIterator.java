/*
 * Iterator over exactly one element: the first next() returns it, even when it is null, and the
 * done flag then ends iteration.
 */
package mlkit.vision.encoding;

import com.google.android.gms.internal.mlkit_vision_text.zzcm;

import java.util.NoSuchElementException;

public final class SingletonIterator extends zzcm {
    public final Object element;
    public boolean done;

    public SingletonIterator(Object obj) {
        this.element = obj;
    }

    @Override
    public final Object next() {
        // Once the element has been handed out, hasNext turns false and every later next() throws
        // NoSuchElementException.
        if (!this.done) {
            this.done = true;
            return this.element;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }
}
