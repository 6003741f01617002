/*
 * Builds a TextFieldBox with multiline on; the flag reaches the InputFieldView and adds the
 * multi-line bit to text keyboards.
 */
package app.ui.image;

import android.content.Context;

import app.ui.DisplayScale;
import app.ui2.ToggleBoxViewModel;

/** A form text field whose text wraps over several lines (text areas). */
public final class MultilineTextFieldBox extends TextFieldBox {
    public MultilineTextFieldBox(Context context, DisplayScale viewport, ToggleBoxViewModel box) {
        super(context, viewport, box, true);
    }
}
