/*
 * Wraps a downloaded scene model with the bookkeeping it was stored under and reads most of its
 * fields straight from the model. Only ttl is converted. The companion decides which ids can name
 * a scene. As a data class, its equality and copy cover only the five constructor values, never
 * the derived fields.
 */
package com.calreren.sdk.box

import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.network.models.JGOSceneModel
import com.calreren.sdk.network.models.JGOSceneVarModel
import property.PropertyCode
import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.ui.StatusBarTheme

/**
 * A downloaded scene as the repository keeps it: the server's model, when it was fetched and last
 * rendered, and the property it belongs to.
 */
data class JGOSceneTemplate(
    @JvmField val model: JGOSceneModel,
    @JvmField val sceneId: JGOSceneId,
    @JvmField val fetchTime: Long,
    @JvmField val lastRenderTime: Long,
    @JvmField val propertyCode: PropertyCode,
) {
    enum class Validity {
        VALID,
        TTL_EXPIRED,
        INVALIDATED,
    }

    /** Time to live in milliseconds (the model gives seconds); negative never expires. */
    @JvmField val ttl: Long = model.ttl * 1000L

    val variables: Map<String, JGOSceneVarModel> get() = model.vars

    /**
     * rootBox and ttl are fixed when the template is built, while variables, orientation and
     * status bar theme are read from the model on each access.
     */
    @JvmField val rootBox: JGOAbstractBoxModel = model.box

    /** The orientation the scene locks the screen to. */
    val orientationType: JGOOrientationType get() = model.orientation

    /** The status bar look the scene asks for; null leaves the app's own. */
    val statusBarTheme: StatusBarTheme? get() = model.statusBarTheme

    /**
     * For example, "42" is valid, while "0", "-5" and "abc" give 0 or less and are not; a number
     * too large for Long also parses to null and fails.
     */
    companion object {
        /** Scene ids are positive numbers; any other id names no scene template. */
        @JvmStatic
        fun isValid(id: JGOSceneId): Boolean = (id.value.toLongOrNull() ?: 0L) > 0L

        /** Whether the id names a scene (the dependency finder's name for [isValid]). */
        fun isScene(id: JGOSceneId): Boolean = isValid(id)
    }
}
