/*
 * Gives the services' code other names for existing members: emit publishes, subscribe registers a
 * lifecycle listener, report sends an error, reportDebug sends info, and update assigns a value.
 * The rest forward with the same names and arguments to JGOReports, JGOVariableRepository and
 * SceneVariable.
 */
package util.ext

import app.data.convert.EventFlow
import app.data.convert.Subscription
import app.runtime.AppCycleObservable
import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import location.LocationFix
import runtime.SceneVariable

// The forms in which the services' files call members that exist under other names.

/** Publishes [value] to every subscriber. */
fun <T> EventFlow<T>.emit(value: T) = publish(value)

/** Tells [listener] of every lifecycle event published from now on. */
fun AppCycleObservable.subscribe(listener: JGOAppCycleListener): Subscription =
    addListener(listener)

fun JGOReports.info(eventType: JGOReportEventType, details: String) = info(eventType, details)

/**
 * report below is another name for this same error call.
 */
fun JGOReports.error(eventType: JGOReportEventType, message: String) = error(eventType, message)

/** An error report of the given event type. */
fun JGOReports.report(eventType: JGOReportEventType, message: String) = error(eventType, message)

/** An info report; debug event types are only sent when the server has debug on. */
fun JGOReports.reportDebug(eventType: JGOReportEventType, message: String) = info(eventType, message)

/** The report tags a fix "[fg]" when [isForeground] holds, else "[bg]". */
fun JGOReports.logLocation(location: LocationFix, isForeground: Boolean) =
    logLocation(location, isForeground)

fun <T : Any> JGOVariableRepository.createInstanceVariable(
    name: String,
    type: JGOVariableValueType<T>,
    value: T?
): SceneVariable<T> = createInstanceVariable(name, type, value)

/**
 * Takes the same arguments as createInstanceVariable; only the repository call differs.
 */
fun <T : Any> JGOVariableRepository.createEnvironmentVariable(
    name: String,
    valueType: JGOVariableValueType<T>,
    value: T?
): SceneVariable<T> = createEnvironmentVariable(name, valueType, value)

/**
 * Returns SceneVariable<*>, not SceneVariable<T>, so callers get no typed value back and must cast
 * to use it as T.
 */
fun <T : Any> JGOVariableRepository.getOrCreateVariable(
    varName: String,
    type: JGOVariableValueType<T>,
    initialValue: T?
): SceneVariable<*> = getOrCreateVariable(varName, type, initialValue)

/** Sets the value; [propagate] also updates what the screen shows. */
fun SceneVariable<*>.assignValue(value: Any?, propagate: Boolean) = assignValue(value, propagate)

/** Sets the value; [updateOnScreen] also updates what the screen shows. */
fun SceneVariable<*>.update(value: Any?, updateOnScreen: Boolean) = assignValue(value, updateOnScreen)
