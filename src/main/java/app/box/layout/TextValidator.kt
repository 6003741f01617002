/*
 * Turns a form field's validation settings into a list of compiled regexes. The validators string,
 * the allowed-characters attribute and the max-length attribute are bound from the model.
 * buildRegexStrings merges them into a key map and produces at most two patterns: a user regex and
 * a pattern built from length and character limits. compileRegexes replaces the shared regexes
 * list with their compiled forms. It runs once at construction and again whenever a setting
 * changes.
 */
package app.box.layout

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.network.models.JGOFormFieldBoxModel
import app.box.layout.ValueType2 as AttributeTypes

class TextValidator(private val sourceBox: JGOBox, spec: JGOFormFieldBoxModel) {
    companion object {
        private val defaultRange = AttributeTypes.IntType(-1, 0, -1, 2)
    }

    val minLengthAttr = NodeAttributeFactory.instance.bindAttribute(
        sourceBox,
        spec.minLength,
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_MINLENGTH,
        AttributeTypes.defaultInt,
        AttributeTypes.defaultInt.defaultValue(),
    )
    val maxLengthAttr = NodeAttributeFactory.instance.bindAttribute(
        sourceBox,
        spec.maxLength,
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_MAXLENGTH,
        defaultRange,
        defaultRange.defaultValue(),
    )
    val allowedCharsAttr = NodeAttributeFactory.instance.bindAttribute(
        sourceBox,
        spec.allowedChars,
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS,
        AttributeTypes.StringType.instance,
        null,
    )
    val validatorsAttr = NodeAttributeFactory.instance.bindAttribute(
        sourceBox,
        spec.validators,
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATORS,
        AttributeTypes.StringType.instance,
        null,
    )
    /**
     * compileRegexes clears and refills this list, and it holds only patterns that compiled.
     */
    val regexes = ArrayList<Regex>()

    /**
     * Must stay after the attribute and list initializers, because Kotlin runs initializers in
     * declaration order and compileRegexes reads all of them.
     */
    init {
        compileRegexes()
    }

    /**
     * Parses validatorsAttr as comma-separated key:value pairs, e.g. "regex:[a-z]+,maxLength:8". A
     * pair that does not split into exactly two parts once trailing empty parts are dropped, such
     * as "regex:" or "a:b:c", is skipped. The user regex, if any, comes first in the result,
     * followed by the built-in length and character pattern.
     */
    fun buildRegexStrings(): ArrayList<String> {
        val regexStrings = ArrayList<String>()

        val patterns = HashMap<String, Any>()
        val validators = validatorsAttr.value
        if (!validators.isNullOrEmpty()) {
            // Escaped separators are masked so they survive splitting into key:value pairs
            validators
                .replace("\\,", "ESCAPED_COMMA")
                .replace("\\:", "ESCAPED_COLON")
                .replace("\\\\", "\\")
                .trim()
                .split(",")
                .dropLastWhile { it.isEmpty() }
                .forEach { pair ->
                    val userRegex = pair.trim()
                        .split(":")
                        .dropLastWhile { it.isEmpty() }
                    if (userRegex.size == 2) {
                        val key = userRegex[0].trim()
                        val value = userRegex[1].trim()
                        if (key.equals("minLength", true)) {
                            // A minLength value is accepted only if it is all digits, non-blank,
                            // fits in an Int and is above zero. Values such as "", "3a" or "0"
                            // leave no entry.
                            val acceptedValue = when {
                                value.any { !it.isDigit() } -> {
                                    null
                                }

                                value.isBlank() -> {
                                    null
                                }

                                else -> {
                                    value.toIntOrNull()
                                }
                            }
                            if (acceptedValue != null && acceptedValue > 0) {
                                patterns[key] = acceptedValue
                            }
                        } else if (key.equals("maxLength", true)) {
                            // maxLength is stored under the canonical key, so a positive
                            // maxLengthAttr further down overwrites it.
                            value.toIntOrNull()?.takeIf { it > 0 }?.let { patterns["maxLength"] = it }
                        } else {
                            patterns[key] = value
                                .replace("ESCAPED_COMMA", ",")
                                .replace("ESCAPED_COLON", ":")
                        }
                    }
                }
        }

        // A non-empty allowedChars attribute replaces any allowedChars entry taken from the
        // validators string.
        allowedCharsAttr.value
            ?.takeIf { it.isNotEmpty() }
            ?.let { patterns["allowedChars"] = it }

        val maxLength = maxLengthAttr.value.toInt()
        if (maxLength > 0) {
            patterns["maxLength"] = maxLength
        }

        (patterns["regex"] as? String)?.let { regexStrings.add(it) }

        // A missing or non-Int entry becomes -1, which every check below treats as no limit.
        val minLength = patterns["minLength"] as? Int ?: -1
        val maxLengthPattern = patterns["maxLength"] as? Int ?: -1
        val allowedChars = patterns["allowedChars"] as? String
        // Picks the built-in pattern from the limits. minLength 2 and maxLength 5 give ".{2,5}",
        // or "[a-z]{2,5}" with allowedChars "a-z". If minLength exceeds maxLength the upper bound
        // is dropped, so 6 and 4 give ".{6,}". Allowed characters are inserted as written, so they
        // are read as character-class syntax. Allowed characters alone give "[chars]*", and with
        // no limits and no allowed characters no built-in pattern is added.
        val builtinRegex = when {
            allowedChars.isNullOrEmpty() ->
                when {
                    minLength > 0 ->
                        when {
                            maxLengthPattern > 0 ->
                                when {
                                    minLength <= maxLengthPattern -> ".{$minLength,$maxLengthPattern}"
                                    else -> ".{$minLength,}"
                                }
                            else -> ".{$minLength,}"
                        }

                    maxLengthPattern > 0 -> ".{0,$maxLengthPattern}"
                    else -> null
                }

            minLength > 0 ->
                when {
                    maxLengthPattern > 0 ->
                        when {
                            minLength <= maxLengthPattern -> "[$allowedChars]{$minLength,$maxLengthPattern}"
                            else -> "[$allowedChars]{$minLength,}"
                        }

                    else -> "[$allowedChars]{$minLength,}"
                }

            maxLengthPattern > 0 -> "[$allowedChars]{0,$maxLengthPattern}"
            else -> "[$allowedChars]*"
        }
        builtinRegex?.let { regexStrings.add(it) }

        return regexStrings
    }

    /**
     * Synchronized, so concurrent calls on this validator do not interleave the clear and the
     * refill. A pattern that fails to compile throws IllegalArgumentException
     * (PatternSyntaxException is a subclass). That pattern is reported and skipped, and any other
     * pattern still compiles.
     */
    @Synchronized
    fun compileRegexes() {
        regexes.clear()
        buildRegexStrings().forEach { regexStr ->
            try {
                if (regexStr.isNotEmpty()) {
                    regexes.add(regexStr.toRegex())
                }
            } catch (e: IllegalArgumentException) {
                sourceBox.params.scene.context.logger.report(e)
            }
        }
    }
}
