/*
 * Turns scene dialog requests into Android dialogs on the given activity. Pickers and input
 * dialogs complete the request from their set callback or button. Every dialog's dismiss listener
 * is a DismissDispatcher tagged with one of the KIND constants, and it handles the remaining ways
 * out. Toasts complete at once, and unknown request types are cancelled. Dialogs are built on the
 * activity, so calls belong on its main thread.
 */
package com.calreren.sdk.android.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.data.convert.DateTimeValue
import app.data.convert.DateValue
import app.data.convert.Time
import app.ui2.DialogRequest
import java.util.Calendar
import kotlin.jvm.internal.Ref
import unnamed.ClickDispatcher
import unnamed.DismissDispatcher
import unnamed.FlagClickListener

/**
 * Shows the dialogs the scenes ask for on the main activity. Each dialog completes its request
 * with the user's answer; dismissing it any other way cancels the request (a message counts as
 * read).
 */
class ActivityHolder(private val activity: Activity) {

    /**
     * Message, ViewMessage and Confirm are built inline here; the other types are built by the
     * helpers below.
     */
    fun showDialog(dialog: DialogRequest<*>) {
        when (dialog) {
            is DialogRequest.DatePicker -> showDatePicker(dialog)
            is DialogRequest.TimePicker -> showTimePicker(dialog)
            is DialogRequest.DateTimePicker -> showDateTimePicker(dialog)
            is DialogRequest.ListPicker -> showListPicker(dialog)
            is DialogRequest.StringRequest -> showTextInput(dialog)
            is DialogRequest.Message -> AlertDialog.Builder(activity)
                .setTitle(dialog.title)
                .setMessage(dialog.msg)
                .setPositiveButton(dialog.btnText ?: activity.getString(android.R.string.ok), null)
                .setOnDismissListener(DismissDispatcher(KIND_MESSAGE, dialog))
                .show()
            is DialogRequest.ViewMessage -> AlertDialog.Builder(activity)
                .setMessage(dialog.msg)
                .setPositiveButton(android.R.string.ok, FlagClickListener(3, dialog))
                .setNegativeButton(android.R.string.cancel, FlagClickListener(2, dialog))
                .setOnDismissListener(DismissDispatcher(KIND_VIEW_MESSAGE, dialog))
                .show()
            is DialogRequest.Confirm -> AlertDialog.Builder(activity)
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setPositiveButton(dialog.confirmBtn ?: activity.getString(android.R.string.ok), FlagClickListener(0, dialog))
                .setNegativeButton(dialog.denyBtn ?: activity.getString(android.R.string.cancel), FlagClickListener(1, dialog))
                .setOnDismissListener(DismissDispatcher(KIND_CONFIRM, dialog))
                .show()
            is DialogRequest.Toast -> {
                // A null duration counts as 0, and only more than 2000 ms gives the long toast. So
                // 2500 shows a long toast, while exactly 2000 shows a short one.
                val duration = if ((dialog.duration ?: 0) > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                Toast.makeText(activity, dialog.msg, duration).show()
                // A toast has no answer, so the request completes as soon as it is shown.
                dialog.complete(Unit)
            }
            // A request this screen cannot show is cancelled, so its caller does not wait forever.
            else -> dialog.cancel()
        }
    }

    private fun showDatePicker(request: DialogRequest.DatePicker) {
        val start = request.selectedDate ?: today()
        // DateValue counts months from 1, but the picker counts from 0. A selected date in March
        // (3) opens the picker at 2, and a picked month 2 comes back as 3.
        DatePickerDialog(
            activity,
            { _, year, month, day -> request.complete(DateValue(year, month + 1, day)) },
            start.year, start.month - 1, start.day
        ).apply {
            setTitle(request.title)
            setOnDismissListener(DismissDispatcher(KIND_DATE, request))
        }.show()
    }

    private fun showTimePicker(request: DialogRequest.TimePicker) {
        val start = request.selectedDate ?: Time.NOON
        // is24HourFormat follows the device's 12- or 24-hour setting. The picked Time always has 0
        // in its last two fields.
        TimePickerDialog(
            activity,
            { _, hour, minute -> request.complete(Time(hour, minute, 0, 0)) },
            start.hour, start.minute, DateFormat.is24HourFormat(activity)
        ).apply {
            setTitle(request.title)
            setOnDismissListener(DismissDispatcher(KIND_TIME, request))
        }.show()
    }

    /** The date first, then the time; cancelling either cancels the request. */
    private fun showDateTimePicker(request: DialogRequest.DateTimePicker) {
        val startDate = request.selectedDate?.date ?: today()
        val startTime = request.selectedDate?.time ?: Time.NOON
        // This is set by the date callback, which the picker calls before it dismisses. If it is
        // still null at dismissal, the user left without picking a date.
        var picked: DateValue? = null
        val datePicker = DatePickerDialog(
            activity,
            { _, year, month, day -> picked = DateValue(year, month + 1, day) },
            startDate.year, startDate.month - 1, startDate.day
        )
        datePicker.setTitle(request.title)
        datePicker.setOnDismissListener {
            val date = picked
            if (date == null) {
                request.cancel()
                return@setOnDismissListener
            }
            // The time picker opens only after the date dialog is gone, and its callback captures
            // the picked date. Its own dismissal goes to a DismissDispatcher like the other
            // pickers.
            TimePickerDialog(
                activity,
                { _, hour, minute -> request.complete(DateTimeValue(date, Time(hour, minute, 0, 0))) },
                startTime.hour, startTime.minute, DateFormat.is24HourFormat(activity)
            ).apply {
                setTitle(request.title)
                setOnDismissListener(DismissDispatcher(KIND_DATE_TIME, request))
            }.show()
        }
        datePicker.show()
    }

    private fun showListPicker(request: DialogRequest.ListPicker) {
        // A mutable holder of the chosen index, passed to both the choice listener and the OK
        // handler. It starts at initialIndex, the item shown checked at first.
        val selected = Ref.IntRef().apply { element = request.initialIndex }
        // Cancel has no listener of its own, so closing the dialog that way leaves the request to
        // the dismiss listener.
        AlertDialog.Builder(activity)
            .setTitle(request.title)
            .setSingleChoiceItems(request.items.toTypedArray(), request.initialIndex, FlagClickListener(4, selected))
            .setPositiveButton(android.R.string.ok, ClickDispatcher(0, request, selected))
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener(DismissDispatcher(KIND_LIST, request))
            .show()
    }

    private fun showTextInput(request: DialogRequest.StringRequest) {
        // The EditText is handed to the OK handler so that handler can reach the typed text.
        val input = EditText(activity)
        AlertDialog.Builder(activity)
            .setView(input)
            .setPositiveButton(android.R.string.ok, ClickDispatcher(1, request, input))
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener(DismissDispatcher(KIND_TEXT, request))
            .show()
    }

    private fun today(): DateValue {
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added to match DateValue.
        return DateValue(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Each KIND value tags a dismiss listener with the dialog it belongs to, so changing a number
     * changes how DismissDispatcher treats that dialog.
     */
    private companion object {
        // The dismiss kinds DismissDispatcher knows: 5 completes a message, all others cancel.
        const val KIND_DATE = 0
        const val KIND_TIME = 1
        const val KIND_DATE_TIME = 2
        const val KIND_LIST = 3
        const val KIND_TEXT = 4
        const val KIND_MESSAGE = 5
        const val KIND_VIEW_MESSAGE = 6
        const val KIND_CONFIRM = 7
    }
}
