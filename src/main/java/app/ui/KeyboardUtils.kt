/*
 * Hides the soft keyboard through a view's window token, starting from an activity's focused view.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard shown for the window of the given view. */
fun hideKeyboardFrom(view: View) {
    // Does nothing when the input method service is unavailable.
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the soft keyboard of the activity's focused view (or its window when nothing has focus). */
fun hideKeyboard(activity: Activity) {
    // With nothing focused, the decor view supplies the window token; with no window at all,
    // nothing happens.
    val view = activity.currentFocus ?: activity.window?.decorView ?: return
    hideKeyboardFrom(view)
}
