/*
 * Text form field shown through a ToggleBoxViewModel created with true. SecondaryFormFieldBox is
 * the same, but with false.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOFormFieldBoxModel;

import app.ui2.BoxViewModel;
import app.ui2.ToggleBoxViewModel;

public final class PrimaryFormFieldBox extends FormTextFieldBox {
    public PrimaryFormFieldBox(JGOBox.BoxParameters<JGOFormFieldBoxModel> parameters) {
        super(parameters);
    }

    @Override
    public final BoxViewModel createLayout() {
        // Builds a new view model on every call, with the flag set to true.
        return new ToggleBoxViewModel(this, true);
    }
}
