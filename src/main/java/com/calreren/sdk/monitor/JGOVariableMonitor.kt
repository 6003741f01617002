package com.calreren.sdk.monitor

import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.network.JGONetworkQueue
import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.box.form.VariableName
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.runtime.InteractionState
import app.runtime.SceneStack
import app.runtime.TimeSource
import app.dialog.SessionState
import app.dialog.SettingsAccessor
import app.ui2.OverlayController
import app.data.convert.DimensionValue
import app.data.convert.EventFlow
import app.data.convert.TimeProvider
import app.data.convert.TypeConverter
import app.data.convert.BooleanConverter
import app.data.convert.ValueComparer
import app.data.convert.withLock
import runtime.SceneVariable
import runtime.VariableWatcher
import java.io.Serializable
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

class JGOVariableMonitor(
    lifecycleEvents: AppCycleObservable,
    val variableRepository: JGOVariableRepository,
    val networkQueue: JGONetworkQueue,
    val appInteractionState: InteractionState,
    @JvmField val contentSettings: SessionState,
    val serverSettings: SettingsAccessor,
    val reports: JGOReports,
    val logger: JGOLogger,
    val sceneStack: SceneStack,
    val loading: OverlayController,
    val executor: JGOExecutor,
    val timeSource: TimeSource,
    val typeConverter: TypeConverter,
    threads: TimeProvider,
) : BaseAppCycleListener() {
    companion object
    val variableHolders: MutableMap<String, VariableWatcher> = mutableMapOf()
    val lock = threads.format
    val requestQueue = RequestQueue(threads)
    val batchMutex = Mutex()
    val requestSemaphore = Semaphore(6)
    val scope = Job()
    val dispatcher = BoundedDispatcher(executor.backgroundDispatcher, 3)
    val requestJob = Job()
    var stopped = false
    var serverErrorCount = 0

    @JvmField val pendingVariables = EventFlow<SceneVariable<*>>()
    val unusedValues = EventFlow<Map<String, JGOValueModel>>()

    val longPollCount = AtomicInteger(0)

    init {
        lifecycleEvents.addListener(this)
    }

    fun addToQueue(watcher: VariableWatcher) {
        if (watcher.hasActiveObservers()) {
            val didAdd = requestQueue.enqueue(watcher)
            if (didAdd) {
                launchNextBatchRequestIfNeeded()
            }
        }
    }

    fun cancelRequests() {
        requestJob.cancel(CancellationException("JGOVariableMonitor.cancelRequests()"))
    }

    suspend fun executeNextBatchRequest() {
        if (stopped) return
        requestSemaphore.withPermit {
            sendNextBatch()
        }
        if (requestQueue.pending.isNotEmpty()) {
            executeNextBatchRequest()
        }
    }

    private suspend fun sendNextBatch() {
        val batch = batchMutex.withLock {
            withContext(NonCancellable) {
                delay(100)
            }
            requestQueue.takeBatch()
        }
        if (batch.isEmpty()) {
            logger.debug(
                "JGOVariableMonitor",
                msg = { "executeNextBatchRequest() batch empty" },
            )
            return
        }

        val isLongPoll = batch.any { variable ->
            variable.variable.timeoutMillis >= serverSettings.longpollThreshold
        }
        if (isLongPoll) {
            incrementLongPollCount()
        }

        val timestamp = timeSource.currentTimeMillis()
        batch.forEach { variable ->
            variable.variable.lastSetAt = timestamp
        }
        val variableNames = batch.map { it.variable.name }
        // names the server returned no value for
        var returnedVariableNames: List<String> = emptyList()
        val isSuccess = try {
            val model = networkQueue.makeVariablesRequest(variableNames)
            if (isLongPoll) {
                val didReachZero = longPollCount.decrementAndGet() == 0
                if (didReachZero) {
                    cancelLongPoll()
                }
            }
            if (model != null) {
                if (model.success) {
                    resetBatchState()
                    val data = model.data
                    if (data != null) {
                        data.names?.let { names ->
                            returnedVariableNames = names.filter { !it.isEmpty() }
                        }
                        data.values?.let { batchValue ->
                            updateVariablesValueOrSaveAsUnused(batchValue)
                        }
                    }
                } else {
                    reports.error(JGOReportEventType.ERROR, "batchRequestSuccess() - successValue= false")
                }
            }
            model != null
        } catch (e: JGONetworkError) {
            if (isLongPoll) {
                val didReachZero = longPollCount.decrementAndGet() == 0
                if (didReachZero) {
                    cancelLongPoll()
                }
            }
            if (!stopped && (e.isSocketError || e.isServerError)) {
                delay(250)
            }
            if (e.isSocketError) {
                // backoff on socket errors
                if (requestQueue.batchSize > 4) {
                    requestQueue.batchSize /= 2
                }
            } else if (e.isServerError) {
                serverErrorCount++
            }
            false
        } finally {
            requestQueue.markCompleted(batch)
        }

        if (!stopped) {
            batch.forEach { watcher ->
                val isEmpty = returnedVariableNames.contains(watcher.variable.name)
                if (isEmpty) {
                    reports.error(
                        JGOReportEventType.ERROR,
                        "Variable fetch returned no value for '${watcher.variable.name}'",
                    )
                }

                // if success, clear timestamps only for variables the server returned no value for,
                // and if failure, clear timestamps on every item
                if (!isSuccess || isEmpty) {
                    watcher.variable.lastSetAt = 0
                    watcher.variable.lastModifiedAt = 0
                }
                scheduleAddToQueue(
                    watcher = watcher,
                    hasFailureTimeout = isEmpty,
                    hasLimitedTimeout = !isSuccess,
                )
            }
        }
    }

    fun findHolder(varName: String): VariableWatcher? =
        lock.withLock { variableHolders[varName] }

    @Synchronized
    fun cancelLongPoll() {
        scope.cancel()
        loading.clearPrimaryLoader()
    }

    fun incrementLongPollCount() {
        val value = longPollCount.incrementAndGet()
        if (value == 1) {
            val isLongPoll = variableRepository.findVariable("isLongPoll")
            isLongPoll?.assignValue(true, true)
            scope.cancel()
            executor.launchInBackground(executor.foregroundDispatcher + scope) {
                delay((serverSettings.longpollDelay * 1000).toLong())
                loading.showPrimaryLoader()
            }
        }
    }

    fun launchNextBatchRequestIfNeeded() {
        if (!batchMutex.isLocked && requestQueue.pending.isNotEmpty()) {
            executor.launchInBackground(dispatcher + requestJob) {
                executeNextBatchRequest()
            }
        }
    }

    fun registerVariable(variable: SceneVariable<*>, observer: JGOScene?) {
        lock.withLock {
            require(
                variable.source == JGOVariableSource.SERVER ||
                variable.source == JGOVariableSource.CONTENT
            ) {
                "Server variables must have source SERVER or CONTENT"
            }
            var watcher = variableHolders[variable.name]
            if (watcher == null) {
                watcher = VariableWatcher(variable)
                var savedName = variable.name
                var savedValue = variableRepository.loadUnusedVariable(savedName)
                if (savedValue == null) {
                    savedName = variable.key.name
                    savedValue = variableRepository.loadUnusedVariable(savedName)
                }
                if (savedValue != null) {
                    variable.assignValue(savedValue, true)
                    variable.lastModifiedAt = timeSource.currentTimeMillis()
                    if (savedName.isNotEmpty()) {
                        variableRepository.unusedVariableDatabase.remove(
                            variableRepository.propertyManager.activePropertyCode,
                            savedName,
                        )
                    }
                }
                variableHolders[variable.name] = watcher
            }

            if (observer != null) {
                watcher.addObserver(observer)
            }
            scheduleOrQueue(watcher)
        }
    }

    fun removeObserver(
        variable: SceneVariable<*>,
        observer: JGOScene,
    ) {
        require(
            variable.source == JGOVariableSource.SERVER ||
            variable.source == JGOVariableSource.CONTENT
        ) {
            "Server variables must have source SERVER or CONTENT"
        }
        findHolder(variable.name)?.removeObserver(observer)
    }

    fun startAllServerVariables(restart: Boolean) {
        lock.withLock {
            variableHolders.values.forEach { watcher ->
                watcher.cancelScope()
                watcher.variable.lastSetAt = 0
                watcher.variable.lastModifiedAt = 0
                watcher.variable.assignValue(null, true)
            }
        }

        variableRepository.unusedVariableDatabase.clear()

        if (restart) {
            executor.launchInBackground(dispatcher) {
                stopped = false
                lock.withLock {
                    variableHolders.values.forEach(::scheduleOrQueue)
                    launchNextBatchRequestIfNeeded()
                }
            }
        }
    }

    fun resetBatchState() {
        requestQueue.batchSize = RequestQueue.maxBatchSize
        serverErrorCount = 0
    }

    fun scheduleAddToQueue(
        watcher: VariableWatcher,
        hasFailureTimeout: Boolean,
        hasLimitedTimeout: Boolean,
    ) {
        if (!watcher.hasActiveObservers()) {
            return
        }
        watcher.cancelScope()

        val timeout = watcher.variable.timeoutMillis
        val delayMillis = if (hasLimitedTimeout) {
            val limit = 10_000L
            minOf(limit, if (timeout < 0) 90_000L else timeout)
        } else if (hasFailureTimeout) {
            val limit = 90_000L
            minOf(limit, if (timeout < 0) 90_000L else timeout)
        } else {
            val timeoutSinceLastFetch = timeSource.currentTimeMillis() - watcher.variable.lastSetAt
            max(timeout - timeoutSinceLastFetch, 0L)
        }

        executor.launchInBackground(watcher.scope) {
            delay(delayMillis.toLong())
            if (watcher.hasActiveObservers()) {
                addToQueue(watcher)
            }
        }
    }

    fun applyValue(variable: SceneVariable<*>, value: Any?) {
        val converted = try {
            variable.valueType.convert(value, timeSource, typeConverter)
        } catch (e: RuntimeException) {
            logger.report(RuntimeException(e))
            value
        }
        val isDifferent = !ValueComparer.deepEquals(converted, variable.lastValueAttribute.value)
        if (converted is List<*>) {
            updateUnusedVariables(converted, variable.name)
        }

        // lastModifiedAt is updated even if the value did not change
        variable.lastModifiedAt = timeSource.currentTimeMillis()

        if (isDifferent) {
            if (variable.source == JGOVariableSource.CONTENT
                && variable.name.endsWith("/read")
                && BooleanConverter.isTruthy(variable.lastValue)
            ) {
                // content read state changes from the server are ignored once the content is read
                return
            }
            variable.assignValue(converted, true)
        }

        if (converted == null) {
            variable.defaultValueAttribute.updateValue(null)
        }
    }

    fun scheduleOrQueue(watcher: VariableWatcher) {
        if (watcher.hasActiveObservers()) {
            val timeout = watcher.variable.timeoutMillis
            val timeoutSinceLastFetch = timeSource.currentTimeMillis() - watcher.variable.lastSetAt
            val hasTimeLeft = timeoutSinceLastFetch < timeout
            val hasSavedValue = watcher.variable.lastModifiedAt > 0

            // if still has time left, and we already got a response, schedule for later
            if (hasTimeLeft && hasSavedValue) {
                scheduleAddToQueue(
                    watcher = watcher,
                    hasFailureTimeout = false,
                    hasLimitedTimeout = false,
                )
            }
            else {
                addToQueue(watcher)
                requestQueue.enqueue(watcher)
            }
        }
    }

    /**
     * Stop all running variable fetches
     */
    fun stopAll() {
        lock.withLock {
            variableHolders.values.forEach { variable ->
                variable.cancelScope()
            }
        }
        stopped = true
        requestQueue.lock.withLock {
            requestQueue.pending.clear()
        }
        cancelLongPoll()
    }

    override fun onAllViewsStopped() {
        stopped = true
        stopAll()
        resetBatchState()
    }

    override fun onClearAppData() {
        cancelRequests()
        stopAll()
        startAllServerVariables(restart = true)
        resetBatchState()
        lock.withLock {
            variableHolders.clear()
        }
    }

    override fun onContentResumed() {
        stopped = false
        executor.launchInBackground(dispatcher) {
            stopped = false
            lock.withLock {
                variableHolders.values.forEach { scheduleOrQueue(it) }
                launchNextBatchRequestIfNeeded()
            }
        }
        resetBatchState()
    }

    fun markContentRead(id: JGOContentId?) {
        if (id != null) {
            val valueType = JGOVariableValueType.BooleanType.instance
            val key = (VariableName.Companion as VariableName.Companion).contentVar("read", id)
            val read = variableRepository.findVariableByKey(key)
                ?: variableRepository.createPersistentVariable(
                    (VariableName.Companion as VariableName.Companion).contentKey("read", id),
                    JGOVariableSource.CONTENT,
                    valueType,
                    key,
                    JGOVariableScope.ENV,
                    0,
                    valueType.defaultValue(variableRepository.timeSource),
                )
            if (read.valueType == valueType && !BooleanConverter.isTruthy(read.lastValue)) {
                read.assignValue(true, true)
            }
        }
    }

    fun updateUnusedVariables(list: List<Any?>, namespace: String) {
        var unreadCount = list.size
        val newVariables = LinkedHashMap<String, Serializable?>()
        list.filterIsInstance<Map<String, Any?>>().forEach { map ->
            var shouldDecreaseUnreadCount = false
            val contentId = JGOContentId.parseOrNull(map["contentId"]?.toString())
            if (contentId != null) {
                map.forEach { entry ->
                    val key = entry.key
                    val valueRaw = entry.value

                    if (key == "contentId") {
                        return@forEach
                    }

                    if (valueRaw is List<*>) {
                        updateUnusedVariables(valueRaw, key)
                        return@forEach
                    }
                    if (key.equals("read", ignoreCase = true)) {
                        shouldDecreaseUnreadCount = when (val read = map["read"]) {
                            null -> false
                            is Int -> read != 0
                            is Boolean -> read
                            else -> BooleanConverter.isTruthy(read)
                        }
                    }

                    val localName = (VariableName.Companion as VariableName.Companion).contentVar(key, contentId)
                    val variable = variableRepository.findVariableByKey(localName)

                    // if the local copy exists, update it, otherwise save it in unused databases
                    if (variable != null) {
                        if (key == "read" && variable.valueType == JGOVariableValueType.BooleanType.instance) {
                            shouldDecreaseUnreadCount = BooleanConverter.isTruthy(variable.lastValue)
                        } else if (!ValueComparer.deepEquals(valueRaw, variable.lastValueAttribute.value)) {
                            variable.assignValue(valueRaw, true)
                            variable.lastModifiedAt = timeSource.currentTimeMillis()
                        }
                    } else {
                        newVariables[localName.name] = valueRaw as? Serializable
                    }
                }
            }

            if (shouldDecreaseUnreadCount) {
                markContentRead(contentId)
                unreadCount--
            }
        }

        variableRepository.storeUnusedVariables(newVariables)

        // <namespace>_unread_count
        variableRepository.getOrCreateVariable(
            varName = "${namespace}_unread_count",
            valueType = JGOVariableValueType.NumberType.instance,
            rawDefaultValue = 0,
        ).assignValue(unreadCount, true)
    }

    fun setContentReadState(id: JGOContentId?, read: Boolean) {
        if (id != null) {
            val variableName = (VariableName.Companion as VariableName.Companion).contentKey("read", id)
            val foundVariable = findHolder(variableName)
            val isCurrentlyRead = foundVariable?.let { BooleanConverter.isTruthy(it.variable.lastValue) } ?: false
            val didChangeReadState = isCurrentlyRead != read
            if (didChangeReadState) {
                if (foundVariable != null) {
                    applyValue(foundVariable.variable, read)
                }

                // Report this action
                val rVals = HashMap<String, String>()
                rVals["contentId"] = id.value
                reports.logSceneEvent(
                    JGOReportEventType.MARK_CONTENT_READ,
                    sceneStack.peek(),
                    null,
                    rVals,
                )

                // Update <namespace>_unread_count
                val namespace = variableName.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val unreadCountVariableName = "${namespace}_unread_count"
                variableRepository.findVariable(unreadCountVariableName)?.let { variable ->
                    val current = variable.lastValue
                    if (current != null) {
                        val value: Int? = when (current) {
                            is Number -> current.toInt()
                            is String -> if (current.isBlank()) null else current.toIntOrNull()
                            is DimensionValue -> current.epochMillis.toInt()
                            else -> null
                        }
                        if (value != null) {
                            variable.assignValue(max(value + (if (read) -1 else 1), 0), true)
                        }
                    }
                }

                if (read) {
                    markContentRead(id)
                }
            }
        }
    }

    suspend fun updateVariablesValueOrSaveAsUnused(values: Map<String, JGOValueModel>) {
        appInteractionState.inputChannel.withLock {
            unusedValues.publish(values)
            val accountNumber = values.entries.mapNotNull { (key, valueModel) ->
                if (key.isEmpty()) {
                    return@mapNotNull null
                }

                val variable = findHolder(key)
                val value = valueModel.value
                if (variable != null) {
                    applyValue(variable.variable, value)
                } else {
                    val serializable = value as? Serializable
                    if (key.isNotEmpty() && serializable != null) {
                        variableRepository.unusedVariableDatabase.putAll(
                            variableRepository.propertyManager.activePropertyCode,
                            mapOf(key to JGOValueModel(serializable)),
                        )
                    }
                    if (value is List<*>) {
                        updateUnusedVariables(value, key)
                    }
                }
                value?.takeIf { key == "accountnumber" }
            }.singleOrNull()?.toString()

            if (accountNumber != null) {
                val variable = variableRepository.getOrCreateVariable(
                    varName = "accountnumber",
                    valueType = JGOVariableValueType.StringType.instance,
                    rawDefaultValue = accountNumber,
                )
                variable.assignValue(accountNumber, true)
                pendingVariables.publish(variable)
            }

            values.entries.mapNotNull { (key, valueModel) ->
                if (key.isEmpty()) {
                    return@mapNotNull null
                }
                val value = valueModel.value
                value?.takeIf { key == "patronId" }
            }.singleOrNull()?.toString()?.let { patronId ->
                variableRepository.getOrCreateVariable(
                    varName = "patronId",
                    valueType = JGOVariableValueType.StringType.instance,
                    rawDefaultValue = patronId,
                ).assignValue(patronId, true)
            }
        }
    }

    class RequestQueue(threads: TimeProvider) {
        companion object {
            const val maxBatchSize = 64
        }

        val lock = threads.format

        var batchSize: Int = maxBatchSize
        var pending: MutableList<VariableWatcher> = mutableListOf()

        var inFlight: MutableSet<VariableWatcher> = mutableSetOf()

        fun enqueue(varHolder: VariableWatcher): Boolean {
            lock.withLock {
                val pendingMatch = pending.any { it.variable.name == varHolder.variable.name }
                if (pendingMatch) {
                    return false
                }

                val inFlightMatch = inFlight.any { it.variable.name == varHolder.variable.name }
                if (inFlightMatch) {
                    return false
                }

                pending.add(varHolder)
            }
            return true
        }

        fun markCompleted(batch: List<VariableWatcher>) {
            lock.withLock {
                inFlight.removeAll(batch)
            }
        }

        fun takeBatch(): List<VariableWatcher> {
            lock.withLock {
                val count = min(batchSize, pending.size)
                val localBatch = pending.take(count)
                inFlight.addAll(localBatch)
                for (i in 0 until count) {
                    pending.removeAt(0)
                }
                return localBatch
            }
        }
    }
}
