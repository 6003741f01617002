/*
 * A single-line or multi-line text field that passes its text and focus changes to a
 * ToggleBoxViewModel and shows an error icon at its end. The init block sets up, in order, the
 * invalid icon, the cursor drawable, a one-time keyboard touch handler, line mode and a text
 * watcher. The listener is assigned only after construction, so events raised before that are
 * dropped.
 */
package app.ui.image

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import util.ext.logException
import androidx.appcompat.widget.AppCompatEditText
import app.ui2.ToggleBoxViewModel
import com.calreren.sdk.R
import java.lang.reflect.Field

class InputFieldView(context: Context, val multiline: Boolean) :
    AppCompatEditText(context) {
    /**
     * True until the first touch on the field; the touch listener clears it so the keyboard logic
     * runs only once.
     */
    private var keyboardPending = true
    private val invalidDrawable: Drawable

    init {
        invalidDrawable = run {
            val d = resources.getDrawable(R.drawable.jgo_validator_error, this.context.theme)!!
            // The bounds are set to the icon's natural size because setCompoundDrawables draws a
            // drawable at its existing bounds.
            d.bounds = Rect(0, 0, d.intrinsicWidth, d.intrinsicHeight)
            d
        }
        if (Build.VERSION.SDK_INT >= 29) {
            setTextCursorDrawable(0)
        } else {
            // Below API 29 there is no public setter, so the same TextView field is written
            // through reflection. Any failure is only logged, and the field keeps its default
            // cursor.
            try {
                val f: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                f.isAccessible = true
                f[this] = 0
            } catch (e: Exception) {
                logException(e)
            }
        }

        // The soft keyboard is shown on the first tap.
        isFocusable = true
        isFocusableInTouchMode = true
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (keyboardPending) {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The focus and keyboard calls run only when the input method is not already
                    // active, but the one-time flag is cleared either way.
                    if (!imm.isActive) {
                        clearFocus()
                        requestFocus()
                        imm.showSoftInput(this@InputFieldView, InputMethodManager.SHOW_FORCED)
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                    }
                    keyboardPending = false
                }
                // Returning false lets the EditText still handle the touch itself, for example to
                // place the cursor.
                return false
            }
        })

        isSingleLine = !multiline

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit passes the whole current text, not just the changed span.
                listener?.textChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    var listener: ToggleBoxViewModel? = null
    var phoneTextWatcher: PhoneNumberFormattingTextWatcher? = null

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        listener?.focusChanged(focused)
    }

    /**
     * The error text is ignored and only the icon is shown, in the end slot. A null icon clears
     * it.
     */
    override fun setError(error: CharSequence?, icon: Drawable?) {
        setCompoundDrawables(null, null, icon, null)
    }

    /**
     * This uses the same end slot as setError, so whichever of the two is called last decides the
     * icon.
     */
    fun setInvalid(invalid: Boolean) {
        val drawable = if (invalid) invalidDrawable else null
        setCompoundDrawables(null, null, drawable, null)
    }

    companion object
}
