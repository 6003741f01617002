/*
 * Evaluates the built-in functions of script expressions: callFunction takes a function
 * identifier, the evaluation context and already-evaluated arguments, and runs one branch that
 * converts those arguments through the type converter and returns a plain value, list or map. The
 * branches cover coercion and counting, date formatting and comparison, number and text
 * formatting, version checks, searching the current box tree for text, and list operations
 * (concatenating, filtering, splitting, inflating, grouping, ordering). Two private helpers turn
 * arrays, iterables and sequences into one sequence form. Missing arguments read as null through
 * getOrNull, except where requireArgCount first demands a minimum count. Several branches return
 * straight out of callFunction from inside lambdas or loops, so the branch's trailing fallback
 * does not apply on those paths.
 */
package com.calreren.sdk.parsers

import app.box.form.VariableName
import app.data.convert.DimensionValue
import app.data.convert.currentDimensionValue
import app.data.convert.TypeConverter
import app.data.convert.ValueComparer
import app.expression.JsOperators
import app.runtime.LocaleManager
import app.runtime.LocalizationProvider
import app.runtime.Platform
import app.runtime.TimeSource
import app.scene.lookup.KeyComparator
import app.scene.lookup.TreeObjectLookup
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.JGOVariableRepository
import java.util.Locale

/**
 * Holds no mutable state of its own; every call reads only these injected collaborators and the
 * context passed in.
 */
internal class JGOJsFunctions(
    private val treeObjectLookup: TreeObjectLookup,
    private val variableRepository: JGOVariableRepository,
    private val platform: Platform,
    private val json: JGOJsonSerialization,
    private val jsOperators: JsOperators,
    private val localization: LocalizationProvider,
    private val typeConverter: TypeConverter,
    private val timeSource: TimeSource,
    private val localeSettings: LocaleManager,
) {
    companion object {
        enum class CoerceTarget {
            NUMBER,
            BOOLEAN,
            STRING;

            companion object {
                // Anything other than "number" or "boolean" (including null) coerces to a string.
                fun fromString(value: String?): CoerceTarget = when {
                    value.equals("number", ignoreCase = true) -> NUMBER
                    value.equals("boolean", ignoreCase = true) -> BOOLEAN
                    else -> STRING
                }
            }
        }
    }

    /**
     * Wraps anything that is not a recognised collection, null included, as a one-element
     * sequence, so concat(null) yields [null] rather than an empty list.
     */
    private fun Any?.toSequence(): Sequence<Any?> = this.asSequenceOrNull() ?: sequenceOf(this)
    /**
     * Maps and Strings are not treated as collections here and yield null, so callers treat them
     * as single values.
     */
    private fun Any?.asSequenceOrNull(): Sequence<Any?>? = when (this) {
        is Array<*> -> this.asSequence()
        is Iterable<*> -> this.asSequence()
        is Collection<*> -> this.asSequence()
        is Sequence<*> -> @Suppress("UNCHECKED_CAST") (this as Sequence<Any?>)
        is IntArray -> if (this.isNotEmpty()) this.asSequence() else emptySequence()
        is LongArray -> if (this.isNotEmpty()) this.asSequence() else emptySequence()
        is ShortArray -> if (this.isNotEmpty()) this.asSequence() else emptySequence()
        is CharArray -> if (this.isNotEmpty()) this.asSequence() else emptySequence()
        is ByteArray -> if (this.isNotEmpty()) this.asSequence() else emptySequence()
        is FloatArray -> if (this.isNotEmpty()) this.asSequence() else emptySequence()
        is DoubleArray -> if (this.isNotEmpty()) this.asSequence() else emptySequence()
        is BooleanArray -> if (this.isNotEmpty()) this.asSequence() else emptySequence()
        else -> null
    }

    /**
     * Only enforces a minimum; extra arguments are accepted and ignored. For example, count 2 with
     * one argument throws "Expected 2 arguments, but got 1".
     */
    private fun requireArgCount(args: Array<Any?>, count: Int) {
        if (args.size < count) {
            throw IllegalArgumentException("Expected $count argument${if (count == 1) "" else "s" }, but got ${args.size}")
        }
    }

    /**
     * Throws IllegalArgumentException when a branch that checks its argument count gets too few
     * arguments; other branches tolerate missing arguments.
     */
    fun callFunction(func: JGOJsFunction, context: JGOExpressionContext, args: Array<Any?>): Any? {
        return when (func) {
            JGOJsFunction.COERCE -> {
                val arg = args.getOrNull(0)
                // The target comes from the second argument, so coerce(x) with no target yields
                // text.
                val coerceTarget = CoerceTarget.fromString(typeConverter.toText(args.getOrNull(1)))
                when(coerceTarget) {
                    // A Number is returned unchanged, so an Int stays an Int, while other inputs
                    // become a Double or the Int 0 when conversion fails.
                    CoerceTarget.NUMBER -> when (arg) {
                        is Number -> arg
                        else -> {
                            // A dimension value becomes its epoch milliseconds instead of going
                            // through the generic converter.
                            if (arg is DimensionValue) {
                                arg.epochMillis
                            } else {
                                typeConverter.toDouble(arg) ?: 0;
                            }
                        }
                    }
                    CoerceTarget.BOOLEAN -> typeConverter.toBoolean(arg) ?: false
                    CoerceTarget.STRING -> typeConverter.toText(arg) ?: ""
                }
            }

            JGOJsFunction.COUNT -> {
                requireArgCount(args, 1)
                // A Number is returned as itself rather than counted, so count(5) is 5 while
                // count("abc") is 3 and count(true) is 1.
                when (val value = args.getOrNull(0)) {
                    null -> 0
                    is String -> value.length
                    is Number -> value
                    is Boolean -> if (value) 1 else 0
                    is List<*> -> value.size
                    is Map<*, *> -> value.size
                    else -> 1
                }
            }

            JGOJsFunction.FETCH -> {
                requireArgCount(args, 2)
                val start = args.getOrNull(0)
                val path = typeConverter.toText(args.getOrNull(1))
                // Any null outcome from either path, such as a missing member or unparseable text,
                // becomes an empty string.
                when (start) {
                    is JGOBox -> {
                        // Each path token is resolved against the result of the previous one. When
                        // splitPath returns null the start box itself is returned.
                        var current: Any? = start
                        TreeObjectLookup.splitPath(path)?.forEach { key ->
                            current = treeObjectLookup.resolveMember(
                                obj = current,
                                token = key,
                                context = context
                            )
                        }
                        current
                    }
                    else -> {
                        val obj = when {
                            // Non-empty text is first parsed as a JSON object and then as an
                            // array. When both fail, obj is null and the result falls through to
                            // "".
                            start is String && start.isNotEmpty() -> json.parseObject(start)
                                ?: json.parseArray(start)
                            else -> start
                        }
                        when (obj) {
                            is Map<*, *> -> TreeObjectLookup.splitPath(path)?.let { keys ->
                                TreeObjectLookup.getMapValue(obj, keys, 0, context)
                            }
                            is List<*> -> TreeObjectLookup.splitPath(path)?.let { keys ->
                                TreeObjectLookup.getListValue(obj, keys, 0, context)
                            }
                            else -> null
                        }
                    }
                } ?: ""
            }
            JGOJsFunction.FORMATDATE -> {
                val value = args.getOrNull(0)
                // The calendar argument, which may be null, is passed to both the timestamp
                // conversion and the formatter so they interpret the value the same way.
                val format = typeConverter.toText(args.getOrNull(1)) ?: ""
                val calendar = typeConverter.toText(args.getOrNull(2))
                // An input that cannot be turned into a timestamp yields an empty string rather
                // than an error.
                typeConverter.toTimestamp(value, context, calendar)
                    ?.let {
                        localization.formatMessage(
                            it,
                            format,
                            calendar,
                            localeSettings.currentLocale()
                        )
                    }
                    ?: ""
            }

            JGOJsFunction.PRETTYDATE -> {
                val value = args.getOrNull(0)
                val format = typeConverter.toText(args.getOrNull(1)) ?: ""
                val calendar = typeConverter.toText(args.getOrNull(2))
                typeConverter.toTimestamp(value, context, calendar)
                    ?.also {
                        context.peekBox()
                            ?.params?.scene?.context?.variableRepository?.findVariable(
                                varName = "currentTime",
                            )?.resolveValue(context)
                    }
                    ?.let {
                        // Unlike FORMATDATE, the timestamp goes through formatPlural with the same
                        // format, calendar and locale.
                        localization
                            .formatPlural(
                                it,
                                format,
                                calendar,
                                localeSettings.currentLocale()
                            )
                    }
                    ?: ""
            }
            JGOJsFunction.FORMATNUMBER -> {
                val value = args.getOrNull(0)
                val format: String? = typeConverter.toText(args.getOrNull(1))
                // This null, and every other null from the inner branch, falls back to the value's
                // own text and then to "".
                if (value == null || format.isNullOrEmpty()) {
                    null
                } else {
                    // Only the words "currency" and "separated", matched case-insensitively,
                    // select a formatter; any other format returns the raw value as text.
                    val isCurrency = format.equals("currency", ignoreCase = true)
                    val isSeparated = format.equals("separated", ignoreCase = true)
                    if (!isCurrency && !isSeparated) {
                        null
                    } else {
                        val numberFormatter: (Number) -> String? = { it ->
                            if (isCurrency) {
                                // This branch passes a fixed "USD" code along with the current
                                // locale.
                                localization.formatNumber(
                                    it,
                                    "USD",
                                    localeSettings.currentLocale(),
                                )
                            } else {
                                localization.formatCurrency(
                                    it,
                                    localeSettings.currentLocale()
                                )
                            }
                        }
                        try {
                            val numberValue = when(value) {
                                is String -> value.toDouble()
                                is Number -> value
                                else -> null
                            }
                            if(numberValue != null) {
                                numberFormatter(numberValue)
                            } else {
                                null
                            }
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                } ?: typeConverter.toText(value) ?: ""
            }

            // Both comparisons parse their arguments without a calendar. A missing second argument
            // compares against the current time, and a missing or unparseable first argument
            // yields true.
            JGOJsFunction.ISAFTER ->
                isOutsideDateRange(false, typeConverter.toTimestamp(args.getOrNull(0), context, null), typeConverter.toTimestamp(args.getOrNull(1), context, null), timeSource, context)

            JGOJsFunction.ISBEFORE ->
                isOutsideDateRange(true, typeConverter.toTimestamp(args.getOrNull(0), context, null), typeConverter.toTimestamp(args.getOrNull(1), context, null), timeSource, context)

            JGOJsFunction.ISMEMBEROF ->
                when (val target = args.getOrNull(0)) {
                    null -> false
                    else -> {
                        val value = typeConverter.toText(args.getOrNull(1))
                        val customSeparator = typeConverter.toText(args.getOrNull(2))
                        // The loop body runs at most once; it exists so that break can leave the
                        // when for unsupported target types, which then yield false.
                        while (true) {
                            val targetArray = when (target) {
                                is String -> {
                                    // Defaults to a comma. Trailing empty pieces are dropped, so
                                    // "a,b," gives [a, b].
                                    val separator = if (customSeparator.isNullOrEmpty()) ","  else customSeparator
                                    target.split(separator).dropLastWhile { it.isEmpty() }.toTypedArray()
                                }
                                is List<*> -> target.toTypedArray()
                                else -> break
                            }
                            var found = false
                            targetArray.forEach {
                                // Each element is compared as text, so the list [1, 2] matches the
                                // value "2".
                                if (ValueComparer.deepEquals(typeConverter.toText(it), value)) {
                                    found = true
                                    // This only ends the current lambda call; later elements are
                                    // still visited, but found stays true.
                                    return@forEach
                                }
                            }
                            // Returns directly from callFunction with the membership result.
                            return found
                        }
                        false
                    }
                }

            JGOJsFunction.STRINGREPLACE -> {
                val input = typeConverter.toText(args.getOrNull(0))
                val find = typeConverter.toText(args.getOrNull(1))
                val replace = typeConverter.toText(args.getOrNull(2)) ?: ""

                when {
                    // A null input gives "", and a null search string returns the input unchanged.
                    input == null || find == null -> input ?: ""
                    // Every literal, case-sensitive occurrence is replaced; a missing replacement
                    // removes the matches.
                    find.isNotEmpty() && find != """''""" -> input.replace(find, replace)
                    else -> {
                        // An empty pattern (or '') inserts the replacement between every character.
                        val builder = StringBuilder(replace.length * input.length + input.length)
                        // For example, input "abc" with replacement "-" produces "a-b-c", and an
                        // empty input produces "".
                        input.indices.forEach {
                            builder.append(input[it])
                            if (it < input.length - 1) {
                                builder.append(replace)
                            }
                        }
                        builder.toString()
                    }
                }
            }

            JGOJsFunction.VERSIONISATLEAST -> {
                val runtime = typeConverter.toText(args.getOrNull(0))
                val platformVersion = platform.version()
                when {
                    // A device with no version always fails the check, while a blank minimum
                    // always passes (see the final else).
                    platformVersion.isNullOrBlank() -> false
                    !runtime.isNullOrBlank() -> {
                        val minVersionParts = runtime.split(".").dropLastWhile { it.isEmpty() }
                        val platformVersionParts = platformVersion.split(".").dropLastWhile { it.isEmpty() }
                        for (it in minVersionParts.indices) {
                            // Non-numeric parts count as 0, and missing platform parts count as 0.
                            // So a minimum of "2.0" passes on platform "2", while "2.10" fails on
                            // "2.9.5" at the second part, where 9 < 10.
                            val minPart = minVersionParts[it].toIntOrNull() ?: 0
                            val actualPart = if (it < platformVersionParts.size) {
                                platformVersionParts[it].toIntOrNull() ?: 0
                            } else {
                                0
                            }
                            when {
                                // The first differing part decides the result by returning from
                                // callFunction. Parts beyond the minimum's length are never read,
                                // so "3" passes on "3.1".
                                actualPart > minPart -> return true
                                actualPart < minPart -> return false
                                else -> continue
                            }
                        }
                        true
                    }
                    else -> true
                }
            }

            JGOJsFunction.CONTAINS -> {
                val name = typeConverter.toText(args.getOrNull(0))
                // Both flags default to true when absent or not convertible.
                val default = typeConverter.toBoolean(args.getOrNull(1)) ?: true
                val ignoreCase = typeConverter.toBoolean(args.getOrNull(2)) ?: true
                val box = context.peekBox()

                when {
                    // An empty search text returns the caller's default without looking at any
                    // box.
                    name.isNullOrEmpty() -> default
                    // Searches only the box currently on top of the context and its descendants;
                    // without a box the answer is false.
                    box != null -> containsText(context, box, name, ignoreCase)
                    else -> false
                }
            }

            JGOJsFunction.CONCAT -> {
                // Flattens one level only: concat([1, 2], 3, [[4]]) gives [1, 2, 3, [4]].
                val list = ArrayList<Any?>()

                args.forEach {
                    it.toSequence().toCollection(list)
                }

                list
            }

            JGOJsFunction.FILTERREAD -> {
                // A null first argument leaves seq null, so the result is an empty list.
                val seq = args.getOrNull(0)?.toSequence()
                val onlyRead = typeConverter.toBoolean(args.getOrNull(1))
                val results = ArrayList<Any?>()

                seq?.filter {
                    if (it is Map<*, *>) {
                        val contentIdText = it["contentId"]
                        // The read state is looked up from a variable keyed by the item's parsed
                        // contentId. Its last value is used when present; otherwise the item's own
                        // "read" entry is used.
                        var isRead = contentIdText
                            ?.toString()
                            ?.let { JGOContentId.parseOrNull(it) }
                            ?.let {
                                variableRepository.findVariableByKey((VariableName.Companion as VariableName.Companion).contentVar("read", it))
                            }
                            ?.let { typeConverter.toBoolean(it.getLastValue()) }

                        if (isRead == null) {
                            isRead = typeConverter.toBoolean(it["read"])
                        }
                        // Items with unknown read state are always kept, and onlyRead defaults to
                        // true. So with onlyRead false, items marked read are dropped while unread
                        // and unknown items stay.
                        isRead == null || isRead == (onlyRead ?: true)
                    } else {
                        // Items that are not maps pass through unfiltered.
                        true
                    }
                }?.toCollection(results)

                results
            }

            JGOJsFunction.FILTER -> {
                // All four arguments are required, but a null first argument still gives an empty
                // list and a null operator returns every item.
                requireArgCount(args, 4)

                val seq = args[0]?.toSequence()
                val key = typeConverter.toText(args[1])
                val operator = typeConverter.toText(args[2])
                val value = args[3]

                when {
                    seq == null -> listOf<Any?>()
                    operator == null -> seq.toList()
                    else -> {
                        // Operators are matched after lowercasing, so "StartsWith" works. The
                        // comparison operators pass the original operator text on to the shared JS
                        // operator logic.
                        val predicate: (Any?) -> Boolean = when (operator.lowercase(Locale.getDefault())) {
                            "==" -> { item -> jsOperators.applyEquality(item, value, operator) }
                            "!=" -> { item -> jsOperators.applyEquality(item, value, operator) }
                            ">" -> { item -> jsOperators.applyRelational(item, value, operator) }
                            ">=" -> { item -> jsOperators.applyRelational(item, value, operator) }
                            "<" -> { item -> jsOperators.applyRelational(item, value, operator) }
                            "<=" -> { item -> jsOperators.applyRelational(item, value, operator) }
                            "in" -> {
                                // A value that is not a collection makes the whole call return an
                                // empty list immediately. Membership uses the equality of the
                                // resulting set.
                                val targets = value.asSequenceOrNull()?.toSet() ?: return listOf<Any?>();
                                { item -> item in targets }
                            }
                            "contains" -> {
                                // For list-like items, contains checks for an element equal to the
                                // value. For other items it checks whether the item's display text
                                // contains the value's display text.
                                val needle = jsOperators.toDisplayString(value, false);
                                { item ->
                                    item.asSequenceOrNull()?.any { element ->
                                        element == value
                                    } ?: jsOperators.toDisplayString(item, false)
                                        .contains(needle)
                                }
                            }
                            "startswith" -> {
                                val needle = jsOperators.toDisplayString(value, false);
                                { item -> jsOperators.toDisplayString(item, false).startsWith(needle) }
                            }
                            "icontains" -> {
                                val needle = jsOperators.toDisplayString(value, false);
                                { item -> jsOperators.toDisplayString(item, false).contains(needle, ignoreCase = true) }
                            }
                            "istartswith" -> {
                                val needle = jsOperators.toDisplayString(value, false);
                                { item -> jsOperators.toDisplayString(item, false).startsWith(needle, ignoreCase = true) }
                            }
                            else -> return seq.toList()
                        }
                        // With a key, each item is tested by its entry under that key. Items that
                        // are not maps are tested as null.
                        seq.filter { item ->
                            val target = if (key == null) item else (item as? Map<*, *>)?.get(key)
                            predicate(target)
                        }.toList()
                    }
                }
            }

            JGOJsFunction.SPLIT -> {
                requireArgCount(args, 2)
                // Null inputs are treated as empty strings.
                val input = typeConverter.toText(args[0]).orEmpty()
                val separator = typeConverter.toText(args[1]).orEmpty()
                // An empty separator returns the whole input as one element. Otherwise the split
                // is literal and keeps empty pieces, so split("a,,b", ",") gives [a, "", b].
                if (separator.isEmpty()) {
                    listOf(input)
                } else {
                    input.split(separator)
                }
            }

            JGOJsFunction.INFLATE -> {
                requireArgCount(args, 3)

                // Anything other than a map in the first argument, or a blank key, gives an empty
                // list.
                val target = args[0] as? Map<*, *>
                val key = typeConverter.toText(args[1])
                // Every argument from the third on names one output property. Row values are
                // paired with these names by position, and extra row values are ignored.
                val propsToZip = args.drop(2).map { typeConverter.toText(it) }
                when {
                    target == null || key.isNullOrBlank() -> listOf<Any?>()
                    target[key] != null -> {
                        target[key].toSequence().map { zipItem ->
                            zipItem.toSequence()
                                .take(propsToZip.size)
                                .mapIndexed { id, zipVal ->
                                    val name = propsToZip[id]
                                    // Falls back to the plural key when the singular one is missing.
                                    val propName: Any? = propsToZip
                                        .getOrNull(id)
                                        ?.takeIf { !it.isNullOrBlank() }
                                        ?.let {
                                            // When the target holds a list under the property name
                                            // or its plural, the row value is read as an index
                                            // into that list. Example: target {rows: [[0, 5]],
                                            // colors: [red, blue]} with properties color and size
                                            // gives [{color: red, size: 5}].
                                            when {
                                                target.containsKey(it) -> name
                                                target.containsKey("${it}s") -> "${it}s"
                                                else -> null
                                            }
                                        }

                                    val propValList = target[propName] as? List<*>
                                    if (propValList == null) {
                                        name to zipVal
                                    } else {
                                        // A row value that does not convert to an integer maps its
                                        // property to null.
                                        name to typeConverter.toInt(zipVal)
                                            ?.let { propValList[it.toInt()] }
                                    }
                                }
                                .toMap()
                        }.toList()
                    }
                    else -> listOf<Any?>()
                }
            }

            JGOJsFunction.DISTINCT -> {
                requireArgCount(args, 2)

                val seq = args[0]?.toSequence()
                // The grouping properties are the non-blank texts from the second argument on; if
                // none remain, the items come back unchanged.
                val properties = args
                    .drop(1)
                    .mapNotNull { it ->
                        typeConverter.toText(it)?.takeIf { it.isNotBlank() }
                    }

                when {
                    seq == null -> listOf<Any?>()
                    properties.isEmpty() -> seq.toList()
                    else -> {
                        val grouped = mutableMapOf<String, MutableList<Any?>>()
                        seq.forEach { item ->
                            val map = item as? Map<*, *>
                            // A single non-map item makes the whole call return an empty list.
                            if (map == null) return listOf<Any?>()
                            val values = properties.map { map[it] }
                            // Items are grouped by the joined values of the chosen properties, in
                            // order of first appearance. The result is a list of groups, not
                            // single items: [{a:1,b:2},{a:1,b:3},{a:2}] grouped by a gives [[first
                            // two], [third]].
                            val key = values.joinToString(",")
                            grouped.getOrPut(key) { mutableListOf() }.add(map)
                        }
                        grouped.values.toList()
                    }
                }
            }

            JGOJsFunction.ORDERBY -> {
                requireArgCount(args, 2)

                val seq = args[0]?.toSequence()
                val comparator = typeConverter.toText(args[1])

                when {
                    seq == null -> listOf<Any?>()
                    comparator.isNullOrBlank() -> seq.toList()
                    else -> {
                        // The second argument's text configures the comparator, and sortedWith
                        // keeps equal items in their original order.
                        val comp = KeyComparator<Any?>(comparator)
                        seq.sortedWith(comp).toList()
                    }
                }
            }
        }
    }

    /**
     * With isIn true the result is start < end, and with isIn false it is start > end. Example:
     * start 1000, end 2000 gives true for isIn true and false for isIn false.
     */
    private fun isOutsideDateRange(
        isIn: Boolean,
        start: DimensionValue?,
        end: DimensionValue?,
        timeSource: TimeSource,
        context: JGOExpressionContext
    ): Boolean {
        // A missing start counts as outside the range and yields true.
        if (start == null) {
            return true
        }
        // Without an end, the comparison is made against the current time from the time source.
        val currentTimestamp = end ?: timeSource.currentDimensionValue(context)
        val isAfterStart = if (isIn) {
            start >= currentTimestamp
        } else {
            start <= currentTimestamp
        }
        return isAfterStart.not()
    }

    /**
     * Searches depth-first, checking a text box's own display text before its children. It stops
     * at the first match.
     */
    private fun containsText(
        context: JGOExpressionContext,
        box: JGOBox,
        text: String,
        ignoreCase: Boolean,
    ): Boolean {
        if (box is JGOTextBox) {
            val textValue = box.getDisplayText(context)
            if (textValue?.contains(text, ignoreCase = ignoreCase) == true) {
                return true
            }
        }

        box.childBoxes.forEach { child ->
            if (containsText(context, child, text, ignoreCase)) {
                return true
            }
        }

        return false
    }
}
