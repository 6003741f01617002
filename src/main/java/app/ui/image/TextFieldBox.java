/*
 * Drives an InputFieldView from a form field's view model. The model listens for edits, and the
 * setters turn its keyboard description into an input type, phone formatting and autofill hints,
 * and apply its value, colours, font, placeholder and invalid marker. Rebinding moves the listener
 * around the base bind. The multiline flag is fixed at construction and affects only text-class
 * input types.
 */
package app.ui.image;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.View;

import com.calreren.sdk.box.params.JGOFontParams;
import com.calreren.sdk.box.params.JGOFormTextAttributes;

import app.box.layout.KeyboardDescription;
import app.box.layout.PlaceholderDescription;
import app.data.convert.Color2;
import app.ui.DisplayScale;
import app.ui2.TextViewInterface;
import app.ui2.ToggleBoxViewModel;

/**
 * The view of a form text field: an InputFieldView that reports edits and focus to its view model
 * and takes the box's value, keyboard, font, colours, placeholder and invalid state.
 */
public abstract class TextFieldBox extends BoxViewWrapper<ToggleBoxViewModel, InputFieldView> implements TextViewInterface {
    private final boolean multiline;

    protected TextFieldBox(Context context, DisplayScale viewport, ToggleBoxViewModel box, boolean multiline) {
        super(box, new InputFieldView(context, multiline), viewport);
        this.multiline = multiline;
        // The first model listens from construction; bindBox moves the listener on later binds.
        this.innerView.setListener(box);
    }

    @Override
    public void bindBox(ToggleBoxViewModel box) {
        // The old model stops hearing edits before the new one is bound.
        this.innerView.setListener(null);
        super.bindBox(box);
        this.innerView.setListener(box);
    }

    /**
     * The input type is rebuilt from scratch on each call, so flags from an earlier keyboard never
     * carry over.
     */
    public void setKeyboard(KeyboardDescription keyboard) {
        int type;
        switch (keyboard.keyboardType) {
            case KEYBOARDTYPE_NUMBER:
                // Number keyboards allow a decimal point; password only adds the numeric password
                // variation.
                type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                if (keyboard.isPassword) type |= InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
            case KEYBOARDTYPE_PHONE:
                type = InputType.TYPE_CLASS_PHONE;
                break;
            case KEYBOARDTYPE_EMAIL:
                // An email keyboard marked as password becomes a text password field, losing the
                // email variation.
                type = InputType.TYPE_CLASS_TEXT | (keyboard.isPassword
                        ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            default:
                type = InputType.TYPE_CLASS_TEXT;
                if (keyboard.isPassword) type |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
        }
        // Capitalisation and multi-line apply only to text-class types. A default keyboard with
        // first-letter capitalisation on a multiline field gives TYPE_CLASS_TEXT,
        // TYPE_TEXT_FLAG_CAP_SENTENCES and TYPE_TEXT_FLAG_MULTI_LINE together; number and phone
        // types keep their bits.
        if ((type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            if (keyboard.capitalization == JGOFormTextAttributes.Capitalization.CAPITALIZATION_FIRST) {
                type |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            } else if (keyboard.capitalization == JGOFormTextAttributes.Capitalization.CAPITALIZATION_ALL) {
                type |= InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
            }
            if (multiline) type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        this.innerView.setInputType(type);

        // Phone numbers are formatted as they are typed.
        PhoneNumberFormattingTextWatcher watcher = this.innerView.getPhoneTextWatcher();
        // The watcher is kept on the field, so repeated calls add it once, and switching away from
        // phone removes exactly that one.
        if (keyboard.keyboardType == JGOFormTextAttributes.KeyboardType.KEYBOARDTYPE_PHONE) {
            if (watcher == null) {
                watcher = new PhoneNumberFormattingTextWatcher();
                this.innerView.setPhoneTextWatcher(watcher);
                this.innerView.addTextChangedListener(watcher);
            }
        } else if (watcher != null) {
            this.innerView.removeTextChangedListener(watcher);
            this.innerView.setPhoneTextWatcher(null);
        }

        // The autofill calls exist only from API level 26. A content type with no hint leaves the
        // platform to decide whether the field takes part.
        if (Build.VERSION.SDK_INT >= 26) {
            String hint = autofillHint(keyboard.contentType);
            if (hint == null) {
                this.innerView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_AUTO);
            } else {
                this.innerView.setAutofillHints(hint);
            }
        }
    }

    /** Same as {@link #setKeyboard}, under the name the text field bindings use. */
    public void setKeyboardDescription(KeyboardDescription keyboard) {
        setKeyboard(keyboard);
    }

    private static String autofillHint(JGOFormTextAttributes.ContentType contentType) {
        switch (contentType) {
            case USERNAME:
                return View.AUTOFILL_HINT_USERNAME;
            case CURRENT_PASSWORD:
                return View.AUTOFILL_HINT_PASSWORD;
            case PHONE:
                return View.AUTOFILL_HINT_PHONE;
            case POSTAL_CODE:
                return View.AUTOFILL_HINT_POSTAL_CODE;
            case NAME:
                return View.AUTOFILL_HINT_NAME;
            case GIVEN_NAME:
                return "personGivenName";
            case FAMILY_NAME:
                return "personFamilyName";
            case EMAIL:
                return View.AUTOFILL_HINT_EMAIL_ADDRESS;
            default:
                // Any other content type yields no hint.
                return null;
        }
    }

    /** Shows the box's value; the field is left alone when it already holds it (e.g. while typing). */
    public void setText(String text) {
        // On a real change the caret goes after the last character; skipping equal text keeps the
        // user's caret where it was.
        if (!text.contentEquals(this.innerView.getText())) {
            this.innerView.setText(text);
            this.innerView.setSelection(this.innerView.length());
        }
    }

    /** Same as {@link #setText}, under the name the text field bindings use. */
    public void setCurrentValue(String text) {
        setText(text);
    }

    public void setTextColor(Color2 color) {
        this.innerView.setTextColor(color.getArgb());
    }

    /** Same as {@link #setTextColor}, under the name the text field bindings use. */
    public void setTextColor2(Color2 color) {
        setTextColor(color);
    }

    public void setFont(JGOFontParams font) {
        // Weight, style, size and small caps go through TextStyles, scaled by this field's
        // viewport.
        TextStyles.applyFont(this.innerView, font, this.viewport);
    }

    /** A null placeholder clears the hint. */
    public void setPlaceholder(PlaceholderDescription placeholder) {
        if (placeholder == null) {
            this.innerView.setHint(null);
        } else {
            this.innerView.setHint(placeholder.text);
            // The hint colour is set only with a placeholder, so clearing the hint leaves the last
            // colour in place.
            this.innerView.setHintTextColor(placeholder.color.getArgb());
        }
    }

    /** Shows or hides the invalid marker (the field's line mode is fixed by its class). */
    public void setInvalid(boolean invalid) {
        this.innerView.setInvalid(invalid);
    }
}
