/*
 * Form field with no view: createLayout returns null. It still registers with its form and
 * resolves its value like any other field.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOFormFieldBoxModel;

import app.ui2.BoxViewModel;

public final class HiddenFormFieldBox extends FormFieldBox {
    public HiddenFormFieldBox(JGOBox.BoxParameters<JGOFormFieldBoxModel> parameters) {
        super(parameters);
    }

    @Override
    public final BoxViewModel createLayout() {
        return null;
    }
}
