/*
 * Cursor-style list iterator over a zzp that moves forward and backward by position. The cursor
 * index lies between elements: next returns the element at index and then advances, while previous
 * steps back and then returns. The size is captured once in the constructor, so every bound check
 * uses that snapshot.
 */
package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.zzf;
import com.google.android.gms.internal.mlkit_vision_common.zzp;
import com.google.android.gms.internal.mlkit_vision_common.zzx;

import java.util.NoSuchElementException;

/**
 * 基于索引的只读{@link java.util.ListIterator}实现，按位置访问给定列表的元素。
 */
public final class IndexedListIterator extends zzx {

    public final int size;
    public int index;
    public final zzp list;
    // 创建列表的列表迭代器，其中初始元素指定的元素index。
    public IndexedListIterator(zzp list, int index) {
        int size = list.size();
        // The requested index and the current size are passed to zzf.zzb before any field is
        // assigned.
        zzf.zzb(index, size, "index");
        this.size = size;
        this.index = index;
        this.list = list;
    }
    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i2 = this.index;
        this.index = i2 + 1;
        return this.list.get(i2);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }

        // Example: with size 3 and index 3, hasNext is false and previous returns element 2,
        // leaving index at 2.
        int i2 = this.index - 1;
        this.index = i2;
        return this.list.get(i2);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
