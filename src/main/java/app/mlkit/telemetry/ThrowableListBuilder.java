/*
 * Growable array builder. append rejects null, ensures room for one more element, then stores the
 * element at size and increments size. Storage starts at four slots.
 */
package app.mlkit.telemetry;

import com.google.android.gms.internal.mlkit_vision_common.zzk;

import java.util.Arrays;
import java.util.Objects;

public class ThrowableListBuilder<E> extends zzk<E> {
    public Object[] contents;
    public int size;
    public boolean sharedContents;


    public ThrowableListBuilder(int expectedSize) {
        this.contents = new Object[4];
        this.size = 0;
    }

    public final ThrowableListBuilder<E> append(E element) {
        Objects.requireNonNull(element);
        ensureCapacity(this.size + 1);
        Object[] objArr = this.contents;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr[i2] = element;
        return this;
    }

    // 容量不足时按约1.5倍扩容；内容被共享时先复制再写入。
    private void ensureCapacity(int minCapacity) {
        if (this.contents.length < minCapacity) {
            Object[] newContents = this.contents;
            int length = newContents.length;
            // Example: length 4 needing 5 grows to 4 + 2 + 1 = 7.
            int newLength = length + (length >> 1) + 1;
            if (newLength < minCapacity) {
                // This fallback doubles the highest power of two below minCapacity; for example,
                // minCapacity 20 gives 16 + 16 = 32.
                newLength = Integer.highestOneBit(minCapacity - 1) + Integer.highestOneBit(minCapacity - 1);
            }
            // A negative length means the sum overflowed int, so it is capped at
            // Integer.MAX_VALUE.
            if (newLength < 0) {
                newLength = Integer.MAX_VALUE;
            }
            this.contents = Arrays.copyOf(newContents, newLength);
            this.sharedContents = false;
            return;
        }
        // A shared array is cloned before writing, so other holders of it do not see the new
        // element.
        if (this.sharedContents) {
            this.contents = (Object[]) this.contents.clone();
            this.sharedContents = false;
        }
    }
}
