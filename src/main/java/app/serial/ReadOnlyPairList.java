/*
 * Wraps a list of Kotlin Pairs, each holding a String and a JGOVariableValueType, in a read-only
 * List view. Reads, searches, iteration and sublists go to the wrapped list. Every structural or
 * element change throws UnsupportedOperationException. KMappedMarker makes Kotlin treat the view
 * as an immutable list.
 */
package app.serial;

import com.calreren.sdk.monitor.JGOVariableValueType;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.CollectionToArray;

public final class ReadOnlyPairList implements List<Pair<? extends String, ? extends JGOVariableValueType<?>>>, KMappedMarker {
    /**
     * Holds the caller's list by reference with no copy, so changes made to it later show through
     * this view.
     */
    public final List<? extends Pair<? extends String, ? extends JGOVariableValueType<?>>> delegate;

    public ReadOnlyPairList(List<? extends Pair<String, ? extends JGOVariableValueType<?>>> list) {
        // A null list is rejected at construction.
        Intrinsics.checkNotNullParameter(list, "list");
        this.delegate = list;
    }

    @Override
    public void add(int i, Pair<? extends String, ? extends JGOVariableValueType<?>> pair) {
        // This and every other mutator below (add*, clear, remove*, replaceAll, retainAll, set,
        // sort) throws, leaving the delegate unchanged.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean add(Pair<? extends String, ? extends JGOVariableValueType<?>> pair) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int i, Collection<? extends Pair<? extends String, ? extends JGOVariableValueType<?>>> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection<? extends Pair<? extends String, ? extends JGOVariableValueType<?>>> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override public boolean contains(Object obj) {
        // Only Pair instances are searched; null or any other type returns false without calling
        // the delegate. That is why the not-null check below cannot fail.
        if (obj instanceof Pair) {
            Pair<? extends String, ? extends JGOVariableValueType<?>> pair = (Pair) obj;
            Intrinsics.checkNotNullParameter(pair, "element");
            return this.delegate.contains(pair);
        }
        return false;
    }

    @Override public boolean containsAll(Collection<?> collection) {
        // Unlike contains, the collection is passed on unfiltered, so the delegate's own equals
        // decides each element. Only a null collection is rejected here.
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.delegate.containsAll(collection);
    }

    @Override public Pair<? extends String, ? extends JGOVariableValueType<?>> get(int i) {
        // The delegate checks the index bounds and throws for a bad index.
        Pair<? extends String, ? extends JGOVariableValueType<?>> pair = this.delegate.get(i);
        // If the delegate holds a null element, this check throws instead of returning null.
        Intrinsics.checkNotNullExpressionValue(pair, "get(...)");
        return pair;
    }

    @Override public int indexOf(Object obj) {
        // Non-Pair arguments give -1. For a delegate holding two equal pairs at 0 and 1, indexOf
        // gives 0 and lastIndexOf gives 1.
        if (obj instanceof Pair) {
            Pair<? extends String, ? extends JGOVariableValueType<?>> pair = (Pair) obj;
            Intrinsics.checkNotNullParameter(pair, "element");
            return this.delegate.indexOf(pair);
        }
        return -1;
    }

    @Override public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override public Iterator<Pair<? extends String, ? extends JGOVariableValueType<?>>> iterator() {
        // The raw cast only widens the static element type of the delegate's iterator.
        return (Iterator) this.delegate.iterator();
    }

    @Override public int lastIndexOf(Object obj) {
        if (obj instanceof Pair) {
            Pair<? extends String, ? extends JGOVariableValueType<?>> pair = (Pair) obj;
            Intrinsics.checkNotNullParameter(pair, "element");
            return this.delegate.lastIndexOf(pair);
        }
        return -1;
    }

    @Override public ListIterator<Pair<? extends String, ? extends JGOVariableValueType<?>>> listIterator() {
        return (ListIterator) this.delegate.listIterator();
    }

    @Override public ListIterator<Pair<? extends String, ? extends JGOVariableValueType<?>>> listIterator(int i) {
        // The start index is checked by the delegate, which allows values from 0 to size().
        return (ListIterator) this.delegate.listIterator(i);
    }

    @Override
    public Pair<? extends String, ? extends JGOVariableValueType<?>> remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(UnaryOperator<Pair<? extends String, ? extends JGOVariableValueType<?>>> unaryOperator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Pair<? extends String, ? extends JGOVariableValueType<?>> set(int i, Pair<? extends String, ? extends JGOVariableValueType<?>> pair) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void sort(Comparator<? super Pair<? extends String, ? extends JGOVariableValueType<?>>> comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override public int size() {
        return this.delegate.size();
    }

    @Override public List<Pair<? extends String, ? extends JGOVariableValueType<?>>> subList(int fromIndex, int toIndex) {
        // Returns the delegate's own sublist view, so both bounds are checked by the delegate. The
        // view follows the delegate's later changes.
        return (List) this.delegate.subList(fromIndex, toIndex);
    }

    @Override public Object[] toArray() {
        // Kotlin's CollectionToArray builds the array by calling size() and iterating this list.
        return CollectionToArray.toArray(this);
    }

    @Override public <T> T[] toArray(T[] array) {
        // Following the Collection.toArray contract, the given array is filled when it is large
        // enough; otherwise a new array of its runtime type is allocated.
        return (T[]) CollectionToArray.toArray(this, array);
    }
}
