package com.calreren.sdk.box

import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.parsers.JGOExpressionContext
import app.box.form.AttributeObserver
import common.mobile.sdk.box.BoxExtension
import common.mobile.sdk.box.BoxTreeHelper
import app.box.form.ReplicantSpec
import app.box.form.AttributeAccessor
import common.mobile.sdk.box.attributes.AttributeGetter
import app.box.layout.BorderAttributes
import app.box.layout.BoxLayout
import app.box.layout.BoxMarginAttributes
import app.box.layout.ConstantExpression
import app.box.layout.NodeAttributeFactory
import app.box.layout.PaddingAttributes
import app.box.layout.RoundedCornerAttributes
import common.mobile.sdk.box.attributes.ValueKind
import app.box.layout.ValueType
import common.mobile.sdk.platform.BoxLayoutModel
import common.mobile.sdk.platform.DialogSpec
import common.mobile.sdk.ui.Color
import app.data.convert.Colors
import common.mobile.sdk.ui.ValueRenderer
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

abstract class JGOBox(parameters: Parameters<out JGOAbstractBoxModel>) : JGONode() {
    data class Parameters<T : JGOAbstractBoxModel>(
        val scene: JGOScene,
        val spec: T,
        val parent: JGOBox?,
        val replicantSpec: ReplicantSpec?
    )

    companion object {
        private var nextId = AtomicInteger(0)
        private val opacityRange = ValueType.DoubleType(0.0, 1.0, 1.0)
        private val elevationRange = ValueType.DoubleType(0.0, 24.0, 0.0)

        /**
         * A null box counts as on screen, so the walk up the tree ends in true at the root. A box
         * is off screen when it or any ancestor fails its visible condition, or when its direct
         * parent is a pager that is showing another page.
         */
        fun isOnScreen(box: JGOBox?): Boolean {
            if (box == null) {
                return true
            }

            if (!box.evaluateDefaultCondition()) {
                return false
            }

            val pagerParent = box.pagerParent
            // The check uses identity, so a box only counts as on screen when it is the very
            // object the pager reports as its current page.
            if (pagerParent != null && (pagerParent.currentPage.value as? JGOBox) !== box) {
                return false
            }

            return isOnScreen(box.parent)
        }

        /**
         * This gives the largest extent among the resolved children, and 0 when there are no
         * children. For example, child extents 40 and 90 give 90.
         */
        object MaxChildExtentXGetter : AttributeGetter {
            override fun getValue(box: JGOBox, attr: JGONodeAttribute<*>, context: JGOExpressionContext): Any? =
                box.resolveChildren(context).map { it.attributes.extentX.evaluate(context) }.maxOrNull() ?: 0

            override val type: ValueKind
                get() = ValueKind.Computed
        }

        object MaxChildExtentYGetter : AttributeGetter {
            override fun getValue(box: JGOBox, attr: JGONodeAttribute<*>, context: JGOExpressionContext): Any? =
                box.resolveChildren(context).map { it.attributes.extentY.evaluate(context) }.maxOrNull() ?: 0

            override val type: ValueKind
                get() = ValueKind.Computed
        }
    }

    /**
     * The text colour comes from the first colour that is set, searching in this order: this box
     * and then its subtree, depth first; then the parent's resolved foreground; and last, a
     * contrast colour taken from the background.
     */
    object TextValueGetter : AttributeGetter {
        override fun getValue(box: JGOBox, attr: JGONodeAttribute<*>, context: JGOExpressionContext): Any? {
            return findForegroundColor(box, context) ?: box.parent?.resolveForegroundColor(context)
                ?: box.resolveBackgroundColorOrDefault(context)
        }

        /**
         * A blank value or "inherited", in any case, counts as unset. For example, a child with
         * foreground "#fff" wins when this box has foreground "inherited".
         */
        fun findForegroundColor(box: JGOBox, context: JGOExpressionContext): String? {
            val color = box.foregroundColor.evaluate(context)
            if (!color.isNullOrBlank() && !color.equals("inherited", ignoreCase = true)) {
                return color
            }
            return box.childBoxes.asSequence().mapNotNull { findForegroundColor(it, context) }.firstOrNull()
        }

        override val type: ValueKind
            get() = ValueKind.Computed
    }

    enum class ScrollDirection {
        NONE,
        VERTICAL,
        HORIZONTAL,
        AUTO,
    }

    val params = parameters
    val boxType: JGOBoxType
        get() = params.spec.boxType

    abstract fun createLayout(): BoxLayoutModel
    override val renderer: ValueRenderer get() = params.scene.context.renderer
    open fun createChildExtension(
        childBox: JGOBox,
        childSpec: JGOAbstractBoxModel
    ): BoxExtension? = null

    var job: AttributeObserver? = null

    val parent = parameters.parent
    val pagerParent: JGOPagerBox? = parameters.parent as? JGOPagerBox

    override val nodeType: JGONode.NodeType
        get() = JGONode.NodeType.BOX

    open fun getScene(): JGOScene? = null
    open fun onAttached() {
        for (child in childBoxes) {
            child.onAttached()
        }
    }
    open fun onDetached() {
        for (child in childBoxes) {
            child.onDetached()
        }
    }
    open val isPager: Boolean get() = false

    /**
     * A box made from a replicant spec never keeps the spec name, because every copy would share
     * it. Such a box, or one with a null or empty name, gets a generated name like "BOX7" from a
     * counter that the whole process shares.
     */
    val name = parameters.spec.name?.takeIf {
        parameters.replicantSpec == null
    }?.takeIf { it.isNotEmpty() } ?: "BOX${nextId.incrementAndGet()}"

    fun containsReplicator(): Boolean {
        return hasReplicator || childBoxes.any { it.containsReplicator() }
    }

    fun containsTextInput(): Boolean {
        return hasTextInput || childBoxes.any { it.containsTextInput() }
    }

    open fun onVisibilityChanged() {
        for (box in childBoxes) {
            box.onVisibilityChanged()
        }
    }

    fun isCurrentlyOnScreen(): Boolean = isOnScreen(this)
    open val defaultScrollDirection: String get() = "both"

    var visible = createModelAttribute(
        parameters.spec.visible,
        JGONodeAttributeKey.BOX_VISIBLE,
        ValueType.BOOLEAN_TRUE
    )

    fun isPressable(): Boolean = pressable.value

    /**
     * A pressable whose value comes from an expression counts as tappable even while it is false,
     * because it may become true later.
     */
    val isTappable: Boolean
        get() = !pressable.isConstant() || isPressable()

    fun evaluateDefaultCondition(): Boolean = evaluateCondition(JGOExpressionContext.EMPTY)
    fun evaluateCondition(context: JGOExpressionContext): Boolean = visible.evaluate(context)

    /**
     * These box types are driven by gestures, timers or hardware buttons and never take a press.
     */
    val supportsPress: Boolean
        get() = !(boxType == JGOBoxType.SWIPE ||
            boxType == JGOBoxType.SHAKE ||
            boxType == JGOBoxType.HW_BTN ||
            boxType == JGOBoxType.PULL ||
            boxType == JGOBoxType.TIMER)

    val opacity = createModelAttribute(
        parameters.spec.opacity,
        JGONodeAttributeKey.BOX_OPACITY,
        opacityRange
    )
    val pressConfirmationEnabled = createModelAttribute(
        parameters.spec.pressConfirmation,
        JGONodeAttributeKey.BOX_PRESS_CONFIRMATION,
        ValueType.BOOLEAN_FALSE
    )
    val pressConfirmationMessage = createModelAttribute(
        parameters.spec.pressConfirmationMessage,
        JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_MESSAGE,
        ValueType.StringType,
        "Proceed?"
    )
    val pressConfirmationNoLabel = createModelAttribute(
        parameters.spec.pressConfirmationNoLabel,
        JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_NO_LABEL,
        ValueType.StringType,
        "No"
    )
    val pressConfirmationYesLabel = createModelAttribute(
        parameters.spec.pressConfirmationYesLabel,
        JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_YES_LABEL,
        ValueType.StringType,
        "Yes"
    )

    private val accessibilityLabel: JGONodeAttribute<String> = createModelAttribute(
        parameters.spec.accessibilityLabel,
        JGONodeAttributeKey.BOX_ACCESSIBILITY_LABEL,
        ValueType.StringType
    )

    /**
     * When the parent's width is auto or 100 percent, the parent's own result is used, and the
     * walk goes up until a parent with another width type or the root is reached. Otherwise the
     * parent's inner width, cut to an Int, is returned. At the root, the scene's resolver decides.
     */
    fun resolveZIndex(context: JGOExpressionContext): Int {
        parent?.let { parent ->
            val parentWidth = parent.attributes.innerWidth
            val parentWidthType = parent.attributes.width.getter?.type
            if (parentWidthType == ValueKind.Auto ||
                (parentWidthType is ValueKind.Percent && parentWidthType.percent == 100)) {
                return parent.resolveZIndex(context)
            } else {
                return parentWidth.evaluate(context).toInt()
            }
        }

        return params.scene.context.zIndexResolver.evaluate(context)
    }

    val attributes = BoxLayout(
        this,
        parameters.spec,
        parameters.replicantSpec
    )

    val padding = PaddingAttributes(
        this,
        parameters.spec
    )
    val border = BoxMarginAttributes(this, parameters.spec)

    val boxExtension: BoxExtension? = parent?.createChildExtension(this, parameters.spec)

    val maxChildExtentX = NodeAttributeFactory.create(
        this,
        JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X,
        ValueType.INT,
        MaxChildExtentXGetter,
        0
    )

    val maxChildExtentY = NodeAttributeFactory.create(
        this,
        JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y,
        ValueType.INT,
        MaxChildExtentYGetter,
        0
    )

    val backgroundColor = createModelAttribute(
        parameters.spec.backgroundColor,
        JGONodeAttributeKey.BOX_BG_COLOR,
        ValueType.StringType,
        Colors.clear.stringValue
    )
    val foregroundColor = createModelAttribute(
        parameters.spec.foregroundColor,
        JGONodeAttributeKey.BOX_FG_COLOR,
        ValueType.StringType,
        "inherited"
    )

    val overlayColor = NodeAttributeFactory.create(
        this,
        JGONodeAttributeKey.BOX_OVERLAY_COLOR,
        ValueType.StringType,
        TextValueGetter
    )

    val blur = createModelAttribute(
        parameters.spec.blur,
        JGONodeAttributeKey.BOX_BLUR,
        ValueType.DOUBLE,
        0.0
    )

    val layoutAttributes = BorderAttributes(this, parameters.spec)
    val sizeConstraints = RoundedCornerAttributes(this, parameters.spec)
    val elevation = createModelAttribute(
        parameters.spec.elevation,
        JGONodeAttributeKey.BOX_ELEVATION,
        elevationRange
    )
    val scrollX = createModelAttribute(
        parameters.spec.scrollX,
        JGONodeAttributeKey.BOX_SCROLL_X,
        ValueType.DOUBLE
    )
    val scrollY = createModelAttribute(
        parameters.spec.scrollY,
        JGONodeAttributeKey.BOX_SCROLL_Y,
        ValueType.DOUBLE
    )
    val pressable = createModelAttribute(
        parameters.spec.pressable,
        JGONodeAttributeKey.USERINTERACTION_PRESSABLE,
        ValueType.BOOLEAN_FALSE
    )
    val scrollable = createModelAttribute(
        parameters.spec.scrollable,
        JGONodeAttributeKey.USERINTERACTION_SCROLLABLE,
        ValueType.BOOLEAN_TRUE
    )
    /**
     * defaultScrollDirection is read while the object is still being constructed. An override in a
     * subclass must not depend on that subclass's own fields, because they are not set yet at this
     * point.
     */
    val scrollDirection = createModelAttribute(
        parameters.spec.scrollDirection,
        JGONodeAttributeKey.USERINTERACTION_SCROLL_DIRECTION,
        ValueType.StringType,
        defaultScrollDirection
    )

    /**
     * An axis sized auto cannot scroll, so it resolves to NONE. Any value other than "horizontal"
     * or "vertical", including the default "both", gives AUTO unless both axes are auto.
     */
    open fun resolveScrollDirection(): ScrollDirection {
        if (!scrollable.value) {
            return ScrollDirection.NONE
        }
        return when (scrollDirection.value) {
            "horizontal" -> if (attributes.width.getter?.type is ValueKind.Auto) {
                ScrollDirection.NONE
            } else {
                ScrollDirection.HORIZONTAL
            }
            "vertical" -> if (attributes.height.getter?.type is ValueKind.Auto) {
                ScrollDirection.NONE
            } else {
                ScrollDirection.VERTICAL
            }
            else -> if (attributes.height.getter?.type is ValueKind.Auto &&
                attributes.width.getter?.type is ValueKind.Auto) {
                ScrollDirection.NONE
            } else {
                ScrollDirection.AUTO
            }
        }
    }

    val pressHandler = parameters.scene.context.actionFactory.createAction(
        this,
        parameters.spec.pressAction,
        JGOCauseType.CT_BUTTON_PRESS
    )

    val secondaryPressHandler = parameters.scene.context.actionFactory.createAction(
        this,
        parameters.spec.secondaryPressAction,
        JGOCauseType.CT_BUTTON_PRESS
    )

    val children = createConstantAttribute(
        JGONodeAttributeKey.BOX_CHILDREN,
        ValueType.AnyType,
        emptyList<JGOBox>()
    )

    private var childBoxes: List<JGOBox> = emptyList()
    private val childBoxList = ArrayList<JGOBox>()
    /**
     * childBoxes and the children attribute must always be set together, because resolveChildren
     * reads the attribute while the tree walks read the field.
     */
    private fun setChildren(value: List<JGOBox>) {
        childBoxes = value
        // update the children attribute value
        children.setValue(value, true)
    }
    private val treeHelper = BoxTreeHelper(this)

    @Suppress("UNCHECKED_CAST")
    fun resolveChildren(context: JGOExpressionContext): List<JGOBox> {
        return children.evaluate(context) as List<JGOBox>
    }

    /**
     * The tree is walked lazily in pre-order, this box first. Because it reads childBoxes each
     * time it is walked, it follows later changes to the children.
     */
    val tree: Sequence<JGOBox> = sequence {
        yield(this@JGOBox)
        for (box in childBoxes) {
            yieldAll(box.tree)
        }
    }

    private var hasReplicator = false
    private var hasTextInput = false

    /**
     * Children are built one at a time through the scene, and each child's own init runs first, so
     * a child's hasReplicator is already final when this loop reads it. The empty list is
     * published before the loop so the children attribute holds a value while children are still
     * being built.
     */
    init {
        val boxes = ArrayList<JGOBox>()
        setChildren(boxes)
        for (childSpec in parameters.spec.children) {
            val childNode = params.scene.createBox(this, childSpec, null)
            // A text input child is checked first, so a TEXTAREA or TEXTFIELD child never sets
            // hasReplicator, even when a replicator sits below it. containsReplicator still finds
            // that case because it walks the whole subtree.
            if (childNode.boxType == JGOBoxType.TEXTAREA || childNode.boxType == JGOBoxType.TEXTFIELD) {
                hasTextInput = true
            } else if (childNode.boxType == JGOBoxType.REPLICATOR || childNode.hasReplicator) {
                hasReplicator = true
            }
            boxes.add(childNode)
        }
        // The same list object is published again so that the children attribute sees a set call
        // after the list has been filled. Without it, readers of the attribute would only have
        // seen the empty list from the first call.
        setChildren(boxes)
    }

    /**
     * "inherited" in any case is handed up to the parent; at the root it gives null. Any other
     * string goes to Color.parse.
     */
    fun resolveBackgroundColor(context: JGOExpressionContext): Color? {
        val evaluatedValue = backgroundColor.evaluate(context)
        return if (evaluatedValue.equals("inherited", ignoreCase = true)) {
            parent?.resolveBackgroundColor(context)
        } else {
            Color.parse(evaluatedValue)
        }
    }

    /**
     * This returns a contrast colour, not the background itself. A background brighter than 0.5
     * gives black, otherwise white. When there is no resolved background, the parent is asked, and
     * black is used at the root.
     */
    open fun resolveBackgroundColorOrDefault(context: JGOExpressionContext): Color {
        return resolveBackgroundColor(context)?.let {
            if (it.brightness() > 0.5) Colors.black else Colors.white
        } ?: parent?.resolveBackgroundColorOrDefault(context)
            ?: Colors.black
    }

    fun resolveForegroundColor(context: JGOExpressionContext): Color? {
        val evaluatedValue = foregroundColor.evaluate(context)
        return if (evaluatedValue.equals("inherited", ignoreCase = true)) {
            parent?.resolveForegroundColor(context)
        } else {
            Color.parse(evaluatedValue)
        }
    }

    /**
     * A destroyed box ignores every write. Group keys such as LAYOUT_MARGIN, LAYOUT_PADDING,
     * LAYOUT_BORDER_WIDTH, LAYOUT_BORDER_COLOR and LAYOUT_BORDER_RADIUS write the same value to
     * all four sides. Keys not matched here go to the extension, if there is one.
     */
    open fun setAttributeValue(attrKey: JGONodeAttributeKey, value: Any?) {
        if (isDestroyed) {
            return // do nothing on destroyed box
        }
        val layout = attributes
        val handled = when (attrKey) {
            JGONodeAttributeKey.LAYOUT_X -> { layout.x.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_Y -> { layout.y.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_WIDTH -> { layout.width.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_HEIGHT -> { layout.height.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_BOUNDS_X -> { layout.boundsX.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_BOUNDS_Y -> { layout.boundsY.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_BOUNDS_WIDTH -> { layout.boundsWidth.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_BOUNDS_HEIGHT -> { layout.boundsHeight.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_INNER_WIDTH -> { layout.innerWidth.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_INNER_HEIGHT -> { layout.innerHeight.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_OUTER_WIDTH -> { layout.outerWidth.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_OUTER_HEIGHT -> { layout.outerHeight.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_EXTENT_X -> { layout.extentX.updateValue(value); true }
            JGONodeAttributeKey.LAYOUT_EXTENT_Y -> { layout.extentY.updateValue(value); true }
            else -> false
        }
        if (handled) {
            return
        }

        if (JGONodeAttributeKey.isMarginKey(attrKey)) {
            val border = this.border
            when (attrKey) {
                JGONodeAttributeKey.LAYOUT_MARGIN -> border.margins.forEach { attr ->
                    attr.updateValue(value)
                }
                JGONodeAttributeKey.LAYOUT_MARGIN_LEFT -> border.marginLeft.updateValue(value)
                JGONodeAttributeKey.LAYOUT_MARGIN_TOP -> border.marginTop.updateValue(value)
                JGONodeAttributeKey.LAYOUT_MARGIN_RIGHT -> border.marginRight.updateValue(value)
                JGONodeAttributeKey.LAYOUT_MARGIN_BOTTOM -> border.marginBottom.updateValue(value)
                else -> {}
            }
        } else if (JGONodeAttributeKey.isPaddingKey(attrKey)) {
            val padding = this.padding
            when (attrKey) {
                JGONodeAttributeKey.LAYOUT_PADDING -> padding.paddings.forEach { attr ->
                    attr.updateValue(value)
                }
                JGONodeAttributeKey.LAYOUT_PADDING_LEFT -> padding.paddingLeft.updateValue(value)
                JGONodeAttributeKey.LAYOUT_PADDING_TOP -> padding.paddingTop.updateValue(value)
                JGONodeAttributeKey.LAYOUT_PADDING_RIGHT -> padding.paddingRight.updateValue(value)
                JGONodeAttributeKey.LAYOUT_PADDING_BOTTOM -> padding.paddingBottom.updateValue(value)
                else -> {}
            }
        } else if (when (attrKey) {
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_TOP,
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_BOTTOM,
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_LEFT,
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_RIGHT,
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_TOP,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_BOTTOM,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_LEFT,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_RIGHT,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR -> true
                else -> false
            }
        ) {
            val border = layoutAttributes
            when (attrKey) {
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH -> {
                    border.borderRight.updateValue(value)
                    border.borderTop.updateValue(value)
                    border.borderLeft.updateValue(value)
                    border.borderBottom.updateValue(value)
                }
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_TOP -> border.borderTop.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_BOTTOM -> border.borderBottom.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_LEFT -> border.borderLeft.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_RIGHT -> border.borderRight.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR -> {
                    border.borderColorRight.updateValue(value)
                    border.borderColorTop.updateValue(value)
                    border.borderColorBottom.updateValue(value)
                    border.borderColorLeft.updateValue(value)
                }
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_TOP -> border.borderColorTop.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_BOTTOM -> border.borderColorBottom.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_LEFT -> border.borderColorLeft.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_RIGHT -> border.borderColorRight.updateValue(value)
                else -> {}
            }
        } else if (when (attrKey) {
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_TOP_LEFT,
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_TOP_RIGHT,
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_BOTTOM_LEFT,
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_BOTTOM_RIGHT,
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS -> true
                else -> false
            }) {
            val border = sizeConstraints
            when (attrKey) {
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS -> {
                    border.bottomLeft.updateValue(value)
                    border.bottomRight.updateValue(value)
                    border.topLeft.updateValue(value)
                    border.topRight.updateValue(value)
                }
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_TOP_LEFT -> border.topLeft.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_TOP_RIGHT -> border.topRight.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_BOTTOM_RIGHT -> border.bottomRight.updateValue(value)
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_BOTTOM_LEFT -> border.bottomLeft.updateValue(value)
                else -> {}
            }
        } else {
            when (attrKey) {
                // These keys are computed in getAttribute, so any write to them is dropped.
                JGONodeAttributeKey.INTERNAL_IS_ROOT_BOX,
                JGONodeAttributeKey.INTERNAL_IS_LEAF_BOX -> {
                    // ignore
                }
                JGONodeAttributeKey.BOX_OPACITY -> opacity.updateValue(value)
                JGONodeAttributeKey.BOX_VISIBLE -> visible.updateValue(value)
                JGONodeAttributeKey.BOX_ELEVATION -> elevation.updateValue(value)
                JGONodeAttributeKey.USERINTERACTION_PRESSABLE -> pressable.updateValue(value)
                // Writes to the max child extent keys throw away the given value and pass null, so
                // the value is worked out again by its getter.
                JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X -> maxChildExtentX.updateValue(null)
                JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y -> maxChildExtentY.updateValue(null)
                JGONodeAttributeKey.BOX_SCROLL_X -> scrollX.updateValue(value)
                JGONodeAttributeKey.BOX_SCROLL_Y -> scrollY.updateValue(value)
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION -> pressConfirmationEnabled.updateValue(value)
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_MESSAGE -> pressConfirmationMessage.updateValue(value)
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_NO_LABEL -> pressConfirmationNoLabel.updateValue(value)
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_YES_LABEL -> pressConfirmationYesLabel.updateValue(value)
                JGONodeAttributeKey.BOX_FG_COLOR -> foregroundColor.updateValue(value)
                JGONodeAttributeKey.BOX_OVERLAY_COLOR -> overlayColor.updateValue(value)
                JGONodeAttributeKey.BOX_BG_COLOR -> backgroundColor.updateValue(value)
                JGONodeAttributeKey.BOX_BLUR -> blur.updateValue(value)
                else -> boxExtension?.setAttribute(attrKey, value)
            }
        }
    }

    /**
     * The method is synchronized and checks isDestroyed first, so a second call does nothing.
     * Children are destroyed after this box's own state is cleared.
     */
    @Synchronized
    open fun destroy() {
        if (this.isDestroyed) {
            return
        }

        isDestroyed = true
        // Observers are cleared under their own lock, because other threads may be adding or
        // removing observers at the same time.
        synchronized(observers) {
            observers.clear()
        }

        this.job = null
        childBoxList.clear()
        params.scene.context.pressAttributeObserver.remove(this)
        for (box in childBoxes) {
            box.destroy()
        }
    }

    /**
     * The secondary handler is only queued when a primary handler exists, and it is queued right
     * after the primary one.
     */
    fun doPressHandler() {
        if (this.isDestroyed) {
            params.scene.context.logger.debug("JGOBox") { "doPressHandler() called but isDestroyed == true" }
            return
        }

        val pressHandler = this.pressHandler
        if (pressHandler == null) {
            params.scene.context.logger.debug("JGOBox") { "doPressHandler() called but pressHandler == null" }
            return
        }

        val enqueueAction = {
            params.scene.context.pressQueue.enqueue(pressHandler)
            this.secondaryPressHandler?.let { secondaryPressHandler ->
                params.scene.context.pressQueue.enqueue(secondaryPressHandler)
            }
            Unit
        }

        val confirmation = this.createConfirmation()
        if (confirmation == null) {
            enqueueAction()
        } else {
            // When confirmation is on, the press waits on a coroutine for the dialog and is only
            // queued when the dialog returns true. A refusal drops the press without any notice.
            params.scene.context.job.launch {
                if (params.scene.context.dialogManager.awaitDialog(confirmation)) {
                    enqueueAction()
                }
            }
        }
    }

    fun createConfirmation(): DialogSpec.Confirmation? =
        if (pressConfirmationEnabled.value) {
            DialogSpec.Confirmation(
                pressConfirmationMessage.value,
                pressConfirmationYesLabel.value,
                pressConfirmationNoLabel.value
            )
        } else {
            null
        }

    fun evaluateAttribute(attrKey: JGONodeAttributeKey, context: JGOExpressionContext): Any? =
        getAttribute(attrKey)?.evaluate(context)

    /**
     * Group keys that can be written here, such as LAYOUT_MARGIN or LAYOUT_BORDER_WIDTH, have no
     * single attribute to read, so they return null. Replicant data is shown as USER_STRING and
     * USER_INTEGER, and both give null outside a replicator.
     */
    open fun getAttribute(attrKey: JGONodeAttributeKey): AttributeAccessor? {
        val layout = this.attributes
        when (attrKey) {
            JGONodeAttributeKey.LAYOUT_X -> return layout.x
            JGONodeAttributeKey.LAYOUT_Y -> return layout.y
            JGONodeAttributeKey.LAYOUT_WIDTH -> return layout.width
            JGONodeAttributeKey.LAYOUT_HEIGHT -> return layout.height
            JGONodeAttributeKey.LAYOUT_BOUNDS_X -> return layout.boundsX
            JGONodeAttributeKey.LAYOUT_BOUNDS_Y -> return layout.boundsY
            JGONodeAttributeKey.LAYOUT_BOUNDS_WIDTH -> return layout.boundsWidth
            JGONodeAttributeKey.LAYOUT_BOUNDS_HEIGHT -> return layout.boundsHeight
            JGONodeAttributeKey.LAYOUT_INNER_WIDTH -> return layout.innerWidth
            JGONodeAttributeKey.LAYOUT_INNER_HEIGHT -> return layout.innerHeight
            JGONodeAttributeKey.LAYOUT_OUTER_WIDTH -> return layout.outerWidth
            JGONodeAttributeKey.LAYOUT_OUTER_HEIGHT -> return layout.outerHeight
            JGONodeAttributeKey.LAYOUT_EXTENT_X -> return layout.extentX
            JGONodeAttributeKey.LAYOUT_EXTENT_Y -> return layout.extentY
            else -> Unit
        }

        if (JGONodeAttributeKey.isMarginKey(attrKey)) {
            val border = this.border
            return when (attrKey) {
                JGONodeAttributeKey.LAYOUT_MARGIN_LEFT -> border.marginLeft
                JGONodeAttributeKey.LAYOUT_MARGIN_TOP -> border.marginTop
                JGONodeAttributeKey.LAYOUT_MARGIN_RIGHT -> border.marginRight
                JGONodeAttributeKey.LAYOUT_MARGIN_BOTTOM -> border.marginBottom
                else -> null
            }
        } else if (JGONodeAttributeKey.isPaddingKey(attrKey)) {
            val padding = this.padding
            return when (attrKey) {
                JGONodeAttributeKey.LAYOUT_PADDING_LEFT -> padding.paddingLeft
                JGONodeAttributeKey.LAYOUT_PADDING_TOP -> padding.paddingTop
                JGONodeAttributeKey.LAYOUT_PADDING_RIGHT -> padding.paddingRight
                JGONodeAttributeKey.LAYOUT_PADDING_BOTTOM -> padding.paddingBottom
                else -> null
            }
        } else if (when (attrKey) {
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_TOP,
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_BOTTOM,
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_LEFT,
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_RIGHT,
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_TOP,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_BOTTOM,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_LEFT,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_RIGHT,
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR -> true
                else -> false
            }
        ) {
            val border = layoutAttributes
            return when (attrKey) {
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_TOP -> border.borderTop
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_BOTTOM -> border.borderBottom
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_LEFT -> border.borderLeft
                JGONodeAttributeKey.LAYOUT_BORDER_WIDTH_RIGHT -> border.borderRight
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_TOP -> border.borderColorTop
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_BOTTOM -> border.borderColorBottom
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_LEFT -> border.borderColorLeft
                JGONodeAttributeKey.LAYOUT_BORDER_COLOR_RIGHT -> border.borderColorRight
                else -> null
            }
        } else if (when (attrKey) {
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_TOP_LEFT,
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_TOP_RIGHT,
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_BOTTOM_LEFT,
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_BOTTOM_RIGHT,
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS -> true
                else -> false
            }
        ) {
            val border = sizeConstraints
            return when (attrKey) {
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_TOP_LEFT -> border.topLeft
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_TOP_RIGHT -> border.topRight
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_BOTTOM_RIGHT -> border.bottomRight
                JGONodeAttributeKey.LAYOUT_BORDER_RADIUS_BOTTOM_LEFT -> border.bottomLeft
                else -> null
            }
        } else {
            return when (attrKey) {
                // A box counts as the root exactly when it has no parent. Leaf is always false at
                // this level.
                JGONodeAttributeKey.INTERNAL_IS_ROOT_BOX -> ConstantExpression(parent == null)
                JGONodeAttributeKey.INTERNAL_IS_LEAF_BOX -> ConstantExpression(false)

                JGONodeAttributeKey.BOX_OPACITY -> opacity
                JGONodeAttributeKey.BOX_VISIBLE -> visible
                JGONodeAttributeKey.BOX_ELEVATION -> elevation

                JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X -> maxChildExtentX
                JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y -> maxChildExtentY

                JGONodeAttributeKey.BOX_SCROLL_X -> scrollX
                JGONodeAttributeKey.BOX_SCROLL_Y -> scrollY

                JGONodeAttributeKey.USERINTERACTION_PRESSABLE -> pressable
                JGONodeAttributeKey.USERINTERACTION_SCROLLABLE -> scrollable
                JGONodeAttributeKey.USERINTERACTION_SCROLL_DIRECTION -> scrollDirection

                JGONodeAttributeKey.BOX_FG_COLOR -> foregroundColor
                JGONodeAttributeKey.BOX_OVERLAY_COLOR -> overlayColor
                JGONodeAttributeKey.BOX_BG_COLOR -> backgroundColor

                JGONodeAttributeKey.BOX_BLUR -> blur

                JGONodeAttributeKey.BOX_CHILDREN -> children

                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION -> pressConfirmationEnabled
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_MESSAGE -> pressConfirmationMessage
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_NO_LABEL -> pressConfirmationNoLabel
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_YES_LABEL -> pressConfirmationYesLabel

                JGONodeAttributeKey.USER_STRING -> ConstantExpression(params.replicantSpec?.item)
                JGONodeAttributeKey.USER_INTEGER -> ConstantExpression(params.replicantSpec?.index)
                else -> {
                    boxExtension?.getAttribute(attrKey)
                }
            }
        }
    }

    private val hasPagerParent: Boolean
        get() = parent?.isPager ?: false

    /**
     * The walk goes up to the nearest box, this one included, that was made from a replicant spec.
     * It returns null when no such box is found before the root.
     */
    val replicantBox: JGOBox? get() {
        if (params.replicantSpec != null) {
            return this
        } else {
            val ancestor = parent

            val done = ancestor != null
            return if (done) {
                ancestor!!.replicantBox
            } else {
                null
            }
        }
    }

    /**
     * Like name, the spec id is hidden for replicant boxes, so two copies made from one spec never
     * report the same id.
     */
    val id: String?
        get() = params.spec.id?.takeIf { params.replicantSpec == null }

    override fun toString(): String =
        "${boxType.jsonValue}(name=$name, id=$id, hash=${hashCode().toString(16)})"

    /**
     * An expression-bound background always counts as custom, since its value may change.
     */
    open fun hasCustomBackground(): Boolean =
        !backgroundColor.isConstant() || Color.parse(backgroundColor.value) != Colors.clear

    fun hasTappableAncestor(): Boolean {
        var actor: JGOBox? = parent
        while (actor != null) {
            if (actor.isTappable) {
                return true
            }
            actor = actor.parent
        }
        return false
    }

    open fun onAttributeChanged(attr: JGONodeAttribute<*>) {
        // A visibility change is passed down the whole subtree before the queue is told, so
        // children can react while this update is still being handled.
        if (attr.key == JGONodeAttributeKey.BOX_VISIBLE) {
            onVisibilityChanged()
        }

        // the keys listed here, and the keys with ordinals 128 to 130, are not reported to the queue
        when (attr.key) {
            JGONodeAttributeKey.BOX_CHILDREN,
            JGONodeAttributeKey.BOX_SCROLL_X,
            JGONodeAttributeKey.BOX_SCROLL_Y,
            JGONodeAttributeKey.LAYOUT_BOUNDS_X,
            JGONodeAttributeKey.LAYOUT_BOUNDS_Y,
            JGONodeAttributeKey.LAYOUT_BOUNDS_WIDTH,
            JGONodeAttributeKey.LAYOUT_BOUNDS_HEIGHT,
            JGONodeAttributeKey.LAYOUT_INNER_WIDTH,
            JGONodeAttributeKey.LAYOUT_INNER_HEIGHT,
            JGONodeAttributeKey.LAYOUT_OUTER_WIDTH,
            JGONodeAttributeKey.LAYOUT_OUTER_HEIGHT,
            JGONodeAttributeKey.LAYOUT_EXTENT_X,
            JGONodeAttributeKey.LAYOUT_EXTENT_Y -> Unit
            else -> if (attr.key.ordinal !in 128..130) {
                params.scene.context.pressQueue.attributeChanged(this, attr.key)
            }
        }
    }

    /**
     * The box runs its own change handling before the base class does.
     */
    override fun onAttributeUpdated(attr: JGONodeAttribute<*>) {
        onAttributeChanged(attr)
        super.onAttributeUpdated(attr)
    }

    fun <ValueT> createModelAttribute(
        model: JGOValueModel?,
        key: JGONodeAttributeKey,
        type: ValueType<ValueT>,
        defaultValue: ValueT = type.defaultValue()
    ): JGONodeAttribute<ValueT> =
        NodeAttributeFactory.bindAttribute(
            this,
            model,
            key,
            type,
            defaultValue
        )

    fun <ValueT> createConstantAttribute(
        key: JGONodeAttributeKey,
        type: ValueType<ValueT>,
        defaultValue: ValueT = type.defaultValue()
    ): JGONodeAttribute<ValueT> =
        JGONodeAttribute(
            this,
            key,
            type,
            null,
            defaultValue
        )

}
