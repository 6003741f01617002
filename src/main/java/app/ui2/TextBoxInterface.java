/*
 * A view target for a text box whose two default methods forward setTextColor to setColor and
 * setTextParams to setKeyboardType, so an implementation supplies only the latter two.
 */
package app.ui2;

import app.data.convert.Color2;
import com.calreren.sdk.box.JGOTextBox;

public interface TextBoxInterface extends ViewTarget {
    void setKeyboardType(JGOTextBox.TextParams style);

    void setColor(Color2 color);

    // The names the text binding calls.

    default void setTextColor(Color2 color) {
        setColor(color);
    }

    default void setTextParams(JGOTextBox.TextParams style) {
        setKeyboardType(style);
    }
}
