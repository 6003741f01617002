/*
 * Resolves one step of a dotted member path in an expression. resolveMember dispatches on the kind
 * of object reached so far: a named lookup, box, scene, globals store, scene variable or nothing.
 * It returns the next object or value for the token, or null when the token means nothing there.
 * Boxes have their own table in resolveBoxMember, which falls back to attributes and then to child
 * boxes by name. In the companion, splitPath turns a path into tokens, and getListValue and
 * getMapValue walk the remaining tokens through plain lists and maps, recursing into each other.
 */
package app.scene.lookup

import app.box.form.GlobalsStore
import app.box.form.ScreenLayoutSpec
import app.runtime.DeviceIdentity
import runtime.SceneVariable
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOPagerBox
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.parsers.JGOExpressionContext
import com.calreren.sdk.parsers.JGOJsFunction
import com.calreren.sdk.parsers.JGOTreeObjectLookupGetEnvNode1
import com.calreren.sdk.parsers.JGOTreeObjectLookupGetObjectFromScene1
import com.calreren.sdk.parsers.JGOTreeObjectLookupGetObjectFromScene2

/**
 * Provides lookup of object members on the tree.
 */
class TreeObjectLookup internal constructor(
    internal val variableRepository: JGOVariableRepository,
    val layoutSpec: ScreenLayoutSpec,
    val uuid: DeviceIdentity,
    private val sceneGlobals: GlobalsStore,
    val sceneRoot: JGOSceneRoot,
) {
    /**
     * Tokens are matched case-insensitively. An unknown token or receiver yields null rather than
     * throwing.
     */
    fun resolveMember(obj: Any?, token: String, context: JGOExpressionContext): Any? {
        // Dispatch is by the receiver's runtime type. A NamedLookup from an earlier step (vars,
        // boxesById, env) gets the raw token, so its case rules are those of its own lookup
        // function. On a box, a function name from JGOJsFunction wins over every box member, so a
        // box attribute or child with such a name is never returned here. For a globals store, the
        // token is looked up in this instance's sceneGlobals.
        return when (obj) {
            is NamedLookup -> obj.lookup(token)
            is JGOBox -> JGOJsFunction.Companion.fromName(token) ?: resolveBoxMember(obj, token, context)
            is JGOScene -> when {
                // Example: "Vars", "VARS" and "vars" all give a SceneVars lookup whose toString is
                // "[object SceneVars]".
                token.equals("vars", ignoreCase = true) -> NamedLookup(
                    name = "SceneVars",
                    lookup = JGOTreeObjectLookupGetObjectFromScene1(obj),
                )
                token.equals("boxesById", ignoreCase = true) -> NamedLookup(
                    name = "BoxesById",
                    lookup = JGOTreeObjectLookupGetObjectFromScene2(obj),
                )
                // A new NamedLookup is made on every access, so two reads of env give two
                // different objects.
                token.equals("env", ignoreCase = true) -> NamedLookup(
                    name = "Environment",
                    lookup = JGOTreeObjectLookupGetEnvNode1(this, context),
                )
                // These return whatever the scene holds, null included.
                token.equals("parentScene", ignoreCase = true) -> obj.parentScene
                token.equals("rootBox", ignoreCase = true) -> obj.rootBox
                token.equals("rootScene", ignoreCase = true) -> obj.rootScene
                token.equals("contentId", ignoreCase = true) -> obj.contentId
                token.equals("instanceId", ignoreCase = true) -> obj.instanceId
                // Always false here, whatever the scene's state.
                token.equals("isRendered", ignoreCase = true) -> false
                token.equals("sceneTemplate", ignoreCase = true) -> obj.template
                token.equals("templateId", ignoreCase = true) -> obj.templateId
                else -> null
            }
            is GlobalsStore -> sceneGlobals[token, context]
            is SceneVariable<*> -> when {
                // A scene variable answers only lastValue, defaultValue and ttl; an empty or any
                // other token gives null.
                token.isEmpty() -> null
                token.equals("lastValue", ignoreCase = true) -> {
                    // The access is recorded against the box and attribute being evaluated before
                    // the value is read, so the read can be tracked as a dependency.
                    obj.addObserver(
                        JGONodeAttributeKey.VARIABLE_LASTVALUE,
                        context.peekBox(),
                        context.peekAttributeKey(),
                    )
                    obj.lastValue
                }
                // Registered under its own attribute key, separate from the one used for
                // lastValue.
                token.equals("defaultValue", ignoreCase = true) -> {
                    obj.addObserver(
                        JGONodeAttributeKey.VARIABLE_DEFAULTVALUE,
                        context.peekBox(),
                        context.peekAttributeKey(),
                    )
                    obj.defaultValue
                }
                token.equals("ttl", ignoreCase = true) -> {
                    obj.addObserver(
                        JGONodeAttributeKey.VARIABLE_TTL,
                        context.peekBox(),
                        context.peekAttributeKey(),
                    )
                    // The millisecond timeout is narrowed to Int, so values above Int.MAX_VALUE
                    // wrap.
                    obj.timeoutMillis.toInt()
                }
                else -> null
            }
            // With no receiver, only global function names resolve.
            null -> JGOJsFunction.Companion.fromName(token)
            else -> null
        }
    }

    /**
     * Resolves a token against a box in order: fixed case-insensitive keywords first, then an
     * attribute whose name maps to a real key, then a child box by exact name, and finally "root".
     * Keywords shadow attributes and children with the same name, so a child named "parent" is
     * never returned by this method.
     */
    fun resolveBoxMember(
        box: JGOBox,
        s: String,
        context: JGOExpressionContext,
    ): Any? {
        return when {
            s.isEmpty() -> null
            // Returns this lookup's own globals store; its members then resolve through the
            // GlobalsStore branch of resolveMember.
            s.equals("global", ignoreCase = true) -> sceneGlobals
            s.equals("env", ignoreCase = true) -> NamedLookup(
                name = "Environment",
                lookup = JGOTreeObjectLookupGetEnvNode1(this, context),
            )
            s.equals("this", ignoreCase = true) -> box
            s.equals("scene", ignoreCase = true) -> box.params.scene
            s.equals("prevSibling", ignoreCase = true) -> {
                // The nearest replicant box is used, so these work from any descendant of a
                // replicant; null when there is none.
                box.replicantBox?.params?.replicantSpec?.prevSibling
            }
            s.equals("replicantData", ignoreCase = true) -> {
                box.replicantBox?.params?.replicantSpec?.data
            }
            s.equals("replicantIndex", ignoreCase = true) -> {
                box.replicantBox?.params?.replicantSpec?.index
            }
            s.equals("parent", ignoreCase = true) -> box.parent
            (s.equals("included", ignoreCase = true)) -> {
                // "included" gives the same object as "scene".
                box.params.scene
            }
            // Null when the box has no pager parent; -1 if the box is not among its children.
            s.equals("pageIndex", ignoreCase = true) -> box.pagerParent?.childBoxes?.indexOf(box)
            // Only a pager box answers this token; other boxes fall through to attribute and child
            // lookup.
            s.equals("pageIndexes", ignoreCase = true) && box is JGOPagerBox -> {
                // Example: a pager with three children gives [0, 1, 2], and an empty pager gives
                // an empty list.
                box.childBoxes.indices.toList()
            }
            else -> {
                // The name is looked up as given, and getAttribute runs even when the key is NONE;
                // the check below discards the result in that case.
                val attributeKey = (JGONodeAttributeKey.Companion as JGONodeAttributeKey.Companion).fromName(s)
                val attribute = box.getAttribute(attributeKey)
                // An attribute is used only when the name maps to a real key; otherwise a child
                // box with exactly this name, case-sensitive, is tried.
                if (attribute != null && attributeKey != JGONodeAttributeKey.NONE) {
                    // Returns the attribute's evaluated value, not the attribute itself, and
                    // evaluates it with the caller's context.
                    attribute.evaluate(context)
                } else {
                    // Example: "Header" finds a child named "Header" but not one named "header";
                    // the first match in child order wins.
                    box.childBoxes.firstOrNull { it.name == s }
                        ?: run {
                            // The "root" token yields the box's scene; other names yield null.
                            val rootScene = if (s.equals("root", ignoreCase = true)) {
                                // This runs only when no child matched, so a child named exactly
                                // "root" takes precedence over the scene.
                                box.params.scene
                            } else {
                                null
                            }
                            // Called for its effects only.
                            box.resolveChildren(context)
                            rootScene
                        }
                }
            }
        }
    }

    /**
     * Wraps a lookup function with a display name; resolveMember hands every token to the
     * function. For example, name "BoxesById" prints as "[object BoxesById]".
     */
    class NamedLookup(
        val name: String,
        val lookup: (String) -> Any?,
    ) {
        override fun toString(): String = "[object $name]"
    }

    /**
     * A value naming a Math function, compared by funcName; for example, "round" prints as
     * "function Math.round()".
     */
    data class MathFunction(val funcName: String) {
        override fun toString(): String = "function Math.$funcName()"
    }

    companion object {
        /**
         * "a.b.c" gives ["a","b","c"]; empty segments are kept, so "a..b" gives ["a","","b"]. Null
         * or empty input gives null.
         */
        fun splitPath(path: String?): Array<String>? {
            if (path.isNullOrEmpty()) return null
            // A leading or trailing dot gives an empty first or last token; for example, ".a"
            // gives ["", "a"].
            var token = when {
                // The contains check only skips split for a path without dots; split would give
                // the same one-element array.
                path.contains(".") -> path.split(".").toTypedArray()
                else -> arrayOf(path)
            }
            if (token.size == 0) return null
            if (token.size == 1 && token[0].isEmpty()) return null
            return token
        }

        /**
         * Unlike resolveBoxMember, this never falls back to keywords or child boxes: the name goes
         * to evaluateAttribute as whatever key fromName gives.
         */
        fun getBoxValue(box: JGOBox, key: String): Any? {
            // Evaluated with the empty context, so no box or attribute is recorded as the
            // accessor.
            val context = JGOExpressionContext.Companion.EMPTY
            val attributeKey = (JGONodeAttributeKey.Companion as JGONodeAttributeKey.Companion).fromName(key)
            return box.evaluateAttribute(attributeKey, context)
        }

        fun getListValue(
            target: List<*>?,
            token: Array<String>,
            start: Int,
            context: JGOExpressionContext,
        ): Any? {
            // Walks token[start..] through nested lists and maps, e.g. ["2","name"] reads
            // list[2]["name"]. Reaching the end returns the container itself.
            if (target == null) return null
            if (start == token.size) return target
            val sub = token[start]
            // An empty segment, as in "a..b", stops the walk with null.
            if (sub.isEmpty()) return null
            return try {
                // A non-numeric segment or an out-of-range index gives null rather than throwing.
                val index = sub.toInt()
                // Negative numbers parse but fail the range check, so "-1" gives null rather than
                // the last element.
                if (index >= 0 && index < target.size) {
                    val value = target.getOrNull(index)
                    // On the last token the element is returned as it is, null included.
                    if (start == token.size - 1) {
                        value
                    } else {
                        // Descent continues only into maps and lists; any other value with tokens
                        // still left gives null.
                        if (value is Map<*, *>) {
                            // Recursion goes one call per remaining segment, so its depth equals
                            // the number of tokens left.
                            getMapValue(value, token, start = start + 1, context)
                        } else if (value is List<*>) {
                            getListValue(value, token, start + 1, context)
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            } catch (e: NumberFormatException) {
                null
            }
        }

        fun getMapValue(
            target: Map<*, *>?,
            token: Array<String>,
            start: Int,
            context: JGOExpressionContext,
        ): Any? {
            if (target == null) return null
            if (start == token.size) return target // No subscript.
            val sub = token[start]
            // Same empty-segment rule as getListValue.
            if (sub.isEmpty()) return null

            // Keys are looked up as strings, so maps with non-string keys never match; a null
            // value and a missing key are treated alike.
            val value = target[sub]
            // Example: {"a": {"b": 1}} with ["a","b"] from start 0 gives 1, and with ["a","c"]
            // gives null.
            if (value != null) {
                if (start == token.size - 1) {
                    return value
                } else {
                    // A map value is looked up again by string key even when the next token is
                    // numeric; only a list value switches to index parsing.
                    if (value is Map<*, *>) {
                        return getMapValue(value, token, start = start + 1, context)
                    } else if (value is List<*>) {
                        return getListValue(value, token, start = start + 1, context)
                    } else {
                        return null
                    }
                }
            } else {
                return null
            }
        }
    }
}
