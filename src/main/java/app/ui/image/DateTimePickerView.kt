/*
 * Shows a date picker above a time picker, both set from an optional start value, and reads them
 * back as one DateTimeValue. The time picker's 12- or 24-hour display follows the device setting.
 */
package app.ui.image

import android.content.Context
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import app.data.convert.DateTimeValue
import app.data.convert.DateValue
import app.data.convert.Time
import java.util.Calendar

/**
 * A date picker above a time picker, for a dialog that asks for a date and a time at once; the
 * dialog's OK button completes its request with [selectedDateTime].
 */
class DateTimePickerView(context: Context, initial: DateTimeValue?) : LinearLayout(context) {
    private val datePicker = DatePicker(context)
    private val timePicker = TimePicker(context)

    init {
        orientation = VERTICAL
        // Without a start value the pickers start today at noon.
        val now = Calendar.getInstance()
        // Calendar's 0-based month plus one: on 5 March, Calendar gives 2 and the DateValue holds
        // 3.
        val date = initial?.date ?: DateValue(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        val time = initial?.time ?: Time.NOON
        // DatePicker months count from 0, DateValue months from 1.
        datePicker.updateDate(date.year, date.month - 1, date.day)
        // Only the display format follows the device; hour is always set and read as 0 to 23.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context))
        timePicker.hour = time.hour
        timePicker.minute = time.minute
        addView(datePicker)
        addView(timePicker)
    }

    /** The date and time the pickers show now (whole minutes). */
    val selectedDateTime: DateTimeValue
        get() = DateTimeValue(
            DateValue(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth),
            Time(timePicker.hour, timePicker.minute, 0, 0)
        )
}
