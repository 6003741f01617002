/*
 * A view target for a text field: implementations supply the six abstract setters, and the three
 * default methods only forward to them, setTextColor2 to setTextColor, setCurrentValue to setText
 * and setKeyboardDescription to setKeyboard.
 */
package app.ui2;

import app.box.layout.KeyboardDescription;
import app.box.layout.PlaceholderDescription;
import app.data.convert.Color2;
import com.calreren.sdk.box.params.JGOFontParams;

public interface TextViewInterface extends ViewTarget {
    void setKeyboard(KeyboardDescription keyboard);

    void setText(String text);

    void setTextColor(Color2 color);

    void setFont(JGOFontParams font);

    void setPlaceholder(PlaceholderDescription placeholder);

    void setInvalid(boolean invalid);

    // The names the text field binding calls.

    default void setTextColor2(Color2 color) {
        setTextColor(color);
    }

    default void setCurrentValue(String text) {
        setText(text);
    }

    default void setKeyboardDescription(KeyboardDescription keyboard) {
        setKeyboard(keyboard);
    }
}
