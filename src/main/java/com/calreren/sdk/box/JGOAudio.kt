package com.calreren.sdk.box

import app.data.convert.BooleanConverter
import app.data.convert.EventFlow
import app.runtime.BaseAppCycleListener
import app.core.base.lifecycle.LifecycleEvents
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.monitor.JGOVariableValueType
import common.extensions.addListener
import common.extensions.subscribe

/**
 * Exposes the "audioEnabled" variable as a boolean and emits its value whenever that variable is
 * pending.
 */
class JGOAudio(
    lifecycleEvents: LifecycleEvents,
    val variableRepository: JGOVariableRepository,
    val variableMonitor: JGOVariableMonitor
) {
	val audioEnabledState = EventFlow<Boolean>()

	init {
		subscribe(variableMonitor.pendingVariables) { variable ->
            if (variable.name == "audioEnabled") {
                // Emits the re-read value rather than the pending one, so listeners see what
                // isAudioEnabled reports.
                audioEnabledState.emit(isAudioEnabled())
            }
        }

		addListener(
            lifecycleEvents,
            object : BaseAppCycleListener() {
                override fun onAppStarted() {
                    // Creates the variable with default true when the app starts, so audio is
                    // enabled until set otherwise.
                    variableRepository.getOrCreateVariable(
						name = "audioEnabled",
						type = JGOVariableValueType.BooleanType.instance,
						default = true
                    )
                }
            }
        )
	}

	fun isAudioEnabled(): Boolean {
		val audioEnabled = variableRepository.findVariable("audioEnabled")
		// A missing variable yields a null value, which is passed to isTruthy as is.
		return BooleanConverter.isTruthy(audioEnabled?.value)
	}
}
