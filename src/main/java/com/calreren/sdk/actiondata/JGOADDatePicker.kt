/*
 * Opens a date, time or combined date-time picker dialog and writes the chosen value, as formatted
 * text, into a property of a target box. Up to eight action arguments choose the picker type,
 * where the starting value is read from, its parse format, the target box and property, the save
 * format and the dialog title. The starting value is parsed from the scope box's property, or
 * taken from the current time if that property is null. The dialog is queued and awaited on the
 * foreground dispatcher, and a result is passed to setDateProperty. setDateProperty fills any
 * missing date or time part from the current time, formats the value and queues a
 * JGOADSetLayerProperty action to store it.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import app.data.convert.DateTimeValue
import app.data.convert.DateValue
import app.data.convert.Time
import app.ui2.DialogRequest
import app.scene.lookup.TreeObjectLookup
import com.calreren.sdk.box.JGOBox
import app.data.convert.currentDimensionValue
import app.runtime.AppLocale
import support.convert.asBox
import support.convert.asString
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import app.data.convert.DimensionValue
import app.runtime.LocalizationProvider
import app.runtime.TimeSource

class JGOADDatePicker(val params: BoxAction) : ScanProcessor {
    companion object {}

    enum class DatePickerType {
        DATE_TIME,
        DATE,
        TIME;

        companion object {
            /**
             * Matching ignores case, and null or any other string falls back to DATE_TIME, so
             * "Date" gives DATE while null or "datetime" gives DATE_TIME.
             */
            fun fromString(value: String?): DatePickerType = when {
                value.equals("date", ignoreCase = true) -> DATE
                value.equals("time", ignoreCase = true) -> TIME
                else -> DATE_TIME
            }
        }
    }

    override suspend fun process(context: SdkContext) {
        val type = DatePickerType.fromString(params.argumentAt(0).asString())
        // param1: scope box (used for referencing param2). default = this box
        val scopeBox = params.argumentAt(1).asBox() ?: params.box
        // param2: lookup scope box's target box, retrieving it's target box property (default=text)
        val scopeBoxProperty = params.argumentAt(2).asString() ?: "text"
        // param3: the locale format of param2 (default = "")
        val sourceFormat = params.argumentAt(3).asString() ?: ""
        // param4: target box (default = this box)
        val targetBox = params.argumentAt(4).asBox() ?: params.box
        // param5: target box property (i.e. autofill, text) (default value is "text")
        val targetBoxProperty = params.argumentAt(5).asString() ?: "text"
        // param6: the format the text will be saved in. (default depends on the picker type)
        val saveFormat = params.argumentAt(6).asString()
            ?.takeIf { !it.isBlank() } ?: when (type) {
            // A blank argument counts as missing, so "" or "  " also gets these per-type defaults,
            // for example "m/d/Y" for DATE.
            DatePickerType.DATE_TIME -> "m/d/Y H:i"
            DatePickerType.DATE -> "m/d/Y"
            DatePickerType.TIME -> "H:i"
        }
        // param7: dialog title (default = none)
        val title = params.argumentAt(7).asString()

        // A non-null property value is turned into text and parsed with sourceFormat for the
        // current locale; only a null value falls back to the current time.
        val initialDateTime = TreeObjectLookup.getBoxValue(scopeBox, scopeBoxProperty)
            ?.let { initialText ->
                context.locale.resolveText(initialText.toString(),
                    sourceFormat, context.localeSettings.currentLocale())
            }
            ?: currentDateTime(context.timeSource)

        // The unwrapped value exposes separate date and time parts; the DATE and TIME pickers each
        // receive only their own part.
        val initialDate = context.locale.unwrapText(initialDateTime)

        // Queuing and awaiting the dialog, and the setDateProperty call that follows, run on the
        // foreground dispatcher.
        withContext(context.executor.foregroundDispatcher) {
            // A cancelled picker leaves the target box unchanged
            try {
                when (type) {
                    DatePickerType.DATE_TIME -> {
                        val dateTimePickerRequest = DialogRequest.DateTimePicker(
                            title,
                            initialDate,
                        )
                        // The request is queued before its result is awaited, and await suspends
                        // this coroutine until the dialog produces a result.
                        context.dialogs.enqueueRequest(dateTimePickerRequest)
                        (dateTimePickerRequest.result.await() as DateTimeValue)?.let { datetime ->
                            setDateProperty(
                                date = datetime.date,
                                time = datetime.time,
                                context = context,
                                saveFormat = saveFormat,
                                targetBox = targetBox,
                                targetBoxProperty = targetBoxProperty
                            )
                        }
                    }
                    DatePickerType.DATE -> {
                        val datePickerRequest = DialogRequest.DatePicker(title, initialDate.date)
                        context.dialogs.enqueueRequest(datePickerRequest)
                        (datePickerRequest.result.await() as DateValue)?.let { date ->
                            setDateProperty(
                                date = date,
                                context = context,
                                saveFormat = saveFormat,
                                targetBox = targetBox,
                                targetBoxProperty = targetBoxProperty
                            )
                        }
                    }
                    DatePickerType.TIME -> {
                        val timePickerRequest = DialogRequest.TimePicker(title, initialDate.time)
                        context.dialogs.enqueueRequest(timePickerRequest)
                        (timePickerRequest.result.await() as Time)?.let { time ->
                            setDateProperty(
                                time = time,
                                context = context,
                                saveFormat = saveFormat,
                                targetBox = targetBox,
                                targetBoxProperty = targetBoxProperty
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
            }
        }
    }

    /**
     * Combines the picked parts with the current time before formatting. For example, a TIME
     * result of 14:30 is joined with today's date, and the default "H:i" format gives "14:30". A
     * DATE result takes the current time of day, which "m/d/Y" then leaves out.
     */
    private fun setDateProperty(
        context: SdkContext,
        date: DateValue? = null,
        time: Time? = null,
        saveFormat: String,
        targetBox: JGOBox,
        targetBoxProperty: String
    ) {
        // The current time is read again here, at save time, rather than reusing the picker's
        // starting value.
        val initialDateTime = context.locale.unwrapText(currentDateTime(context.timeSource))

        val text = formatText(
            locale = context.locale,
            value = context.locale.wrapKey(DateTimeValue(
                date ?: initialDateTime.date,
                time ?: initialDateTime.time
            )),
            format = saveFormat,
            currentLocale = context.localeSettings.currentLocale()
        )
        // The value is not written directly: a JGOADSetLayerProperty action, with this action's
        // own box as its source box, is queued to set the target property.
        context.actionQueue.enqueueAction(
            JGOADSetLayerProperty(
                box = params.box,
                targetBox = targetBox,
                targetBoxProperty = targetBoxProperty,
                value = text
            )
        )
    }

    override fun toString(): String {
        return "DATE_PICKER"
    }
}

/** The source's current time as a date value. */
private fun currentDateTime(timeSource: TimeSource): DimensionValue = timeSource.currentDimensionValue()

/** [value] written in [format] (PHP date letters) for [currentLocale]. */
private fun formatText(locale: LocalizationProvider, value: DimensionValue, format: String, currentLocale: AppLocale): String =
    locale.formatMessage(value, format, null, currentLocale)
