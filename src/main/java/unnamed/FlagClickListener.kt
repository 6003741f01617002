/*
 * Answers a pending dialog request with a fixed flag chosen by kind. Kind 4 instead records the
 * clicked item index in an IntRef and completes nothing.
 */
package unnamed

import android.content.DialogInterface
import app.ui2.DialogRequest
import kotlin.jvm.internal.Ref

// Dialog button handler; [kind] selects which request is completed and with which answer.
class FlagClickListener(
    val kind: Int,
    val target: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as DialogRequest.Confirm).complete(true)
            1 -> (target as DialogRequest.Confirm).complete(false)
            2 -> (target as DialogRequest.ViewMessage).complete(false)
            3 -> {
                (target as DialogRequest.ViewMessage).complete(true)
            }
            // Here which is the clicked list position. The stored value lets ClickDispatcher kind
            // 0 later complete a ListPicker.
            4 -> (target as Ref.IntRef).element = which
            else -> throw NullPointerException()
        }
    }
}
