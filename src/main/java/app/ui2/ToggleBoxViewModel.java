package app.ui2;

import app.box.form.FormTextFieldBox;

/**
 * View model for a toggle backed by a form text-field box.
 */
public final class ToggleBoxViewModel extends BoxViewModel {
    public final FormTextFieldBox formBox;
    public final boolean enabled;

    public ToggleBoxViewModel(FormTextFieldBox box, boolean enabled) {
        super(box);
        formBox = box;
        this.enabled = enabled;
    }
}
