/*
 * Remembers the horizontal and vertical scroll offsets of boxes in memory. Each entry is keyed by
 * a string built from the scene's template id and content id and the box's id and name.
 * saveScrollPosition reads the box's current scrollX and scrollY and stores them under that key,
 * skipping boxes that get no key. clear forgets every entry. Map changes are made while the scene
 * lock is held, and saving also synchronizes on the cache instance.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.property.JGOPropertyManager;

import app.dialog.ValueMapStore;
import app.data.convert.SceneLock;
import app.data.convert.TimeProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionCache {

    public static final Companion Companion = new Companion();
    public final ValueMapStore scrollPositionDatabase;

    public final SceneLock lock;
    public final JGOPropertyManager propertyManager;

    /**
     * Two values per key: index 0 is scrollX and index 1 is scrollY.
     */
    public Map<String, double[]> scrollPositions;
    /** The same map of saved offsets by box key, under the name the store loader and handlers use. */
    public final Map<String, double[]> positions;

    public ScrollPositionCache(ValueMapStore scrollPositionDatabase, TimeProvider timeProvider, JGOPropertyManager propertyManager) {
        Intrinsics.checkNotNullParameter(scrollPositionDatabase, "scrollPositionDatabase");
        Intrinsics.checkNotNullParameter(timeProvider, "threads");
        Intrinsics.checkNotNullParameter(propertyManager, "propertyManager");
        this.scrollPositionDatabase = scrollPositionDatabase;
        this.propertyManager = propertyManager;
        this.scrollPositions = new LinkedHashMap();
        this.positions = this.scrollPositions;
        this.lock = timeProvider.getFormat();
    }

    public JGOPropertyManager getPropertyProvider() {
        return propertyManager;
    }

    public final synchronized void saveScrollPosition(JGOBox jGOBox) {
        Intrinsics.checkNotNullParameter(jGOBox, "box");
        String key = Companion.buildKey(jGOBox);
        if (key != null) {
            double scrollX = ((Number) jGOBox.scrollX.getValue()).doubleValue();
            double scrollY = ((Number) jGOBox.scrollY.getValue()).doubleValue();
            SceneLock lock = this.lock;
            lock.lock();
            try {
                // Reuse the stored array when the key is already known
                double[] position = this.scrollPositions.get(key);
                if (position == null) {
                    position = new double[]{scrollX, scrollY};
                } else {
                    // Updating in place means anyone holding the earlier array sees the new
                    // offsets.
                    position[0] = scrollX;
                    position[1] = scrollY;
                }
                // Still needed for a newly created array; for a reused one it puts back the same
                // array.
                this.scrollPositions.put(key, position);
            } finally {
                lock.unlock();
            }
        }
    }

    /** Forgets every saved offset, as when the app's data is cleared. */
    public final void clear() {
        lock.lock();
        try {
            this.scrollPositions.clear();
        } finally {
            lock.unlock();
        }
    }

    public static final class Companion {

        /**
         * Returns null for an immutable box, for a box whose id is null or empty, or for a scene
         * with no template id. Example: template id t, no content id, box id b and name n give
         * t..[b,n]. The missing content id leaves two dots side by side.
         */
        public final String buildKey(JGOBox jGOBox) {
            boolean z;
            if (!jGOBox.immutable) {
                String id = jGOBox.getId();
                if (id == null || id.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    JGOSceneId jGOSceneId = jGOBox.params.scene.templateId;
                    if (jGOSceneId != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(jGOSceneId);
                        sb.append('.');
                        Object str = jGOBox.params.scene.contentId;
                        if (str == null) {
                            str = "";
                        }
                        sb.append(str);
                        sb.append(".[");
                        sb.append(jGOBox.getId());
                        sb.append(',');
                        sb.append(jGOBox.name);
                        sb.append(']');
                        return sb.toString();
                    }
                    return null;
                }
                return null;
            }
            return null;
        }

        private Companion() {
        }
    }
}
