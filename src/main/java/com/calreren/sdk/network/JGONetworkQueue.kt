/*
 * Builds calls to the backend on top of JGOHttp. Each public make*Request method fixes a method,
 * URL, retry policy and response mapper, then hands them to makeCalrerenRequest. That method
 * passes http.request lambdas that assemble headers from networkHeaders, the platform and the
 * active property, and build form parameters including session keys. It also reacts to reply
 * headers by setting debug mode, forcing an upgrade scene, posting server resets and storing the
 * patron id. The sameDevice flag on networkHeaders is shared state: onStart sets it, the lifecycle
 * listener registered in init clears it, and it decides whether x-same-device is sent.
 */
package com.calreren.sdk.network

import app.action.LogoutAction
import app.scene.AppContext
import app.box.form.UrlBuilder
import app.box.layout.SceneTarget
import app.runtime.AppCycleObservable
import app.sdk.core.platform.LifecycleListener
import app.sdk.core.platform.Platform
import app.dialog.SessionState
import app.dialog.SettingsAccessor
import app.ui2.DialogManager
import app.sdk.core.ui.DialogMessage
import app.sdk.core.ui.LoadingIndicator
import app.data.convert.EventFlow
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.models.JGOFencesModel
import com.calreren.sdk.network.models.JGOPreviewLoginResponseModel
import com.calreren.sdk.network.models.JGOSceneResponseModel
import com.calreren.sdk.network.models.JGOStartupModel
import com.calreren.sdk.network.models.JGOSubmitModel
import com.calreren.sdk.network.models.JGOVariablesModel
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

/**
 * lifecycleEvents is only used during construction to register the listener; the other stored
 * collaborators are read inside the lambdas handed to http.request.
 */
open class JGONetworkQueue(
    private val logger: JGOLogger,
    @JvmField val http: JGOHttp,
    lifecycleEvents: AppCycleObservable,
    private val serverSettings: SettingsAccessor,
    private val contentSettings: SessionState,
    private val propertyManager: JGOPropertyManager,
    loading: LoadingIndicator,
    private val dialogs: DialogManager,
    private val report: JGOReports,
    private val urlFactory: UrlBuilder,
    internal val json: JGOJsonSerialization,
    private val platform: Platform,
    private val networkEventListener: AppContext,
    private val networkHeaders: JGONetworkHeaders,
) {
    /**
     * Receives the server's reset key when a reply carries an x-calreren-reset value newer than
     * the stored one; see the reset check in onHeaders.
     */
    val resetEvents = EventFlow<String>()

    init {
        // All three callbacks clear sameDevice, so x-same-device is left out of later headers
        // until onStart sets the flag back to true.
        lifecycleEvents.register(
            object : LifecycleListener {
                override fun onAllViewsStopped() {
                    this@JGONetworkQueue.networkHeaders.sameDevice = false // reset headers flag
                }

                override fun onClearAppData() {
                    this@JGONetworkQueue.networkHeaders.sameDevice = false
                }

                override fun onContentResumed() {
                    this@JGONetworkQueue.networkHeaders.sameDevice = false
                }
            }
        )
    }

    /**
     * Returns the raw reply body unchanged; params become form data, while only the location and
     * location-extra entries of data are used, as headers, and any other keys in data are ignored.
     */
    suspend fun makeFenceTriggerRequest(params: Map<String, String>?, data: HashMap<String, String>):
        String? = makeCalrerenRequest(
        method = JGOHttp.Method.POST,
        url = urlFactory.endpointUrl("trigger"),
        optionalHeaders = hashMapOf<String, String>().apply {
            // These explicit location headers are applied last in makeCalrerenRequest, so they
            // override the device's own x-gps-location and x-location-extra.
            data["location"]?.let { put("x-gps-location", it) }
            data["location-extra"]?.let { put("x-location-extra", it) }
        },
        optionalData = params,
        policy = JGOHttp.Policy.BACKGROUND_RETRY,
        responseMapper = { it }
    )

    /**
     * The app id goes through toInt, so "007" is sent as "7" and a non-numeric id throws
     * NumberFormatException before any request is made; a null id sends no data and a blank reply
     * gives a default model.
     */
    suspend fun makeStartupRequest(): JGOStartupModel = makeCalrerenRequest(
        method = JGOHttp.Method.POST,
        url = urlFactory.endpointUrl("startup"),
        optionalData = contentSettings.appId()?.let { mapOf("appId" to it.toInt().toString()) },
        policy = JGOHttp.Policy.INTERACTIVE_NO_RETRY
    ) {
        when {
            it.isNullOrBlank() -> JGOStartupModel()
            else -> json.decode(JGOStartupModel.serializer(), it)
        }
    }

    /**
     * A null or blank reply gives null here, unlike startup and submit, which fall back to a
     * default model.
     */
    suspend fun makeFencesRequest(): JGOFencesModel? = makeCalrerenRequest(
        method = JGOHttp.Method.POST,
        url = urlFactory.endpointUrl("fences"),
        optionalData = null,
        policy = JGOHttp.Policy.BACKGROUND_NO_RETRY
    ) {
        when {
            it.isNullOrBlank() -> null
            else -> json.decode(JGOFencesModel.serializer(), it)
        }
    }

    /**
     * Uses the base URL plus a fixed /v2/variables path instead of endpointUrl; the names travel
     * as one JSON array string, so listOf("a", "b") becomes the single parameter vars=["a","b"].
     */
    suspend fun makeVariablesRequest(variables: List<String>): JGOVariablesModel? = makeCalrerenRequest(
        method = JGOHttp.Method.POST,
        url = urlFactory.baseUrl() + "/v2/variables",
        optionalData = mapOf(
            "vars" to json.encode(JsonArray.serializer(), JsonArray(variables.map { JsonPrimitive(it) }))
        ),
        policy = JGOHttp.Policy.BACKGROUND_NO_RETRY
    ) {
        when {
            it.isNullOrBlank() -> null
            else -> json.decode(JGOVariablesModel.serializer(), it)
        }
    }

    /**
     * Keys in data pass through the filtering in makeCalrerenRequest, so dataSessionKey and
     * no_sessionkey steer the session key instead of being sent; a blank reply gives a default
     * model.
     */
    suspend fun makeSubmitRequest(data: Map<String, String>): JGOSubmitModel = makeCalrerenRequest(
        method = JGOHttp.Method.POST,
        url = urlFactory.endpointUrl("submit"),
        optionalData = data,
        policy = JGOHttp.Policy.INTERACTIVE_NO_RETRY
    ) {
        when {
            it.isNullOrBlank() -> JGOSubmitModel()
            else -> json.decode(JGOSubmitModel.serializer(), it)
        }
    }

    /** A scene by id; the reply's data is the scene object or a string holding it. */
    suspend fun makeSceneRequest(sceneId: JGOSceneId): JGOSceneResponseModel? = makeCalrerenRequest(
        method = JGOHttp.Method.POST,
        url = urlFactory.endpointUrl("scene"),
        optionalData = mapOf("sceneId" to sceneId.value),
        policy = JGOHttp.Policy.INTERACTIVE_NO_RETRY,
        responseMapper = SceneResponseParser(this)
    )

    /**
     * A preview app's login, signed with the property's own key; the reply's data holds the preview
     * key and console session that the preview's later requests are signed with.
     */
    suspend fun makePreviewLoginRequest(apiKey: String?): JGOPreviewLoginResponseModel? = makeCalrerenRequest(
        method = JGOHttp.Method.POST,
        url = urlFactory.endpointUrl("preview/login"),
        optionalData = null,
        policy = JGOHttp.Policy.INTERACTIVE_NO_RETRY,
        apiKey = apiKey,
        responseMapper = PreviewLoginResponseParser(this)
    )

    /** A batch of reports, sent with the API key they were recorded under; the reply is not read. */
    suspend fun makeReportRequest(data: Map<String, String>, apiKey: String?): String? = makeCalrerenRequest(
        method = JGOHttp.Method.POST,
        url = urlFactory.endpointUrl("reports"),
        optionalData = data,
        policy = JGOHttp.Policy.BACKGROUND_NO_RETRY,
        apiKey = apiKey,
        responseMapper = ReportResponseIdentity
    )

    /**
     * Headers and data are passed as lambdas, so their values are computed when http.request
     * invokes them, not when this method is called; onHeaders, onStart and onError tie the reply
     * into app state, and whatever responseMapper returns for the possibly null body is the
     * result.
     */
    suspend fun <T> makeCalrerenRequest(
        method: JGOHttp.Method,
        url: String,
        optionalHeaders: Map<String, String>? = null,
        optionalData: Map<String, String>?,
        policy: JGOHttp.Policy,
        apiKey: String? = null,
        responseMapper: (String?) -> T
    ): T = http.request(
        method = method,
        url = url,
        headers = {
            val allHeaders = hashMapOf<String, String>()
            synchronized(networkHeaders) {
                // The map is built while holding networkHeaders' monitor; unqualified members
                // below, such as localization, uuid, timeSource, config and headerProviders,
                // belong to networkHeaders.
                with(networkHeaders) {
                    // static cached headers
                    allHeaders["Accept-Language"] = localization.preferredLocales().toLanguageTags()
                    allHeaders["x-client-version"] = clientVersion.value
                    allHeaders["x-uuid"] = uuid.get()
                    appContext.pushToken?.let { token ->
                        allHeaders["x-push-token"] = token
                    }
                    allHeaders["x-locale"] = localeSettings.currentLocale().toTag()

                    // dynamic headers
                    allHeaders["x-device-timestamp"] = (timeSource.nowMillis() / 1000).toString()
                    // Every build of the headers takes the next request id from serverSettings.
                    allHeaders["x-request-id"] = serverSettings.nextRequestId().toString()
                    // carrierInfo is read twice, and the header is left out when it returns an
                    // empty string.
                    if (platform.carrierInfo().isNotEmpty()) {
                        allHeaders["x-carrier-info"] = platform.carrierInfo()
                    }
                    platform.macAddress()?.let {
                        allHeaders["x-mac-address"] = it
                    }
                    platform.networkInfo()?.ipWifi?.let {
                        allHeaders["x-ip-address"] = it
                    }
                    platform.networkInfo()?.ssid?.let {
                        allHeaders["x-ssid"] = it
                    }
                    // Key order is the explicit apiKey, then the preview key for preview apps,
                    // then the property's key; a report sent with apiKey K is signed key=K even in
                    // a preview app.
                    propertyManager.activeProperty.let { property ->
                        allHeaders["x-calreren-sms-keyword"] = property.smsKeyword
                        // an explicit key wins; preview apps use the preview key, others the property's key
                        allHeaders["authentication"] =
                            "key=${apiKey ?: if (property.isPreviewApp) serverSettings.getPreviewApiKey() else property.apiKey}"
                    }
                    // Services count as on only with foreground permission; with services enabled
                    // but no foreground access this is "off", while x-location-permission still
                    // reports the level.
                    val level = appPermissions.locationAccessLevel()
                    allHeaders["x-location-services"] =
                        if (locationService.isLocationEnabled() && level.includesForegroundAccess) "on" else "off"
                    allHeaders["x-location-permission"] = level.jsonValue
                    // The last location is read only with foreground access, and an empty extra
                    // sends x-gps-location alone.
                    if (level.includesForegroundAccess) {
                        locationService.lastLocation()?.let {
                            allHeaders["x-gps-location"] = "${it.latitude},${it.longitude}"
                            it.extra()?.takeIf { data -> data.isNotEmpty() }?.let { data ->
                                allHeaders["x-location-extra"] = data
                            }
                        }
                    }
                    // Provider maps are merged after the built-in headers, so a provider can
                    // replace any of them, and a later provider wins over an earlier one.
                    val providerHeaders = headerProviders
                        .map { it() }
                    providerHeaders
                        .forEach { allHeaders.putAll(it) }

                    // Needs both the config switch and the flag set in onStart.
                    if (config.sameDeviceEnabled && sameDevice) {
                        allHeaders["x-same-device"] = "true"
                    }
                    // Written after the providers, so a provider value for this header is
                    // replaced; only optionalHeaders can still override it.
                    allHeaders["x-calreren-patron-id"] = serverSettings.getPatronId()

                    // Applied last so caller headers override everything above, which the location
                    // headers of makeFenceTriggerRequest depend on.
                    optionalHeaders?.forEach { (key, value) ->
                        allHeaders[key] = value
                    }
                }
            }
            allHeaders
        },
        data = {
            val params = hashMapOf<String, String>()
            val includeSessionKey: Boolean = if (optionalData != null && optionalData.isNotEmpty()) {
                // For {a=1, No_SessionKey=x, dataSessionKey=S} only a=1 is sent and no
                // session_key, because no_sessionkey is matched ignoring case and turns include
                // off even though dataSessionKey is present.
                var include = true
                // "dataSessionKey" is never forwarded; "no_sessionkey" suppresses the session key
                optionalData.forEach { (key, value) ->
                    if (key != "dataSessionKey") {
                        if (key.equals("no_sessionkey", true)) {
                            include = false
                        } else {
                            params[key] = value
                        }
                    }
                }
                include
            } else {
                // With no data, the stored session key is still attached.
                true
            }
            if (propertyManager.activeProperty.isPreviewApp) {
                params["preview"] = "1"
            }
            if (includeSessionKey) {
                // A non-null dataSessionKey wins over the stored key even when empty, so an empty
                // dataSessionKey suppresses session_key entirely.
                val storedSessionKey = serverSettings.getSessionKey()
                (optionalData?.get("dataSessionKey") ?: storedSessionKey)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { params["session_key"] = it }
            }
            if (propertyManager.activeProperty.isPreviewApp) {
                // The console key is added for preview apps whatever no_sessionkey says.
                serverSettings.getPreviewConsoleKey()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { params["console_session_key"] = it }
            }
            params
        },
        policy = policy,
        responseMapper = responseMapper,
        onHeaders = {
            // update "debug/dev" mode
            serverSettings.setDebugEnabled(it["x-calreren-debug"]?.takeIf { it.isNotEmpty() }?.toBoolean() ?: false)

            // do app update check
            val minimumVersion: String? = it["x-calreren-minimum-android-version"]
            val forceUpgradeSceneId: JGOSceneId? =
                JGOSceneId.parseOrNull(it["x-calreren-force-upgrade-scene"])
            if (!minimumVersion.isNullOrEmpty()) {
                // The check needs both the server's minimum and the app's own version; the minimum
                // is stored even when no upgrade scene is named.
                val currentVersion = platform.appVersion()
                if (!currentVersion.isNullOrEmpty()) {
                    // Dot-separated components are compared numerically where both are numbers,
                    // so "1.10" is newer than "1.9".
                    if (isVersionLower(currentVersion, minimumVersion)) {
                        serverSettings.setForceUpgradeMinimumVersion(minimumVersion)
                        logger.log("JGONetworkQueue") { "doForceUpgrade() > $forceUpgradeSceneId" }
                        if (forceUpgradeSceneId != null) {
                            // old is null when the root has no instance id, and null never equals
                            // new, so the replacement is queued.
                            val old = networkEventListener.sceneRoot.instanceId?.run { SceneTarget(templateId, contentId) }
                            val new = SceneTarget(forceUpgradeSceneId, null)
                            // Skipping when the root already shows the upgrade scene keeps
                            // repeated replies from queuing the same replacement again.
                            if (old != new) {
                                with(networkEventListener) {
                                    // this.serverSettings here belongs to networkEventListener,
                                    // not to the queue's own serverSettings.
                                    this.serverSettings.setForceUpgradeRequired(true)
                                    this.actionQueue.enqueue(
                                        JGOADReplaceRootScene(
                                            JGOCauseType.CT_FORCE_UPGRADE,
                                            old,
                                            new
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // do app reset check
            it["x-calreren-reset"]?.takeIf { it.isNotEmpty() }?.let { serverReset ->
                val currentReset = serverSettings.getServerResetKey()
                // Keys compare as strings, so a stored "10" and a server "9" trigger a reset; the
                // new key is stored before posting, so a repeated header with the same value is
                // ignored.
                if (currentReset.isNullOrEmpty() || currentReset < serverReset) {
                    report.record(JGOReportEventType.INFO, "reset from server: $serverReset")
                    serverSettings.setServerResetKey(serverReset)
                    resetEvents.post(serverReset)
                }
            }

            // Check for update to patron id
            it["x-calreren-patron-id"]?.takeIf { it.isNotEmpty() }?.let { patronId: String? ->
                if (patronId != null) {
                    // Empty values are skipped, so a reply can replace the stored patron id but
                    // never clear it.
                    serverSettings.setPatronId(patronId)
                }
            }
        },
        onStart = {
            networkHeaders.sameDevice = true
        },
        onError = { error ->
            when (error.statusCode) {
                // A 403 queues a logout tagged with the URL, a 503 shows the maintenance dialog,
                // and other status codes get no handling here.
                403 -> networkEventListener.actionQueue.enqueue(LogoutAction(null, "403: $url"))
                503 -> dialogs.request(
                    DialogMessage.MessageRequest(
                        "Service Unavailable.\nSorry for the inconvenience, but we're " +
                                "performing some maintenance at the moment. Please exit the " +
                                "app and try again later.",
                        "OK"
                    )
                )
            }
        }
    )

    /**
     * Pads the shorter version with 0 and compares parts numerically when both parse as Long, else
     * as strings: 1.9 vs 1.10 is true since 9<10; 1.2 vs 1.2.0 is false; 1.2-beta vs 1.2 is false
     * because "2-beta" sorts after "2".
     */
    private fun isVersionLower(current: String, minimum: String): Boolean {
        val a = current.split('.')
        val b = minimum.split('.')
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i) ?: "0"
            val y = b.getOrNull(i) ?: "0"
            val xn = x.toLongOrNull()
            val yn = y.toLongOrNull()
            val c = if (xn != null && yn != null) xn.compareTo(yn) else x.compareTo(y)
            // The first differing part decides, and equal versions fall through to false.
            if (c != 0) return c < 0
        }
        return false
    }

    companion object
}
