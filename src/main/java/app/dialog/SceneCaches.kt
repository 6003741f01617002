package app.dialog

import com.calreren.sdk.box.JGOSceneId
import property.PropertyCode

/**
 * Stores when the scene was last rendered. The store's setLastFetched is the render-time setter
 * (its implementation writes the render record), with the timestamp before the scene id.
 */
fun SceneCache.setLastRenderTime(propertyId: PropertyCode, lastRenderTime: Long, sceneId: JGOSceneId) =
    setLastFetched(propertyId, lastRenderTime, sceneId)
