/*
 * Builds a text node in the box layout tree whose text, typography and measurement attributes are
 * created from the network model and evaluated against an expression context on demand. Text flows
 * from the raw text attribute through getDisplayText (truncation) and getTransformedText (case
 * transform) to getTextParams (markup newlines, font, alignment, spacing). Its TextParams result
 * is what both measurement resolvers pass to the scene's text measurement. setAttributeValue
 * offers every key to the font attributes first, while getAttribute asks them only for keys the
 * text box does not handle itself. Nothing is cached, so each call re-evaluates every attribute it
 * uses.
 */
package com.calreren.sdk.box

import app.box.layout.AttributeValue
import app.box.layout.ExpressionSource
import app.box.layout.FontAttributes
import app.box.layout.NodeAttributeFactory
import app.box.layout.ValueType
import app.box.layout.ValueType2
import app.ui2.BoxViewModel
import app.ui2.TextBoxViewModel
import com.calreren.sdk.box.params.JGOFontParams
import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.network.models.JGOTextBoxModel
import com.calreren.sdk.parsers.JGOExpressionContext
import java.util.Locale

class JGOTextBox(parameters: JGOBox.BoxParameters<JGOTextBoxModel>) : JGOBox(parameters) {
    override fun createLayout(): BoxViewModel = TextBoxViewModel(this)

    /**
     * Returns the evaluated text, and null text stays null. For example "Hello world" (11 chars)
     * with a max of 5 gives "Hello...", so the result can be three characters longer than the
     * limit. A max of 0 or less turns truncation off.
     */
    fun getDisplayText(context: JGOExpressionContext): String? {
        val max = textMaxLength.evaluate(context)
        var result = text.evaluate(context)
        // Truncate to the maximum length and mark the cut with an ellipsis
        if(result != null && max > 0 && max < result.length) {
            result = result.substring(0, max) + "..."
        }
        return result
    }

    /**
     * Applies the text-transform attribute to the display text. Null or empty display text returns
     * "" before the transform is even evaluated, and unrecognised transform names leave the text
     * unchanged.
     */
    fun getTransformedText(context: JGOExpressionContext): String {
        var ret = this.getDisplayText(context)
        if (ret.isNullOrEmpty()) return ""

        val textTransform = this.textTransform.evaluate(context)
        var nextUpper = true
        var builder: StringBuilder
        var transform = TextTransform.parse(textTransform)
        when (transform) {
            TextTransform.NONE -> {}
            TextTransform.CAPITALIZE -> {
                if (ret.isNullOrEmpty()) {
                    ret = ""
                } else {
                    // Only the first letter of each whitespace-separated word is raised, and other
                    // letters keep their case: "hello  wORLD-x" becomes "Hello  WORLD-x". A
                    // leading non-letter also clears the flag, so "-abc" stays "-abc".
                    builder = StringBuilder(ret.length)
                    for (i in ret.indices) {
                        var c = ret[i]
                        if (c.isLetter()) {
                            if (nextUpper) {
                                c = c.uppercaseChar()
                            }
                            nextUpper = false
                        } else {
                            // A whitespace character lets the next letter be capitalized. A letter
                            // always clears the flag, so only the first letter of each run is raised.
                            nextUpper = ret[i].isWhitespace()
                        }
                        builder.append(c)
                    }
                    ret = builder.toString()
                }
            }

            // Case mapping uses the device's default locale, so results can differ between
            // locales.
            TextTransform.LOWERCASE -> ret = ret.lowercase(Locale.getDefault())
            TextTransform.UPPERCASE -> ret = ret.uppercase(Locale.getDefault())
        }
        return ret
    }

    /**
     * Collects everything needed to measure the text into one TextParams. Both measurement
     * resolvers call this on every evaluation.
     */
    fun getTextParams(context: JGOExpressionContext): TextParams {
        var text: String
        val markupSupport = markupSupport.evaluate(context)
        if (markupSupport) {
            // The newline replacement runs after the case transform, so the inserted <br/> tags
            // are never upper-cased. With markup off, newlines are kept and isHtml is false.
            text = getTransformedText(context).replace("\n", "<br/>")
        } else {
            text = getTransformedText(context)
        }
        val font = fontResolver.toFontParams(context)

        // Unknown or null alignment falls back to LEFT, and unknown decoration falls back to NONE.
        val textAlign = TextAlign.parse(textAlign.evaluate(context))
        val textDecoration = TextDecoration.parse(textDecoration.evaluate(context))
        val textVariant = fontResolver.parseVariant(context)

        val letterSpacing = letterSpacing.evaluate(context)
        val lineHeight = lineHeight.evaluate(context)

        return TextParams(
            text = text,
            isHtml = markupSupport,
            font = font,
            align = textAlign,
            decoration = textDecoration,
            variant = textVariant,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight
        )
    }

    /**
     * TEXTBOX_TEXT returns a new wrapper on each call that evaluates getDisplayText, so readers by
     * key see the truncated text rather than the raw text attribute. Keys not listed here go to
     * the font attributes and then to the base box.
     */
    override fun getAttribute(attrKey: JGONodeAttributeKey): ExpressionSource? = when (attrKey) {
        JGONodeAttributeKey.TEXTBOX_TEXT -> object : ExpressionSource {
            override fun evaluate(context: JGOExpressionContext): Any? = getDisplayText(context)
        }
        JGONodeAttributeKey.TEXTBOX_TEXT_MAXLENGTH -> this.textMaxLength
        JGONodeAttributeKey.TEXTBOX_TEXT_WIDTH -> this.textWidth
        JGONodeAttributeKey.TEXTBOX_TEXT_HEIGHT -> this.textHeight
        JGONodeAttributeKey.TEXTBOX_TEXT_INDENT -> this.textIndent
        JGONodeAttributeKey.TEXTBOX_TEXT_ALIGN -> this.textAlign
        JGONodeAttributeKey.TEXTBOX_TEXT_TRANSFORM -> this.textTransform
        JGONodeAttributeKey.TEXTBOX_TEXT_DECORATION -> this.textDecoration
        JGONodeAttributeKey.TEXTBOX_MARKUP_SUPPORT -> this.markupSupport
        JGONodeAttributeKey.TEXTBOX_LINE_HEIGHT -> this.lineHeight
        JGONodeAttributeKey.TEXTBOX_LETTER_SPACING -> this.letterSpacing
        else -> fontResolver.attributeFor(attrKey) ?: super.getAttribute(attrKey)
    }

    /**
     * Writing TEXTBOX_TEXT stores the raw text. Reads through getAttribute still apply
     * textMaxLength on top of it.
     */
    override fun setAttributeValue(attrKey: JGONodeAttributeKey, value: Any?) {
        // Font attributes take precedence over the text box's own attributes
        if (fontResolver.setAttribute(attrKey, value)) return
        when (attrKey) {
            JGONodeAttributeKey.TEXTBOX_TEXT -> text.setValue(value)
            JGONodeAttributeKey.TEXTBOX_TEXT_INDENT -> textIndent.setValue(value)
            JGONodeAttributeKey.TEXTBOX_TEXT_MAXLENGTH -> textMaxLength.setValue(value)
            JGONodeAttributeKey.TEXTBOX_TEXT_WIDTH -> textWidth.setValue(value)
            JGONodeAttributeKey.TEXTBOX_TEXT_HEIGHT -> textHeight.setValue(value)
            JGONodeAttributeKey.TEXTBOX_TEXT_ALIGN -> textAlign.setValue(value)
            JGONodeAttributeKey.TEXTBOX_TEXT_TRANSFORM -> textTransform.setValue(value)
            JGONodeAttributeKey.TEXTBOX_TEXT_DECORATION -> textDecoration.setValue(value)
            JGONodeAttributeKey.TEXTBOX_MARKUP_SUPPORT -> markupSupport.setValue(value)
            JGONodeAttributeKey.TEXTBOX_LINE_HEIGHT -> lineHeight.setValue(value)
            JGONodeAttributeKey.TEXTBOX_LETTER_SPACING -> letterSpacing.setValue(value)
            else -> super.setAttributeValue(attrKey, value)
        }
    }

    /**
     * Computes textWidth by measuring the full TextParams when the box's condition holds.
     * Otherwise it returns the attribute's stored value, which starts at 0 unless set through
     * setAttributeValue. The cast throws for any box that is not a JGOTextBox.
     */
    object TextWidthResolver : AttributeValue {
        override fun getType(): ValueType =
            ValueType.DefaultType.instance

        override fun evaluate(box: JGOBox, attribute: JGONodeAttribute<*>, context: JGOExpressionContext): Any? {
            val textBox = box as JGOTextBox
            return if (box.evaluateCondition(context)) {
                box.params.scene.context.textMeasurement.measure(
                    textBox.getTextParams(context),
                    box.resolveZIndex(context)
                ).width
            } else {
                attribute.value
            }
        }
    }

    /**
     * Computes the measured height, wrapping at the box's bounds width. When the box's condition is
     * false it returns the stored attribute value.
     */
    object TextHeightResolver : AttributeValue {
        override fun getType(): ValueType =
            ValueType.DefaultType.instance

        /**
         * As with the width resolver, the cast throws for other box types, and every evaluation
         * rebuilds TextParams from scratch.
         */
        override fun evaluate(box: JGOBox, attribute: JGONodeAttribute<*>, context: JGOExpressionContext): Any? {
            val textBox = box as JGOTextBox
            return if (box.evaluateCondition(context)) {
                box.params.scene.context.textMeasurement.measure(
                    textBox.getTextParams(context),
                    box.attributes.boundsWidth.evaluate(context)
                ).height
            } else {
                attribute.value
            }
        }
    }

    companion object {
        /**
         * Default line height of 1.0, with no bounds.
         */
        val defaultLineHeight = ValueType2.DoubleType(null, null, 1.0, 3)
    }

    /**
     * Holds the font attributes read from the same model. getAttribute, setAttributeValue and
     * getTextParams all delegate to it.
     */
    val fontResolver = FontAttributes(this, parameters.model)
    /**
     * Each model attribute is tied to its key and value type. Text defaults to "", while
     * alignment, transform and decoration default to null, which their parse functions map to
     * LEFT, NONE and NONE.
     */
    val text = createModelAttribute(parameters.model.text, JGONodeAttributeKey.TEXTBOX_TEXT, ValueType2.StringType.instance, "")
    val textIndent = createModelAttribute(
        parameters.model.textIndent,
        JGONodeAttributeKey.TEXTBOX_TEXT_INDENT,
        ValueType2.defaultInt
    )
    val textAlign = createModelAttribute(parameters.model.textAlign, JGONodeAttributeKey.TEXTBOX_TEXT_ALIGN, ValueType2.StringType.instance, null)
    val textTransform = createModelAttribute(parameters.model.textTransform, JGONodeAttributeKey.TEXTBOX_TEXT_TRANSFORM, ValueType2.StringType.instance, null)
    val textDecoration = createModelAttribute(parameters.model.textDecoration, JGONodeAttributeKey.TEXTBOX_TEXT_DECORATION, ValueType2.StringType.instance, null)
    val textMaxLength = createModelAttribute(
        parameters.model.maxLength,
        JGONodeAttributeKey.TEXTBOX_TEXT_MAXLENGTH,
        ValueType2.defaultInt
    )
    /**
     * Markup support defaults to false, so text is treated as plain unless the model enables it.
     */
    val markupSupport = createModelAttribute(parameters.model.textMarkupSupport, JGONodeAttributeKey.TEXTBOX_MARKUP_SUPPORT, ValueType2.falseBoolean, false)
    val lineHeight = createModelAttribute(
        parameters.model.lineHeight,
        JGONodeAttributeKey.TEXTBOX_LINE_HEIGHT,
        defaultLineHeight
    )
    val letterSpacing = createModelAttribute(
        parameters.model.letterSpacing,
        JGONodeAttributeKey.TEXTBOX_LETTER_SPACING,
        ValueType2.nullableDouble
    )
    /**
     * Width and height are expression attributes whose values come from the resolvers above rather
     * than the model, with 0 as the initial stored value.
     */
    @JvmField val textWidth = NodeAttributeFactory.instance.createExpressionAttribute(this, JGONodeAttributeKey.TEXTBOX_TEXT_WIDTH, ValueType2.defaultInt, TextWidthResolver, 0)
    @JvmField val textHeight = NodeAttributeFactory.instance.createExpressionAttribute(this, JGONodeAttributeKey.TEXTBOX_TEXT_HEIGHT, ValueType2.defaultInt, TextHeightResolver, 0)

    /**
     * Immutable snapshot of the text and its typography, passed to the text measurement by both
     * resolvers.
     */
    data class TextParams(
        val text: String,
        val isHtml: Boolean,
        val font: JGOFontParams,
        val align: JGOTextBox.TextAlign,
        val decoration: JGOTextBox.TextDecoration,
        val variant: JGOFontParams.FontVariant,
        val letterSpacing: Double,
        val lineHeight: Double
    )

    enum class TextTransform {
        NONE, CAPITALIZE, UPPERCASE, LOWERCASE;

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Uppercase", null and unknown names all
             * give NONE.
             */
            fun parse(value: String?): TextTransform = when (value) {
                "" -> NONE
                "capitalize" -> CAPITALIZE
                "uppercase" -> UPPERCASE
                "lowercase" -> LOWERCASE
                else -> NONE
            }
        }
    }

    enum class TextAlign {
        LEFT, RIGHT, CENTER;

        companion object {
            /**
             * Only "right" and "center" are recognised. Anything else, including null and "left",
             * gives LEFT.
             */
            fun parse(value: String?): TextAlign = when (value) {
                "right" -> RIGHT
                "center" -> CENTER
                else -> LEFT
            }
        }
    }

    enum class TextDecoration {
        NONE, UNDERLINE, OVERLINE, LINE_THROUGH;

        companion object {
            /**
             * Names are matched exactly, so the hyphenated "line-through" is required, and
             * anything else, including null, gives NONE.
             */
            fun parse(value: String?): TextDecoration = when (value) {
                "underline" -> UNDERLINE
                "overline" -> OVERLINE
                "line-through" -> LINE_THROUGH
                else -> NONE
            }
        }
    }
}
