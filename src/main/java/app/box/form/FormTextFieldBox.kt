/*
 * Gives a form text field box its text attributes, validation state and measured edit-text height.
 * Attribute writes and reads go through one fixed chain: font attributes, then text attributes
 * (placeholder, keyboard, capitalization, password), then validator settings, then the box's own
 * focused, invalid and height attributes, and last the superclass. Each validator write recompiles
 * the regex list in TextValidator, and markTouched matches text against that list to set the
 * invalid flag. The edit-text height is an expression attribute whose value EditTextHeightResolver
 * computes from the font and the height attribute.
 */
package app.box.form

import app.box.layout.ValueType2 as AttributeTypes
import app.box.layout.AttributeValue
import app.box.layout.ExpressionSource
import app.box.layout.FontAttributes
import app.box.layout.NodeAttributeFactory
import app.box.layout.TextValidator
import app.box.layout.ValueType
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOFormTextAttributes
import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.network.models.JGOFormFieldBoxModel
import com.calreren.sdk.parsers.JGOExpressionContext

abstract class FormTextFieldBox(parameters: JGOBox.BoxParameters<JGOFormFieldBoxModel>) :
    FormFieldBox(parameters) {
    companion object {
        /**
         * Resolves the edit-text height. When the box's condition holds, it measures text with the
         * box's font params against the box's height attribute as an Int and returns the measured
         * height. Otherwise it returns the attribute type's default. The unchecked cast throws for
         * any box not of this class.
         */
        object EditTextHeightResolver : AttributeValue {
            override fun evaluate(
                box: JGOBox,
                attr: JGONodeAttribute<*>,
                context: JGOExpressionContext,
            ): Any? {
                (box as FormTextFieldBox)
                return when {
                    box.evaluateCondition(context) -> {
                        box.params.scene.context.textMeasurement.measure(
                            box.formAttributes.toFontParams(context),
                            (box.attributes.height.evaluate(context) as Number).toInt(),
                        ).height
                    }

                    else -> attr.valueType.defaultValue()
                }
            }

            override fun getType(): ValueType =
                ValueType.DefaultType.instance
        }
    }

    val textAttributes = JGOFormTextAttributes(this, parameters.model)
    val formAttributes = FontAttributes(this, parameters.model)
    /**
     * All three helpers read the same model. The validator compiles its regexes while it is
     * constructed, so markTouched can use them at once.
     */
    val validator = TextValidator(this, parameters.model)

    /**
     * Marks the box dirty even when it is immutable, then returns false for an immutable box
     * without validating. Otherwise, if the default condition holds, it validates the given text,
     * falling back to the current value and then to an empty string, and writes !isValid to
     * invalidAttr with notification. When the condition fails it returns true and leaves
     * invalidAttr unchanged.
     */
    override fun markTouched(s: String?): Boolean {
        dirty = true
        val isImmutable = immutable
        if (isImmutable) {
            return false
        }

        var isValid = true
        if (evaluateDefaultCondition()) {
            val text = s ?: currentValueAttr.value ?: ""
            // Every compiled regex must match the whole text, and an empty list counts as valid.
            // all stops at the first miss. For example, with the single regex .{0,5} the text
            // "abcdef" gives false, so invalid becomes true.
            isValid = validator.regexes.all { regex ->
                val res = text.matches(regex)
                isValid = res
                res
            }
            invalidAttr.updateValue(!isValid, notify = true)
        }
        return isValid
    }

    /**
     * Both flags start false and are read through getAttribute under the FOCUSED and INVALID keys.
     * markTouched writes invalidAttr.
     */
    val focusedAttr =
        NodeAttributeFactory.instance.createConstantAttribute(this, JGONodeAttributeKey.FORMFIELDBOX_FOCUSED, AttributeTypes.falseBoolean, false)
    val invalidAttr =
        NodeAttributeFactory.instance.createConstantAttribute(this, JGONodeAttributeKey.FORMFIELDBOX_INVALID, AttributeTypes.falseBoolean, false)
    var changed: Boolean = false
    /**
     * Starts at 0. EditTextHeightResolver computes its value, and setAttributeValue can also set
     * it directly under the EDITTEXT_HEIGHT key.
     */
    @JvmField val editTextHeightAttr = NodeAttributeFactory.instance.createExpressionAttribute(this, JGONodeAttributeKey.FORMFIELDBOX_EDITTEXT_HEIGHT, AttributeTypes.defaultInt, EditTextHeightResolver, 0)

    /**
     * Tries each handler group in turn through short-circuiting ||, so a key claimed by an earlier
     * group (font attributes come first) never reaches a later one. Only keys that no group claims
     * fall through to the height attribute or the superclass.
     */
    override fun setAttributeValue(attrKey: JGONodeAttributeKey, o: Any?) {
        val didHandle = formAttributes.setAttribute(attrKey, o) || run {
            val attrs = textAttributes
            when (attrKey) {
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER -> {
                    attrs.placeholder.updateValue(o)
                    true
                }
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR -> {
                    attrs.placeholderColor.updateValue(o)
                    true
                }
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_KEYBOARD -> {
                    attrs.keyboard.updateValue(o)
                    true
                }
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_CAPITALIZATION -> {
                    attrs.capitalization.updateValue(o)
                    true
                }
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_ISPASSWORD -> {
                    attrs.password.updateValue(o)
                    true
                }
                else -> false
            }
        } || run {
            val validator = validator
            when (attrKey) {
                // Each change to a validator setting recompiles the regex list at once, so the
                // next markTouched call already checks the new rules.
                JGONodeAttributeKey.FORMFIELDBOX_VALIDATORS -> {
                    validator.validatorsAttr.updateValue(o)
                    validator.compileRegexes()
                    true
                }
                JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_MINLENGTH -> {
                    validator.minLengthAttr.updateValue(o)
                    validator.compileRegexes()
                    true
                }
                JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_MAXLENGTH -> {
                    validator.maxLengthAttr.updateValue(o)
                    validator.compileRegexes()
                    true
                }
                JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS -> {
                    validator.allowedCharsAttr.updateValue(o)
                    validator.compileRegexes()
                    true
                }
                JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_REGEX -> true
                JGONodeAttributeKey.FORMFIELDBOX_MASK -> true
                else -> false
            }
        }
        if (!didHandle) {
            when (attrKey) {
                JGONodeAttributeKey.FORMFIELDBOX_EDITTEXT_HEIGHT -> {
                    editTextHeightAttr.setValue(o)
                }
                else -> {
                    super.setAttributeValue(attrKey, o)
                }
            }
        }
    }

    /**
     * Uses the same lookup order as setAttributeValue through an elvis chain. The first group that
     * returns a non-null source wins, and unknown keys end at the superclass.
     */
    override fun getAttribute(attrKey: JGONodeAttributeKey): ExpressionSource? {
        return formAttributes.attributeFor(attrKey) ?: run {
            val attrs = textAttributes
            when (attrKey) {
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER -> attrs.placeholder
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR -> attrs.placeholderColor
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_KEYBOARD -> attrs.keyboard
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_CAPITALIZATION -> attrs.capitalization
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_ISPASSWORD -> attrs.password
                else -> null
            }
        } ?: run {
            val validator = validator
            when (attrKey) {
                JGONodeAttributeKey.FORMFIELDBOX_VALIDATORS -> validator.validatorsAttr
                JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_MINLENGTH -> validator.minLengthAttr
                JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_MAXLENGTH -> validator.maxLengthAttr
                JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS -> validator.allowedCharsAttr
                else -> null
            }
        } ?: run {
            when (attrKey) {
                JGONodeAttributeKey.FORMFIELDBOX_FOCUSED -> focusedAttr
                JGONodeAttributeKey.FORMFIELDBOX_INVALID -> invalidAttr
                JGONodeAttributeKey.FORMFIELDBOX_EDITTEXT_HEIGHT -> editTextHeightAttr
                else -> super.getAttribute(attrKey)
            }
        }
    }
}
