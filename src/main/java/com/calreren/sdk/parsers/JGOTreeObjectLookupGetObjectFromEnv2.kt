package com.calreren.sdk.parsers

import app.scene.lookup.TreeObjectLookup
import com.calreren.sdk.box.params.JGONodeAttributeKey
import app.box.form.VariableName
import app.data.convert.currentDimensionValue

class JGOTreeObjectLookupGetObjectFromEnv2(private val lookup: TreeObjectLookup, private val context: JGOExpressionContext) : (String) -> Any? {
    override fun invoke(name: String): Any? {
        if (name.isBlank())
            return null
        // The name must match exactly here; if no box is active, lookup continues as an ordinary
        // variable.
        if (name == "currentTime")
            context.peekBox()?.let { return it.params.scene.context.timeSource.currentDimensionValue(context) }
        // A scene's env variables are keyed "<name>.ENV"; the SDK's own (deepLink, set_variable's)
        // by the plain name.
        val key = (VariableName.Companion as VariableName.Companion).envVar(name)
            .takeIf { lookup.variableRepository.findVariableByKey(it) != null } ?: VariableName(name)
        val box = lookup.variableRepository.findVariableByKey(key) ?: return null
        // Both attributes are observed so the active box and attribute re-evaluate when the
        // variable's last or default value changes.
        box.addObserver(JGONodeAttributeKey.VARIABLE_LASTVALUE, context.peekBox(), context.peekAttributeKey())
        box.addObserver(JGONodeAttributeKey.VARIABLE_DEFAULTVALUE, context.peekBox(), context.peekAttributeKey())
        return box.value
    }
}
