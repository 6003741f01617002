package app.ui2;

import app.box.form.FormTextFieldBox;

/**
 * View model for a toggle backed by a form text-field box.
 */
public final class ToggleBoxViewModel extends BoxViewModel {
    /** The box this view model shows, typed for its view bindings. */
    public final FormTextFieldBox typedBox;
    public final FormTextFieldBox formBox;
    public final boolean enabled;

    public ToggleBoxViewModel(FormTextFieldBox box, boolean enabled) {
        super(box);
        this.typedBox = box;
        formBox = box;
        this.enabled = enabled;
    }

    /**
     * The field's text changed: it becomes the current value, and a field already validated once
     * is validated again.
     */
    public final void textChanged(String text) {
        formBox.currentValueAttr.updateValue(text, true);
        formBox.setChanged(true);
        if (formBox.dirty) {
            formBox.markTouched(text);
        }
    }

    /**
     * Focus moved in or out of the field; leaving a changed field validates it.
     */
    public final void focusChanged(boolean focused) {
        formBox.getFocusedAttr().updateValue(focused, true);
        if (!focused && formBox.getChanged()) {
            formBox.markTouched(null);
        }
    }
}
