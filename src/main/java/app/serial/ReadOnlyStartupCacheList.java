/*
 * Presents a list of startup cache items through the List interface while rejecting every write
 * made through the wrapper itself. Reads delegate to the wrapped list, which is stored by
 * reference rather than copied, so later changes to that list show through. Iterators and
 * sub-lists come straight from the wrapped list, cast only to fix their element type.
 */
package app.serial;

import app.scene.StartupCacheItem;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

/** Read-only list of startup cache items; every mutating operation throws. */
public final class ReadOnlyStartupCacheList implements List<StartupCacheItem>, KMappedMarker {
    /**
     * Declared with a wildcard element type, so the methods that return its iterators or sub-lists
     * need unchecked casts, which hold because the final StartupCacheItem class admits no other
     * element type.
     */
    public final List<? extends StartupCacheItem> list;

    public ReadOnlyStartupCacheList(List<StartupCacheItem> list) {
        this.list = list;
    }

    /**
     * Anything that is not a StartupCacheItem, null included, returns false without consulting the
     * wrapped list; a matching item is found through its equals on name and URL.
     */
    @Override
    public final boolean contains(Object o) {
        if (o instanceof StartupCacheItem) {
            return list.contains(o);
        }
        return false;
    }

    @Override
    public StartupCacheItem get(int index) {
        return list.get(index);
    }

    /**
     * Same type gate as contains: a non-item or null gives -1; otherwise the result is the wrapped
     * list's first matching position, such as 0 when the first item has the same name and URL.
     */
    @Override
    public final int indexOf(Object o) {
        if (o instanceof StartupCacheItem) {
            return list.indexOf(o);
        }
        return -1;
    }

    /**
     * Gives the last matching position, so duplicate items at 1 and 3 give 3 here and 1 from
     * indexOf.
     */
    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof StartupCacheItem) {
            return list.lastIndexOf(o);
        }
        return -1;
    }

    @Override
    public final int size() {
        return list.size();
    }

    /**
     * Like the other mutators, throws without touching the wrapped list, even when the call would
     * change nothing, such as clear on an empty list.
     */
    @Override
    public void add(int index, StartupCacheItem element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean add(StartupCacheItem element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection<? extends StartupCacheItem> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection<? extends StartupCacheItem> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Unlike contains, passes the elements straight through with no type gate.
     */
    @Override
    public boolean containsAll(Collection<?> elements) {
        return list.containsAll(elements);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * Returns the wrapped list's own iterator, so iteration follows that list's current contents.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Iterator<StartupCacheItem> iterator() {
        return (Iterator<StartupCacheItem>) list.iterator();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListIterator<StartupCacheItem> listIterator() {
        return (ListIterator<StartupCacheItem>) list.listIterator();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListIterator<StartupCacheItem> listIterator(int index) {
        return (ListIterator<StartupCacheItem>) list.listIterator(index);
    }

    @Override
    public StartupCacheItem remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(UnaryOperator<StartupCacheItem> operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public StartupCacheItem set(int index, StartupCacheItem element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void sort(Comparator<? super StartupCacheItem> comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * The result is the wrapped list's own view rather than another wrapper, so its behaviour
     * comes from the wrapped list.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<StartupCacheItem> subList(int fromIndex, int toIndex) {
        return (List<StartupCacheItem>) list.subList(fromIndex, toIndex);
    }

    /**
     * Copies by iterating this wrapper, giving a new Object array of size() elements in list
     * order.
     */
    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] array) {
        return (T[]) CollectionToArray.toArray(this, array);
    }
}
