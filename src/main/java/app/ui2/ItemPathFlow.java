/*
 * Owns one queue flow of path items; getEntries hands out that same flow, so whoever adds items
 * and the reader share one queue. Each Item wraps a non-null path string and is compared by it.
 */
package app.ui2;

import com.calreren.sdk.util.MutableBlockingQueueFlow;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPathFlow {
    /**
     * Created once with the object and never replaced.
     */
    public final MutableBlockingQueueFlow<Item> pathFlow = new MutableBlockingQueueFlow<>();

    /** The queued items, under the name the root controller reads. */
    public final MutableBlockingQueueFlow<Item> getEntries() {
        return pathFlow;
    }

    public static final class Item {
        public final String path;

        public Item(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            this.path = path;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // Two items are equal when their paths are equal, e.g. two Items built from "a/b".
                return (obj instanceof Item) && Intrinsics.areEqual(this.path, ((Item) obj).path);
            }
            return true;
        }

        public int hashCode() {
            String str = this.path;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        public String toString() {
            return new StringBuilder("Item(path=").append(this.path).append(")").toString();
        }
    }
}
