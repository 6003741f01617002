/*
 * Caches parsed scene templates in memory per property code and scene id, on top of SceneCache,
 * which holds each scene's JSON and its fetch and render times. putTemplate parses incoming JSON,
 * stamps the fetch time and writes both the memory maps and the stored record; getTemplate reads
 * memory first and rebuilds from the stored JSON on a miss. A separate timestamp map holds fetch
 * times, where 0 marks a scene as invalidated, and getValidity combines it with the template's
 * ttl. Each method touches the maps and SceneCache only while holding the one SceneLock, and some
 * take it again while already holding it.
 */
package app.dialog;

import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOSceneModel;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.property.JGOPropertyManager;

import app.data.convert.SceneLock;
import app.data.convert.TimeProvider;
import app.runtime.TimeSource;
import property.PropertyCode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class SceneTemplateCache {
    public static final Companion Companion = new Companion(null);
    public final JGOLogger logger;
    /**
     * In-memory templates per property code, then scene id; putTemplate and getTemplate create an
     * inner map on first use, and clear and clearTemplates drop them all.
     */
    public final Map<PropertyCode, Map<JGOSceneId, JGOSceneTemplate>> templates;
    /**
     * Fetch time per property and scene, written by putTemplate; invalidate writes 0 instead,
     * which getValidity reads as invalidated. Neither clear nor clearTemplates empties this map.
     */
    public final Map<PropertyCode, Map<JGOSceneId, Long>> timestamps;
    public final TimeSource timeSource;
    public final JGOJsonSerialization json;
    public final SceneCache sceneQueries;
    /**
     * Obtained from the TimeProvider argument; it guards both maps and every SceneCache call in
     * this class.
     */
    public final SceneLock lock;
    public final JGOPropertyManager propertyManager;

    public SceneTemplateCache(JGOLogger logger, SceneCache queries, TimeSource bootTime, JGOJsonSerialization json, TimeProvider lockProvider, JGOPropertyManager propertyManager) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(queries, "sceneQueries");
        Intrinsics.checkNotNullParameter(bootTime, "timeSource");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(lockProvider, "threads");
        Intrinsics.checkNotNullParameter(propertyManager, "propertyManager");
        this.logger = logger;
        this.sceneQueries = queries;
        this.timeSource = bootTime;
        this.json = json;
        this.propertyManager = propertyManager;
        this.templates = new LinkedHashMap<>();
        this.timestamps = new LinkedHashMap<>();
        this.lock = lockProvider.getFormat();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    // Default-argument bridge: bit 2 of the mask selects the active property code.
    public static JGOSceneTemplate getTemplateWithDefaults(SceneTemplateCache cache, JGOSceneId id, PropertyCode propertyCode, int mask) {
        // Only bit value 2 counts: masks 2, 3 or 6 use the active property code, while 0, 1 or 4
        // pass propertyCode through unchanged.
        return cache.getTemplate(id, (mask & 2) != 0 ? cache.propertyManager.getActivePropertyCode() : propertyCode);
    }

    /**
     * Empties the in-memory templates and calls SceneCache.clearAll, but leaves the timestamps map
     * as it is.
     */
    public final void clear() {
        SceneLock lock = this.lock;
        lock.lock();
        try {
            // The lock is taken again while already held, so this relies on SceneLock letting the
            // same thread lock twice; each lock is released in its own finally.
            SceneLock innerLock = this.lock;
            innerLock.lock();
            try {
                templates.clear();
            } finally {
                innerLock.unlock();
            }
            sceneQueries.clearAll();
        } finally {
            lock.unlock();
        }
    }

    public final JGOSceneTemplate.Validity getValidity(JGOSceneTemplate template) {
        JGOSceneTemplate sceneTemplate = template;
        Intrinsics.checkNotNullParameter(sceneTemplate, "template");
        // A negative ttl returns VALID at once, skipping both the age check and the invalidation
        // check.
        if (sceneTemplate.ttl < 0) {
            return JGOSceneTemplate.Validity.VALID;
        }
        // Example: fetchTime 1000 and ttl 500 give TTL_EXPIRED from time 1500 on; at 1499 the
        // invalidation check runs instead.
        if (timeSource.currentTimeMillis() - sceneTemplate.fetchTime >= sceneTemplate.ttl) {
            return JGOSceneTemplate.Validity.TTL_EXPIRED;
        }
        JGOSceneId sceneId = sceneTemplate.sceneId;
        PropertyCode propertyCode = sceneTemplate.propertyCode;
        Long lastFetched;
        SceneLock lock = this.lock;
        lock.lock();
        try {
            // The in-memory timestamp wins; SceneCache's last-fetched time is read only when
            // memory has none for this property and scene.
            Map<JGOSceneId, Long> sceneTimestamps = this.timestamps.get(propertyCode);
            lastFetched = sceneTimestamps != null ? sceneTimestamps.get(sceneId) : null;
            if (lastFetched == null) {
                lastFetched = sceneQueries.getLastFetched(propertyCode, sceneId);
            }
        } finally {
            lock.unlock();
        }
        // Only a time of exactly 0, as invalidate writes, yields INVALIDATED; a missing time
        // counts as VALID.
        return (lastFetched != null && lastFetched.longValue() == 0) ? JGOSceneTemplate.Validity.INVALIDATED : JGOSceneTemplate.Validity.VALID;
    }

    /**
     * Returns at once for an empty collection. Otherwise drops the stored scene records and sets
     * each scene's timestamp to 0 so getValidity reports INVALIDATED; templates already in memory
     * stay in the templates map.
     */
    public final void invalidate(PropertyCode propertyCode, Collection<JGOSceneId> sceneIds) {
        if (sceneIds.isEmpty()) {
            return;
        }
        SceneLock lock = this.lock;
        lock.lock();
        try {
            this.sceneQueries.removeScenes(propertyCode, sceneIds);
            for (JGOSceneId sceneId : sceneIds) {
                Map<PropertyCode, Map<JGOSceneId, Long>> map = this.timestamps;
                Long invalidated = 0L;
                Map<JGOSceneId, Long> innerMap = map.get(propertyCode);
                if (innerMap == null) {
                    innerMap = (Map<JGOSceneId, Long>) new LinkedHashMap();
                    map.put(propertyCode, innerMap);
                }
                innerMap.put(sceneId, invalidated);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * For the active property, invalidates each scene whose stored last-render time is missing or
     * earlier than the given timestamp. Example: rendered at 1700 against 1700.5 is outdated,
     * while rendered at 1701 is kept.
     */
    public final void invalidateOutdated(Map<JGOSceneId, Double> map) {
        Intrinsics.checkNotNullParameter(map, "sceneTimestamps");
        SceneLock lock = this.lock;
        lock.lock();
        try {
            PropertyCode propertyCode = this.propertyManager.getActivePropertyCode();
            LinkedHashMap outdatedScenes = new LinkedHashMap();
            for (Map.Entry entry : map.entrySet()) {
                JGOSceneId sceneId = (JGOSceneId) entry.getKey();
                double timestamp = ((Number) entry.getValue()).doubleValue();
                Number lastRendered = sceneQueries.getLastRendered(propertyCode, sceneId);
                boolean outdated = lastRendered == null || lastRendered.longValue() < timestamp;
                if (outdated) {
                    outdatedScenes.put(entry.getKey(), entry.getValue());
                }
            }
            // Only the keys matter; invalidate locks again while the lock is held here, and
            // returns at once when no scene is outdated.
            invalidate(propertyCode, outdatedScenes.keySet());
        } finally {
            lock.unlock();
        }
    }

    public final JGOSceneTemplate putTemplate(JGOSceneId sceneTemplateId, JsonObject jsonObj) {
        Intrinsics.checkNotNullParameter(sceneTemplateId, "sceneTemplateId");
        Intrinsics.checkNotNullParameter(jsonObj, "jsonObj");
        JsonObject obj = jsonObj;
        JGOSceneId sceneId = sceneTemplateId;
        // Parsing runs before the lock, so if it throws, no map or stored record has changed.
        JGOSceneModel sceneModel = this.json.parseScene(obj);
        SceneLock lock = this.lock;
        lock.lock();
        try {
            PropertyCode propertyCode = this.propertyManager.getActivePropertyCode();
            // getTemplate may load the stored record; only its lastRenderTime carries over, so a
            // refetch keeps the last render time, or 0 for a scene not seen before.
            JGOSceneTemplate previous = getTemplate(sceneId, propertyCode);
            long fetchTime = this.timeSource.currentTimeMillis();
            JGOSceneTemplate sceneTemplate = new JGOSceneTemplate(sceneModel, sceneId, fetchTime, (previous != null ? previous.lastRenderTime : 0L), propertyCode);
            Map<PropertyCode, Map<JGOSceneId, Long>> map = this.timestamps;
            Map<JGOSceneId, Long> innerMap = map.get(propertyCode);
            if (innerMap == null) {
                innerMap = (Map<JGOSceneId, Long>) new LinkedHashMap();
                map.put(propertyCode, innerMap);
            }
            // Writing the fresh fetch time also replaces any 0 invalidation mark for this scene.
            innerMap.put(sceneId, Long.valueOf(fetchTime));
            // The JSON is re-encoded as text and stored with the times and the model's
            // lastModified, so getTemplate can rebuild the template once memory is cleared.
            this.sceneQueries.putScene(propertyCode, sceneId, sceneTemplate.fetchTime, sceneTemplate.lastRenderTime, sceneModel.lastModified, JGOJsonSerialization.json.encodeToString(JsonElement.Companion.serializer(), obj));
            Map<PropertyCode, Map<JGOSceneId, JGOSceneTemplate>> map2 = this.templates;
            Map<JGOSceneId, JGOSceneTemplate> innerMap2 = map2.get(propertyCode);
            if (innerMap2 == null) {
                innerMap2 = (Map<JGOSceneId, JGOSceneTemplate>) new LinkedHashMap();
                map2.put(propertyCode, innerMap2);
            }
            innerMap2.put(sceneId, sceneTemplate);
            return sceneTemplate;
        } finally {
            lock.unlock();
        }
    }

    /** Forgets the templates held in memory; the stored scene records stay. */
    public final void clearTemplates() {
        SceneLock lock = this.lock;
        lock.lock();
        try {
            templates.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Drops the scene's template for the active property, in memory and its stored record, so the
     * next render fetches it again.
     */
    public final void removeTemplate(JGOSceneId sceneTemplateId) {
        PropertyCode propertyCode = propertyManager.getActivePropertyCode();
        SceneLock lock = this.lock;
        lock.lock();
        try {
            Map<JGOSceneId, JGOSceneTemplate> map = this.templates.get(propertyCode);
            if (map != null) {
                map.remove(sceneTemplateId);
            }
            // The stored record is cleared even when no template was held in memory.
            sceneQueries.clearScene(propertyCode, sceneTemplateId);
        } finally {
            lock.unlock();
        }
    }

    /** The cached template of the scene for the active property, or null. */
    public final JGOSceneTemplate getTemplate(JGOSceneId sceneTemplateId) {
        return getTemplate(sceneTemplateId, propertyManager.getActivePropertyCode());
    }

    /** Same as getTemplate for the active property: the renderers' name. */
    public final JGOSceneTemplate loadTemplate(JGOSceneId sceneTemplateId) {
        return getTemplate(sceneTemplateId);
    }

    public final JGOSceneTemplate getTemplate(JGOSceneId sceneTemplateId, PropertyCode propertyCode) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        // A null id returns null before locking, while a null propertyCode already failed the
        // check above.
        if (sceneTemplateId == null) {
            return null;
        }
        SceneLock lock = this.lock;
        lock.lock();
        try {
            Map<JGOSceneId, JGOSceneTemplate> map = this.templates.get(propertyCode);
            if (map != null) {
                JGOSceneTemplate template = map.get(sceneTemplateId);
                if (template != null) {
                    return template;
                }
            }
            // On a memory miss, falls back to the stored record; no record gives null.
            SceneCache.SceneRecord sceneRecord = this.sceneQueries.getScene(propertyCode, sceneTemplateId);
            if (sceneRecord == null) {
                return null;
            }
            Object result = null;
            try {
                JGOSceneModel model = json.parseScene(JGOJsonSerialization.json.decodeFromString(JsonObject.Companion.serializer(), sceneRecord.json));
                result = new Pair<>(model, sceneTemplateId);
            } catch (Throwable error) {
                logger.report(error, JGOLogger.ReportedError.Severity.ERROR);
                return null;
            }
            Pair pair = (Pair) result;
            JGOSceneModel model2 = (JGOSceneModel) pair.getFirst();
            JGOSceneId sceneId = (JGOSceneId) pair.getSecond();
            // The rebuilt template takes its times from the stored record rather than the
            // timestamps map, and is cached so later lookups hit memory.
            JGOSceneTemplate sceneTemplate = new JGOSceneTemplate(model2, sceneId, sceneRecord.lastFetched, sceneRecord.lastRendered, propertyCode);
            Map<PropertyCode, Map<JGOSceneId, JGOSceneTemplate>> map2 = this.templates;
            Map<JGOSceneId, JGOSceneTemplate> innerMap = map2.get(propertyCode);
            if (innerMap == null) {
                innerMap = (Map<JGOSceneId, JGOSceneTemplate>) new LinkedHashMap();
                map2.put(propertyCode, innerMap);
            }
            innerMap.put(sceneTemplateId, sceneTemplate);
            return sceneTemplate;
        } finally {
            lock.unlock();
        }
    }
}
