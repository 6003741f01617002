/*
 * Defines the abstract base class for box nodes in a scene. Each box binds its model's values to
 * typed attributes for layout, margins, padding, borders, corners, colours, opacity, scrolling and
 * press confirmation, and it builds its child boxes through the scene while it is being
 * constructed. Reads and writes by key go through getAttribute and setAttributeValue. These route
 * a key to the layout group first, then to the margin, padding, border and corner groups, then to
 * single attributes, and last to an optional extension supplied by the parent. Changes come back
 * through onAttributeUpdated, which reports most keys to the scene's action queue. Colour and
 * on-screen lookups walk up the parent chain, while the attach, detach, visibility and destroy
 * calls walk down the children.
 */
package com.calreren.sdk.box

import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.parsers.JGOExpressionContext
import app.box.form.AttributeObserver
import app.box.form.ReplicantSpec
import app.box.form.AttributeAccessor
import app.box.form.AttributeResolver
import app.box.layout.AttributeValue
import app.box.layout.BorderAttributes
import app.box.layout.BoxLayout
import app.box.layout.BoxMarginAttributes
import app.box.layout.ConstantExpression
import app.box.layout.NodeAttributeFactory
import app.box.layout.PaddingAttributes
import app.box.layout.RoundedCornerAttributes
import app.box.layout.ExpressionSource
import app.box.layout.ValueType as ValueKind
import app.box.layout.ValueType2 as ValueType
import app.ui2.BoxViewModel
import app.ui2.DialogRequest
import app.data.convert.Color2 as Color
import app.data.convert.Colors
import app.data.convert.TypeConverter
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Properties are initialised in declaration order, and all of them run before any subclass field
 * is set. Attributes, handlers and even the child boxes therefore exist before a subclass
 * constructor body runs, and any open member called during that time sees subclass fields still
 * unset.
 */
abstract class JGOBox(parameters: BoxParameters<out JGOAbstractBoxModel>) : JGONode() {
    /**
     * Groups the inputs that a box is built from. When replicantSpec is non-null, the box ignores
     * its model name and id, reports replicant data and index through getAttribute, and counts as
     * its own replicantBox.
     */
    data class BoxParameters<out T : JGOAbstractBoxModel>(
        @JvmField val scene: JGOScene,
        @JvmField val model: T,
        @JvmField val parent: JGOBox?,
        @JvmField val replicantSpec: ReplicantSpec?
    ) {
    }

    companion object {
        /**
         * This counter is shared by all boxes and is used only when a generated name is needed.
         * Because incrementAndGet runs before the first name is made, that first name is BOX1. The
         * atomic counter gives boxes built on different threads distinct numbers.
         */
        private var nextId = AtomicInteger(0)
        /**
         * These value types are built once and shared by the opacity and elevation attributes of
         * every box.
         */
        private val opacityRange = ValueType.DoubleType(0.0, 1.0, 1.0)
        private val elevationRange = ValueType.DoubleType(0.0, 24.0, 0.0)

        /**
         * Walks from the box up to the root. The box counts as on screen only if it and each
         * ancestor pass their visible condition in an empty context, and only if every box whose
         * direct parent is a pager is that pager's current page. A null box ends the walk with
         * true. For example, a visible box that is page 2 of a pager showing page 1 returns false
         * at the pager check, without looking at higher ancestors.
         */
        fun isOnScreen(box: JGOBox?): Boolean {
            if (box == null) {
                return true
            }

            if (!box.evaluateDefaultCondition()) {
                return false
            }

            val pagerParent = box.pagerParent
            // This is an identity comparison: the pager's current page must be this very box
            // object. A current page that is not a JGOBox also fails the check.
            if (pagerParent != null && (pagerParent.currentPage.value as? JGOBox) !== box) {
                return false
            }

            return isOnScreen(box.parent)
        }

        /**
         * Evaluates extentX for each child resolved in the context and returns the largest value.
         * With no children, maxOrNull gives null and the result falls back to 0. For example,
         * children with extents 40, 120 and 75 give 120.
         */
        object MaxChildExtentXGetter : AttributeValue {
            override fun evaluate(box: JGOBox, attr: JGONodeAttribute<*>, context: JGOExpressionContext): Any? =
                box.resolveChildren(context).map { it.attributes.extentX.evaluate(context) }.maxOrNull() ?: 0

            override fun getType(): ValueKind =
                ValueKind.DefaultType.instance
        }

        /**
         * Follows the same rule as the X getter, but on each child's extentY, and also gives 0
         * when there are no children.
         */
        object MaxChildExtentYGetter : AttributeValue {
            override fun evaluate(box: JGOBox, attr: JGONodeAttribute<*>, context: JGOExpressionContext): Any? =
                box.resolveChildren(context).map { it.attributes.extentY.evaluate(context) }.maxOrNull() ?: 0

            override fun getType(): ValueKind =
                ValueKind.DefaultType.instance
        }
    }

    /**
     * Supplies the value of overlayColor. It tries three steps in order: an explicit foreground
     * colour from this box or its descendants, then the parent's resolved foreground colour, then
     * the black or white contrast colour from the background. The first step yields a String and
     * the other two yield a Color.
     */
    object TextValueGetter : AttributeValue {
        override fun evaluate(box: JGOBox, attr: JGONodeAttribute<*>, context: JGOExpressionContext): Any? {
            return findForegroundColor(box, context) ?: box.parent?.resolveForegroundColor(context)
                ?: box.resolveBackgroundColorOrDefault(context)
        }

        /**
         * Searches depth first. A box whose own colour is blank or "inherited" (in any case)
         * defers to its children in order, and the first child subtree with an explicit colour
         * wins. For example, if a box is "inherited", its first child is blank and its second
         * child is "#FF0000", the result is "#FF0000". The result is null when nothing in the
         * subtree sets a colour.
         */
        fun findForegroundColor(box: JGOBox, context: JGOExpressionContext): String? {
            val color = box.foregroundColor.evaluate(context)
            if (!color.isNullOrBlank() && !color.equals("inherited", ignoreCase = true)) {
                return color
            }
            // asSequence keeps the search lazy, so the search stops at the first child whose
            // subtree gives a colour and later children are not evaluated.
            return box.childBoxes.asSequence().mapNotNull { findForegroundColor(it, context) }.firstOrNull()
        }

        override fun getType(): ValueKind =
            ValueKind.DefaultType.instance
    }

    /**
     * This is the result of resolveScrollDirection. NONE also covers a scrollable box whose size
     * along the requested axis is auto.
     */
    enum class ScrollDirection {
        NONE,
        VERTICAL,
        HORIZONTAL,
        AUTO,
    }

    @JvmField val params = parameters
    val boxType: JGOBoxType
        get() = params.model.boxType

    /**
     * Each concrete box type builds its view model here. createViewModel and createView both call
     * this method on every call, and this class keeps no cached result.
     */
    abstract fun createLayout(): BoxViewModel

    /** The box's view model, under the names the scene renderers ask for it by. */
    fun createViewModel(): BoxViewModel? = createLayout()
    fun createView(): BoxViewModel? = createLayout()
    override fun getRenderer(): TypeConverter = params.scene.context.typeConverter
    /**
     * This hook is called on the parent while each child is being constructed. The accessor it
     * returns becomes the child's boxExtension, which takes the get and set requests for keys this
     * class does not match. The default returns null, so unmatched keys are dropped on write and
     * read as null.
     */
    open fun createChildExtension(
        childBox: JGOBox,
        childSpec: JGOAbstractBoxModel
    ): AttributeAccessor? = null

    @JvmField var job: AttributeObserver? = null

    @JvmField val parent = parameters.parent
    /**
     * This is set only when the direct parent is a pager. isOnScreen checks pagers higher up
     * through each ancestor's own pagerParent as it walks.
     */
    @JvmField val pagerParent: JGOPagerBox? = parameters.parent as? JGOPagerBox

    override fun getNodeType(): JGONode.NodeType =
        JGONode.NodeType.BOX

    open fun getScene(): JGOScene? = null
    /**
     * Passes the attach notice down the whole subtree. An override that skips the super call stops
     * the walk at that box.
     */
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
    /** Detaches the box and its children, as when its scene leaves the screen. */
    fun detach() = onDetached()
    open val isPager: Boolean get() = false

    /**
     * The model name is used only for a box without a replicant spec, and only when the name is
     * non-empty. Otherwise the box gets a generated name such as BOX7, so each replicant gets a
     * distinct name. The counter advances only when this fallback is taken.
     */
    @JvmField val name = parameters.model.name?.takeIf {
        parameters.replicantSpec == null
    }?.takeIf { it.isNotEmpty() } ?: "BOX${nextId.incrementAndGet()}"

    /**
     * Checks the flags of each box in the subtree, and any stops at the first true. The init block
     * already folds nested replicators into hasReplicator, so the recursion finds them too.
     */
    fun containsReplicator(): Boolean {
        return hasReplicator || childBoxes.any { it.containsReplicator() }
    }

    fun containsTextInput(): Boolean {
        return hasTextInput || childBoxes.any { it.containsTextInput() }
    }

    /**
     * onAttributeChanged calls this when BOX_VISIBLE changes, and the notice passes to every
     * descendant. The descendants' own visible values are unchanged, but isOnScreen reads the
     * ancestors' visible conditions, so its result for them can change.
     */
    open fun onVisibilityChanged() {
        for (box in childBoxes) {
            box.onVisibilityChanged()
        }
    }

    fun isCurrentlyOnScreen(): Boolean = isOnScreen(this)
    /**
     * This is read during construction as the default for scrollDirection, so a subclass override
     * must not depend on fields that its own class declares.
     */
    open val defaultScrollDirection: String get() = "both"

    @JvmField var visible = createModelAttribute(
        parameters.model.visible,
        JGONodeAttributeKey.BOX_VISIBLE,
        ValueType.trueBoolean
    )

    fun isPressable(): Boolean = pressable.value
    fun isScrollable(): Boolean = scrollable.value
    /** A box is positioned when its spec gives a left or a top. */
    fun isPositioned(): Boolean = params.model.left != null || params.model.top != null

    /**
     * A pressable value that is bound and not constant counts as tappable even while it currently
     * evaluates to false. Only a constant pressable value is decided by its current value.
     */
    val isTappable: Boolean
        get() = !pressable.isConstant() || isPressable()

    /**
     * Uses the empty context, so visible expressions are evaluated without any caller-supplied
     * context. isOnScreen relies on this for the box and every ancestor.
     */
    fun evaluateDefaultCondition(): Boolean = evaluateCondition(JGOExpressionContext.EMPTY)
    fun evaluateCondition(context: JGOExpressionContext): Boolean = visible.evaluate(context)

    val supportsPress: Boolean
        get() = !(boxType == JGOBoxType.SWIPE ||
            boxType == JGOBoxType.SHAKE ||
            boxType == JGOBoxType.HW_BTN ||
            boxType == JGOBoxType.PULL ||
            boxType == JGOBoxType.TIMER)

    @JvmField val opacity = createModelAttribute(
        parameters.model.opacity,
        JGONodeAttributeKey.BOX_OPACITY,
        opacityRange
    )
    /**
     * The values of the confirmation flag and its three strings are read by createConfirmation
     * when the box is pressed. Their fallbacks are "Proceed?", "No" and "Yes".
     */
    val pressConfirmationEnabled = createModelAttribute(
        parameters.model.pressConfirmation,
        JGONodeAttributeKey.BOX_PRESS_CONFIRMATION,
        ValueType.falseBoolean
    )
    val pressConfirmationMessage = createModelAttribute(
        parameters.model.pressConfirmationMessage,
        JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_MESSAGE,
        ValueType.StringType.instance,
        "Proceed?"
    )
    val pressConfirmationNoLabel = createModelAttribute(
        parameters.model.pressConfirmationNoLabel,
        JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_NO_LABEL,
        ValueType.StringType.instance,
        "No"
    )
    val pressConfirmationYesLabel = createModelAttribute(
        parameters.model.pressConfirmationYesLabel,
        JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_YES_LABEL,
        ValueType.StringType.instance,
        "Yes"
    )

    val accessibilityLabel: JGONodeAttribute<String> = createModelAttribute(
        parameters.model.accessibilityLabel,
        JGONodeAttributeKey.BOX_ACCESSIBILITY_LABEL,
        ValueType.StringType.instance
    )

    /**
     * Walks up through parents whose width expression is auto or exactly 100 percent. It returns,
     * as an Int, the inner width of the first parent with any other width. A box with no parent
     * returns the root layout width from the scene. For example, with child, then a parent at
     * 100%, then a grandparent with a fixed width and an inner width of 280, the result is 280.
     */
    fun resolveZIndex(context: JGOExpressionContext): Int {
        parent?.let { parent ->
            val parentWidth = parent.attributes.innerWidth
            // Parents are compared against the AutoType instance and a PercentType of exactly 100.
            // Any other type, including a null expression, ends the walk at that parent.
            val parentWidthType = parent.attributes.width.expression?.type
            if (parentWidthType == ValueKind.AutoType.instance ||
                (parentWidthType is ValueKind.PercentType && parentWidthType.percent == 100)) {
                return parent.resolveZIndex(context)
            } else {
                return parentWidth.evaluate(context).toInt()
            }
        }

        return params.scene.context.rootLayoutSpec.getWidth(context)
    }

    /**
     * Holds the position, size, bounds, constraint and extent attributes. These are reached
     * through the BOX_BOUNDS and BOX_CONSTRAINTS keys in setAttributeValue and getAttribute.
     */
    @JvmField val attributes = BoxLayout(
        this,
        parameters.model,
        parameters.replicantSpec
    )

    val attributeResolver = AttributeResolver(this)

    @JvmField val padding = PaddingAttributes(
        this,
        parameters.model
    )
    /**
     * Holds the margin attributes, because the BOX_MARGIN keys are routed here. Border widths and
     * colours are in layoutAttributes, and corner radii are in sizeConstraints.
     */
    @JvmField val border = BoxMarginAttributes(this, parameters.model)

    /**
     * This is fixed once per box and is null for a root box. It is declared after attributes,
     * padding and border, so a parent hook that reads those on the child finds them set. Fields
     * declared below this line are still unset when the hook runs.
     */
    @JvmField val boxExtension: AttributeAccessor? = parent?.createChildExtension(this, parameters.model)

    /**
     * This is an expression attribute computed by MaxChildExtentXGetter, not bound to the model.
     * Because of that, its value follows the children whenever it is evaluated.
     */
    @JvmField val maxChildExtentX = NodeAttributeFactory.instance.createExpressionAttribute(
        this,
        JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X,
        ValueType.defaultInt,
        MaxChildExtentXGetter,
        0
    )

    @JvmField val maxChildExtentY = NodeAttributeFactory.instance.createExpressionAttribute(
        this,
        JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y,
        ValueType.defaultInt,
        MaxChildExtentYGetter,
        0
    )

    @JvmField val backgroundColor = createModelAttribute(
        parameters.model.backgroundColor,
        JGONodeAttributeKey.BOX_BG_COLOR,
        ValueType.StringType.instance,
        Colors.transparent.value
    )
    /**
     * The default "inherited" makes a box take its foreground colour from its parent unless the
     * model sets one.
     */
    @JvmField val foregroundColor = createModelAttribute(
        parameters.model.foregroundColor,
        JGONodeAttributeKey.BOX_FG_COLOR,
        ValueType.StringType.instance,
        "inherited"
    )

    /**
     * Computed by TextValueGetter, so by default the overlay colour follows the subtree's
     * foreground colour or the background's contrast colour.
     */
    @JvmField val overlayColor = NodeAttributeFactory.instance.createExpressionAttribute(
        this,
        JGONodeAttributeKey.BOX_OVERLAY_COLOR,
        ValueType.StringType.instance,
        TextValueGetter,
        ValueType.StringType.instance.defaultValue()
    )

    @JvmField val blur = createModelAttribute(
        parameters.model.blur,
        JGONodeAttributeKey.BOX_BLUR,
        ValueType.nullableDouble,
        0.0
    )

    @JvmField val layoutAttributes = BorderAttributes(this, parameters.model)
    @JvmField val sizeConstraints = RoundedCornerAttributes(this, parameters.model)
    @JvmField val elevation = createModelAttribute(
        parameters.model.elevation,
        JGONodeAttributeKey.BOX_ELEVATION,
        elevationRange
    )
    @JvmField val scrollX = createModelAttribute(
        parameters.model.scrollX,
        JGONodeAttributeKey.BOX_SCROLL_X,
        ValueType.nullableDouble
    )
    @JvmField val scrollY = createModelAttribute(
        parameters.model.scrollY,
        JGONodeAttributeKey.BOX_SCROLL_Y,
        ValueType.nullableDouble
    )
    @JvmField val pressable = createModelAttribute(
        parameters.model.pressable,
        JGONodeAttributeKey.USERINTERACTION_PRESSABLE,
        ValueType.falseBoolean
    )
    @JvmField val scrollable = createModelAttribute(
        parameters.model.scrollable,
        JGONodeAttributeKey.USERINTERACTION_SCROLLABLE,
        ValueType.trueBoolean
    )
    /**
     * The fallback comes from the open property defaultScrollDirection, which is evaluated here
     * during construction.
     */
    val scrollDirection = createModelAttribute(
        parameters.model.scrollDirection,
        JGONodeAttributeKey.USERINTERACTION_SCROLL_DIRECTION,
        ValueType.StringType.instance,
        defaultScrollDirection
    )

    /**
     * A box that is not scrollable always gives NONE. Otherwise, "horizontal" or "vertical" gives
     * that axis unless the box's size on that axis is auto. Any other string, including the
     * default "both", gives AUTO unless both width and height are auto. For example, a scrollable
     * box set to "horizontal" with an auto width gives NONE.
     */
    open fun resolveScrollDirection(): ScrollDirection {
        if (!scrollable.value) {
            return ScrollDirection.NONE
        }
        return when (scrollDirection.value) {
            "horizontal" -> if (attributes.width.expression?.type is ValueKind.AutoType) {
                ScrollDirection.NONE
            } else {
                ScrollDirection.HORIZONTAL
            }
            "vertical" -> if (attributes.height.expression?.type is ValueKind.AutoType) {
                ScrollDirection.NONE
            } else {
                ScrollDirection.VERTICAL
            }
            else -> if (attributes.height.expression?.type is ValueKind.AutoType &&
                attributes.width.expression?.type is ValueKind.AutoType) {
                ScrollDirection.NONE
            } else {
                ScrollDirection.AUTO
            }
        }
    }

    /**
     * The action parser creates these handlers while the box is being built, and either one may be
     * null. Both are tagged as button presses, and doPressHandler enqueues the primary one first.
     */
    val pressHandler = parameters.scene.context.actionParser.createAction(
        this,
        parameters.model.pressAction,
        JGOCauseType.CT_BUTTON_PRESS
    )

    val secondaryPressHandler = parameters.scene.context.actionParser.createAction(
        this,
        parameters.model.secondaryPressAction,
        JGOCauseType.CT_BUTTON_PRESS
    )

    /**
     * A constant attribute with no model binding; setChildren is what changes its value. It holds
     * the list that resolveChildren reads.
     */
    @JvmField val children = createConstantAttribute(
        JGONodeAttributeKey.BOX_CHILDREN,
        ValueType.AnyType.instance,
        emptyList<JGOBox>()
    )

    /**
     * This list feeds tree, attach, detach, visibility and destroy, while resolveChildren and the
     * max-extent getters read the children attribute. During init it is the same ArrayList that is
     * being filled.
     */
    @JvmField var childBoxes: List<JGOBox> = emptyList()
    private val childBoxList = ArrayList<JGOBox>()
    /**
     * Keeps childBoxes and the children attribute in step. Assigning only one of them would let
     * the tree walks and the attribute-based readers disagree.
     */
    fun setChildren(value: List<JGOBox>) {
        childBoxes = value
        // update the children attribute value
        children.updateValue(value, true)
    }

    /**
     * The children attribute is typed as any value. This cast holds as long as only setChildren
     * writes it, because a value that is not a list would throw ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveChildren(context: JGOExpressionContext): List<JGOBox> {
        return children.evaluate(context) as List<JGOBox>
    }

    /**
     * A lazy pre-order walk: this box first, then each child's whole subtree in order. It reads
     * childBoxes each time it is iterated, so later setChildren calls show up. For example, a root
     * with child A, whose child is A1, and child B yields root, A, A1, B.
     */
    @JvmField val tree: Sequence<JGOBox> = sequence {
        yield(this@JGOBox)
        for (box in childBoxes) {
            yieldAll(box.tree)
        }
    }

    /**
     * These flags are declared above the init block so that their false initialisers run first. If
     * they were declared after it, those initialisers would reset the flags that init sets.
     */
    private var hasReplicator = false
    private var hasTextInput = false

    init {
        val boxes = ArrayList<JGOBox>()
        // Publishes the still-empty list before any child is created. childBoxes and the children
        // attribute then already refer to this same list while children are being built.
        setChildren(boxes)
        for (childSpec in parameters.model.children) {
            // Children are built while this box's constructor is still running. A subclass's own
            // fields are therefore unset when a child calls back into createChildExtension on this
            // box.
            val childNode = params.scene.createBox(this, childSpec, null)
            // Text input is recorded only for direct TEXTAREA or TEXTFIELD children. A replicator
            // is recorded for a direct REPLICATOR child or for any child that already found one
            // below it. Because of the else, a text child is never checked for replicators.
            if (childNode.boxType == JGOBoxType.TEXTAREA || childNode.boxType == JGOBoxType.TEXTFIELD) {
                hasTextInput = true
            } else if (childNode.boxType == JGOBoxType.REPLICATOR || childNode.hasReplicator) {
                hasReplicator = true
            }
            boxes.add(childNode)
        }
        // Writes the filled list through setChildren again, so the children attribute is updated
        // after all children exist.
        setChildren(boxes)
    }

    /**
     * A value of "inherited" (in any case) defers to the parent, and at the root this gives null.
     * Any other string goes to Color.parse.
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
     * Returns a contrast colour rather than the background itself: black when the resolved
     * background's luminance is above 0.5, and white otherwise. If this box's background cannot be
     * resolved, the method asks the parent. At the root, with nothing resolved, it falls back to
     * black. For example, a background with luminance 0.8 gives black, and one with 0.3 gives
     * white.
     */
    open fun resolveBackgroundColorOrDefault(context: JGOExpressionContext): Color {
        return resolveBackgroundColor(context)?.let {
            if (it.luminance() > 0.5) Colors.black else Colors.white
        } ?: parent?.resolveBackgroundColorOrDefault(context)
            ?: Colors.black
    }

    /**
     * Follows the same inheritance rule as resolveBackgroundColor, but for foreground colour, and
     * also gives null when "inherited" reaches the root.
     */
    fun resolveForegroundColor(context: JGOExpressionContext): Color? {
        val evaluatedValue = foregroundColor.evaluate(context)
        return if (evaluatedValue.equals("inherited", ignoreCase = true)) {
            parent?.resolveForegroundColor(context)
        } else {
            Color.parse(evaluatedValue)
        }
    }

    /**
     * A destroyed box ignores every write. Group keys such as BOX_MARGINS, BOX_PADDINGS,
     * BOX_BORDERS, BOX_BORDER_COLORS and BOX_ROUNDED_CORNERS write the same value to
     * all four sides. Keys not matched here go to the extension, if there is one.
     */
    open fun setAttributeValue(attrKey: JGONodeAttributeKey, value: Any?) {
        if (isDestroyed) {
            return // do nothing on destroyed box
        }
        val layout = attributes
        // First tier: the layout keys. handled records whether a key matched, so a matched key
        // returns before the group checks below run.
        val handled = when (attrKey) {
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT -> { layout.left.updateValue(value); true }
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP -> { layout.top.updateValue(value); true }
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH -> { layout.width.updateValue(value); true }
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT -> { layout.height.updateValue(value); true }
            JGONodeAttributeKey.BOX_BOUNDS_LEFT -> { layout.boundsLeft.updateValue(value); true }
            JGONodeAttributeKey.BOX_BOUNDS_TOP -> { layout.boundsTop.updateValue(value); true }
            JGONodeAttributeKey.BOX_BOUNDS_WIDTH -> { layout.boundsWidth.updateValue(value); true }
            JGONodeAttributeKey.BOX_BOUNDS_HEIGHT -> { layout.boundsHeight.updateValue(value); true }
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_WIDTH -> { layout.innerWidth.updateValue(value); true }
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_HEIGHT -> { layout.innerHeight.updateValue(value); true }
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_WIDTH -> { layout.outerWidth.updateValue(value); true }
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_HEIGHT -> { layout.outerHeight.updateValue(value); true }
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_X -> { layout.extentX.updateValue(value); true }
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_Y -> { layout.extentY.updateValue(value); true }
            else -> false
        }
        if (handled) {
            return
        }

        // The margin and padding groups are recognised through JGONodeAttributeKey helpers. The
        // border and corner groups below are recognised by listing their keys here.
        if (JGONodeAttributeKey.isMarginKey(attrKey)) {
            val border = this.border
            when (attrKey) {
                JGONodeAttributeKey.BOX_MARGINS -> border.margins.forEach { attr ->
                    attr.updateValue(value)
                }
                JGONodeAttributeKey.BOX_MARGIN_LEFT -> border.marginLeft.updateValue(value)
                JGONodeAttributeKey.BOX_MARGIN_TOP -> border.marginTop.updateValue(value)
                JGONodeAttributeKey.BOX_MARGIN_RIGHT -> border.marginRight.updateValue(value)
                JGONodeAttributeKey.BOX_MARGIN_BOTTOM -> border.marginBottom.updateValue(value)
                else -> {}
            }
        } else if (JGONodeAttributeKey.isPaddingKey(attrKey)) {
            val padding = this.padding
            when (attrKey) {
                JGONodeAttributeKey.BOX_PADDINGS -> padding.paddings.forEach { attr ->
                    attr.updateValue(value)
                }
                JGONodeAttributeKey.BOX_PADDING_LEFT -> padding.paddingLeft.updateValue(value)
                JGONodeAttributeKey.BOX_PADDING_TOP -> padding.paddingTop.updateValue(value)
                JGONodeAttributeKey.BOX_PADDING_RIGHT -> padding.paddingRight.updateValue(value)
                JGONodeAttributeKey.BOX_PADDING_BOTTOM -> padding.paddingBottom.updateValue(value)
                else -> {}
            }
        } else if (when (attrKey) {
                JGONodeAttributeKey.BOX_BORDER_TOP,
                JGONodeAttributeKey.BOX_BORDER_BOTTOM,
                JGONodeAttributeKey.BOX_BORDER_LEFT,
                JGONodeAttributeKey.BOX_BORDER_RIGHT,
                JGONodeAttributeKey.BOX_BORDERS,
                JGONodeAttributeKey.BOX_BORDER_COLOR_TOP,
                JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM,
                JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT,
                JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT,
                JGONodeAttributeKey.BOX_BORDER_COLORS -> true
                else -> false
            }
        ) {
            // Routes border widths and border colours to layoutAttributes. A key in this list that
            // none of the branches match is dropped without effect.
            val border = layoutAttributes
            when (attrKey) {
                JGONodeAttributeKey.BOX_BORDERS -> {
                    border.borderRight.updateValue(value)
                    border.borderTop.updateValue(value)
                    border.borderLeft.updateValue(value)
                    border.borderBottom.updateValue(value)
                }
                JGONodeAttributeKey.BOX_BORDER_TOP -> border.borderTop.updateValue(value)
                JGONodeAttributeKey.BOX_BORDER_BOTTOM -> border.borderBottom.updateValue(value)
                JGONodeAttributeKey.BOX_BORDER_LEFT -> border.borderLeft.updateValue(value)
                JGONodeAttributeKey.BOX_BORDER_RIGHT -> border.borderRight.updateValue(value)
                JGONodeAttributeKey.BOX_BORDER_COLORS -> {
                    border.borderColorRight.updateValue(value)
                    border.borderColorTop.updateValue(value)
                    border.borderColorBottom.updateValue(value)
                    border.borderColorLeft.updateValue(value)
                }
                JGONodeAttributeKey.BOX_BORDER_COLOR_TOP -> border.borderColorTop.updateValue(value)
                JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM -> border.borderColorBottom.updateValue(value)
                JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT -> border.borderColorLeft.updateValue(value)
                JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT -> border.borderColorRight.updateValue(value)
                else -> {}
            }
        } else if (when (attrKey) {
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNERS -> true
                else -> false
            }) {
            // Routes corner radii to sizeConstraints.
            val border = sizeConstraints
            when (attrKey) {
                JGONodeAttributeKey.BOX_ROUNDED_CORNERS -> {
                    border.bottomLeft.updateValue(value)
                    border.bottomRight.updateValue(value)
                    border.topLeft.updateValue(value)
                    border.topRight.updateValue(value)
                }
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT -> border.topLeft.updateValue(value)
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT -> border.topRight.updateValue(value)
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT -> border.bottomRight.updateValue(value)
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT -> border.bottomLeft.updateValue(value)
                else -> {}
            }
        } else {
            // BOX_IS_ROOTBOX and BOX_IS_ENV are derived values in getAttribute, so writes to them
            // are dropped. Keys that getAttribute can read but this method does not list, such as
            // USERINTERACTION_SCROLLABLE, USERINTERACTION_SCROLL_DIRECTION and BOX_CHILDREN, fall
            // through to the extension. With no extension, those writes are dropped.
            when (attrKey) {
                JGONodeAttributeKey.BOX_IS_ROOTBOX,
                JGONodeAttributeKey.BOX_IS_ENV -> {
                    // ignore
                }
                JGONodeAttributeKey.BOX_OPACITY -> opacity.updateValue(value)
                JGONodeAttributeKey.BOX_VISIBLE -> visible.updateValue(value)
                JGONodeAttributeKey.BOX_ELEVATION -> elevation.updateValue(value)
                JGONodeAttributeKey.USERINTERACTION_PRESSABLE -> pressable.updateValue(value)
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

    @Synchronized
    open fun destroy() {
        if (this.isDestroyed) {
            return
        }

        isDestroyed = true
        synchronized(observers) {
            observers.clear()
        }

        this.job = null
        childBoxList.clear()
        // Removes the keys that onAttributeChanged queued for this box, so the queue no longer
        // holds entries for a destroyed box.
        params.scene.context.actionQueue.removePendingAttributes(this)
        for (box in childBoxes) {
            box.destroy()
        }
    }

    /**
     * Enqueues the press action and then the secondary action, if there is one, in that order.
     * When confirmation is enabled, the enqueue waits for a dialog launched on the foreground
     * executor and runs only if the request returns true. Otherwise it runs at once on the calling
     * thread. A destroyed box, or a missing primary handler, logs a message and does nothing, so
     * the secondary handler never runs alone.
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

        // The trailing Unit makes the lambda return Unit rather than the result of let.
        val enqueueAction = {
            params.scene.context.actionQueue.enqueueAction(pressHandler)
            this.secondaryPressHandler?.let { secondaryPressHandler ->
                params.scene.context.actionQueue.enqueueAction(secondaryPressHandler)
            }
            Unit
        }

        val confirmation = this.createConfirmation()
        if (confirmation == null) {
            enqueueAction()
        } else {
            params.scene.context.executor.launchInForeground {
                if (params.scene.context.dialogs.request(confirmation)) {
                    enqueueAction()
                }
            }
        }
    }

    /**
     * Returns null when confirmation is off, and doPressHandler takes that to mean enqueue at
     * once. When confirmation is on, it uses the current values of the message and labels.
     */
    fun createConfirmation(): DialogRequest.Confirm? =
        if (pressConfirmationEnabled.value) {
            DialogRequest.Confirm(
                pressConfirmationMessage.value,
                pressConfirmationYesLabel.value,
                pressConfirmationNoLabel.value,
                null
            )
        } else {
            null
        }

    /**
     * Returns null both for keys with no attribute and for attributes that evaluate to null, so
     * callers cannot tell these two cases apart.
     */
    fun evaluateAttribute(attrKey: JGONodeAttributeKey, context: JGOExpressionContext): Any? =
        getAttribute(attrKey)?.evaluate(context)

    /**
     * Group keys that can be written here, such as BOX_MARGINS or BOX_BORDERS, have no
     * single attribute to read, so they return null. Replicant data is shown as REPLICATORBOX_REPLICANT_DATA and
     * REPLICATORBOX_REPLICANT_INDEX, and both give null outside a replicator.
     */
    open fun getAttribute(attrKey: JGONodeAttributeKey): ExpressionSource? {
        val layout = this.attributes
        // A layout key returns directly. For any other key the else branch falls through to the
        // group checks.
        when (attrKey) {
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT -> return layout.left
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP -> return layout.top
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH -> return layout.width
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT -> return layout.height
            JGONodeAttributeKey.BOX_BOUNDS_LEFT -> return layout.boundsLeft
            JGONodeAttributeKey.BOX_BOUNDS_TOP -> return layout.boundsTop
            JGONodeAttributeKey.BOX_BOUNDS_WIDTH -> return layout.boundsWidth
            JGONodeAttributeKey.BOX_BOUNDS_HEIGHT -> return layout.boundsHeight
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_WIDTH -> return layout.innerWidth
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_HEIGHT -> return layout.innerHeight
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_WIDTH -> return layout.outerWidth
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_HEIGHT -> return layout.outerHeight
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_X -> return layout.extentX
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_Y -> return layout.extentY
            else -> Unit
        }

        if (JGONodeAttributeKey.isMarginKey(attrKey)) {
            val border = this.border
            return when (attrKey) {
                JGONodeAttributeKey.BOX_MARGIN_LEFT -> border.marginLeft
                JGONodeAttributeKey.BOX_MARGIN_TOP -> border.marginTop
                JGONodeAttributeKey.BOX_MARGIN_RIGHT -> border.marginRight
                JGONodeAttributeKey.BOX_MARGIN_BOTTOM -> border.marginBottom
                else -> null
            }
        } else if (JGONodeAttributeKey.isPaddingKey(attrKey)) {
            val padding = this.padding
            return when (attrKey) {
                JGONodeAttributeKey.BOX_PADDING_LEFT -> padding.paddingLeft
                JGONodeAttributeKey.BOX_PADDING_TOP -> padding.paddingTop
                JGONodeAttributeKey.BOX_PADDING_RIGHT -> padding.paddingRight
                JGONodeAttributeKey.BOX_PADDING_BOTTOM -> padding.paddingBottom
                else -> null
            }
        } else if (when (attrKey) {
                JGONodeAttributeKey.BOX_BORDER_TOP,
                JGONodeAttributeKey.BOX_BORDER_BOTTOM,
                JGONodeAttributeKey.BOX_BORDER_LEFT,
                JGONodeAttributeKey.BOX_BORDER_RIGHT,
                JGONodeAttributeKey.BOX_BORDERS,
                JGONodeAttributeKey.BOX_BORDER_COLOR_TOP,
                JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM,
                JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT,
                JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT,
                JGONodeAttributeKey.BOX_BORDER_COLORS -> true
                else -> false
            }
        ) {
            val border = layoutAttributes
            return when (attrKey) {
                JGONodeAttributeKey.BOX_BORDER_TOP -> border.borderTop
                JGONodeAttributeKey.BOX_BORDER_BOTTOM -> border.borderBottom
                JGONodeAttributeKey.BOX_BORDER_LEFT -> border.borderLeft
                JGONodeAttributeKey.BOX_BORDER_RIGHT -> border.borderRight
                JGONodeAttributeKey.BOX_BORDER_COLOR_TOP -> border.borderColorTop
                JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM -> border.borderColorBottom
                JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT -> border.borderColorLeft
                JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT -> border.borderColorRight
                else -> null
            }
        } else if (when (attrKey) {
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT,
                JGONodeAttributeKey.BOX_ROUNDED_CORNERS -> true
                else -> false
            }
        ) {
            val border = sizeConstraints
            return when (attrKey) {
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT -> border.topLeft
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT -> border.topRight
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT -> border.bottomRight
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT -> border.bottomLeft
                else -> null
            }
        } else {
            return when (attrKey) {
                // A box counts as the root exactly when it has no parent. isEnv is always false at
                // this level.
                JGONodeAttributeKey.BOX_IS_ROOTBOX -> ConstantExpression(parent == null)
                JGONodeAttributeKey.BOX_IS_ENV -> ConstantExpression(false)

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

                // A null replicantSpec gives a constant wrapping null rather than a null source.
                // evaluateAttribute still returns null, but getAttribute returns an object for
                // these keys.
                JGONodeAttributeKey.REPLICATORBOX_REPLICANT_DATA -> ConstantExpression(params.replicantSpec?.data)
                JGONodeAttributeKey.REPLICATORBOX_REPLICANT_INDEX -> ConstantExpression(params.replicantSpec?.index)
                else -> {
                    // Any key not matched above goes to the extension from the parent, and the
                    // result is null when there is none.
                    boxExtension?.getAttribute(attrKey)
                }
            }
        }
    }

    /**
     * Looks only at the direct parent, unlike isOnScreen, which checks pagers at every level.
     */
    fun hasPagerParent(): Boolean = parent?.isPager ?: false

    /**
     * Finds the nearest box that was built with a replicant spec, this box included, by walking up
     * the parents. The result is null when no box on the chain has one. For example, a child
     * inside a box made from a replicant spec returns that box.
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
     * The model id is exposed only for a box without a replicant spec, so replicant boxes report a
     * null id.
     */
    val id: String?
        get() = params.model.id?.takeIf { params.replicantSpec == null }

    /**
     * The hash is printed in base 16, which tells apart boxes that share a name pattern.
     */
    override fun toString(): String =
        "${boxType.jsonValue}(name=$name, id=$id, hash=${hashCode().toString(16)})"

    /**
     * A bound, non-constant background counts as custom even when it currently evaluates to
     * transparent. A constant background counts as custom only when its parsed colour differs from
     * Colors.transparent.
     */
    open fun hasCustomBackground(): Boolean =
        !backgroundColor.isConstant() || Color.parse(backgroundColor.value) != Colors.transparent

    /**
     * Checks ancestors only, not this box. It stops at the first tappable one, using the same rule
     * as isTappable.
     */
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

    /**
     * A BOX_VISIBLE change first notifies the subtree and is then also queued. The keys skipped
     * below are children, scroll, bounds, constraint and extent keys. Every other key, including
     * the intrinsic left, top, width and height, is added to the queue as a pending attribute of
     * this box. For example, an opacity change calls addPendingAttribute with BOX_OPACITY.
     */
    open fun onAttributeChanged(attr: JGONodeAttribute<*>) {
        if (attr.key == JGONodeAttributeKey.BOX_VISIBLE) {
            onVisibilityChanged()
        }

        // the keys listed here, and the keys with ordinals 128 to 130, are not reported to the queue
        when (attr.key) {
            JGONodeAttributeKey.BOX_CHILDREN,
            JGONodeAttributeKey.BOX_SCROLL_X,
            JGONodeAttributeKey.BOX_SCROLL_Y,
            JGONodeAttributeKey.BOX_BOUNDS_LEFT,
            JGONodeAttributeKey.BOX_BOUNDS_TOP,
            JGONodeAttributeKey.BOX_BOUNDS_WIDTH,
            JGONodeAttributeKey.BOX_BOUNDS_HEIGHT,
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_WIDTH,
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_HEIGHT,
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_WIDTH,
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_HEIGHT,
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_X,
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_Y -> Unit
            else -> if (attr.key.ordinal !in 128..130) {
                params.scene.context.actionQueue.addPendingAttribute(this, attr.key)
            }
        }
    }

    /**
     * The box's own handling runs before the base class's, so visibility notices and queue entries
     * are made before JGONode processes the update.
     */
    override fun onAttributeUpdated(attr: JGONodeAttribute<*>) {
        onAttributeChanged(attr)
        super.onAttributeUpdated(attr)
    }

    /**
     * Binds an attribute to a model value through the factory. JvmOverloads lets Java callers omit
     * the default, which then comes from type.defaultValue(). This is called from property
     * initialisers, so it runs while the box is still being built.
     */
    @JvmOverloads
    fun <ValueT> createModelAttribute(
        model: JGOValueModel?,
        key: JGONodeAttributeKey,
        type: ValueType<ValueT>,
        defaultValue: ValueT = type.defaultValue()
    ): JGONodeAttribute<ValueT> =
        NodeAttributeFactory.instance.bindAttribute(
            this,
            model,
            key,
            type,
            defaultValue
        )

    /**
     * Builds an attribute with null in the place where a model value would go, starting from
     * defaultValue. children is made this way and is then changed through setChildren.
     */
    @JvmOverloads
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
