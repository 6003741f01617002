/*
 * Iterator wrapper whose transform turns each Map.Entry element into that entry's value.
 */
package mlkit.vision.encoding;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends TransformingIterator {
    public EntryValueIterator(Iterator it) {
        super(it);
    }

    @Override
    public final Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
