/*
 * Builds immutable layout descriptions from a JGOBox for three placements: relative, flex and
 * absolute. The relative and flex specs read sizes, gravity or flex settings, margins and padding
 * from the box once, in their constructors. Each spec also exposes some values a second time under
 * other field names. Equality, hashing and toString cover only the primary fields, so two specs
 * built from boxes with equal values compare equal.
 */
package app.ui2

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOFlexBox
import com.calreren.sdk.ui.JGOLayoutGravity

sealed class LayoutSpec {
    companion object

    /** Named-argument form of the Edges constructor for the specs below. */
    protected fun Edges(left: Int, top: Int, right: Int, bottom: Int): Edges = app.ui2.Edges(left, top, right, bottom)

    class RelativeLayoutSpec : LayoutSpec {
        @JvmField
        val width: SizeSpec
        @JvmField
        val height: SizeSpec
        val horizontal: JGOLayoutGravity
        val vertical: JGOLayoutGravity
        val margin: Edges
        @JvmField
        val padding: Edges

        // The same values under the names the view code reads.
        @JvmField
        val horizontalAlignment: JGOLayoutGravity
        @JvmField
        val verticalAlignment: JGOLayoutGravity
        @JvmField
        val margins: Edges

        constructor(
            box: JGOBox
        ) {
            this.width = SizeSpec.fromAttribute(box.attributes.width)
            this.height = SizeSpec.fromAttribute(box.attributes.height)
            // Horizontal gravity comes from the left edge's alignment and vertical gravity from
            // the top edge's; a missing alignment passes a null type to fromType.
            this.horizontal = JGOLayoutGravity.fromType(box.attributes.left.alignment?.type)
            this.vertical = JGOLayoutGravity.fromType(box.attributes.top.alignment?.type)
            // Left and top add the edge's effective offset to its border width, while right and
            // bottom use the border alone; e.g. a left offset of 10 with a left border of 2.7
            // gives 10 + 2 = 12, since toInt truncates.
            this.margin = Edges(
                left = Edges.getEffectiveValue(box.attributes.left) + box.border.left.value.toInt(),
                top = Edges.getEffectiveValue(box.attributes.top) + box.border.top.value.toInt(),
                right = box.border.right.value.toInt(),
                bottom = box.border.bottom.value.toInt(),
            )
            this.padding = Edges.fromBox(box)
            // These must follow the primary assignments, because they read horizontal, vertical
            // and margin, which Kotlin does not allow before assignment.
            this.horizontalAlignment = horizontal
            this.verticalAlignment = vertical
            this.margins = margin
        }

        // The alias fields are left out because the constructor always copies them from the
        // compared fields.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelativeLayoutSpec) return false

            if (width != other.width) return false
            if (height != other.height) return false
            if (horizontal != other.horizontal) return false
            if (vertical != other.vertical) return false
            if (margin != other.margin) return false
            if (padding != other.padding) return false

            return true
        }

        // Hashes the same six fields that equals compares, so equal specs get equal hashes.
        override fun hashCode(): Int {
            var result = width.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + horizontal.hashCode()
            result = 31 * result + vertical.hashCode()
            result = 31 * result + margin.hashCode()
            result = 31 * result + padding.hashCode()
            return result
        }

        override fun toString(): String {
            return "RelativeLayout(width=$width, height=$height, horizontal=$horizontal, vertical=$vertical, margin=$margin, padding=$padding)"
        }
    }

    class FlexLayoutSpec : LayoutSpec {
        @JvmField
        val width: SizeSpec
        @JvmField
        val height: SizeSpec
        @JvmField
        val alignSelf: JGOFlexBox.ChildLayoutAttributes.AlignSelf
        val grow: Float
        val margin: Edges
        @JvmField
        val padding: Edges

        // The same values under the names the view code reads.
        @JvmField
        val flexGrow: Float
        @JvmField
        val margins: Edges

        constructor(
            box: JGOBox
        ) {
            this.width = SizeSpec.fromAttribute(box.attributes.width)
            this.height = SizeSpec.fromAttribute(box.attributes.height)
            // A null or unrecognised value falls back to AUTO, and "end" and "start" map to
            // FLEX_END and FLEX_START. The cast throws ClassCastException unless the box extension
            // is a ChildLayoutAttributes.
            this.alignSelf =
                when ((box.boxExtension as JGOFlexBox.ChildLayoutAttributes).alignSelf.value) {
                    null -> JGOFlexBox.ChildLayoutAttributes.AlignSelf.AUTO
                    "baseline" -> JGOFlexBox.ChildLayoutAttributes.AlignSelf.BASELINE
                    "center" -> JGOFlexBox.ChildLayoutAttributes.AlignSelf.CENTER
                    "end" -> JGOFlexBox.ChildLayoutAttributes.AlignSelf.FLEX_END
                    "start" -> JGOFlexBox.ChildLayoutAttributes.AlignSelf.FLEX_START
                    "stretch" -> JGOFlexBox.ChildLayoutAttributes.AlignSelf.STRETCH
                    else -> JGOFlexBox.ChildLayoutAttributes.AlignSelf.AUTO
                }
            // A NaN grow value becomes 0f, so a missing grow reads as no growth; 1.5 stays 1.5f.
            this.grow = (box.boxExtension as JGOFlexBox.ChildLayoutAttributes).childGrow.value
                .toDouble()
                .toFloat()
                .takeIf { it.isNaN().not() }
                ?: 0f

            // Unlike the relative spec, no attribute offset is added here; every side is the
            // border width truncated to Int.
            this.margin = Edges(
                left = box.border.left.value.toInt(),
                top = box.border.top.value.toInt(),
                right = box.border.right.value.toInt(),
                bottom = box.border.bottom.value.toInt(),
            )
            this.padding = Edges.fromBox(box)
            this.flexGrow = grow
            this.margins = margin
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FlexLayoutSpec) return false

            if (width != other.width) return false
            if (height != other.height) return false
            if (alignSelf != other.alignSelf) return false
            // Float.compareTo is used instead of ==, so 0.0 and -0.0 count as different.
            if (grow.compareTo(other.grow) != 0) return false
            if (margin != other.margin) return false
            if (padding != other.padding) return false

            return true
        }

        override fun hashCode(): Int {
            var result = width.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + alignSelf.hashCode()
            result = 31 * result + grow.hashCode()
            result = 31 * result + margin.hashCode()
            result = 31 * result + padding.hashCode()
            return result
        }

        override fun toString(): String {
            return "FlexLayout(width=$width, height=$height, alignSelf=$alignSelf, grow=$grow, margin=$margin, padding=$padding)"
        }
    }

    /**
     * The generated equals, hashCode and copy use only the five constructor parameters; left and
     * top are copies of x and y set at construction.
     */
    data class AbsoluteLayoutSpec(
        val x: Int,
        val y: Int,
        @JvmField
        val width: Int,
        @JvmField
        val height: Int,
        @JvmField
        val padding: Edges,
    ) : LayoutSpec() {
        /** The position under the names the view code reads. */
        @JvmField
        val left: Int = x
        @JvmField
        val top: Int = y

        override fun toString(): String {
            return "AbsoluteLayout(x=$x, y=$y, width=$width, height=$height, padding=$padding)"
        }

        /**
         * A call that uses the names left, top or offsets does not match the constructor, so it
         * resolves to this invoke, which passes the values to the constructor positionally.
         */
        companion object {
            /** The spec by position (left, top), size and padding offsets. */
            operator fun invoke(left: Int, top: Int, width: Int, height: Int, offsets: Edges) =
                AbsoluteLayoutSpec(left, top, width, height, offsets)
        }
    }
}
