/*
 * Declares a per-property cache of scene records keyed by JGOSceneId, each holding fetched,
 * rendered and modified timestamps as longs plus the scene JSON. putScene writes a whole record
 * and getScene reads it back, while getLastFetched and getLastRendered return boxed Long values.
 * setLastFetched changes one timestamp, and removeScenes, clearScene and clearAll delete a set of
 * scenes, one scene or everything.
 */
package app.dialog;

import property.PropertyCode;

import com.calreren.sdk.box.JGOSceneId;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SceneCache {
    SceneRecord getScene(PropertyCode propertyCode, JGOSceneId sceneId);
    void putScene(
            PropertyCode propertyCode,
            JGOSceneId sceneId,
            long lastFetched,
            long lastRendered,
            long lastModified,
            String json
    );

    Long getLastFetched(PropertyCode propertyCode, JGOSceneId sceneId);

    Long getLastRendered(PropertyCode propertyCode, JGOSceneId sceneId);

    /**
     * Unlike the other methods, the scene id comes last here, after the timestamp.
     */
    void setLastFetched(
            PropertyCode propertyCode,
            long lastFetched,
            JGOSceneId sceneId
    );

    void removeScenes(PropertyCode propertyCode, Collection<JGOSceneId> sceneIds);

    void clearScene(PropertyCode propertyCode, JGOSceneId sceneId);

    void clearAll();

    /**
     * Immutable snapshot of one cached scene as returned by getScene.
     */
    final class SceneRecord {
        public final JGOSceneId sceneId;
        public final long lastFetched;
        public final long lastRendered;
        public final long lastModified;
        public final String json;

        public SceneRecord(JGOSceneId sceneId, long lastFetched, long lastRendered, long lastModified, String json) {
            // A null scene id or json throws; the reported parameter name is "id".
            Intrinsics.checkNotNullParameter(sceneId, "id");
            Intrinsics.checkNotNullParameter(json, "json");

            this.sceneId = sceneId;
            this.lastFetched = lastFetched;
            this.lastRendered = lastRendered;
            this.lastModified = lastModified;
            this.json = json;
        }

        /**
         * Two records are equal only when the scene id, all three timestamps and the JSON text
         * match.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (other instanceof SceneRecord) {
                return Intrinsics.areEqual(this.sceneId, ((SceneRecord)other).sceneId)
                    && this.lastFetched == ((SceneRecord)other).lastFetched
                    && this.lastRendered == ((SceneRecord)other).lastRendered
                    && this.lastModified == ((SceneRecord)other).lastModified
                    && Intrinsics.areEqual(this.json, ((SceneRecord)other).json);
            } else {
                return false;
            }
        }

        public int hashCode() {
            JGOSceneId var10000 = this.sceneId;
            int result = var10000 != null ? var10000.hashCode() : 0;
            // Each field is folded in with factor 31 in declaration order; for scene hash s and
            // fetched hash f, the result after this step is s*31+f.
            result = result * 31 + Long.hashCode(this.lastFetched);
            result = result * 31 + Long.hashCode(this.lastRendered);
            result = result * 31 + Long.hashCode(this.lastModified);
            String var2 = this.json;
            return result * 31 + (var2 != null ? var2.hashCode() : 0);
        }

        @NotNull
        public String toString() {
            // Labels the output "Scene" with snake_case field names rather than the class and
            // field names.
            return "Scene(id=" + this.sceneId + ", last_fetched=" + this.lastFetched + ", last_rendered=" + this.lastRendered + ", last_modified=" + this.lastModified + ", json=" + this.json + ")";
        }
    }
}
