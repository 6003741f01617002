/*
 * Declares two measurements, one of a line by its font alone and one of full text parameters; both
 * take a maxWidth and return a Size.
 */
package app.ui;

import app.box.form.Size;
import com.calreren.sdk.box.JGOTextBox;
import com.calreren.sdk.box.params.JGOFontParams;

/**
 * Measures text as the platform would draw it, wrapping at the given width.
 */
public interface TextMeasurer {

    Size measure(JGOFontParams font, int maxWidth);

    Size measure(JGOTextBox.TextParams text, int maxWidth);
}
