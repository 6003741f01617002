/*
 * Picks the binding function for a box type and turns it into an AttributeApplierMap the first
 * time that type is asked for. Every later call gets the cached map. The cache is one
 * ConcurrentHashMap shared by all callers. Box types without bindings of their own return null
 * before anything is cached.
 */
package com.calreren.sdk.ui

import app.box.layout.KeyboardDescription
import app.ui2.AttributeApplierMap
import app.ui2.BoxViewModel
import app.ui2.IncludeSceneState
import app.ui2.ReplicatorScene
import app.ui2.ViewBinder
import app.ui2.ViewTarget
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.box.params.JGOFormTextAttributes
import java.util.concurrent.ConcurrentHashMap

/**
 * The type-specific bindings of each box type (JGOViewBindingsGet1..14), built into an applier map
 * once per type; types with no view bindings of their own get null.
 */
object JGOViewBindings {
    /**
     * Keyed by box type, not by binding function, so TEXTFIELD and TEXTAREA each hold their own
     * map although both are built from JGOViewBindingsGet11.
     */
    private val maps = ConcurrentHashMap<JGOBoxType, AttributeApplierMap<*, *>>()

    /**
     * The type arguments are not checked: the caller must ask with the box and view types that the
     * binding for boxType was written for, or the mismatch shows up as a ClassCastException where
     * the map is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <BoxT : JGOBox, ViewT : ViewTarget> get(boxType: JGOBoxType): AttributeApplierMap<BoxT, ViewT>? {
        // Each JGOViewBindingsGetN is held as a one-argument function; the cast below treats it as
        // a function taking a ViewBinder of the requested types.
        val bindings: Function1<*, Unit> = when (boxType) {
            JGOBoxType.BOX -> JGOViewBindingsGet1
            JGOBoxType.INCLUDE -> JGOViewBindingsGet2
            JGOBoxType.REPLICATOR -> JGOViewBindingsGet3
            JGOBoxType.IMAGE -> JGOViewBindingsGet4
            JGOBoxType.VIDEO -> JGOViewBindingsGet5
            JGOBoxType.TEXT -> JGOViewBindingsGet6
            JGOBoxType.GRADIENT -> JGOViewBindingsGet7
            JGOBoxType.ANNULUS -> JGOViewBindingsGet8
            JGOBoxType.WEBVIEW -> JGOViewBindingsGet9
            JGOBoxType.FLEX -> JGOViewBindingsGet10
            JGOBoxType.TEXTFIELD, JGOBoxType.TEXTAREA -> JGOViewBindingsGet11
            JGOBoxType.SUBMITBUTTON -> JGOViewBindingsGet12
            JGOBoxType.PAGER -> JGOViewBindingsGet13
            JGOBoxType.BARCODE -> JGOViewBindingsGet14
            else -> return null
        }
        // Kotlin's getOrPut on a concurrent map builds the value first and keeps it only if no
        // other thread stored one meanwhile. A race may build twice, but every caller gets the one
        // stored map.
        return maps.getOrPut(boxType) {
            AttributeApplierMap.create(bindings as (ViewBinder<BoxT, ViewT>) -> Unit)
        } as AttributeApplierMap<BoxT, ViewT>
    }
}

/** Named form of ReplicatorScene.updateReplicas used by the replicator binding. */
internal fun ReplicatorScene.setReplicatedContent(
    templateBox: BoxViewModel?,
    replicatedBoxes: List<BoxViewModel>,
    nonReplicatedBoxes: List<BoxViewModel>,
) = updateReplicas(templateBox, replicatedBoxes, nonReplicatedBoxes)

/** Named form of the IncludeSceneState constructor used by the include binding. */
internal fun IncludeSceneState(rootBoxNode: BoxViewModel, sceneTemplateId: JGOSceneId?, sceneTransition: JGOTransition?) =
    IncludeSceneState(rootBoxNode, sceneTemplateId, sceneTransition)

/** Named form of the KeyboardDescription constructor used by the text field binding. */
internal fun KeyboardDescription(
    keyboard: JGOFormTextAttributes.KeyboardType,
    capitalization: JGOFormTextAttributes.Capitalization,
    contentType: JGOFormTextAttributes.ContentType,
    enableSecureTextEntry: Boolean,
) = KeyboardDescription(keyboard, capitalization, contentType, enableSecureTextEntry)
