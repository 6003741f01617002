/*
 * Builds one live scene from an optional template. It adds itself to its parent scene's child set,
 * then finds or creates each template variable through the variable repository and registers
 * server and content variables with the variable monitor. Last, it builds its box tree from the
 * template's root box model. Nested scenes reach their parent through the hosting include box and
 * share a cancellation job hierarchy. destroy runs the teardown: it cancels the job, frees audio,
 * unregisters or resets variables, destroys children and then unlinks from the parent.
 */
package com.calreren.sdk.box

import app.box.form.AnnulusBox
import app.box.form.AppServices2
import app.box.form.BarcodeBox
import app.box.form.GenericBox
import app.box.form.HardwareButtonBox
import app.box.form.HiddenFormFieldBox
import app.box.form.IncludeBox
import app.box.form.PinFormFieldBox
import app.box.form.PrimaryFormFieldBox
import app.box.form.PullToRefreshBox
import app.box.form.ReplicantSpec
import app.box.form.SecondaryFormFieldBox
import app.box.form.ShakeBox
import app.box.form.SwipeBox
import app.box.form.TimerBox
import app.box.form.VariableName
import app.box.form.VideoBox
import app.box.form.WebviewBox
import app.box.layout.SceneTarget
import app.data.convert.NumberFormatter
import app.data.convert.withLock
import app.dialog.setLastRenderTime
import com.calreren.sdk.box.params.JGOBoxType
import runtime.SceneVariable
import com.calreren.sdk.monitor.JGOVariableScope
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.network.models.JGOLayoutBoxModel
import com.calreren.sdk.report.JGOReportEventType
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Scene represents a particular instantiation of a scene
 *
 * @property instanceId a runtime id for the scene
 * @property isNested true if template is an override template
 * @property template the scene template that was used to generate this instance
 * @property templateId the key for this scene template
 * @property rootBox the root box belonging to the scene
 * @property context the app context this scene is running in
 * @property createdAtMillis the time at which this scene was first created
 * @property treeFlow a sequence of this scene followed by all scenes nested below it
 */
class JGOScene(
    @JvmField val template: JGOSceneTemplate?,
    templateId: JGOSceneId,
    @JvmField val contentId: JGOContentId?,
    @JvmField val context: AppServices2,
    @JvmField val parentBox: IncludeBox? = null,
) {
    companion object {
        /**
         * Shared by every scene; incrementAndGet gives each new scene the next id, starting at 1.
         */
        var nextInstanceId = AtomicInteger(0)
    }

    val instanceId = nextInstanceId.incrementAndGet()

    /**
     * The hosting include box's params supply the parent scene; a top-level scene has none, so
     * rootScene walks up parents and falls back to this.
     */
    val parentScene: JGOScene? = parentBox?.params?.scene
    val rootScene: JGOScene = parentScene?.rootScene ?: this
    val audioPlayer = JGOSceneAudioPlayer(
        lifecycleEvents = context.lifecycleEvents,
        audio = context.audio,
        soundPoolFactory = context.soundPoolFactory,
        threads = context.threads,
    )

    private var destroyed = false

    @JvmField var childScenes: Set<JGOScene> = emptySet()

    /**
     * Lazy pre-order walk: this scene, then each child's own treeFlow. childScenes is read when
     * iteration runs, so each new iteration reflects children added or removed since.
     */
    val treeFlow: Sequence<JGOScene> = sequence {
        yield(this@JGOScene)
        childScenes.forEach { child ->
            yieldAll(child.treeFlow)
        }
    }

    val createdAtMillis = context.timeSource.currentTimeMillis()

    /** The scene services, under the name the bindings use. */
    val app: AppServices2 get() = context

    /**
     * A child of the parent scene's job, so cancelling a parent's scope also cancels every nested
     * scope; a top-level scene gets a root job.
     */
    val scope: Job = Job(parentScene?.scope)

    /**
     * Initializers run in declaration order, so the parent gains this scene before its variables
     * and rootBox exist.
     */
    init {
        parentScene?.let {
            it.childScenes += this
        }
    }

    /**
     * True only when an include box hosts this scene and that box's params carry a replicant spec.
     */
    @JvmField var isNested: Boolean = parentBox != null && parentBox.params.replicantSpec != null

    /**
     * The template's own sceneId wins, and the constructor argument is used only without a
     * template. Initializers below write this.templateId because a bare templateId there names the
     * constructor parameter.
     */
    @JvmField val templateId: JGOSceneId = template?.sceneId ?: templateId

    /** The scene's template id under the name the set-variable action reads it by. */
    @JvmField val sceneTemplateId: JGOSceneId = this.templateId

    /** The scene services under the name the view models reach them by. */
    @JvmField val environment: AppServices2 = context

    /**
     * Maps each template variable key to a SceneVariable, reusing one found under the derived
     * VariableName or else creating a persistent one; no template gives an empty map.
     */
    val variables: Map<String, SceneVariable<*>> = template?.variables?.mapValues { (key, value) ->
        val variableName = when (if (value.scope == JGOVariableScope.ENV) JGOVariableSource.ENV else value.source) {
            JGOVariableSource.SERVER -> (VariableName.Companion as VariableName.Companion).serverVar(key)
            JGOVariableSource.NONE -> (VariableName.Companion as VariableName.Companion).sceneVar(key, this.templateId)
            JGOVariableSource.ENV -> VariableName(key)
            JGOVariableSource.CONTENT -> (VariableName.Companion as VariableName.Companion).contentVar(key, contentId)
        }
        context.variableRepository.findVariableByKey(variableName) ?: run {
            // A variable with no declared type is created as a string.
            val type = value.type?.getType() ?: JGOVariableValueType.StringType.instance
            // The stored name is content-qualified only when the declared source is CONTENT and
            // contentId is non-null, and otherwise stays the bare key; the source passed applies
            // the same ENV override as the lookup.
            context.variableRepository.createPersistentVariable(
                name = if (value.source == JGOVariableSource.CONTENT && contentId != null) {
                    (VariableName.Companion as VariableName.Companion).contentKey(key, contentId)
                } else {
                    key
                },
                source = if (value.scope == JGOVariableScope.ENV) JGOVariableSource.ENV else value.source,
                type = type,
                key = variableName,
                scope = value.scope,
                timeoutSeconds = value.ttl,
                rawDefaultValue = value.defaultValue?.value
            )
        }
    } ?: emptyMap()

    /**
     * Only SERVER variables, and CONTENT variables when contentId is non-null, are watched;
     * destroy removes observers under the same condition.
     */
    init {
        for (v in variables.values) {
            when (v.source) {
                JGOVariableSource.SERVER -> context.variableMonitor.registerVariable(v, this)
                JGOVariableSource.CONTENT -> if (contentId != null) context.variableMonitor.registerVariable(v, this)
                else -> {}
            }
        }
    }

    /**
     * Declared last, so the box tree is built after the variables are resolved and registered. A
     * missing template yields an empty default layout box.
     */
    @JvmField val rootBox: JGOBox = createBox(
        parentBox = parentBox,
        childSpec = template?.rootBox ?: JGOLayoutBoxModel(),
        override = null,
    )

    /**
     * Synchronized and guarded by destroyed, so repeated calls tear down only once.
     */
    @Synchronized
    fun destroy() {
        if (destroyed) return
        destroyed = true

        // Cancelling this job also cancels the jobs of nested scenes, since they are its children.
        scope.cancel(CancellationException("Scene destroyed"))

        audioPlayer.destroy()
        for (v in variables.values) {
            when (v.source) {
                JGOVariableSource.SERVER -> context.variableMonitor.removeObserver(v, this)
                JGOVariableSource.CONTENT -> if (contentId != null) context.variableMonitor.removeObserver(v, this)
                JGOVariableSource.ENV -> {}
                // Scene-local variables are reset to their default value, so a later instance
                // starts fresh.
                JGOVariableSource.NONE -> v.assignValue(v.getDefaultValue(), false)
            }
        }

        // Each child's destroy reassigns this scene's childScenes to a new set without itself,
        // while forEach keeps iterating the set it started with. Clearing afterwards drops any
        // remaining references.
        childScenes.forEach {
            it.destroy()
        }
        childScenes = emptySet()
        // Unlinking means the parent's treeFlow and destroy no longer reach this scene.
        parentScene?.let { it.childScenes -= this }
    }

    /**
     * Wraps this scene, the model, the parent box and an optional replicant override in
     * BoxParameters, then picks the concrete box class from the model's boxType. The when is
     * exhaustive, so a new box type must be added here.
     */
    fun createBox(
        parentBox: JGOBox?,
        childSpec: JGOAbstractBoxModel,
        override: ReplicantSpec?
    ): JGOBox {
        // The cast erases the type argument so one params value fits every box constructor.
        @Suppress("UNCHECKED_CAST")
        val params = JGOBox.BoxParameters(
            this,
            childSpec,
            parent = parentBox,
            replicantSpec = override
        ) as JGOBox.BoxParameters<Nothing>
        return when (childSpec.boxType) {
            JGOBoxType.BOX -> GenericBox(params)
            JGOBoxType.INCLUDE -> IncludeBox(params)
            JGOBoxType.ANNULUS -> AnnulusBox(params)
            JGOBoxType.GRADIENT -> JGOGradientBox(params)
            JGOBoxType.HIDDENFIELD -> HiddenFormFieldBox(params)
            JGOBoxType.IMAGE -> JGOImageBox(params)
            JGOBoxType.VIDEO -> VideoBox(params)
            JGOBoxType.PULL -> PullToRefreshBox(params)
            JGOBoxType.REPLICATOR -> JGOReplicatorBox(params)
            JGOBoxType.SHAKE -> ShakeBox(params)
            JGOBoxType.SUBMITBUTTON -> PinFormFieldBox(params)
            JGOBoxType.SWIPE -> SwipeBox(params)
            JGOBoxType.TEXT -> JGOTextBox(params)
            JGOBoxType.TEXTAREA -> PrimaryFormFieldBox(params)
            JGOBoxType.TEXTFIELD -> SecondaryFormFieldBox(params)
            JGOBoxType.TIMER -> TimerBox(params)
            JGOBoxType.WEBVIEW -> WebviewBox(params)
            JGOBoxType.HW_BTN -> HardwareButtonBox(params)
            JGOBoxType.FLEX -> JGOFlexBox(params)
            JGOBoxType.PAGER -> JGOPagerBox(params)
            JGOBoxType.BARCODE -> BarcodeBox(params)
        }
    }

    fun logLoadTime(isTray: Boolean) {
        // Milliseconds elapsed since this scene was constructed.
        val loadTime = context.timeSource.currentTimeMillis() - createdAtMillis
        template?.let {
            // Under the repository lock, the cached template for the active property code is
            // replaced by a copy carrying the new lastRenderTime, and the same value is written
            // through sceneQueries. Nothing is stored when the template isn't found.
            context.sceneRepository.lock.withLock {
                val propertyCode = context.sceneRepository.propertyManager.activePropertyCode
                context.sceneRepository.getTemplate(
                    template.sceneId,
                    propertyCode
                )?.let {
                    // getOrPut creates the property's template map on first use.
                    context.sceneRepository.templates.getOrPut(propertyCode) { mutableMapOf() }[it.sceneId] = it.copy(
                        lastRenderTime = loadTime
                    )
                    context.sceneRepository.sceneQueries.setLastRenderTime(
                        lastRenderTime = loadTime,
                        sceneId = it.sceneId,
                        propertyId = propertyCode
                    )
                }
            }
        }
        // Converts milliseconds to seconds, e.g. 1234 gives 1.234, which is logged as 1.23 with
        // two decimals.
        val picoTime = loadTime / 1000f
        val target = SceneTarget(templateId, contentId, null)
        context.report.logSceneEvent(
            JGOReportEventType.SCENE_LOAD_TIME,
            target,
            "load time${if (isTray) " (tray) " else " "}for $target: ${NumberFormatter.instance.formatFixed(picoTime, 2)} secs",
            hashMapOf("duration" to NumberFormatter.instance.formatFixed(picoTime, 2))
        )
    }

    /**
     * A top-level scene has no parentBox, and null is not false, so its sounds are never stopped
     * here. The box tree is told of the visibility change in every case.
     */
    fun onHide() {
        // stop sounds when the parent is no longer on screen
        if (parentBox?.isCurrentlyOnScreen() == false) {
            audioPlayer.stopAll()
        }
        rootBox.onVisibilityChanged()
    }

    override fun toString(): String = "Scene(templateId=$templateId, instanceId=$instanceId, contentId=$contentId)"
}
