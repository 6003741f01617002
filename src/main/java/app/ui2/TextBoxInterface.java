package app.ui2;

import app.data.convert.Color2;
import com.calreren.sdk.box.JGOTextBox;

/**
 * View-side setters for a static text box.
 */
public interface TextBoxInterface extends ViewTarget {
    void setKeyboardType(JGOTextBox.TextParams style);

    void setColor(Color2 color);
}
