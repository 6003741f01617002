/*
 * A box view model that also keeps its JGOTextBox under the text-box type.
 */
package app.ui2;

import com.calreren.sdk.box.JGOTextBox;

public final class TextBoxViewModel extends BoxViewModel {
    public final JGOTextBox textBox;

    public TextBoxViewModel(JGOTextBox box) {
        super(box);
        textBox = box;
    }
}
