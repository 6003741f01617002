/*
 * Completes a pending dialog request when a dialog button is pressed. The kind picks both the
 * request type that target is cast to and how the answer is read from source, so both objects must
 * match that kind or the cast fails. Unknown kinds throw.
 */
package unnamed

import android.content.DialogInterface
import android.widget.EditText
import app.ui.image.DateTimePickerView
import app.ui2.DialogRequest
import kotlin.jvm.internal.Ref

// Dialog button handler; [kind] selects which request is completed with the value read from [source].
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val source: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // Sends the index held in the IntRef, such as one that FlagClickListener with kind 4
            // stores.
            0 -> (target as DialogRequest.ListPicker).complete(
                (source as Ref.IntRef).element
            )

            1 -> (target as DialogRequest.StringRequest).complete(
                (source as EditText).text.toString()
            )

            2 -> (target as DialogRequest.DateTimePicker).complete(
                (source as DateTimePickerView).selectedDateTime
            )

            else -> throw NullPointerException()
        }
    }
}
