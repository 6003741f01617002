// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_common.zzx
// (obfuscated, not a public API): an unmodifiable list iterator.
package com.google.android.gms.internal.mlkit_vision_common;

public abstract class zzx<E> implements java.util.ListIterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
