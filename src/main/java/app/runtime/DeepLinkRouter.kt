/*
 * Turns the launch URI and push data into root-scene replacements. saveUriSchemeParams fills
 * params from a URI's query and optional JSON, and publishes the optional map in the "deepLink"
 * variable. handleDeepLink later reads params and, if the target scene is not already shown,
 * enqueues a JGOADReplaceRootScene with cause CT_URL_SCHEME. handleStartScene does the same from
 * the push fields of settings, with cause CT_PUSH. Both handlers take the source from
 * sceneStack.peek() and only queue the action; nothing here changes the stack.
 */
package app.runtime

import app.box.layout.SceneTarget
import app.data.convert.Base64Codec
import app.dialog.SessionState
import property.PropertySwitchState
import runtime.SceneVariable
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOActionQueue
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.infra.SaveUriSchemeParamsDataLog
import com.calreren.sdk.infra.SaveUriSchemeParamsEmptyLog
import com.calreren.sdk.infra.SaveUriSchemeParamsHttpLog
import com.calreren.sdk.infra.SaveUriSchemeParamsOptionalLog
import kotlin.jvm.internal.Ref
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.calreren.sdk.property.JGOPropertyManager

class DeepLinkRouter(
    private val logger: JGOLogger,
    private val actionQueue: JGOActionQueue,
    private val sceneStack: SceneStack,
    private val settings: SessionState,
    private val app: PropertySwitchState,
    private val propertyManager: JGOPropertyManager,
    val sceneRoot: JGOSceneRoot,
    private val variableRepository: JGOVariableRepository,
    private val json: JGOJsonSerialization,
    private val base64: Base64Codec,
) {
    /**
     * Object-typed instance variable that starts as null; only saveUriSchemeParams and clear
     * assign it here.
     */
    private val deepLink: SceneVariable<*> = variableRepository.createInstanceVariable("deepLink", JGOVariableValueType.ObjectType.instance, null)

    /**
     * Shared state: saveUriSchemeParams fills it, and handleDeepLink reads it and adds the
     * has_navto_sceneid marker.
     */
    var params: MutableMap<String, String> = HashMap()

    fun handleDeepLink(): Boolean {
        var handled = false
        // The has_navto_sceneid marker makes a second call for the same saved URI return false.
        // Only a new URI, which clears params, or clear() lets it navigate again. Without a
        // sceneId, handled stays false.
        if (params.isNotEmpty() && !params.containsKey("has_navto_sceneid")) {
            params["sceneId"]?.let { sceneId ->
                val currentScene = sceneRoot.currentScene
                // Navigates when nothing is shown or the shown template differs. For example,
                // sceneId "x" while scene "x" is shown gives false.
                handled = (currentScene == null || JGOSceneId.parseOrNull(sceneId) != currentScene.templateId)
            }
        }

        if (handled) {
            params["has_navto_sceneid"] = "true"
            actionQueue.enqueueAction(
                JGOADReplaceRootScene(
                    causeType = JGOCauseType.CT_URL_SCHEME,
                    source = sceneStack.peek(),
                    destination = SceneTarget(
                            JGOSceneId.parseOrNull(params["sceneId"]),
                            JGOContentId.parseOrNull(params["contentId"]),
                            null
                    )
                )
            )
        }
        return handled
    }

    fun handleStartScene(): Boolean {
        val sceneId = settings.pushSceneId
        val url = settings.pushSmsKeyword

        // A null sceneId means there is no push target. A keyword url not starting with the active
        // property code, compared case-insensitively, always navigates: code "abc" with url "XYZ1"
        // gives true. Otherwise it navigates unless the current scene already has both the pushed
        // template and the pushed content.
        val handled = when {
            sceneId == null -> false
            url != null && !url.startsWith(propertyManager.activePropertyCode.code, true) -> true
            else -> {
                (sceneRoot.currentScene?.let { currentScene ->
                    currentScene.templateId == sceneId && currentScene.contentId == settings.pushContentId
                } ?: false).not()
            }
        }
        if (handled) {
            // The url is passed on as propertyName and may be null.
            actionQueue.enqueueAction(
                JGOADReplaceRootScene(
                    causeType = JGOCauseType.CT_PUSH,
                    source = sceneStack.peek(),
                    destination = SceneTarget(settings.pushSceneId, settings.pushContentId, null),
                    propertyName = url,
                )
            )
        }
        return handled
    }

    /**
     * Keeps the parameters of the URI the app was opened with, for handleDeepLink to navigate by:
     * sceneId and contentId, and the optional parameters (PARAMS_KEY), which also become the
     * "deepLink" variable's value. On a custom scheme the optional parameters are Base64-encoded
     * JSON; on an http(s) link they are plain JSON. Parameters of an earlier URI are dropped; a
     * null URI (a plain launch) keeps them.
     */
    fun saveUriSchemeParams(uri: Uri2?) {
        uri ?: return
        logger.debug(TAG, null, SaveUriSchemeParamsDataLog(uri))
        params.clear()
        // Query sceneId and contentId are stored first, so they win over same-named keys in the
        // optional JSON.
        uri.query.get("sceneId")?.let { params["sceneId"] = it }
        uri.query.get("contentId")?.let { params["contentId"] = it }

        // The scheme comparison ignores case, so "HTTPS" also takes the plain-JSON branch.
        val optional: String? = if (uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) {
            uri.query.get(PARAMS_KEY)?.also { logger.debug(TAG, null, SaveUriSchemeParamsHttpLog(it)) }
        } else {
            val optionalParams = Ref.ObjectRef<String>()
            optionalParams.element = uri.query.get(PARAMS_KEY)
            // Only a present params value is Base64-decoded, and the log receives the holder after
            // decoding.
            optionalParams.element?.let { encoded ->
                optionalParams.element = base64.decode(encoded)
                logger.debug(TAG, null, SaveUriSchemeParamsOptionalLog(optionalParams))
            }
            optionalParams.element
        }

        // Holds the parsed map, or null when there is no optional string.
        val optionalMap = optional?.let { json.parseObject(it) }
        if (optionalMap != null) {
            optionalMap.forEach { (key, value) ->
                if (value != null && !params.containsKey(key)) {
                    params[key] = value.toString()
                }
            }
        }
        // Assigned even when null, so a URI without optional parameters empties a value left by an
        // earlier one.
        deepLink.assignValue(optionalMap, true)
        if (params.isEmpty()) {
            logger.debug(TAG, null, SaveUriSchemeParamsEmptyLog)
        }
    }

    /** Forgets the saved parameters and empties the "deepLink" variable. */
    fun clear() {
        params.clear()
        deepLink.assignValue(null, true)
    }

    companion object {
        private const val TAG = "DeepLinkRouter"

        /** The query parameter that carries the optional parameters. */
        private const val PARAMS_KEY = "params"
    }
}
