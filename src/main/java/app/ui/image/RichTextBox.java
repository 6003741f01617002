/*
 * Puts a text box's colour and text parameters onto a TextView, leaving fonts, HTML, alignment and
 * spacing to TextStyles. Each setter has a second name that forwards to it.
 */
package app.ui.image;

import android.content.Context;
import android.widget.TextView;

import com.calreren.sdk.box.JGOTextBox;

import app.data.convert.Color2;
import app.ui.DisplayScale;
import app.ui2.TextBoxInterface;
import app.ui2.TextBoxViewModel;

/** The view of a text box: a TextView showing the box's plain or HTML text in its font. */
public final class RichTextBox extends BoxViewWrapper<TextBoxViewModel, TextView> implements TextBoxInterface {
    public RichTextBox(Context context, DisplayScale viewport, TextBoxViewModel box) {
        super(box, new TextView(context), viewport);
        // Without the extra font padding above and below, the first line sits at the view's top,
        // matching the TOP gravity that TextStyles sets.
        this.innerView.setIncludeFontPadding(false);
    }

    public void setColor(Color2 color) {
        this.innerView.setTextColor(color.getArgb());
    }

    /** Same as {@link #setColor}, under the name the text bindings use. */
    public void setTextColor(Color2 color) {
        setColor(color);
    }

    /** Applies the text, font, alignment, decoration and spacing. */
    public void setKeyboardType(JGOTextBox.TextParams params) {
        TextStyles.applyTextParams(this.innerView, params, this.viewport);
    }

    /** Same as {@link #setKeyboardType}, under the name the text bindings use. */
    public void setTextParams(JGOTextBox.TextParams params) {
        setKeyboardType(params);
    }
}
