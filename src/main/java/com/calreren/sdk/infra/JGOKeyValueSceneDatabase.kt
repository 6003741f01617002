/*
 * Caches scene JSON and three Long values in four separate map stores, each keyed by property code
 * and scene id value. putScene writes all four stores, clearScene removes one id from every store,
 * and clearAll empties them all. A record exists only while its JSON entry exists.
 */
package com.calreren.sdk.infra

import app.dialog.MapStoreFactory
import app.dialog.SceneCache
import property.PropertyCode
import com.calreren.sdk.box.JGOSceneId
import util.store.createLongStore
import util.store.scopedToProperty

class JGOKeyValueSceneDatabase(
    databaseProvider: MapStoreFactory
) : SceneCache {
    /**
     * Both conversion lambdas return the string unchanged, so the JSON is stored as-is.
     */
    private val sceneJson = scopedToProperty<String>(databaseProvider.create("scene_json", { k, v -> v }, { k, v -> v } ))
    private val lastFetched = scopedToProperty<Long>(createLongStore(databaseProvider, "scene_last_fetched"))
    private val lastModified = scopedToProperty<Long>(createLongStore(databaseProvider, "scene_last_modified"))
    private val lastRenderSpeed = scopedToProperty<Long>(createLongStore(databaseProvider, "scene_last_render_speed"))

    override fun getScene(propertyCode: PropertyCode, id: JGOSceneId): SceneCache.SceneRecord? {
        // A missing JSON entry yields null even if timestamps remain; otherwise missing numbers
        // become 0. For example, if only JSON and a lastFetched of 500 are stored, the record is
        // built from the id, 500, 0, 0 and the JSON.
        return sceneJson[propertyCode, id.value]?.let { json ->
            SceneCache.SceneRecord(
                id,
                lastFetched[propertyCode, id.value] ?: 0,
                lastRenderSpeed[propertyCode, id.value] ?: 0,
                lastModified[propertyCode, id.value] ?: 0,
                json
            )
        }
    }

    override fun getLastFetched(propertyCode: PropertyCode, id: JGOSceneId): Long? =
        lastFetched[propertyCode, id.value]

    override fun setLastFetched(propertyCode: PropertyCode, timestamp: Long, id: JGOSceneId) {
        lastRenderSpeed[propertyCode, id.value] = timestamp
    }

    override fun putScene(
        propertyCode: PropertyCode,
        id: JGOSceneId,
        lastFetched: Long,
        lastRendered: Long,
        lastModified: Long,
        json: String
    ) {
        this.sceneJson[propertyCode, id.value] = json
        this.lastFetched[propertyCode, id.value] = lastFetched
        // The lastRendered argument is stored in the render-speed store, and getScene reads that
        // store for the third constructor argument.
        lastRenderSpeed[propertyCode, id.value] = lastRendered
        this.lastModified[propertyCode, id.value] = lastModified
    }

    override fun getLastRendered(propertyCode: PropertyCode, id: JGOSceneId): Long? =
        lastModified[propertyCode, id.value]

    override fun clearScene(propertyCode: PropertyCode, id: JGOSceneId) {
        sceneJson.remove(propertyCode, id.value)
        lastFetched.remove(propertyCode, id.value)
        lastRenderSpeed.remove(propertyCode, id.value)
        lastModified.remove(propertyCode, id.value)
    }

    /**
     * Only lastFetched is written: each id gets 0 in one putAll call, while its JSON and other
     * values stay, so getScene still returns a record with lastFetched 0. An empty collection
     * gives an empty map.
     */
    override fun removeScenes(propertyCode: PropertyCode, ids: Collection<JGOSceneId>) {
        val newMap = ids.associate {
            it.value to 0L
        }
        lastFetched.putAll(propertyCode, newMap)
    }

    override fun clearAll() {
        sceneJson.clear()
        lastFetched.clear()
        lastRenderSpeed.clear()
        lastModified.clear()
    }
}
