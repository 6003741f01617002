/*
 * Builds a TextFieldBox with multiline off, so text keyboards get no multi-line bit.
 */
package app.ui.image;

import android.content.Context;

import app.ui.DisplayScale;
import app.ui2.ToggleBoxViewModel;

/** A form text field of a single line. */
public final class SingleLineTextFieldBox extends TextFieldBox {
    public SingleLineTextFieldBox(Context context, DisplayScale viewport, ToggleBoxViewModel box) {
        super(context, viewport, box, false);
    }
}
