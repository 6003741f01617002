/*
 * Reports whether audio is enabled, backed by a repository variable named "audioEnabled". When the
 * app starts, that variable is looked up or created as a boolean with default true. Whenever the
 * monitor reports a pending variable with that name, the current value is re-read and published to
 * audioEnabledState.
 */
package com.calreren.sdk.box

import app.data.convert.BooleanConverter
import app.data.convert.EventFlow
import app.runtime.BaseAppCycleListener
import app.runtime.AppCycleObservable
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.monitor.JGOVariableValueType

class JGOAudio(
    lifecycleEvents: AppCycleObservable,
    val variableRepository: JGOVariableRepository,
    val variableMonitor: JGOVariableMonitor
) {
	val audioEnabledState = EventFlow<Boolean>()

	init {
		// The publish re-reads the repository through isAudioEnabled instead of using the reported
		// variable's own contents.
		variableMonitor.pendingVariables.subscribe { variable ->
            if (variable.name == "audioEnabled") {
                audioEnabledState.publish(isAudioEnabled())
            }
        }

		lifecycleEvents.addListener(
            object : BaseAppCycleListener() {
                override fun onAppStarted() {
                    variableRepository.getOrCreateVariable(
						varName = "audioEnabled",
						valueType = JGOVariableValueType.BooleanType.instance,
						rawDefaultValue = true
                    )
                }
            }
        )
	}

	fun isAudioEnabled(): Boolean {
		val audioEnabled = variableRepository.findVariable("audioEnabled")
		// A missing variable passes null to isTruthy, so the converter's null handling decides the
		// result.
		return BooleanConverter.isTruthy(audioEnabled?.value)
	}
}
