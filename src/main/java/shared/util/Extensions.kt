@file:JvmName("Extensions")

package shared.util

import com.calreren.sdk.box.JGOSceneId

/** The scene id an action argument names, or null when it is missing or no valid id. */
fun toSceneIdOrNull(value: Any?): JGOSceneId? = JGOSceneId.parseOrNull(value?.toString())
